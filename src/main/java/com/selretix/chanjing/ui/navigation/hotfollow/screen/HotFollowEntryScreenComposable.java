/*
 * A two-argument callback that takes a Composer and an int and forwards the composer, together
 * with the nine values captured at construction, to HotFollowEntryScreenKt.updateSourceEntryPane,
 * returning whatever that call returns. The pane call receives the stored $changed and $changed1
 * in place of the int argument.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HotFollowEntryScreenComposable implements Function2 {
    public final String $label;
    public final float $size;
    public final boolean $isLoading$delegate;
    public final SourceEntryUiState $uiState;
    public final SourceEntryType $selectedEntry$delegate;
    public final Function0 $viewAllOverCompetitiveEntryClick;
    public final Modifier $modifier;
    public final int $changed;
    public final int $changed1;

    /**
     * Every argument is stored unchanged. The boolean z becomes $isLoading$delegate and is a plain
     * value fixed when the object is built, so later changes elsewhere do not reach this instance.
     */
    public HotFollowEntryScreenComposable(String label, float size, boolean z, SourceEntryUiState sourceEntryUiState, SourceEntryType sourceEntryType, Function0 function0, Modifier modifier, int i, int i2) {
        this.$label = label;
        this.$size = size;
        this.$isLoading$delegate = z;
        this.$uiState = sourceEntryUiState;
        this.$selectedEntry$delegate = sourceEntryType;
        this.$viewAllOverCompetitiveEntryClick = function0;
        this.$modifier = modifier;
        this.$changed = i;
        this.$changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer; any other type fails this cast with
        // ClassCastException.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        return HotFollowEntryScreenKt.updateSourceEntryPane(this.$label, this.$size, this.$isLoading$delegate, this.$uiState, this.$selectedEntry$delegate, this.$viewAllOverCompetitiveEntryClick, this.$modifier, composer, this.$changed, this.$changed1);
    }
}
