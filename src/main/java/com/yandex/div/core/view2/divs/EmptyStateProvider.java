/*
 * Returns a new DivPlaceholder on each get(); the factory has no state and is shared as one
 * instance.
 */
package com.yandex.div.core.view2.divs;

import dagger.internal.Factory;

public final class EmptyStateProvider implements Factory<DivPlaceholder> {
    @Override
    public DivPlaceholder get() {
        return newInstance();
    }

    public static EmptyStateProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Lazy holder: the instance is created when getInstance first touches this class.
     */
    private static final class InstanceHolder {
        private static final EmptyStateProvider INSTANCE = new EmptyStateProvider();
    }

    public static DivPlaceholder newInstance() {
        return new DivPlaceholder();
    }
}
