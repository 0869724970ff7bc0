/*
 * Assisted factory for the Mavericks view model. It casts the incoming state and combines it with
 * values from the wrapped factory's providers.
 */
package com.selretix.chanjing.ui.profile;

import com.airbnb.mvrx.MavericksState;
import com.airbnb.mvrx.MavericksViewModel;

public final class UserProfileViewModel_Factory_Impl implements UserProfileViewModel.Factory {
    public final UserProfileViewModel_Factory factory;

    public UserProfileViewModel_Factory_Impl(UserProfileViewModel_Factory factory) {
        this.factory = factory;
    }

    @Override
    public final MavericksViewModel create(MavericksState state) {
        // Arguments follow the constructor order: state, repository, controller. A state that is
        // not a UserProfileViewState fails the cast.
        return new UserProfileViewModel((UserProfileViewState) state, this.factory.repositoryProvider.get(), this.factory.controllerProvider.get());
    }
}
