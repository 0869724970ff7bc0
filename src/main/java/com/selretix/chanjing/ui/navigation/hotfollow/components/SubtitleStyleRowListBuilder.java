/*
 * Content builder for a lazy row of subtitle style items: given a LazyListScope, it adds one item
 * per entry of the stored list. Each item gets a key from SubtitleStyleRowKeySelector, a content
 * type, and composable content that receives the list, the label, the confirm and cancel actions,
 * the edit state, a change-flag int and the selection callback.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class SubtitleStyleRowListBuilder implements Function1 {
    public final List items;
    public final String label;
    public final Function0 onConfirm;
    public final HotFollowSubtitleEditState state;
    public final Function0 onCancel;
    public final int changed;
    public final Function1 onSelect;

    public SubtitleStyleRowListBuilder(List items, String label, Function0 onConfirm, HotFollowSubtitleEditState state, Function0 onCancel, int changed, Function1 onSelect) {
        this.items = items;
        this.label = label;
        this.onConfirm = onConfirm;
        this.state = state;
        this.onCancel = onCancel;
        this.changed = changed;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object scopeObject) {
        LazyListScope $this$LazyRow = (LazyListScope) scopeObject;
        Set sheetValues = HotFollowDialogsKt.defaultSheetValues;
        SubtitleStyleRowKeySelector key = new SubtitleStyleRowKeySelector();
        HotFollowDialogsKt$SubtitleStyleRow$lambda$3$0$$inlined$items$default$1 type = HotFollowDialogsKt$SubtitleStyleRow$lambda$3$0$$inlined$items$default$1.INSTANCE;
        List rowItems = this.items;
        // The item count is read from rowItems.size() at this call, and the key, type and content
        // lambdas all index into that same list reference, so for a three-entry list items 0 to 2
        // are created and item 1 takes both its key and its content from element 1.
        $this$LazyRow.items(rowItems.size(),
                new HotFollowDialogsKt$SubtitleStyleRow$lambda$3$0$$inlined$items$default$2(key, rowItems),
                new HotFollowDialogsKt$SubtitleStyleRow$lambda$3$0$$inlined$items$default$3(type, rowItems),
                (Function4) ComposableLambdaKt.composableLambdaInstance(802480018, true,
                        new HotFollowDialogsKt$SubtitleStyleRow$lambda$3$0$$inlined$items$default$4(rowItems, this.label, this.onConfirm, this.state, this.onCancel, this.changed, this.onSelect)));
        return Unit.INSTANCE;
    }
}
