/*
 * Deferred call that renders the subtitle dialog: it captures the edit state, an enabled flag, an
 * index, a title, an item list, confirm and cancel actions, a selection callback and a change-flag
 * int, and each invoke passes them in that order with the given Composer to SubtitleDialog.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SubtitleDialogComposable implements Function2 {
    public final HotFollowSubtitleEditState state;
    public final boolean enabled;
    public final int index;
    public final String title;
    public final List items;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final Function1 onSelect;
    public final int changed;

    public SubtitleDialogComposable(HotFollowSubtitleEditState state, boolean enabled, int index, String title, List items, Function0 onConfirm, Function0 onCancel, Function1 onSelect, int changed) {
        this.state = state;
        this.enabled = enabled;
        this.index = index;
        this.title = title;
        this.items = items;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        // The second invoke argument is not read; only the flag fixed at construction is
        // forwarded, and items goes on as the same list reference the constructor received.
        return HotFollowDialogsKt.SubtitleDialog(this.state, this.enabled, this.index, this.title, this.items, this.onConfirm, this.onCancel, this.onSelect, composer, this.changed);
    }
}
