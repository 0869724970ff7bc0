/*
 * Stores a new editor object, built from the paging items, into the editor MutableState, then
 * calls openEditor on the DigitalHumanRp with the captured EditorAggregate. The variant only
 * chooses which of two editor types is stored; the openEditor call is the same in both branches.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh;

import androidx.compose.runtime.MutableState;
import androidx.paging.compose.LazyPagingItems;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetEditorStateAction implements Function0 {

    // Selects which editor callback is stored
    public final int variant;
    public final LazyPagingItems $pagingItems;
    public final DigitalHumanRp $digitalHumanRp;
    public final DigitalHumanListItem.EditorAggregate $editIt;
    public final MutableState $editor$delegate;

    public SetEditorStateAction(LazyPagingItems lazyPagingItems, DigitalHumanRp digitalHumanRp, DigitalHumanListItem.EditorAggregate editorAggregate, MutableState mutableState, int i) {
        this.variant = i;
        this.$pagingItems = lazyPagingItems;
        this.$digitalHumanRp = digitalHumanRp;
        this.$editIt = editorAggregate;
        this.$editor$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                MutableState mutableState = this.$editor$delegate;
                mutableState.setValue(new DigitalHumanDialogKt$DigitalHumanDialog$4$7$4$8$1$11$1$10$1$1$1(this.$pagingItems));
                // This call comes after the state write, so the editor state already holds the new
                // object when openEditor runs. Any variant other than 0 takes the default branch.
                this.$digitalHumanRp.openEditor(this.$editIt);
                return Unit.INSTANCE;
            default:
                MutableState mutableState2 = this.$editor$delegate;
                mutableState2.setValue(new DigitalHumanDialogKt$DigitalHumanDialog$4$7$4$8$1$4$3$1$1$1(this.$pagingItems));
                this.$digitalHumanRp.openEditor(this.$editIt);
                return Unit.INSTANCE;
        }
    }

}
