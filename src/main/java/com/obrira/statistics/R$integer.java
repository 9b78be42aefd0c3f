/*
 * Non-instantiable resource holder that declares no integer entries.
 */
package com.obrira.statistics;

public final class R$integer {
   private R$integer() {
   }
}
