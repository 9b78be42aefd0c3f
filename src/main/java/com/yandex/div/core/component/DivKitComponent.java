/*
 * Builds a three-level dependency graph with Dagger's runtime helpers. AppComponentBuilder makes a
 * DivKitComponent from a Context and an i1; its b() returns a ViewComponentBuilder whose build()
 * makes a ViewComponent from a theme wrapper, configuration, style id, y0 and d_2; that
 * component's u() returns a ComponentScopeBuilder that turns one c0 view into a ComponentHolder.
 * Each inner level reads the provider fields of the level above, so a parent's initialize must
 * finish first, which the constructors ensure. Providers wrapped in DoubleCheck yield one instance
 * per component object, so separate ViewComponents get separate binders yet share the app-level
 * providers.
 */
package com.yandex.div.core.component;

import android.content.Context;
import android.renderscript.RenderScript;
import android.view.ContextThemeWrapper;

import com.yandex.div.core.c1;
import com.yandex.div.core.e1;
import com.yandex.div.core.f1;
import com.yandex.div.core.h0;
import com.yandex.div.core.i1;
import com.yandex.div.core.j1;
import com.yandex.div.core.k1;
import com.yandex.div.core.l1;
import com.yandex.div.core.m0;
import com.yandex.div.core.m1;
import com.yandex.div.core.providers.d0;
import com.yandex.div.core.providers.d1;
import com.yandex.div.core.providers.g0;
import com.yandex.div.core.providers.g1;
import com.yandex.div.core.providers.h1;
import com.yandex.div.core.providers.j0;
import com.yandex.div.core.providers.l0;
import com.yandex.div.core.providers.p0;
import com.yandex.div.core.providers.q0;
import com.yandex.div.core.providers.r0;
import com.yandex.div.core.providers.t0;
import com.yandex.div.core.providers.u0;
import com.yandex.div.core.providers.x0;
import com.yandex.div.core.providers.z0;
import com.yandex.div.core.n1;
import com.yandex.div.core.o0;
import com.yandex.div.core.o1;
import com.yandex.div.core.p1;
import com.yandex.div.core.r1;
import com.yandex.div.core.view2.divs.a0;
import com.yandex.div.core.view2.divs.a1;
import com.yandex.div.core.view2.divs.b0;
import com.yandex.div.core.view2.divs.c0;
import com.yandex.div.core.view2.divs.e0;
import com.yandex.div.core.view2.divs.f0;
import com.yandex.div.core.view2.divs.i0;
import com.yandex.div.core.view2.divs.k0;
import com.yandex.div.core.view2.divs.n0;
import com.yandex.div.core.view2.divs.s0;
import com.yandex.div.core.view2.divs.v0;
import com.yandex.div.core.view2.divs.y0;
import com.yandex.div.core.w0;
import com.yandex.div.core.w1;
import com.yandex.div.core.z;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

/**
 * Top level of the graph. Its private provider fields are reachable from the nested classes, and
 * ViewComponent reads cacheProvider, requestProvider, executorProvider and
 * histogramRecorderProvider directly while running its own initialize.
 */
public final class DivKitComponent implements s {
    private Provider<Context> contextProvider;
    private Provider<c.d.a.a.c_2> divStorageProvider;
    private Provider<c.d.a.a.e_2> cacheProvider;
    private Provider<com.yandex.div.histogram.u> histogramReporterProvider;
    private Provider<com.yandex.div.histogram.r> histogramConfigProvider;
    private Provider<com.yandex.div.histogram.p> histogramClockProvider;
    private Provider<com.yandex.div.histogram.z.b_2> histogramRecorderProvider;
    private Provider<ExecutorService> executorProvider;
    private Provider<com.yandex.div.histogram.i> histogramSenderProvider;
    private Provider<com.yandex.div.histogram.e_2> histogramSettingsProvider;
    private Provider<com.yandex.div.c.n.h> requestProvider;
    /**
     * Passed to each ViewComponentBuilder by b(), so every ViewComponent built from it points back
     * to this one object.
     */
    private final DivKitComponent self = this;
    /**
     * Kept after initialize because a() calls m1.a on it at call time rather than through a
     * provider field.
     */
    private final i1 appComponent;

    /**
     * Entry point. The returned builder needs both a(i1) and b(Context) before build(); if either
     * is missing, build() throws IllegalStateException from checkBuilderRequirement.
     */
    public static s.a_2 builder() {
        return new AppComponentBuilder();
    }

