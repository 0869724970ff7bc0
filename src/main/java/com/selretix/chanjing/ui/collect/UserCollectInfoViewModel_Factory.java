/*
 * Holds the UserRepository provider that UserCollectInfoViewModel_Factory_Impl reads on each view
 * model creation; its constructor is private.
 */
package com.selretix.chanjing.ui.collect;

import com.selretix.chanjing.repo.user.UserRepository;

import dagger.internal.Provider;

public final class UserCollectInfoViewModel_Factory {
    public final Provider<UserRepository> repositoryProvider;

    private UserCollectInfoViewModel_Factory(Provider<UserRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

}
