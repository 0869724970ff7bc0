/*
 * Packs the arguments of one of four composable calls into a single Function2 so the call can be
 * replayed later with a Composer. Each constructor stores its arguments into the shared fields and
 * fixes kind, and invoke switches on kind to cast the fields back to their real types and forward
 * them. The same field holds different types per kind, so a field's meaning is only defined
 * together with kind. The three trailing ints (changedFlags, changedFlags1, flags) are captured at
 * construction and passed on unchanged, except that kind 0 adjusts the first two.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.ChipKt;
import androidx.compose.material.SelectableChipColors;
import androidx.compose.material3.MultiChoiceSegmentedButtonRowScope;
import androidx.compose.material3.SegmentedButtonColors;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeReferenceCapability;
import com.selretix.chanjing.ui.navigation.aicreative.selector.screen.AICreativeReferenceSelectorKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeSlotLambda5 implements Function2 {
    /**
     * Selects the branch in invoke: 0 for the reference-selector constructor, 1 for the chip
     * constructor, 2 for the single-choice constructor and 3 for the multi-choice one.
     */
    public final int kind;
    public final Object border;
    /**
     * Holds a CreativeReferenceCapability for kind 0, a BorderStroke for kind 1 and
     * SegmentedButtonColors for kinds 2 and 3; every Object field is reused this way, so each cast
     * in invoke must match the constructor that set kind.
     */
    public final Object colors;
    public final boolean enabled;
    public final Object interactionSource;
    public final int flags;
    public final Function onContent;
    public final Object onContentExtra;
    public final boolean selected;
    /**
     * Holds a Function1 for kinds 0 and 3, a Function2 for kind 1 and PaddingValues for kind 2;
     * kind 3 keeps its PaddingValues in values instead, so these two fields swap roles between the
     * two segmented-button kinds.
     */
    public final Object onSelect;
    public final Object modifier;
    public final Object scope;
    public final Object shape;
    /**
     * First changed-bit mask from the caller; kind 0 ORs in bit 0 before passing it through
     * updateChangedFlags, while the other kinds forward it as is.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final Object values;

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        switch (this.kind) {
            case 0: {
                final Composer composer = (Composer) obj;
                // Calls the reference selector with the fields cast back in the order the kind-0
                // constructor stored them, then returns Unit regardless of what the call produced.
                AICreativeReferenceSelectorKt.AICreativeReferenceSelector((List) this.scope, (CreativeReferenceCapability) this.colors, (CreativeReferenceCapability) this.border, (List) this.shape, (Function1) this.onSelect, (Function0) this.values, (List) this.modifier, (Function0) this.interactionSource, this.enabled, (String) this.onContentExtra, (Function0) this.onContent, this.selected, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1), this.flags);
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer = (Composer) obj;
                final int intValue = ((Integer) obj2).intValue();
                // Forwards all fields plus the captured masks and the incoming int to ChipKt.d and
                // returns its result.
                return ChipKt.d(this.enabled, (Function0) this.values, (Modifier) this.scope, this.selected, (MutableInteractionSource) this.shape, (Shape) this.modifier, (BorderStroke) this.colors, (SelectableChipColors) this.border, (Function2) this.onSelect, (Function2) this.interactionSource, (Function2) this.onContent, (Function3) this.onContentExtra, this.changedFlags, this.changedFlags1, this.flags, composer, intValue);
            }
            case 2: {
                final Composer composer = (Composer) obj;
                final int intValue = ((Integer) obj2).intValue();
                return SegmentedButtonKt.a((SingleChoiceSegmentedButtonRowScope) this.scope, this.enabled, (Function0) this.values, (Shape) this.shape, (Modifier) this.modifier, this.selected, (SegmentedButtonColors) this.colors, (BorderStroke) this.border, (PaddingValues) this.onSelect, (MutableInteractionSource) this.interactionSource, (Function2) this.onContent, (Function2) this.onContentExtra, this.changedFlags, this.changedFlags1, this.flags, composer, intValue);
            }
            // Reached by kind 3 from the multi-choice constructor, and by any other value, since
            // no case 3 exists.
            default: {
                final Composer composer = (Composer) obj;
                final int intValue = ((Integer) obj2).intValue();
                return SegmentedButtonKt.m((MultiChoiceSegmentedButtonRowScope) this.scope, this.enabled, (Function1) this.onSelect, (Shape) this.shape, (Modifier) this.modifier, this.selected, (SegmentedButtonColors) this.colors, (BorderStroke) this.border, (PaddingValues) this.values, (MutableInteractionSource) this.interactionSource, (Function2) this.onContent, (Function2) this.onContentExtra, this.changedFlags, this.changedFlags1, this.flags, composer, intValue);
            }
        }
    }

    /**
     * Kind 0: scope, colors, border, shape, onSelect, values, modifier, interactionSource,
     * onContentExtra and onContent carry lists, capabilities, callbacks and a String rather than
     * styling values.
     */
    public ComposeSlotLambda5(List list, CreativeReferenceCapability capability, CreativeReferenceCapability otherCapability, List list2, Function1 onSelect, Function0 action, List list3, Function0 action2, boolean flag, String text, Function0 action3, boolean flag2, final int changedFlags, final int changedFlags2, final int flags) {
        this.kind = 0;
        this.scope = list;
        this.colors = capability;
        this.border = otherCapability;
        this.shape = list2;
        this.onSelect = onSelect;
        this.values = action;
        this.modifier = list3;
        this.interactionSource = action2;
        this.enabled = flag;
        this.onContentExtra = text;
        this.onContent = action3;
        this.selected = flag2;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags2;
        this.flags = flags;
    }

    public ComposeSlotLambda5(final boolean enabled, final Function0 values, final Modifier scope, final boolean selected, final MutableInteractionSource shape, final Shape modifier, final BorderStroke colors, final SelectableChipColors border, final Function2 onSelect, final Function2 interactionSource, final Function2 onContent, final Function3 onContentExtra, final int changedFlags, final int changedFlags2, final int flags) {
        this.kind = 1;
        this.enabled = enabled;
        this.values = values;
        this.scope = scope;
        this.selected = selected;
        this.shape = shape;
        this.modifier = modifier;
        this.colors = colors;
        this.border = border;
        this.onSelect = onSelect;
        this.interactionSource = interactionSource;
        this.onContent = onContent;
        this.onContentExtra = onContentExtra;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags2;
        this.flags = flags;
    }

    /**
     * Kind 3: the parameter named selected lands in enabled and selected2 in selected, matching
     * the argument order SegmentedButtonKt.m receives in the default branch.
     */
    public ComposeSlotLambda5(final MultiChoiceSegmentedButtonRowScope scope, final boolean selected, final Function1 onSelect, final Shape shape, final Modifier modifier, final boolean selected2, final SegmentedButtonColors colors, final BorderStroke border, final PaddingValues values, final MutableInteractionSource interactionSource, final Function2 onContent, final Function2 onContentExtra, final int changedFlags, final int changedFlags2, final int flags) {
        this.kind = 3;
        this.scope = scope;
        this.enabled = selected;
        this.onSelect = onSelect;
        this.shape = shape;
        this.modifier = modifier;
        this.selected = selected2;
        this.colors = colors;
        this.border = border;
        this.values = values;
        this.interactionSource = interactionSource;
        this.onContent = onContent;
        this.onContentExtra = onContentExtra;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags2;
        this.flags = flags;
    }

    /**
     * Kind 2: mirrors the multi-choice constructor except that the Function0 goes to values and
     * the PaddingValues to onSelect.
     */
    public ComposeSlotLambda5(final SingleChoiceSegmentedButtonRowScope scope, final boolean selected, final Function0 values, final Shape shape, final Modifier modifier, final boolean selected2, final SegmentedButtonColors colors, final BorderStroke border, final PaddingValues onSelect, final MutableInteractionSource interactionSource, final Function2 onContent, final Function2 onContentExtra, final int changedFlags, final int changedFlags2, final int flags) {
        this.kind = 2;
        this.scope = scope;
        this.enabled = selected;
        this.values = values;
        this.shape = shape;
        this.modifier = modifier;
        this.selected = selected2;
        this.colors = colors;
        this.border = border;
        this.onSelect = onSelect;
        this.interactionSource = interactionSource;
        this.onContent = onContent;
        this.onContentExtra = onContentExtra;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags2;
        this.flags = flags;
    }
}