    /**
     * Order matters here: each factory receives the current value of the provider fields passed to
     * it, so a field must be assigned before any later line passes it on. For example,
     * histogramRecorderProvider takes the config, reporter and clock providers, so those three are
     * assigned before it, and histogramSenderProvider comes after the recorder and executor
     * providers.
     */
    private void initialize(i1 appComponent, Context context) {
        // Wraps the given Context as a fixed instance; every get() returns this same object.
        contextProvider = InstanceFactory.create(context);
        divStorageProvider = o1.a(appComponent);
        // DoubleCheck makes the first get() build the cache from the context and storage
        // providers, then hands back that same object on later calls, with thread-safe
        // double-checked locking.
        cacheProvider = DoubleCheck.provider(x.a(contextProvider, divStorageProvider));
        histogramReporterProvider = DoubleCheck.provider(n1.a(appComponent));
        // Not wrapped in DoubleCheck, so this component adds no caching; each get() goes back to
        // the l1 factory. divStorageProvider, executorProvider and histogramRecorderProvider
        // follow the same unscoped pattern.
        histogramConfigProvider = l1.a(appComponent);
        histogramClockProvider = DoubleCheck.provider(com.yandex.div.histogram.q.a());
        histogramRecorderProvider = v.a(histogramConfigProvider, histogramReporterProvider, histogramClockProvider);
        executorProvider = k1.a(appComponent);
        // Its inputs are pulled only when the sender is first requested; after that the single
        // cached sender is reused.
        histogramSenderProvider = DoubleCheck.provider(u.a(histogramConfigProvider, histogramRecorderProvider,
                executorProvider));
        histogramSettingsProvider = DoubleCheck.provider(j1.b(appComponent));
        // Every ViewComponent built from this component passes this provider into its
        // divConfiguration, so all of them see the one cached instance.
        requestProvider = DoubleCheck.provider(y.a(histogramSettingsProvider));
    }

    @Override
    public com.yandex.div.histogram.t a() {
        // Calls m1.a on the stored appComponent on each call; no provider field holds the result.
        return m1.a(appComponent);
    }

    @Override
    public com.yandex.div.core.z1.e_2.a_2 b() {
        // Each call returns a fresh builder bound to this component; builders are not shared
        // between calls.
        return new ViewComponentBuilder(self);
    }

    /**
     * Private so instances come only from AppComponentBuilder.build(), which has already rejected
     * null arguments.
     */
    private DivKitComponent(i1 appComponent, Context context) {
        this.appComponent = appComponent;
        initialize(appComponent, context);
    }

