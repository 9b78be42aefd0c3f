/*
 * Non-instantiable resource holder that declares no color entries.
 */
package com.obrira.statistics;

public final class R$color {
   private R$color() {
   }
}
