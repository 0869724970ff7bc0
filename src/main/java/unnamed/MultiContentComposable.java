/*
 * Holds the arguments for one deferred call to one of six composables and makes it when invoked
 * with a Composer and a boxed Integer. Four constructors fix their mode: 0 for
 * AudioDialogKt.AudioItemChip, 2 for DigitalHumanDetailDialogKt.styleExtensionEntryContent, 3 for
 * NavigationRailKt.n and 4 for OralStickerPanelKt.OralStickerGrid. The tooltip constructor takes
 * its mode from the caller: 1 routes to BasicTooltipKt.e, and any value outside 0 to 4 routes to
 * TooltipKt.l. invoke casts the Object fields back to the types its branch expects, so a field's
 * content depends on mode. The branches also differ in how they pass the changed ints.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.NavigationRailItemColors;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;

import com.selretix.chanjing.db.pojo.comfy.AudioPojo;
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioDialogKt;
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioItemAppearance;
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanDetailDialogKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralStickerPanelKt;
import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.PublicStyleExtensionEntry;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Forwards (composer, changed) to one of several composables, chosen by mode.
public final class MultiContentComposable implements Function2 {
    public final int mode;
    /**
     * A Modifier in every mode except 2, where it holds a PublicStyleExtensionEntry.
     */
    public final Object modifier;
    public final boolean selected;
    /**
     * AudioPojo in mode 0, PopupPositionProvider in both tooltip modes, Function1 in 2, Function2
     * in 3, List in 4.
     */
    public final Object data;
    public final boolean flag1;
    public final boolean flag2;
    /**
     * AudioItemAppearance in mode 0, Function2 in 1 to 3, Function1 in 4, Function3 for
     * TooltipKt.l; the tooltip constructor types it as Function to cover both tooltip branches.
     */
    public final Object extra1;
    /**
     * String in modes 0, 2 and 4, TooltipState in both tooltip modes, NavigationRailItemColors in
     * 3.
     */
    public final Object extra2;
    public final Function0 onClick;
    /**
     * Function0 in modes 0 and 4, MutableInteractionSource in 3, Function2 otherwise.
     */
    public final Object extra3;
    /**
     * arg1 and arg2 go to the callee unchanged in modes 1, 2, 3 and TooltipKt.l; modes 0 and 4
     * alter arg1 first.
     */
    public final int arg1;
    public final int arg2;

    public MultiContentComposable(Modifier modifier, boolean selected, AudioPojo data, boolean flag1, boolean flag2,
            AudioItemAppearance extra1, String extra2, Function0 onClick, Function0 extra3, int arg1, int arg2) {
        this.mode = 0;
        this.modifier = modifier;
        this.selected = selected;
        this.data = data;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.extra1 = extra1;
        this.extra2 = extra2;
        this.onClick = onClick;
        this.extra3 = extra3;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * Mode must be 1 or above 4; 0, 2, 3 and 4 belong to the other constructors, whose branches
     * cast these fields to different types.
     */
    public MultiContentComposable(PopupPositionProvider data, Function extra1, TooltipState extra2, Modifier modifier,
            Function0 onClick, boolean selected, boolean flag1, boolean flag2, Function2 extra3, int arg1, int arg2,
            int mode) {
        this.mode = mode;
        this.data = data;
        this.extra1 = extra1;
        this.extra2 = extra2;
        this.modifier = modifier;
        this.onClick = onClick;
        this.selected = selected;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.extra3 = extra3;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    public MultiContentComposable(String extra2, boolean selected, boolean flag1, Function0 onClick,
            PublicStyleExtensionEntry modifier, boolean flag2, Function1 data, Function2 extra1, Function2 extra3,
            int arg1, int arg2) {
        this.mode = 2;
        this.extra2 = extra2;
        this.selected = selected;
        this.flag1 = flag1;
        this.onClick = onClick;
        this.modifier = modifier;
        this.flag2 = flag2;
        this.data = data;
        this.extra1 = extra1;
        this.extra3 = extra3;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    public MultiContentComposable(List data, String extra2, Function1 extra1, boolean selected, boolean flag1,
            boolean flag2, Function0 onClick, Function0 extra3, Modifier modifier, int arg1, int arg2) {
        this.mode = 4;
        this.data = data;
        this.extra2 = extra2;
        this.extra1 = extra1;
        this.selected = selected;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.onClick = onClick;
        this.extra3 = extra3;
        this.modifier = modifier;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    public MultiContentComposable(boolean selected, Function0 onClick, Function2 data, Modifier modifier,
            boolean flag1, Function2 extra1, boolean flag2, NavigationRailItemColors extra2,
            MutableInteractionSource extra3, int arg1, int arg2) {
        this.mode = 3;
        this.selected = selected;
        this.onClick = onClick;
        this.data = data;
        this.modifier = modifier;
        this.flag1 = flag1;
        this.extra1 = extra1;
        this.flag2 = flag2;
        this.extra2 = extra2;
        this.extra3 = extra3;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        final int mode = this.mode;
        if (mode == 0) {
            // Modes 0 and 4 ignore p1. They set the lowest bit of arg1 and run it through
            // RecomposeScopeImplKt.updateChangedFlags, so arg1 6 becomes 7 before the call, then
            // return Unit themselves.
            AudioDialogKt.AudioItemChip((Modifier)this.modifier, this.selected, (AudioPojo)this.data, this.flag1, this.flag2, (AudioItemAppearance)this.extra1, (String)this.extra2, this.onClick, (Function0)this.extra3, (Composer)p0, RecomposeScopeImplKt.updateChangedFlags(this.arg1 | 0x1), this.arg2);
            return Unit.INSTANCE;
        }
        if (mode == 1) {
            // p1 is unboxed and passed last, after arg1 and arg2.
            return BasicTooltipKt.e((PopupPositionProvider)this.data, (Function2)this.extra1, (TooltipState)this.extra2, (Modifier)this.modifier, this.onClick, this.selected, this.flag1, this.flag2, (Function2)this.extra3, this.arg1, this.arg2, (Composer)p0, ((Integer)p1).intValue());
        }
        if (mode == 2) {
            // Mode 2 also ignores p1 but, unlike 0 and 4, passes arg1 and arg2 unchanged after the
            // composer and returns the callee's result.
            return DigitalHumanDetailDialogKt.styleExtensionEntryContent((String)this.extra2, this.selected, this.flag1, this.onClick, (PublicStyleExtensionEntry)this.modifier, this.flag2, (Function1)this.data, (Function2)this.extra1, (Function2)this.extra3, (Composer)p0, this.arg1, this.arg2);
        }
        if (mode == 3) {
            return NavigationRailKt.n(this.selected, this.onClick, (Function2)this.data, (Modifier)this.modifier, this.flag1, (Function2)this.extra1, this.flag2, (NavigationRailItemColors)this.extra2, (MutableInteractionSource)this.extra3, this.arg1, this.arg2, (Composer)p0, ((Integer)p1).intValue());
        }
        if (mode == 4) {
            OralStickerPanelKt.OralStickerGrid((List)this.data, (String)this.extra2, (Function1)this.extra1, this.selected, this.flag1, this.flag2, this.onClick, (Function0)this.extra3, (Modifier)this.modifier, (Composer)p0, RecomposeScopeImplKt.updateChangedFlags(this.arg1 | 0x1), this.arg2);
            return Unit.INSTANCE;
        }
        // Reached for any mode outside 0 to 4, which only the tooltip constructor can produce.
        return TooltipKt.l((PopupPositionProvider)this.data, (Function3)this.extra1, (TooltipState)this.extra2, (Modifier)this.modifier, this.onClick, this.selected, this.flag1, this.flag2, (Function2)this.extra3, this.arg1, this.arg2, (Composer)p0, ((Integer)p1).intValue());
    }
}
