/*
 * Empty interface used as the callback type in handler init methods.
 */
package com.obrira.bridge;

public
interface SdkCallback {
}
