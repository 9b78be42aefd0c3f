/*
 * Dagger factory for DivRecord, the type both DivStateProvider and TabProvider take. It is a
 * single lazily created factory that returns a new DivRecord per call.
 */
package com.yandex.div.core.providers;

import dagger.internal.Factory;

public final class DefaultRecordProvider implements Factory<DivRecord> {
  private static final class Holder {
    private static final DefaultRecordProvider INSTANCE = new DefaultRecordProvider();
  }

  public static DefaultRecordProvider getInstance() {
    return DefaultRecordProvider.Holder.INSTANCE;
  }

  public static DivRecord newInstance() {
    return new DivRecord();
  }

  @Override
  public DivRecord get() {
    return newInstance();
  }
}
