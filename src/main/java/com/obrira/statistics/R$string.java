/*
 * Non-instantiable resource holder that declares no string entries.
 */
package com.obrira.statistics;

public final class R$string {
   private R$string() {
   }
}
