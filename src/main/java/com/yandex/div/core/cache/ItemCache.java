/*
 * Stores CacheItem values under String ids, together with a timestamp fixed at construction.
 * Callers read an item back as a subtype inferred at the call site.
 */
package com.yandex.div.core.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.util.Map;

public class ItemCache {

    @NonNull
    private final Map<String, CacheItem> items;

    private final long timestamp;


    ItemCache(long timestamp) {
        this(timestamp, new ArrayMap<>());
    }

    /**
     * Keeps the given map by reference, so later changes made through either this cache or the
     * caller's map are visible to both.
     */
    ItemCache(long timestamp, @NonNull Map<String, CacheItem> items) {
        this.timestamp = timestamp;
        this.items = items;
    }

    public <T extends CacheItem> void putItem(@NonNull String id, @NonNull T item) {
        // An existing item under the same id is replaced.
        items.put(id, item);
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public <T extends CacheItem> T getItem(@NonNull String id) {
        // The cast is unchecked. A wrong T surfaces as a ClassCastException where the caller uses
        // the result. Returns null when the id is absent.
        return (T) items.get(id);
    }

    public long getTimestamp() {
        return timestamp;
    }

    @NonNull
    Map<String, CacheItem> getItems() {
        return this.items;
    }

    public interface CacheItem {}
}
