/*
 * Captures every argument of a NavDisplay call so composition can rerun it as a function of a
 * Composer and an Integer. Each invoke rebuilds the two changed-flag words from the saved ones
 * through updateChangedFlags. It then calls NavDisplay again with the saved lists, modifier,
 * alignment, transitions and callbacks, and returns Unit.
 */
package unnamed;

import androidx.compose.animation.SharedTransitionScope;
import androidx.compose.animation.SizeTransform;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.navigation3.ui.NavDisplayKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NavDisplayContent implements Function2 {
    /**
     * Saved flag words from the capturing call; each invoke derives fresh values from them rather
     * than storing adjusted ones.
     */
    public final int changed;

    public final int changed1;

    public final List entries;

    /**
     * Passed as NavDisplay's final argument exactly as stored, with no flag adjustment.
     */
    public final int flags;

    public final List items;

    public final List popTransitions;

    public final List sizeTransforms;

    public final Function2 entryContent;

    public final Function0 emptyContent;

    public final Function1 enterTransition;

    public final Function1 exitTransition;

    public final Function1 onBack;

    public final Modifier modifier;

    public final Alignment alignment;

    public final SharedTransitionScope sharedTransitionScope;

    public final SizeTransform sizeTransform;

    public NavDisplayContent(List items, Modifier modifier, Alignment alignment, Function0 emptyContent, List entries, List sizeTransforms, List popTransitions, SharedTransitionScope sharedTransitionScope, SizeTransform sizeTransform, Function1 enterTransition, Function1 exitTransition, Function2 entryContent, Function1 onBack, int changed, int changed1, int flags) {
        this.items = items;
        this.modifier = modifier;
        this.alignment = alignment;
        this.emptyContent = emptyContent;
        this.entries = entries;
        this.sizeTransforms = sizeTransforms;
        this.popTransitions = popTransitions;
        this.sharedTransitionScope = sharedTransitionScope;
        this.sizeTransform = sizeTransform;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.entryContent = entryContent;
        this.onBack = onBack;
        this.changed = changed;
        this.changed1 = changed1;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg, Object arg2) {
        // The Integer argument is unboxed and its value dropped, so only a null changes anything,
        // by throwing.
        Composer composer = (Composer) arg;
        ((Integer) arg2).intValue();
        // OR with 1 sets the lowest bit first: a stored 6 becomes 7 and a stored 7 stays 7 before
        // updateChangedFlags. changed1 gets no such bit.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        NavDisplayKt.NavDisplay(this.items, this.modifier, this.alignment, this.emptyContent, this.entries, this.sizeTransforms, this.popTransitions, this.sharedTransitionScope, this.sizeTransform, this.enterTransition, this.exitTransition, this.entryContent, this.onBack, composer, changed, changedFlags1, this.flags);
        return Unit.INSTANCE;
    }
}
