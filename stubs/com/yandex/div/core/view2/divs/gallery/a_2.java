// Stand-in for a type of the absent UI library.
package com.yandex.div.core.view2.divs.gallery;

public class a_2 extends GalleryItemBinder { }
