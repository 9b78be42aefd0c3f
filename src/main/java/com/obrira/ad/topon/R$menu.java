/*
 * Empty holder; its only member is a private constructor, so it cannot be instantiated.
 */
package com.obrira.ad.topon;

public final class R$menu {
   private R$menu() {
   }
}
