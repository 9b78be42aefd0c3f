/*
 * Empty interface that carries SDK options into AdHandler.init and ShareHandler.initSdk.
 */
package com.obrira.bridge;

public
interface SdkOptions {
}
