/*
 * Deferred call that renders the subtitle style section: it keeps the edit state, two
 * single-argument callbacks and a change-flag int, and each invoke passes them in that order with
 * the given Composer to SubtitleStyle, so swapping the constructor's callbacks swaps their roles.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SubtitleStyleComposable implements Function2 {
    public final HotFollowSubtitleEditState state;
    public final Function1 onFirst;
    public final Function1 onSecond;
    public final int changed;

    public SubtitleStyleComposable(HotFollowSubtitleEditState state, Function1 onFirst, Function1 onSecond, int changed) {
        this.state = state;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        return HotFollowDialogsKt.SubtitleStyle(this.state, this.onFirst, this.onSecond, composer, this.changed);
    }
}
