/*
 * A two-argument callback that, given a Composer, forwards the captured UI state, the two library
 * click callbacks, a LookaheadScope, the modifier and two int values to
 * HotFollowEntryScreenKt.updateHotFollowSourceEntryButtons, returning its result.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LookaheadScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SourceEntryPanelComposable implements Function2 {
    public final SourceEntryUiState $uiState;
    public final Function0 $onCompetitiveLibraryClick;
    public final Function0 $onOverActivitiesLibraryClick;
    public final LookaheadScope this_renderHotFollowSourceEntryButtons;
    public final Modifier $modifier;
    public final int $$changed;
    public final int $$changed1;

    /**
     * The first Function0 is stored as $onCompetitiveLibraryClick and the second as
     * $onOverActivitiesLibraryClick. Swapping them at the call site swaps which parameter of
     * updateHotFollowSourceEntryButtons each one reaches.
     */
    public SourceEntryPanelComposable(SourceEntryUiState sourceEntryUiState, Function0 function0, Function0 function02, LookaheadScope lookaheadScope, Modifier modifier, int i, int i2) {
        this.$uiState = sourceEntryUiState;
        this.$onCompetitiveLibraryClick = function0;
        this.$onOverActivitiesLibraryClick = function02;
        this.this_renderHotFollowSourceEntryButtons = lookaheadScope;
        this.$modifier = modifier;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any first argument other than a Composer fails this cast with ClassCastException.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        return HotFollowEntryScreenKt.updateHotFollowSourceEntryButtons(this.$uiState, this.$onCompetitiveLibraryClick, this.$onOverActivitiesLibraryClick, this.this_renderHotFollowSourceEntryButtons, this.$modifier, composer, this.$$changed, this.$$changed1);
    }
}
