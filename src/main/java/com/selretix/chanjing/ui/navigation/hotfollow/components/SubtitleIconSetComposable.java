/*
 * Deferred call that renders an icon-set section of the subtitle dialogs: it keeps a title, a
 * CreateReqIconSet, a subtitle string, an item list, a selection callback and a change-flag int,
 * and each invoke forwards them in that order with the given Composer to SubtitleIconSet. The
 * second invoke argument is not read.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SubtitleIconSetComposable implements Function2 {
    public final String title;
    public final CreateReqIconSet iconSet;
    public final String subtitle;
    public final List items;
    public final Function1 onSelect;
    public final int changed;

    public SubtitleIconSetComposable(String title, CreateReqIconSet iconSet, String subtitle, List items, Function1 onSelect, int changed) {
        this.title = title;
        this.iconSet = iconSet;
        this.subtitle = subtitle;
        this.items = items;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        return HotFollowDialogsKt.SubtitleIconSet(this.title, this.iconSet, this.subtitle, this.items, this.onSelect, composer, this.changed);
    }
}
