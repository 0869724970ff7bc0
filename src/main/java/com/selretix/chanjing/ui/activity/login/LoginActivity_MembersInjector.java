/*
 * Sets LoginActivity's appDataStore field from the AppDataStore provider given at construction,
 * and asks the provider again on each injectMembers call.
 */
package com.selretix.chanjing.ui.activity.login;

import com.selretix.chanjing.datastore.AppDataStore;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
    public final Provider appDataStoreProvider;

    private LoginActivity_MembersInjector(Provider<AppDataStore> provider) {
        this.appDataStoreProvider = provider;
    }

    @Override
    public void injectMembers(LoginActivity instance) {
        instance.appDataStore = (AppDataStore) appDataStoreProvider.get();
    }
}
