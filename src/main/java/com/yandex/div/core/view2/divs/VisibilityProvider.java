/*
 * Builds a VisibilityState from a visibility checker and two Boolean flags. get() unboxes both
 * flags at once but wraps the checker provider in DoubleCheck.lazy, so the checker is not
 * requested until the state first asks for it, and then only once for that state.
 */
package com.yandex.div.core.view2.divs;

import divkit.core.view.visibility.DivVisibilityChecker;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class VisibilityProvider implements Factory<VisibilityState> {

    private final Provider<DivVisibilityChecker> checkerProvider;

    private final Provider<Boolean> firstFlagProvider;

    private final Provider<Boolean> secondFlagProvider;

    public VisibilityProvider(Provider<DivVisibilityChecker> checkerProvider,
                              Provider<Boolean> firstFlagProvider,
                              Provider<Boolean> secondFlagProvider) {
        this.checkerProvider = checkerProvider;
        this.firstFlagProvider = firstFlagProvider;
        this.secondFlagProvider = secondFlagProvider;
    }

    @Override
    public VisibilityState get() {
        // A new Lazy is made on every get(), so two VisibilityState objects each resolve the
        // checker separately; a null from either flag provider throws NullPointerException on
        // unboxing.
        return newInstance(
                DoubleCheck.lazy(checkerProvider),
                firstFlagProvider.get(),
                secondFlagProvider.get()
        );
    }

    public static VisibilityProvider create(Provider<DivVisibilityChecker> checkerProvider,
                                            Provider<Boolean> firstFlagProvider,
                                            Provider<Boolean> secondFlagProvider) {
        return new VisibilityProvider(checkerProvider, firstFlagProvider, secondFlagProvider);
    }

    public static VisibilityState newInstance(Lazy<DivVisibilityChecker> checker,
                                              boolean first,
                                              boolean second) {
        return new VisibilityState(checker, first, second);
    }
}
