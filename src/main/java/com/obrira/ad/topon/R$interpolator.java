/*
 * Holds no fields; a private constructor is its only member, so it cannot be instantiated.
 */
package com.obrira.ad.topon;

public final class R$interpolator {
   private R$interpolator() {
   }
}