    /**
     * Middle level, made by ViewComponentBuilder. Its initialize reads the parent's provider
     * fields, and its own fields are read by ComponentHolder, so one ViewComponent can back many
     * ComponentHolders that all share its binders, error collectors and context.
     */
    private static final class ViewComponent implements com.yandex.div.core.z1.e_2 {
        private Provider<com.yandex.div.core.view2.divs.k> visibilityState;
        private Provider<i0> inputBinder;
        private Provider<x0> router;
        private Provider<n0> selectBinder;
        private Provider<z0> viewModel;
        private Provider<com.yandex.div.core.g2.l> playerCache;
        private Provider<j0> executor;
        private Provider<a1> mediaBinder;
        private Provider<c1> customViewFactory;
        private Provider<com.yandex.div.core.j2.b_2> actionDispatcher;
        private Provider<com.yandex.div.core.a1> customViewAdapter;
        private Provider<com.yandex.div.core.g2.f_2> playerProvider;
        private Provider<List<? extends com.yandex.div.core.d2.d_2>> extensions;
        private Provider<com.yandex.div.core.i2.d_2> patchManager;
        private Provider<com.yandex.div.core.d2.a_2> extensionController;
        private Provider<com.yandex.div.histogram.z.a_2> histogramHolder;
        private Provider<p1> viewCreator;
        private Provider<RenderScript> renderScriptProvider;
        /**
         * One collector set per ViewComponent; the element binders, inputController,
         * actionDispatcher and every ComponentHolder all receive this same provider.
         */
        private Provider<com.yandex.div.core.m2.n1.h> errorCollectors;
        private Provider<d1> releaseHelper;
        private Provider<com.yandex.div.core.k2.e_2> divBuilder;
        /**
         * Not used inside this class's initialize; it is read by ComponentHolder when building its
         * transition controller.
         */
        private Provider<Boolean> isTransitionEnabled;
        private Provider<Boolean> isActionOptionEnabled;
        private Provider<Boolean> isSecondaryActionEnabled;
        private Provider<Boolean> isDecorationEnabled;
        private Provider<com.yandex.div.core.view2.divs.m> baseBinder;
        private Provider<com.yandex.div.core.view2.divs.y> actionBinder;
        private Provider<d0> decorationHelper;
        private Provider<com.yandex.div.core.view2.divs.s> commonBinder;
        private Provider<Map<String, ? extends com.yandex.div.core.e2.b_2>> animationRunners;
        private Provider<com.yandex.div.core.e2.b_2> animationRunner;
        private Provider<p0> runnerRegistry;
        private Provider<Boolean> isTextOptionEnabled;
        private Provider<y0> textBinder;
        private Provider<com.yandex.div.core.a2.f_2> stateStorage;
        private Provider<com.yandex.div.core.a2.i> stateManager;
        /**
         * Holds a DelegateFactory until initialize calls setDelegate on it; a get() before that
         * throws IllegalStateException.
         */
        private Provider<g0> divBinder;
        private Provider<com.yandex.div.core.view2.divs.u> containerBinder;
        private Provider<com.yandex.div.core.view2.divs.p0> separatorBinder;
        private Provider<com.yandex.div.core.o> imageLoaderDependency;
        private Provider<l0> imageFetcher;
        private Provider<e0> imageBinder;
        /**
         * Read by ComponentHolder for its viewContextHolder and passed here to viewContextProvider
         * and renderScriptProvider.
         */
        private Provider<ContextThemeWrapper> contextProvider;
        private Provider<a0> imageVariantBinder;
        private Provider<Integer> styleIdProvider;
        private Provider<c0> gridBinder;
        private Provider<Boolean> isDebugEnabled;
        private Provider<Float> density;
        private Provider<Context> viewContextProvider;
        private Provider<com.yandex.div.core.view2.divs.gallery.a_2> galleryBinder;
        private Provider<Boolean> isLoggingEnabled;
        private Provider<com.yandex.div.core.view2.divs.d1> sharedViewCache;
        private Provider<Boolean> isRetryEnabled;
        private Provider<k0> pagerBinder;
        private Provider<com.yandex.div.c.n.k.b_2> accessibilityProvider;
        private Provider<com.yandex.div.c.o.v.w> variableStore;
        private Provider<com.yandex.div.c.n.k> variableProvider;
        private Provider<com.yandex.div.core.view2.divs.i1.j> tabsBinder;
        private Provider<com.yandex.div.c.n.j> divConfiguration;
        private Provider<com.yandex.div.d.a_2> elementAnimationHandler;
        private Provider<r0> recordStore;
        private Provider<com.yandex.div.core.i2.l> patchCache;
        private Provider<com.yandex.div.c.n.l> variableHolder;
        private Provider<com.yandex.div.core.c2.o.d_2> actionSourceProvider;
        private Provider<t0> tracker;
        private Provider<com.yandex.div.core.c2.m.b_2> inputStateCache;
        private Provider<com.yandex.div.core.f2.e_2> sharedResourceProvider;
        private Provider<com.yandex.div.core.c2.j> inputController;
        private Provider<com.yandex.div.core.view2.divs.q> itemHolder;
        private Provider<com.yandex.div.core.c2.o.g_2> inputHandler;
        private Provider<com.yandex.div.core.m2.a0> scopeProvider;
        private Provider<v0> stateBinder;
        private Provider<r1> extensionProvider;
        private Provider<e1> customDependency;
        private Provider<com.yandex.div.core.q> stateCache;
        private Provider<com.yandex.div.core.view2.divs.w> customBinder;
        private Provider<w1> stateManagerProvider;
        private Provider<com.yandex.div.core.view2.divs.g0> indicatorBinder;
        private Provider<com.yandex.div.core.r> actionProvider;
        private Provider<com.yandex.div.core.c2.o.e_2> inputErrorHandler;
        private Provider<Boolean> isHistogramEnabled;
        private Provider<Boolean> isSliderOptionEnabled;
        private Provider<Boolean> isFeatureEnabled;
        private Provider<s0> sliderBinder;
        private final ViewComponent self = this;
        private final DivKitComponent divKitComponent;
        private final com.yandex.div.core.s configuration;
        private final com.yandex.div.core.c2.o.d_2 divActionSource;
        private final com.yandex.div.core.y0 divConfig;

