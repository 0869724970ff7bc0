package com.selretix.chanjing.ui.profile;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * State callback. It passes the avatar URL, URI and current state to the update block, with the
 * view model scope and the IO dispatcher.
 */
public final class AvatarUpdateAction implements Function1 {
    public final UserProfileViewModel viewModel;
    public final String avatarUrl;
    public final Uri avatarUri;

    public AvatarUpdateAction(UserProfileViewModel userProfileViewModel, String str, Uri uri) {
        this.viewModel = userProfileViewModel;
        this.avatarUrl = str;
        this.avatarUri = uri;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a UserProfileViewState.
        UserProfileViewState state = (UserProfileViewState) obj;
        UserProfileViewModel viewModel = this.viewModel;
        BuildersKt.d(viewModel.getViewModelScope(), Dispatchers.getIO(), null,
                new UserProfileViewModel$updateAvatar$1$1(this.avatarUrl, viewModel, this.avatarUri, state, null), 2);
        return Unit.INSTANCE;
    }
}
