/*
 * Dagger factory that builds a DivTracker from an Android Context, a DivParser, a DivRecord and
 * DivSettings. PagerProvider takes the resulting tracker as its first dependency.
 */
package com.yandex.div.core.providers;

import android.content.Context;

import com.yandex.div.internal.parsing.DivParser;
import com.yandex.div.internal.parsing.DivSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabProvider implements Factory<DivTracker> {
  private final Provider<Context> contextProvider;

  private final Provider<DivParser> parserProvider;

  private final Provider<DivRecord> recordProvider;

  private final Provider<DivSettings> settingsProvider;

  public TabProvider(Provider<Context> contextProvider, Provider<DivParser> parserProvider,
      Provider<DivRecord> recordProvider, Provider<DivSettings> settingsProvider) {
    this.contextProvider = contextProvider;
    this.parserProvider = parserProvider;
    this.recordProvider = recordProvider;
    this.settingsProvider = settingsProvider;
  }

  public static TabProvider create(Provider<Context> contextProvider,
      Provider<DivParser> parserProvider, Provider<DivRecord> recordProvider,
      Provider<DivSettings> settingsProvider) {
    return new TabProvider(contextProvider, parserProvider, recordProvider, settingsProvider);
  }

  public static DivTracker newInstance(Context context, DivParser parser,
      DivRecord record, DivSettings settings) {
    return new DivTracker(context, parser, record, settings);
  }

  @Override
  public DivTracker get() {
    // Resolves all four providers per call in newInstance's order, so each get() yields a new
    // DivTracker. If both this recordProvider and DivStateProvider's are DefaultRecordProvider,
    // the tracker and the BindingOptions hold separate DivRecord objects.
    return newInstance(contextProvider.get(), parserProvider.get(), recordProvider.get(), settingsProvider.get());
  }
}
