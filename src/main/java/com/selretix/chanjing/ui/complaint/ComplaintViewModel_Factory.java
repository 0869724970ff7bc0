/*
 * Holds the UserRepository provider read by ComplaintViewModel_Factory_Impl on each view model
 * creation; its constructor is private.
 */
package com.selretix.chanjing.ui.complaint;

import com.selretix.chanjing.repo.user.UserRepository;

import dagger.internal.Provider;

public final class ComplaintViewModel_Factory {
    public final Provider<UserRepository> repositoryProvider;

    private ComplaintViewModel_Factory(Provider<UserRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

}
