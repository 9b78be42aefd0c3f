/*
 * Declares nothing but a private constructor, so it cannot be instantiated and has no members to
 * read.
 */
package com.obrira.ad.topon;

public final class R$plurals {
   private R$plurals() {
   }
}
