/*
 * Keeps the arguments of one context-menu area call so the call can be run again with a new
 * Composer and change mask. The constructor stores the state, content lambda, modifier, item
 * builder and two flag ints. invoke passes all six, in that order, with the composer and mask, to
 * ContextMenuAreaKt.d for id 0 or ContextMenuAreaKt.b for any other id.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuAreaKt;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Dispatches to one of two context menu composable functions, selected by id.
 */
public final class ContextMenuAreaContent implements Function2 {
    /**
     * Only 0 is special, and every other value selects the second target.
     */
    public final int id;

    public ContextMenuAreaContent(ContextMenuState state, Function0 content, Modifier modifier,
            Function1 itemsBuilder, int changedFlags, int defaultFlags, int id) {
        this.id = id;
        this.state = state;
        this.content = content;
        this.modifier = modifier;
        this.itemsBuilder = itemsBuilder;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changeArg) {
        switch (id) {
            case 0: {
                Composer c = (Composer) composerArg;
                // Unboxing a null change argument throws NullPointerException here.
                int change = (Integer) changeArg;
                return ContextMenuAreaKt.d(state, content, modifier, itemsBuilder, changedFlags, defaultFlags, c, change);
            }
            default: {
                Composer c = (Composer) composerArg;
                int change = (Integer) changeArg;
                return ContextMenuAreaKt.b(state, content, modifier, itemsBuilder, changedFlags, defaultFlags, c, change);
            }
        }
    }

    public final ContextMenuState state;
    public final Function0 content;
    public final Modifier modifier;
    public final Function1 itemsBuilder;
    /**
     * Passed through unchanged alongside the incoming mask, so both reach the target.
     */
    public final int changedFlags;
    /**
     * Passed through unchanged to either target.
     */
    public final int defaultFlags;
}
