/*
 * Builds SpeechHistoryRp for Dagger from a single HttpController provider. create stores the
 * provider. Each get reads it and delegates to newInstance, which constructs directly.
 */
package com.selretix.chanjing.ext.rp;

import com.selretix.chanjing.ext.net.HttpController;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SpeechHistoryRp_Factory implements Factory<SpeechHistoryRp> {
  private final Provider<HttpController> apiProvider;

  private SpeechHistoryRp_Factory(Provider<HttpController> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SpeechHistoryRp get() {
    // The provider is read on every call, so each SpeechHistoryRp gets whatever HttpController the
    // provider returns at that moment.
    return newInstance(apiProvider.get());
  }

  public static SpeechHistoryRp_Factory create(Provider<HttpController> apiProvider) {
    return new SpeechHistoryRp_Factory(apiProvider);
  }

  public static SpeechHistoryRp newInstance(HttpController api) {
    return new SpeechHistoryRp(api);
  }
}
