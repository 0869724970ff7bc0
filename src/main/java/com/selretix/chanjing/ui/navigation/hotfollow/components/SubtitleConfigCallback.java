/*
 * No-argument callback that reports the current subtitle edit settings: it reads the edit state
 * held in a MutableState and passes its enabled flag and the config built by toSubtitleConfig to
 * the two-argument result callback.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowSubtitleConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SubtitleConfigCallback implements Function0 {
    public final Function2 onResult;
    public final MutableState state;

    public SubtitleConfigCallback(MutableState state, Function2 onResult) {
        this.onResult = onResult;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        State current = this.state;
        // The state's value must be a HotFollowSubtitleEditState, or the cast throws
        // ClassCastException.
        Boolean enabled = ((HotFollowSubtitleEditState) current.getValue()).getEnabled();
        HotFollowSubtitleConfig config = ((HotFollowSubtitleEditState) current.getValue()).toSubtitleConfig();
        this.onResult.invoke(enabled, config);
        return Unit.INSTANCE;
    }
}
