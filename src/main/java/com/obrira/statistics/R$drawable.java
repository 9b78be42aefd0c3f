/*
 * Non-instantiable resource holder that declares no drawable entries.
 */
package com.obrira.statistics;

public final class R$drawable {
   private R$drawable() {
   }
}
