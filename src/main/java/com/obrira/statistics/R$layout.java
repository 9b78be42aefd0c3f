/*
 * Non-instantiable resource holder that declares no layout entries.
 */
package com.obrira.statistics;

public final class R$layout {
   private R$layout() {
   }
}