        /**
         * Assignment order follows the dependency chain, since each factory receives the value a
         * field holds at that moment; a field used before assignment would pass null. The two
         * placeholder providers are filled only after every binder they reach has been assigned,
         * which is why both setDelegate calls come near the end.
         */
        private void initialize(com.yandex.div.core.s configuration, ContextThemeWrapper themeWrapper,
                Integer styleId, com.yandex.div.core.y0 divConfig,
                com.yandex.div.core.c2.o.d_2 divActionSource) {
            // The theme wrapper and style id become fixed-instance providers so factories can take
            // them like any other dependency.
            contextProvider = InstanceFactory.create(themeWrapper);
            styleIdProvider = InstanceFactory.create(styleId);
            // Flags such as this one are read from configuration through static provider factories
            // and are not wrapped in DoubleCheck here.
            isDebugEnabled = com.yandex.div.core.t0.a(configuration);
            // Combines the theme wrapper, style id and debug flag once and caches the result for
            // this ViewComponent; tracker and tabsBinder receive it.
            viewContextProvider = DoubleCheck.provider(j.a(contextProvider, styleIdProvider, isDebugEnabled));
            isLoggingEnabled = com.yandex.div.core.v0.a(configuration);
            isRetryEnabled = w0.a(configuration);
            accessibilityProvider = m0.a(configuration);
            variableProvider = DoubleCheck.provider(l.a(isRetryEnabled, accessibilityProvider));
            // Reaches into the parent for requestProvider, which the DivKitComponent constructor
            // has already set before any ViewComponent can exist.
            divConfiguration = DoubleCheck.provider(k.a(isLoggingEnabled, variableProvider,
                    divKitComponent.requestProvider));
            recordStore = DoubleCheck.provider(com.yandex.div.core.m2.s0.a());
            variableHolder = com.yandex.div.core.n0.a(configuration);
            tracker = DoubleCheck.provider(u0.a(viewContextProvider, divConfiguration, recordStore, variableHolder));
            sharedResourceProvider = com.yandex.div.core.i0.a(configuration);
            itemHolder = DoubleCheck.provider(com.yandex.div.core.view2.divs.r.a(sharedResourceProvider));
            // Cyclic bindings: created empty here and wired with setDelegate further down.
            scopeProvider = new DelegateFactory<>();
            extensionProvider = com.yandex.div.core.k0.a(configuration);
            stateCache = com.yandex.div.core.x.a(configuration);
            stateManagerProvider = com.yandex.div.core.g0.a(configuration);
            actionProvider = com.yandex.div.core.t.a(configuration);
            isHistogramEnabled = com.yandex.div.core.u0.a(configuration);
            isFeatureEnabled = com.yandex.div.core.x0.a(configuration);
            // Takes the parent's cacheProvider, which is scoped at app level, so visibilityState
            // in every ViewComponent of one DivKitComponent is fed from the same cache object.
            visibilityState = DoubleCheck.provider(com.yandex.div.core.view2.divs.l.a(divKitComponent.cacheProvider,
                    isHistogramEnabled, isFeatureEnabled));
            router = DoubleCheck.provider(com.yandex.div.core.m2.y0.a(stateCache, stateManagerProvider,
                    actionProvider, visibilityState));
            viewModel = DoubleCheck.provider(com.yandex.div.core.m2.a1.a(com.yandex.div.core.m2.j1.a(), router));
            executor = DoubleCheck.provider(com.yandex.div.core.m2.k0.a(sharedResourceProvider));
            customViewFactory = z.a(configuration);
            customViewAdapter = com.yandex.div.core.y.a(configuration);
            extensions = h0.a(configuration);
            extensionController = DoubleCheck.provider(com.yandex.div.core.d2.b_2.a(extensions));
            viewCreator = DoubleCheck.provider(g_2.a(executor, customViewFactory, customViewAdapter,
                    extensionController));
            errorCollectors = DoubleCheck.provider(com.yandex.div.core.m2.n1.i.a());
            // Receives scopeProvider while it is still an empty placeholder; this works because
            // DoubleCheck defers building the builder until its first get(), and nothing in
            // initialize calls get().
            divBuilder = DoubleCheck.provider(com.yandex.div.core.k2.g_2.a(scopeProvider, extensionProvider,
                    viewModel, viewCreator, errorCollectors));
            isActionOptionEnabled = com.yandex.div.core.r0.a(configuration);
            isSecondaryActionEnabled = com.yandex.div.core.p0.a(configuration);
            isDecorationEnabled = o0.a(configuration);
            // The same cached baseBinder goes to actionBinder, pagerBinder, tabsBinder and
            // stateBinder, and r() returns it too.
            baseBinder = DoubleCheck.provider(com.yandex.div.core.view2.divs.p.a(actionProvider, stateCache,
                    visibilityState, isActionOptionEnabled, isSecondaryActionEnabled, isDecorationEnabled));
            actionBinder = DoubleCheck.provider(com.yandex.div.core.view2.divs.z.a(baseBinder));
            decorationHelper = DoubleCheck.provider(com.yandex.div.core.m2.e0.a(isDecorationEnabled));
            // Every element binder built after this line receives commonBinder, which itself
            // depends on divBuilder and so on the scopeProvider placeholder.
            commonBinder = DoubleCheck.provider(com.yandex.div.core.view2.divs.t.a(itemHolder, divBuilder,
                    extensionController, actionBinder, decorationHelper));
            animationRunners = com.yandex.div.core.u.a(configuration);
            animationRunner = com.yandex.div.core.l0.a(configuration);
            // Merges the map of runners and the single runner taken from configuration into one
            // cached registry used by the text, input and select binders.
            runnerRegistry = DoubleCheck.provider(q0.a(animationRunners, animationRunner));
            isTextOptionEnabled = com.yandex.div.core.q0.a(configuration);
            textBinder = DoubleCheck.provider(com.yandex.div.core.view2.divs.z0.a(commonBinder, runnerRegistry,
                    sharedResourceProvider, isTextOptionEnabled));
            stateStorage = DoubleCheck.provider(com.yandex.div.core.a2.g_2.a());
            // Takes scopeProvider before its delegate exists; DoubleCheck postpones that lookup
            // until after initialize has set it.
            stateManager = DoubleCheck.provider(com.yandex.div.core.a2.j.a(stateStorage, scopeProvider));
            // Closes a loop: divBinder's delegate needs containerBinder, containerBinder needs
            // divBinder and stateManager, stateManager needs scopeProvider, and scopeProvider's
            // delegate needs divBinder. The placeholder lets containerBinder, gridBinder,
            // galleryBinder, pagerBinder and stateBinder receive divBinder before it exists.
            divBinder = new DelegateFactory<>();
            containerBinder = DoubleCheck.provider(com.yandex.div.core.view2.divs.v.a(commonBinder, tracker,
                    stateManager, stateStorage, divBinder, errorCollectors));
            separatorBinder = DoubleCheck.provider(com.yandex.div.core.view2.divs.q0.a(commonBinder));
            imageLoaderDependency = com.yandex.div.core.w.a(configuration);
            // Pairs the image loader from configuration with the app-level executorProvider.
            imageFetcher = DoubleCheck.provider(com.yandex.div.core.m2.m0.a(imageLoaderDependency,
                    divKitComponent.executorProvider));
            // imageBinder and imageVariantBinder take identical dependencies but are separate
            // cached providers, so each yields its own instance.
            imageBinder = DoubleCheck.provider(f0.a(commonBinder, sharedResourceProvider, imageFetcher,
                    errorCollectors));
            imageVariantBinder = DoubleCheck.provider(b0.a(commonBinder, sharedResourceProvider, imageFetcher,
                    errorCollectors));
            gridBinder = DoubleCheck.provider(com.yandex.div.core.view2.divs.d0.a(commonBinder, stateManager,
                    stateStorage, divBinder));
            density = com.yandex.div.core.j0.a(configuration);
            galleryBinder = DoubleCheck.provider(com.yandex.div.core.view2.divs.gallery.b_2.a(commonBinder, tracker,
                    divBinder, stateStorage, density));
            sharedViewCache = DoubleCheck.provider(com.yandex.div.core.view2.divs.e1.a());
            pagerBinder = DoubleCheck.provider(com.yandex.div.core.view2.divs.l0.a(commonBinder, tracker, divBinder,
                    stateStorage, baseBinder, sharedViewCache));
            variableStore = DoubleCheck.provider(i.a(animationRunner));
            tabsBinder = DoubleCheck.provider(com.yandex.div.core.view2.divs.i1.l.a(commonBinder, tracker,
                    divConfiguration, variableStore, baseBinder, stateCache, viewModel, stateStorage,
                    viewContextProvider));
            elementAnimationHandler = com.yandex.div.core.e0.a(configuration);
            patchCache = DoubleCheck.provider(com.yandex.div.core.i2.m.a());
            // The d_2 action source given to the builder becomes a fixed-instance provider so
            // inputController can take it like its other dependencies.
            actionSourceProvider = InstanceFactory.create(divActionSource);
            inputStateCache = DoubleCheck.provider(com.yandex.div.core.c2.m.c_2.a());
            inputController = DoubleCheck.provider(com.yandex.div.core.c2.l.a(actionSourceProvider, actionProvider,
                    errorCollectors, stateCache, inputStateCache));
            inputHandler = DoubleCheck.provider(com.yandex.div.core.c2.o.h.a(errorCollectors, inputController));
            stateBinder = DoubleCheck.provider(com.yandex.div.core.view2.divs.x0.a(commonBinder, tracker, divBinder,
                    elementAnimationHandler, patchCache, baseBinder, visibilityState, stateManager, stateStorage,
                    stateCache, viewModel, errorCollectors, inputHandler));
            customDependency = com.yandex.div.core.a0.a(configuration);
            // customBinder, indicatorBinder and sliderBinder are not wrapped in DoubleCheck,
            // unlike the binders around them; any caching for these three is left to their own
            // factories.
            customBinder = com.yandex.div.core.view2.divs.x.a(commonBinder, customDependency, customViewFactory,
                    customViewAdapter, extensionController);
            indicatorBinder = com.yandex.div.core.view2.divs.h0.a(commonBinder, sharedViewCache);
            inputErrorHandler = DoubleCheck.provider(com.yandex.div.core.c2.o.f_2.a(errorCollectors,
                    inputController));
            isSliderOptionEnabled = com.yandex.div.core.v.a(configuration);
            sliderBinder = com.yandex.div.core.view2.divs.u0.a(commonBinder, stateCache, animationRunner,
                    inputErrorHandler, errorCollectors, isSliderOptionEnabled);
            inputBinder = DoubleCheck.provider(com.yandex.div.core.view2.divs.j0.a(commonBinder, runnerRegistry,
                    inputHandler, errorCollectors));
            selectBinder = DoubleCheck.provider(com.yandex.div.core.view2.divs.o0.a(commonBinder, runnerRegistry,
                    inputHandler, errorCollectors));
            playerCache = DoubleCheck.provider(com.yandex.div.core.g2.m.a());
            mediaBinder = DoubleCheck.provider(com.yandex.div.core.view2.divs.c1.a(commonBinder, inputErrorHandler,
                    actionProvider, playerCache));
            // Fills the divBinder placeholder with a cached provider that gathers every element
            // binder plus recordStore, extensionController and sharedViewCache. All of these are
            // assigned above, which is why this step follows the last binder; setDelegate throws
            // if a delegate was already set.
            DelegateFactory.setDelegate(divBinder,
                    DoubleCheck.provider(com.yandex.div.core.m2.h0.a(recordStore, textBinder, containerBinder,
                    separatorBinder, imageBinder, imageVariantBinder, gridBinder, galleryBinder, pagerBinder,
                    tabsBinder, stateBinder, customBinder, indicatorBinder, sliderBinder, inputBinder, selectBinder,
                    mediaBinder, extensionController, sharedViewCache)));
            // Fills scopeProvider second; its delegate takes divBinder, now wired, so after this
            // step both placeholders resolve and d() and t() work.
            DelegateFactory.setDelegate(scopeProvider,
                    DoubleCheck.provider(com.yandex.div.core.m2.b0.a(tracker, divBinder)));
            actionDispatcher = DoubleCheck.provider(com.yandex.div.core.j2.c_2.a(actionProvider, errorCollectors));
            playerProvider = DoubleCheck.provider(com.yandex.div.core.g2.g_2.a(playerCache));
            patchManager = DoubleCheck.provider(com.yandex.div.core.i2.e_2.a(elementAnimationHandler, patchCache));
            // Wraps the parent's unscoped recorder provider in a holder cached once per
            // ViewComponent.
            histogramHolder = DoubleCheck.provider(r.a(divKitComponent.histogramRecorderProvider));
            // The raw Provider cast drops the ContextThemeWrapper type argument so the provider
            // can be passed to h.a; it is an unchecked conversion.
            renderScriptProvider = DoubleCheck.provider(h.a((Provider) contextProvider));
            releaseHelper = DoubleCheck.provider(com.yandex.div.core.m2.e1.a());
            // Assigned last but used only by ComponentHolder, which u() cannot create until the
            // constructor, and so this initialize, has finished.
            isTransitionEnabled = com.yandex.div.core.s0.a(configuration);
        }

