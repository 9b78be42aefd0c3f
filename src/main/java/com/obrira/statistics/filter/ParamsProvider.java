package com.obrira.statistics.filter;

/**
 * Abstract `MapTransformer` base with no logic; subclasses supply `transform`.
 */
public abstract class ParamsProvider implements MapTransformer {
    public ParamsProvider() {

    }
}
