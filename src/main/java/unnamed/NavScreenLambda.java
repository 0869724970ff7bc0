/*
 * Binds a title, subtitle, click callback, modifier and two int masks to one of four screen
 * composables chosen by kind, so the bundle can be passed around as a two-argument Compose
 * function. Three constructors set kind: one fixes 0, one fixes 3 and one takes it from the
 * caller, and each accepts the shared values in a different parameter order.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeWorkbenchKt;
import com.selretix.chanjing.ui.navigation.hotfollow.screen.HotFollowRankScreenKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralPanelStatusKt;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.screen.TextImageCustomPersonScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NavScreenLambda implements Function2 {
    // Selects which composable this lambda invokes
    public final int kind;

    public final String title;
    public final String subtitle;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changedFlags;
    public final int flags;

    /**
     * Fixes kind 0; title and subtitle share a type, so swapping them at a call site compiles
     * silently.
     */
    public NavScreenLambda(final String title, final int changedFlags, final String subtitle, final Modifier modifier, final Function0 onClick, final int flags) {
        this.kind = 0;
        this.title = title;
        this.changedFlags = changedFlags;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object composerObject, final Object changed) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObject;
                ((Integer) changed).intValue();
                return CreativeWorkbenchKt.showComposerSettingButton(this.title, this.changedFlags, this.subtitle, this.modifier, this.onClick, composer, this.flags);
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                ((Integer) changed).intValue();
                return HotFollowRankScreenKt.showRankStateBox(this.title, this.changedFlags, this.subtitle, this.modifier, this.onClick, composer, this.flags);
            }
            case 2: {
                Composer composer = (Composer) composerObject;
                ((Integer) changed).intValue();
                // Unlike the other kinds, this one does not forward changedFlags as it is: it sets
                // the lowest bit first and runs the result through updateChangedFlags, so a mask
                // of 6 becomes 7 before that call.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Argument order here differs from the other three calls: subtitle and onClick
                // come before modifier, and changedFlags is replaced by the updated mask.
                OralPanelStatusKt.OralPanelStatus(this.title, this.subtitle, this.onClick, this.modifier, composer, updatedFlags, this.flags);
                // This branch returns Unit itself rather than a callee result, unlike the other
                // kinds.
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                ((Integer) changed).intValue();
                return TextImageCustomPersonScreenKt.creationStatusNotice(this.title, this.changedFlags, this.subtitle, this.modifier, this.onClick, composer, this.flags);
            }
        }
    }

    /**
     * Takes kind from the caller; any value other than 0, 1 or 2 reaches creationStatusNotice,
     * since only those three have their own cases.
     */
    public NavScreenLambda(final String title, final String subtitle, final Function0 onClick, final Modifier modifier, final int changedFlags, final int flags, final int kind) {
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    /**
     * Fixes kind 3, which lands in the default branch.
     */
    public NavScreenLambda(final String title, final Function0 onClick, final Modifier modifier, final String subtitle, final int changedFlags, final int flags) {
        this.kind = 3;
        this.title = title;
        this.onClick = onClick;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }
}