        @Override
        public boolean a() {
            // Reads configuration.x() on every call; nothing is cached.
            return configuration.x();
        }

        @Override
        public com.yandex.div.core.g2.f_2 b() {
            return playerProvider.get();
        }

        @Override
        public com.yandex.div.core.y0 c() {
            return divConfig;
        }

        /**
         * Goes through the scopeProvider placeholder, filled during initialize, so the same cached
         * object comes back on every call.
         */
        @Override
        public com.yandex.div.core.m2.a0 d() {
            return scopeProvider.get();
        }

        @Override
        public com.yandex.div.core.j2.b_2 e() {
            return actionDispatcher.get();
        }

        @Override
        public com.yandex.div.core.i2.c_2 f() {
            // Calls f0.a on the stored configuration each time; no provider field holds the
            // result.
            return com.yandex.div.core.f0.a(configuration);
        }

        @Override
        public com.yandex.div.core.q g() {
            // Same uncached pattern through x.c, a different entry point from the x.a provider
            // that fills the stateCache field.
            return com.yandex.div.core.x.c(configuration);
        }

        @Override
        public com.yandex.div.core.a2.d_2 h() {
            // Calls c0.a on configuration per call, with no caching here.
            return com.yandex.div.core.c0.a(configuration);
        }

        @Override
        public com.yandex.div.core.z0 i() {
            // Returns a new z0 on each call, so callers never share one through this method.
            return new com.yandex.div.core.z0();
        }

