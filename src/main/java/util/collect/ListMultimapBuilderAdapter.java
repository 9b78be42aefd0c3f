/*
 * Builds a ListMultimapImpl over a map from the delegate, whose per-key value lists come from an
 * ArrayListSupplier created with expectedValuesPerKey, fixed here at 2.
 */
package util.collect;

import com.yandex.mobile.ads.impl.ec0;

final class ListMultimapBuilderAdapter extends MultimapBuilder.ListMultimapBuilder<Object, Object> {

    final MultimapBuilder.KeysBuilder delegate;
    final int expectedValuesPerKey;

    ListMultimapBuilderAdapter(final MultimapBuilder.KeysBuilder delegate) {
        super();
        this.delegate = delegate;
        expectedValuesPerKey = 2;
    }

    @Override
    public final <K, V> ec0<K, V> build() {
        return new ListMultimapImpl<>(delegate.createMap(), new MultimapBuilder.ArrayListSupplier(expectedValuesPerKey));
    }
}
