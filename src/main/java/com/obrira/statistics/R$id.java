/*
 * Non-instantiable resource holder that declares no view id entries.
 */
package com.obrira.statistics;

public final class R$id {
   private R$id() {
   }
}
