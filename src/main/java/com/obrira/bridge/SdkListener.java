/*
 * Empty interface used as the listener type in AdHandler.init and PayHandler.initPay.
 */
package com.obrira.bridge;

public
interface SdkListener {
}
