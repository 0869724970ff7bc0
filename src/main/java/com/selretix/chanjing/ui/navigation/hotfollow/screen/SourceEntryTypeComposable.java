/*
 * A two-argument callback that passes the captured entry type, its selected flag, the composer and
 * the stored int to HotFollowEntryScreenKt.updateSourceEntryIconContent. The selected flag is
 * fixed when the object is built.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.screen;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class SourceEntryTypeComposable implements Function2 {
    public final SourceEntryType $entryType;
    public final boolean $selected;
    public final int $$changed;

    public SourceEntryTypeComposable(SourceEntryType sourceEntryType, boolean z, int i) {
        this.$entryType = sourceEntryType;
        this.$selected = z;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        return HotFollowEntryScreenKt.updateSourceEntryIconContent(this.$entryType, this.$selected, composer, this.$$changed);
    }
}
