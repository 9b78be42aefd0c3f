/*
 * Wraps a DivVariableSource into a new ItemHolder on each get(); RootBinderProvider takes
 * ItemHolder as its first input, so this factory can feed the context graph.
 */
package com.yandex.div.core.view2.divs;

import com.yandex.div.core.variables.DivVariableSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemProvider implements Factory<ItemHolder> {

    /**
     * Queried on every get(), never cached here.
     */
    private final Provider<DivVariableSource> variableSourceProvider;

    public ItemProvider(Provider<DivVariableSource> variableSourceProvider) {
        this.variableSourceProvider = variableSourceProvider;
    }

    @Override
    public ItemHolder get() {
        return newInstance(variableSourceProvider.get());
    }

    public static ItemProvider create(Provider<DivVariableSource> variableSourceProvider) {
        return new ItemProvider(variableSourceProvider);
    }

    public static ItemHolder newInstance(DivVariableSource variableSource) {
        return new ItemHolder(variableSource);
    }
}
