/*
 * Supplies AudioCloneRp objects to Dagger: the factory holds an HttpController provider, and get
 * pulls one from it and passes it to newInstance, which calls the constructor.
 */
package com.selretix.chanjing.ext.rp;

import com.selretix.chanjing.ext.net.HttpController;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AudioCloneRp_Factory implements Factory<AudioCloneRp> {
  private final Provider<HttpController> apiProvider;

  private AudioCloneRp_Factory(Provider<HttpController> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AudioCloneRp get() {
    // Nothing is cached here, so every call yields a new AudioCloneRp.
    return newInstance(apiProvider.get());
  }

  public static AudioCloneRp_Factory create(Provider<HttpController> apiProvider) {
    return new AudioCloneRp_Factory(apiProvider);
  }

  public static AudioCloneRp newInstance(HttpController api) {
    return new AudioCloneRp(api);
  }
}
