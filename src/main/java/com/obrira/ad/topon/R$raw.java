/*
 * Empty holder whose sole member is a private constructor, leaving nothing to use.
 */
package com.obrira.ad.topon;

public final class R$raw {
   private R$raw() {
   }
}
