/*
 * Empty marker interface for game-side listeners; it declares no methods.
 */
package com.obrira.bridge;

public
interface GameListener {
}
