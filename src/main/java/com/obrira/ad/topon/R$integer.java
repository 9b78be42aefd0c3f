/*
 * Empty holder whose only member is a private constructor, so nothing can use it.
 */
package com.obrira.ad.topon;

public final class R$integer {
   private R$integer() {
   }
}