        @Override
        public d1 j() {
            return releaseHelper.get();
        }

        @Override
        public com.yandex.div.core.c2.m.b_2 k() {
            return inputStateCache.get();
        }

        @Override
        public RenderScript l() {
            return renderScriptProvider.get();
        }

        @Override
        public com.yandex.div.core.i2.d_2 m() {
            return patchManager.get();
        }

        @Override
        public f1 n() {
            // Calls b0.a on configuration per call, with no caching here.
            return com.yandex.div.core.b0.a(configuration);
        }

        @Override
        public com.yandex.div.core.g2.c_2 o() {
            // Calls d0.a on configuration per call, with no caching here.
            return com.yandex.div.core.d0.a(configuration);
        }

        @Override
        public p1 p() {
            // Returns the cached viewCreator, built on first request from the executor, custom
            // view factory, adapter and extension controller.
            return viewCreator.get();
        }

        @Override
        public com.yandex.div.histogram.z.a_2 q() {
            return histogramHolder.get();
        }

        @Override
        public com.yandex.div.core.view2.divs.m r() {
            return baseBinder.get();
        }

        @Override
        public com.yandex.div.core.c2.j s() {
            return inputController.get();
        }

        @Override
        public g0 t() {
            // Returns the same divBinder object that the element binders and each
            // ComponentHolder's transition helpers receive.
            return divBinder.get();
        }

        @Override
        public m.a_2 u() {
            // Each call makes a new ComponentScopeBuilder bound to this ViewComponent; every
            // holder built from it shares this component's providers.
            return new ComponentScopeBuilder(divKitComponent, self);
        }

