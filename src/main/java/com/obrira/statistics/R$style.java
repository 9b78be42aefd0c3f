/*
 * Non-instantiable resource holder that declares no style entries.
 */
package com.obrira.statistics;

public final class R$style {
   private R$style() {
   }
}
