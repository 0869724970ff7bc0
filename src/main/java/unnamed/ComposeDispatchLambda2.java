/*
 * One two-argument lambda type that stands in for five different composable calls, chosen by a
 * mode fixed at construction. Modes 1, 3 and 4 each have their own typed constructor. Modes 0 and
 * 2 come only from the generic constructor, whose String first argument matches the casts those
 * two branches make. The generic fields mean different things in each mode, so invoke casts them
 * back and passes them in each callee's order. Only mode 4 reads the second invoke argument; the
 * others use only the captured changed value.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.material.SwitchColors;
import androidx.compose.material.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.media3.exoplayer.ExoPlayer;

import com.selretix.chanjing.entity.home.ItemBanner;
import com.selretix.chanjing.entity.template.Template;
import com.selretix.chanjing.net.dto.AigcModelsList;
import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog4Kt;
import com.selretix.chanjing.ui.navigation.home.HomeImmersiveBannerSectionKt;
import com.selretix.chanjing.ui.navigation.imagecustomperson.components.ImageCustomPersonStylePageKt;
import com.selretix.chanjing.ui.navigation.material.template.PubTemplateListItemUIKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeDispatchLambda2 implements Function2 {
    public final int mode;
    public final Object firstArg;
    public final boolean flagA;
    public final boolean flagB;
    /**
     * Holds an OptionTag in mode 0, an ExoPlayer in 1, a String in 2, a Function1 in 3 and
     * SwitchColors in 4.
     */
    public final Object secondArg;
    /**
     * Holds a Function1 in mode 1 and a Function0 in every other mode.
     */
    public final Function callback;
    /**
     * Holds a Modifier in modes 0, 1 and 3, an Alignment in mode 2 and an InteractionSource in
     * mode 4.
     */
    public final Object source;
    public final int changed;

    /**
     * Mode 4 constructor: firstArg is the BoxScope, and callback is the Function0 later passed to
     * SwitchKt.a.
     */
    public ComposeDispatchLambda2(BoxScope firstArg, boolean flagA, boolean flagB, SwitchColors secondArg, Function0 callback, InteractionSource source, int changed) {
        this.mode = 4;
        this.firstArg = firstArg;
        this.flagA = flagA;
        this.flagB = flagB;
        this.secondArg = secondArg;
        this.callback = callback;
        this.source = source;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int mode = this.mode;
        Object sourceArg = source;
        Function callback = this.callback;
        Object secondArg = this.secondArg;
        Object firstArg = this.firstArg;
        // Modes 0, 1, 2 and 4 return the callee's result directly; mode 3 calls its callee and
        // then returns Unit itself.
        switch (mode) {
            case 0: {
                String title = (String) firstArg;
                AigcModelsList.Model.OptionTag tag = (AigcModelsList.Model.OptionTag) secondArg;
                Modifier modifier = (Modifier) sourceArg;
                Function0 onClick = (Function0) callback;
                Composer composer = (Composer) first;
                return GenerateDialog4Kt.OptionTagItem(title, tag, this.flagA, this.flagB, modifier, onClick, composer, this.changed);
            }
            case 1: {
                Modifier modifier = (Modifier) sourceArg;
                ItemBanner banner = (ItemBanner) firstArg;
                ExoPlayer player = (ExoPlayer) secondArg;
                Function1 onAction = (Function1) callback;
                Composer composer = (Composer) first;
                return HomeImmersiveBannerSectionKt.BannerItemWithFlags(modifier, banner, player, this.flagA, this.flagB, onAction, composer, this.changed);
            }
            case 2: {
                String firstText = (String) firstArg;
                String secondText = (String) secondArg;
                Alignment alignment = (Alignment) sourceArg;
                Function0 onClick = (Function0) callback;
                Composer composer = (Composer) first;
                return ImageCustomPersonStylePageKt.showStyleTile(firstText, secondText, this.flagA, this.flagB, alignment, onClick, composer, this.changed);
            }
            case 3: {
                Modifier modifier = (Modifier) sourceArg;
                Template template = (Template) firstArg;
                Function1 onAction = (Function1) secondArg;
                Function0 onClick = (Function0) callback;
                Composer composer = (Composer) first;
                // Only this branch sets the low bit and normalises the flags. For example, a
                // changed value of 4 becomes 5 before updateChangedFlags.
                int changedFlags = this.changed | 1;
                PubTemplateListItemUIKt.PubTemplateListItemPlayUI(modifier, template, this.flagA, this.flagB, onAction, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags));
                return Unit.INSTANCE;
            }
            default: {
                BoxScope scope = (BoxScope) firstArg;
                SwitchColors colors = (SwitchColors) secondArg;
                Function0 thumbValue = (Function0) callback;
                InteractionSource interactionSource = (InteractionSource) sourceArg;
                Composer composer = (Composer) first;
                // Here the flags unboxed from the second argument are passed to SwitchKt.a
                // together with the captured changed value.
                int changedValue = ((Number) second).intValue();
                return SwitchKt.a(scope, this.flagA, this.flagB, colors, thumbValue, interactionSource, this.changed, composer, changedValue);
            }
        }
    }

    /**
     * Mode 1 constructor: source carries the Modifier, and callback is a Function1 rather than a
     * Function0.
     */
    public ComposeDispatchLambda2(Modifier source, ItemBanner firstArg, ExoPlayer secondArg, boolean flagA, boolean flagB, Function1 callback, int changed) {
        this.mode = 1;
        this.source = source;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.flagA = flagA;
        this.flagB = flagB;
        this.callback = callback;
        this.changed = changed;
    }

    public ComposeDispatchLambda2(Modifier source, Template firstArg, boolean flagA, boolean flagB, Function1 secondArg, Function0 callback, int changed) {
        this.mode = 3;
        this.source = source;
        this.firstArg = firstArg;
        this.flagA = flagA;
        this.flagB = flagB;
        this.secondArg = secondArg;
        this.callback = callback;
        this.changed = changed;
    }

    /**
     * Takes the mode from the caller. Only modes 0 and 2 cast firstArg to String, which matches
     * this parameter's type. source and secondArg stay untyped because their types differ between
     * those two modes.
     */
    public ComposeDispatchLambda2(String firstArg, Object secondArg, boolean flagA, boolean flagB, Object source, Function0 callback, int changed, int mode) {
        this.mode = mode;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.flagA = flagA;
        this.flagB = flagB;
        this.source = source;
        this.callback = callback;
        this.changed = changed;
    }
}
