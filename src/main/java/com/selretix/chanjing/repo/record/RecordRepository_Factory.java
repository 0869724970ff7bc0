/*
 * A Dagger factory that builds a new RecordRepository on each get call, passing a RecordApi
 * fetched from the provider at that moment. The constructor is private, so other classes obtain a
 * factory through create.
 */
package com.selretix.chanjing.repo.record;

import com.selretix.chanjing.ext.api.RecordApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RecordRepository_Factory implements Factory<RecordRepository> {
  public final Provider<RecordApi> apiProvider;

  private RecordRepository_Factory(Provider<RecordApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RecordRepository get() {
    RecordApi api = apiProvider.get();
    return new RecordRepository(api);
  }

  public static RecordRepository_Factory create(Provider<RecordApi> apiProvider) {
    return new RecordRepository_Factory(apiProvider);
  }
}
