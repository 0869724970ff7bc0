/*
 * State callback that casts its argument to UserProfileViewState and asks the view model to save
 * the user profile. The state itself is not read.
 */
package com.selretix.chanjing.ui.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public final class ProfileSaveAction implements Function1 {
    public final UserProfileViewModel viewModel;

    public ProfileSaveAction(UserProfileViewModel userProfileViewModel) {
        this.viewModel = userProfileViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        UserProfileViewState state = (UserProfileViewState) obj;
        this.viewModel.saveUserProfile();
        return Unit.INSTANCE;
    }
}
