/*
 * Non-instantiable resource holder that declares no attribute entries.
 */
package com.obrira.statistics;

public final class R$attr {
   private R$attr() {
   }
}
