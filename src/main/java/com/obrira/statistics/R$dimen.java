/*
 * Non-instantiable resource holder that declares no dimension entries.
 */
package com.obrira.statistics;

public final class R$dimen {
   private R$dimen() {
   }
}