        @Override
        public z0 v() {
            return viewModel.get();
        }

        @Override
        public com.yandex.div.core.k2.e_2 w() {
            return divBuilder.get();
        }

        /**
         * divKitComponent must be assigned before initialize, which reads the parent's
         * requestProvider, cacheProvider, executorProvider and histogramRecorderProvider through
         * it; swapping the order would throw NullPointerException.
         */
        private ViewComponent(DivKitComponent divKitComponent, com.yandex.div.core.s configuration,
                ContextThemeWrapper themeWrapper, Integer styleId, com.yandex.div.core.y0 divConfig,
                com.yandex.div.core.c2.o.d_2 divActionSource) {
            this.divKitComponent = divKitComponent;
            this.configuration = configuration;
            this.divActionSource = divActionSource;
            this.divConfig = divConfig;
            initialize(configuration, themeWrapper, styleId, divConfig, divActionSource);
        }
    }

    /**
     * Bottom level, one per c0 view. Providers created here are cached per holder, while
     * everything taken from viewComponent is shared with all other holders of that ViewComponent.
     */
    private static final class ComponentHolder implements m {
        private Provider<com.yandex.div.core.m2.v0> bindingTracker;
        private Provider<com.yandex.div.core.m2.n0> viewContextHolder;
        private Provider<com.yandex.div.core.m2.c0> divViewProvider;
        private Provider<com.yandex.div.core.view2.divs.j1.z> viewAdapter;
        private Provider<com.yandex.div.core.m2.q1.a_2> primaryTransitionHelper;
        private Provider<com.yandex.div.core.m2.q1.c_2> secondaryTransitionHelper;
        private Provider<com.yandex.div.core.m2.q1.e_2> transitionController;
        private Provider<com.yandex.div.core.m2.q1.f_2> transitionHolder;
        private Provider<g1> visibilityTracker;
        private Provider<com.yandex.div.core.m2.n1.m> errorMonitor;
        private final ComponentHolder self = this;
        private final DivKitComponent divKitComponent;
        private final ViewComponent viewComponent;

        /**
         * divViewProvider is set before viewAdapter, the transition helpers and transitionHolder,
         * all of which capture it; bindingTracker likewise precedes viewContextHolder.
         */
        private void initialize(com.yandex.div.core.m2.c0 divView) {
            bindingTracker = DoubleCheck.provider(com.yandex.div.core.m2.w0.a());
            viewContextHolder = DoubleCheck.provider(com.yandex.div.core.m2.o0.a(viewComponent.contextProvider,
                    bindingTracker));
            divViewProvider = InstanceFactory.create(divView);
            viewAdapter = DoubleCheck.provider(com.yandex.div.core.view2.divs.j1.a0.a(divViewProvider,
                    viewComponent.customViewFactory, viewComponent.customViewAdapter,
                    viewComponent.extensionController));
            primaryTransitionHelper = DoubleCheck.provider(com.yandex.div.core.m2.q1.b_2.a(divViewProvider,
                    viewComponent.divBinder));
            secondaryTransitionHelper = DoubleCheck.provider(com.yandex.div.core.m2.q1.d_2.a(divViewProvider,
                    viewComponent.divBinder));
            // Combines the parent's isTransitionEnabled flag with both helpers, which are built
            // from the same view and the shared divBinder.
            transitionController = DoubleCheck.provider(o.a(viewComponent.isTransitionEnabled,
                    primaryTransitionHelper, secondaryTransitionHelper));
            transitionHolder = DoubleCheck.provider(com.yandex.div.core.m2.q1.g_2.a(divViewProvider));
            visibilityTracker = DoubleCheck.provider(h1.a());
            // Reuses the parent's errorCollectors and isSliderOptionEnabled providers together
            // with this holder's own visibilityTracker.
            errorMonitor = DoubleCheck.provider(com.yandex.div.core.m2.n1.o.a(viewComponent.errorCollectors,
                    viewComponent.isSliderOptionEnabled, visibilityTracker));
        }

        @Override
        public com.yandex.div.core.m2.n1.m a() {
            return errorMonitor.get();
        }

        @Override
        public com.yandex.div.core.m2.q1.e_2 b() {
            return transitionController.get();
        }

        @Override
        public com.yandex.div.core.m2.n1.h c() {
            // Returns the ViewComponent's errorCollectors, so every holder of one ViewComponent
            // returns the same object that errorMonitor was built from.
            return viewComponent.errorCollectors.get();
        }

        @Override
        public com.yandex.div.core.m2.n0 d() {
            return viewContextHolder.get();
        }

        @Override
        public com.yandex.div.core.m2.v0 e() {
            return bindingTracker.get();
        }

        @Override
        public com.yandex.div.core.view2.divs.j1.z f() {
            return viewAdapter.get();
        }

        @Override
        public g1 g() {
            return visibilityTracker.get();
        }

