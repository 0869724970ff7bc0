/*
 * Holds providers for the user repository and the HTTP controller.
 * UserProfileViewModel_Factory_Impl reads them when it builds a view model.
 */
package com.selretix.chanjing.ui.profile;

import com.selretix.chanjing.ext.net.HttpController;
import com.selretix.chanjing.repo.user.UserRepository;

import dagger.internal.Provider;

public final class UserProfileViewModel_Factory {
    public final Provider<HttpController> controllerProvider;
    public final Provider<UserRepository> repositoryProvider;

    /**
     * The repository provider comes first here, although the controller field is declared first.
     */
    private UserProfileViewModel_Factory(Provider<UserRepository> provider, Provider<HttpController> provider2) {
        this.repositoryProvider = provider;
        this.controllerProvider = provider2;
    }
}
