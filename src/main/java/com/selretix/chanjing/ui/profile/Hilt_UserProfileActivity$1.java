/*
 * Context listener that runs the activity's one-time injection step. The injected flag guards
 * against repeat runs, and the step fetches the generated component through the activity's lazily
 * created component manager.
 */
package com.selretix.chanjing.ui.profile;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_UserProfileActivity$1 implements OnContextAvailableListener {
    public final Hilt_UserProfileActivity activity;

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_UserProfileActivity hiltUserProfileActivity = this.activity;
        // The flag is set before the component is fetched, so any later context callback skips
        // this block.
        if (!hiltUserProfileActivity.injected) {
            hiltUserProfileActivity.injected = true;
            // The injector declares no members to inject
            UserProfileActivity_GeneratedInjector injector =
                    (UserProfileActivity_GeneratedInjector) hiltUserProfileActivity.generatedComponent();
        }
    }

    public Hilt_UserProfileActivity$1(Hilt_UserProfileActivity hilt_UserProfileActivity) {
        this.activity = hilt_UserProfileActivity;
    }
}
