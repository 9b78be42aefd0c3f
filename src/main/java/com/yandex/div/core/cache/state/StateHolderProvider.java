/*
 * Supplies a new DivStateCache on every get(); the factory has no state and is shared as one
 * instance.
 */
package com.yandex.div.core.cache.state;

import dagger.internal.Factory;

public final class StateHolderProvider implements Factory<DivStateCache> {
    @Override
    public DivStateCache get() {
        return newInstance();
    }

    public static StateHolderProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The JVM initialises this holder only when getInstance first touches it, creating the single
     * instance then, once.
     */
    private static final class InstanceHolder {
        private static final StateHolderProvider INSTANCE = new StateHolderProvider();
    }

    public static DivStateCache newInstance() {
        return new DivStateCache();
    }
}
