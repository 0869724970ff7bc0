/*
 * Dagger factory whose get builds a new ScriptResultViewModel on every call.
 */
package com.selretix.chanjing.ui.script;

import com.selretix.chanjing.response.UserResourceRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ScriptResultViewModel_Factory implements Factory<ScriptResultViewModel> {
    public final Provider<UserResourceRepository> repositoryProvider;

    private ScriptResultViewModel_Factory(Provider<UserResourceRepository> provider) {
        this.repositoryProvider = provider;
    }

    @Override
    public ScriptResultViewModel get() {
        // The view model receives whatever the repository provider returns at the time of this
        // call.
        return new ScriptResultViewModel(this.repositoryProvider.get());
    }
}