        @Override
        public com.yandex.div.core.m2.q1.f_2 h() {
            return transitionHolder.get();
        }

        /**
         * viewComponent must be assigned before initialize, which reads its provider fields;
         * divView is consumed there and not kept as a field.
         */
        private ComponentHolder(DivKitComponent divKitComponent, ViewComponent viewComponent,
                com.yandex.div.core.m2.c0 divView) {
            this.divKitComponent = divKitComponent;
            this.viewComponent = viewComponent;
            initialize(divView);
        }
    }

    /**
     * Collects a c0 view, then builds a ComponentHolder; instances are made only by
     * ViewComponent.u().
     */
    private static final class ComponentScopeBuilder implements m.a_2 {
        private com.yandex.div.core.m2.c0 divView;
        private final DivKitComponent divKitComponent;
        private final ViewComponent viewComponent;

        @Override
        public ComponentScopeBuilder a(com.yandex.div.core.m2.c0 divView) {
            // Throws NullPointerException on null; calling it again replaces the stored view.
            this.divView = Preconditions.checkNotNull(divView);
            return this;
        }

        @Override
        public m build() {
            // Throws IllegalStateException if a() was never called. Each build() makes a new
            // ComponentHolder, so calling it twice yields two holders for the same view with
            // separately cached providers.
            Preconditions.checkBuilderRequirement(divView, com.yandex.div.core.m2.c0.class);
            return new ComponentHolder(divKitComponent, viewComponent, divView);
        }

        private ComponentScopeBuilder(DivKitComponent divKitComponent, ViewComponent viewComponent) {
            this.divKitComponent = divKitComponent;
            this.viewComponent = viewComponent;
        }
    }

    /**
     * Collects the five inputs a ViewComponent needs. Each setter rejects null at once and returns
     * the builder for chaining; build() then checks that all five were supplied.
     */
    private static final class ViewComponentBuilder implements com.yandex.div.core.z1.e_2.a_2 {
        private ContextThemeWrapper themeWrapper;
        private com.yandex.div.core.s configuration;
        private Integer styleId;
        private com.yandex.div.core.y0 divConfig;
        private com.yandex.div.core.c2.o.d_2 divActionSource;
        private final DivKitComponent divKitComponent;

        @Override
        public com.yandex.div.core.z1.e_2 build() {
            // A missing input makes checkBuilderRequirement throw IllegalStateException naming its
            // type; otherwise each call makes a new ViewComponent.
            Preconditions.checkBuilderRequirement(themeWrapper, ContextThemeWrapper.class);
            Preconditions.checkBuilderRequirement(configuration, com.yandex.div.core.s.class);
            Preconditions.checkBuilderRequirement(styleId, Integer.class);
            Preconditions.checkBuilderRequirement(divConfig, com.yandex.div.core.y0.class);
            Preconditions.checkBuilderRequirement(divActionSource, com.yandex.div.core.c2.o.d_2.class);
            return new ViewComponent(divKitComponent, configuration, themeWrapper, styleId, divConfig,
                    divActionSource);
        }

        @Override
        public ViewComponentBuilder e(ContextThemeWrapper themeWrapper) {
            this.themeWrapper = Preconditions.checkNotNull(themeWrapper);
            return this;
        }

        @Override
        public ViewComponentBuilder d(com.yandex.div.core.s configuration) {
            this.configuration = Preconditions.checkNotNull(configuration);
            return this;
        }

        @Override
        public ViewComponentBuilder b(com.yandex.div.core.y0 divConfig) {
            this.divConfig = Preconditions.checkNotNull(divConfig);
            return this;
        }

        @Override
        public ViewComponentBuilder a(com.yandex.div.core.c2.o.d_2 divActionSource) {
            this.divActionSource = Preconditions.checkNotNull(divActionSource);
            return this;
        }

        @Override
        public ViewComponentBuilder c(int styleId) {
            // styleId arrives as a primitive and is boxed, so this null check cannot fail; the
            // field stays null only if c() is never called, which build() detects.
            this.styleId = Preconditions.checkNotNull(styleId);
            return this;
        }

        private ViewComponentBuilder(DivKitComponent divKitComponent) {
            this.divKitComponent = divKitComponent;
        }
    }

    /**
     * Collects a Context and an i1 for DivKitComponent; both setters reject null immediately.
     */
    private static final class AppComponentBuilder implements s.a_2 {
        private Context context;
        private i1 appComponent;

        @Override
        public s build() {
            // Both inputs are required. Each build() makes a new DivKitComponent with its own
            // cached app-level providers, so views from different roots share nothing cached here.
            Preconditions.checkBuilderRequirement(context, Context.class);
            Preconditions.checkBuilderRequirement(appComponent, i1.class);
            return new DivKitComponent(appComponent, context);
        }

        @Override
        public AppComponentBuilder b(Context context) {
            this.context = Preconditions.checkNotNull(context);
            return this;
        }

        @Override
        public AppComponentBuilder a(i1 appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
