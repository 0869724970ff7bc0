/*
 * Fills a HomeComposeFragmentSimple's appDataStore field from the provider it holds.
 */
package com.selretix.chanjing.ui.fragment;

import com.selretix.chanjing.datastore.AppDataStore;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class HomeComposeFragmentSimple_MembersInjector implements MembersInjector<HomeComposeFragmentSimple> {
    public final Provider appDataStoreProvider;

    private HomeComposeFragmentSimple_MembersInjector(Provider<AppDataStore> provider) {
        this.appDataStoreProvider = provider;
    }

    @Override
    public void injectMembers(HomeComposeFragmentSimple instance) {
        // The provider is queried on every call, and its result is cast to AppDataStore before
        // assignment.
        instance.appDataStore = (AppDataStore) appDataStoreProvider.get();
    }
}
