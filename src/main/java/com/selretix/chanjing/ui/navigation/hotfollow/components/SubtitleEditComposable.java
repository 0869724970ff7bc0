/*
 * Deferred call that renders the subtitle fill page: it keeps the edit state, a change callback
 * and a change-flag int, and each invoke passes them with the given Composer to
 * showSubtitleFillPage, leaving its second argument unread.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SubtitleEditComposable implements Function2 {
    public final HotFollowSubtitleEditState state;
    public final Function1 onChange;
    public final int changed;

    public SubtitleEditComposable(HotFollowSubtitleEditState state, Function1 onChange, int changed) {
        this.state = state;
        this.onChange = onChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        return HotFollowDialogsKt.showSubtitleFillPage(this.state, this.onChange, composer, this.changed);
    }
}
