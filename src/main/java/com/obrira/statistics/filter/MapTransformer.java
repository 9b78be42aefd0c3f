package com.obrira.statistics.filter;

import java.util.Map;

/**
 * Contract for a step that takes a parameter map and returns one.
 */
public interface MapTransformer {
    Map<String, Object> transform(Map<String, Object> params);
}
