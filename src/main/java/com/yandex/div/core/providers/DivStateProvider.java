/*
 * Dagger factory that assembles a BindingOptions from a DivRecord, a DivFocusTracker, a
 * DivContainerCache and sixteen view binders, holders and placeholders, each drawn from its own
 * provider. PagerProvider takes the result as its second dependency. The same nineteen
 * dependencies appear in the same order in the fields, the constructor, create, newInstance and
 * get. Adding or removing one means editing all five places, plus the BindingOptions constructor
 * that newInstance calls.
 */
package com.yandex.div.core.providers;

import com.yandex.div.core.view2.divs.tabs.TabsBinder;
import com.yandex.div.core.view2.divs.RecyclerBinder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DivStateProvider implements Factory<BindingOptions> {
  /**
   * Each field holds a Provider rather than the object itself, so nothing is resolved until get()
   * runs. Only TabsBinder and RecyclerBinder are imported; the other types are written with full
   * package names.
   */
  private final Provider<DivRecord> recordProvider;

  private final Provider<com.yandex.div.core.view2.divs.ImageBinder> imageProvider;

  private final Provider<RecyclerBinder> recyclerProvider;

  private final Provider<com.yandex.div.core.view2.divs.SimpleBinder> simpleProvider;

  private final Provider<com.yandex.div.core.view2.divs.TextBinder> textProvider;

  private final Provider<com.yandex.div.core.view2.divs.StyleBinder> styleProvider;

  private final Provider<com.yandex.div.core.view2.divs.DivContainerCache> containerProvider;

  private final Provider<com.yandex.div.core.view2.divs.gallery.GalleryItemBinder> galleryItemProvider;

  private final Provider<com.yandex.div.core.view2.divs.ScrollBinder> scrollProvider;

  private final Provider<TabsBinder> tabsProvider;

  private final Provider<com.yandex.div.core.view2.divs.IndicatorBinder> indicatorProvider;

  private final Provider<com.yandex.div.core.view2.divs.DivViewHolder> viewHolderProvider;

  private final Provider<com.yandex.div.core.view2.divs.PagerBinder> pagerProvider;

  private final Provider<com.yandex.div.core.view2.divs.SliderBinder> sliderProvider;

  private final Provider<com.yandex.div.core.view2.divs.GalleryBinder> galleryProvider;

  private final Provider<com.yandex.div.core.view2.divs.SeparatorBinder> separatorProvider;

  private final Provider<com.yandex.div.core.view2.divs.ActionBinderHolder> actionHolderProvider;

  private final Provider<com.yandex.div.core.focus.DivFocusTracker> focusProvider;

  private final Provider<com.yandex.div.core.view2.divs.DivPlaceholder> placeholderProvider;

  /**
   * Stores the nineteen providers without calling any of them, so constructing the factory creates
   * no binder.
   */
  public DivStateProvider(Provider<DivRecord> recordProvider,
      Provider<com.yandex.div.core.view2.divs.ImageBinder> imageProvider,
      Provider<RecyclerBinder> recyclerProvider,
      Provider<com.yandex.div.core.view2.divs.SimpleBinder> simpleProvider,
      Provider<com.yandex.div.core.view2.divs.TextBinder> textProvider,
      Provider<com.yandex.div.core.view2.divs.StyleBinder> styleProvider,
      Provider<com.yandex.div.core.view2.divs.DivContainerCache> containerProvider,
      Provider<com.yandex.div.core.view2.divs.gallery.GalleryItemBinder> galleryItemProvider,
      Provider<com.yandex.div.core.view2.divs.ScrollBinder> scrollProvider,
      Provider<TabsBinder> tabsProvider,
      Provider<com.yandex.div.core.view2.divs.IndicatorBinder> indicatorProvider,
      Provider<com.yandex.div.core.view2.divs.DivViewHolder> viewHolderProvider,
      Provider<com.yandex.div.core.view2.divs.PagerBinder> pagerProvider,
      Provider<com.yandex.div.core.view2.divs.SliderBinder> sliderProvider,
      Provider<com.yandex.div.core.view2.divs.GalleryBinder> galleryProvider,
      Provider<com.yandex.div.core.view2.divs.SeparatorBinder> separatorProvider,
      Provider<com.yandex.div.core.view2.divs.ActionBinderHolder> actionHolderProvider,
      Provider<com.yandex.div.core.focus.DivFocusTracker> focusProvider,
      Provider<com.yandex.div.core.view2.divs.DivPlaceholder> placeholderProvider) {
    this.recordProvider = recordProvider;
    this.imageProvider = imageProvider;
    this.recyclerProvider = recyclerProvider;
    this.simpleProvider = simpleProvider;
    this.textProvider = textProvider;
    this.styleProvider = styleProvider;
    this.containerProvider = containerProvider;
    this.galleryItemProvider = galleryItemProvider;
    this.scrollProvider = scrollProvider;
    this.tabsProvider = tabsProvider;
    this.indicatorProvider = indicatorProvider;
    this.viewHolderProvider = viewHolderProvider;
    this.pagerProvider = pagerProvider;
    this.sliderProvider = sliderProvider;
    this.galleryProvider = galleryProvider;
    this.separatorProvider = separatorProvider;
    this.actionHolderProvider = actionHolderProvider;
    this.focusProvider = focusProvider;
    this.placeholderProvider = placeholderProvider;
  }

  /**
   * Static counterpart of the constructor that forwards every provider by position. Its parameter
   * list must stay in step with the constructor's.
   */
  public static DivStateProvider create(Provider<DivRecord> recordProvider,
      Provider<com.yandex.div.core.view2.divs.ImageBinder> imageProvider,
      Provider<RecyclerBinder> recyclerProvider,
      Provider<com.yandex.div.core.view2.divs.SimpleBinder> simpleProvider,
      Provider<com.yandex.div.core.view2.divs.TextBinder> textProvider,
      Provider<com.yandex.div.core.view2.divs.StyleBinder> styleProvider,
      Provider<com.yandex.div.core.view2.divs.DivContainerCache> containerProvider,
      Provider<com.yandex.div.core.view2.divs.gallery.GalleryItemBinder> galleryItemProvider,
      Provider<com.yandex.div.core.view2.divs.ScrollBinder> scrollProvider,
      Provider<TabsBinder> tabsProvider,
      Provider<com.yandex.div.core.view2.divs.IndicatorBinder> indicatorProvider,
      Provider<com.yandex.div.core.view2.divs.DivViewHolder> viewHolderProvider,
      Provider<com.yandex.div.core.view2.divs.PagerBinder> pagerProvider,
      Provider<com.yandex.div.core.view2.divs.SliderBinder> sliderProvider,
      Provider<com.yandex.div.core.view2.divs.GalleryBinder> galleryProvider,
      Provider<com.yandex.div.core.view2.divs.SeparatorBinder> separatorProvider,
      Provider<com.yandex.div.core.view2.divs.ActionBinderHolder> actionHolderProvider,
      Provider<com.yandex.div.core.focus.DivFocusTracker> focusProvider,
      Provider<com.yandex.div.core.view2.divs.DivPlaceholder> placeholderProvider) {
    return new DivStateProvider(recordProvider, imageProvider, recyclerProvider, simpleProvider,
        textProvider, styleProvider, containerProvider, galleryItemProvider, scrollProvider,
        tabsProvider, indicatorProvider, viewHolderProvider, pagerProvider, sliderProvider,
        galleryProvider, separatorProvider, actionHolderProvider, focusProvider, placeholderProvider);
  }

  /**
   * Builds BindingOptions from already resolved objects, bypassing the providers entirely. Each
   * argument is passed straight through in the declared order.
   */
  public static BindingOptions newInstance(DivRecord record,
      com.yandex.div.core.view2.divs.ImageBinder imageBinder,
      RecyclerBinder recyclerBinder, com.yandex.div.core.view2.divs.SimpleBinder simpleBinder,
      com.yandex.div.core.view2.divs.TextBinder textBinder,
      com.yandex.div.core.view2.divs.StyleBinder styleBinder,
      com.yandex.div.core.view2.divs.DivContainerCache containerCache,
      com.yandex.div.core.view2.divs.gallery.GalleryItemBinder galleryItemBinder,
      com.yandex.div.core.view2.divs.ScrollBinder scrollBinder, TabsBinder tabsBinder,
      com.yandex.div.core.view2.divs.IndicatorBinder indicatorBinder,
      com.yandex.div.core.view2.divs.DivViewHolder viewHolder,
      com.yandex.div.core.view2.divs.PagerBinder pagerBinder,
      com.yandex.div.core.view2.divs.SliderBinder sliderBinder,
      com.yandex.div.core.view2.divs.GalleryBinder galleryBinder,
      com.yandex.div.core.view2.divs.SeparatorBinder separatorBinder,
      com.yandex.div.core.view2.divs.ActionBinderHolder actionBinderHolder,
      com.yandex.div.core.focus.DivFocusTracker focusTracker,
      com.yandex.div.core.view2.divs.DivPlaceholder placeholder) {
    // This argument order is the contract with the BindingOptions constructor: the record comes
    // first, and the focus tracker and placeholder come last.
    return new BindingOptions(record, imageBinder, recyclerBinder, simpleBinder, textBinder, styleBinder, containerCache, galleryItemBinder, scrollBinder, tabsBinder, indicatorBinder, viewHolder, pagerBinder, sliderBinder, galleryBinder, separatorBinder, actionBinderHolder, focusTracker, placeholder);
  }

  @Override
  public BindingOptions get() {
    // Calls get() on every one of the nineteen providers, left to right, even if BindingOptions
    // later uses only some of them. If one throws, the providers after it are not called and no
    // BindingOptions is built. Whether binders are shared across BindingOptions instances depends
    // on the scoping of each supplied Provider.
    return newInstance(recordProvider.get(), imageProvider.get(), recyclerProvider.get(),
        simpleProvider.get(), textProvider.get(), styleProvider.get(), containerProvider.get(),
        galleryItemProvider.get(), scrollProvider.get(), tabsProvider.get(),
        indicatorProvider.get(), viewHolderProvider.get(), pagerProvider.get(),
        sliderProvider.get(), galleryProvider.get(), separatorProvider.get(),
        actionHolderProvider.get(), focusProvider.get(), placeholderProvider.get());
  }
}
