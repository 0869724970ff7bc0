package com.selretix.chanjing.ui.profile;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


/**
 * State callback. It hands the avatar path and URI to the view model's updateAvatar, which runs
 * the update in the view model scope against the state it reads.
 */
public final class AvatarUpdateAction implements Function1 {
    public final UserProfileViewModel viewModel;
    public final String avatarUrl;
    public final Uri avatarUri;

    public AvatarUpdateAction(UserProfileViewModel userProfileViewModel, String avatarUrl, Uri uri) {
        this.viewModel = userProfileViewModel;
        this.avatarUrl = avatarUrl;
        this.avatarUri = uri;
    }

    @Override
    public final Object invoke(Object obj) {
        this.viewModel.updateAvatar(this.avatarUrl, this.avatarUri);
        return Unit.INSTANCE;
    }
}
