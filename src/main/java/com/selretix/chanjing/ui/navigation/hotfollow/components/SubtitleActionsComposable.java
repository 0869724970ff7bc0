/*
 * Deferred call that renders the subtitle actions section: it holds an edit state, three
 * single-argument callbacks and a change-flag int, and each invoke passes them in that order with
 * the given Composer to SubtitleActions. The second invoke argument is not read, so the flag
 * captured at construction is what reaches the call.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SubtitleActionsComposable implements Function2 {
    public final HotFollowSubtitleEditState state;
    public final Function1 onFirst;
    public final Function1 onSecond;
    public final Function1 onThird;
    public final int changed;

    public SubtitleActionsComposable(HotFollowSubtitleEditState state, Function1 onFirst, Function1 onSecond, Function1 onThird, int changed) {
        this.state = state;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        return HotFollowDialogsKt.SubtitleActions(this.state, this.onFirst, this.onSecond, this.onThird, composer, this.changed);
    }
}
