/*
 * Recompose-scope body that re-invokes ChoiceInputCardKt.ImageChoiceChip with the twelve values
 * captured at construction, plus the Composer it is given. Its argument order must stay aligned
 * with ImageChoiceChip's parameter list, because all four booleans and both ints are positional
 * and a swap still compiles. The Integer argument is only checked to be non-null, through
 * getClass, and its value is not used.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.db.pojo.comfy.InNode;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.ChoiceInputCardKt;
import com.selretix.chanjing.ui.navigation.comfyui.itf.GenerateDialogItf;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/* Recomposition body that re-invokes ImageChoiceChip with the captured arguments. */
public final class ImageChoiceChipContent implements Function2 {
    /**
     * ORed with 1 and passed through updateChangedFlags on every invocation.
     */
    public final int changedFlags;
    public final GenerateDialogItf dialog;
    public final boolean enabled;
    public final boolean expanded;
    public final int index;
    public final InNode node;
    public final Function0 onClick;
    public final InNode.ChoiceOption option;
    public final Modifier modifier;
    public final boolean active;
    /**
     * Passed to ImageChoiceChip unchanged as its final argument.
     */
    public final int defaultFlags;
    public final boolean selected;

    /**
     * The boolean parameters map in order: z to selected, z2 to enabled, z3 to expanded and z4 to
     * active. This is also the order in which they reach ImageChoiceChip.
     */
    public ImageChoiceChipContent(Modifier modifier, InNode inNode, boolean z, InNode.ChoiceOption choiceOption, int i, boolean z2, boolean z3, boolean z4, GenerateDialogItf generateDialogItf, Function0 function0, int i2, int i3) {
        this.modifier = modifier;
        this.node = inNode;
        this.selected = z;
        this.option = choiceOption;
        this.index = i;
        this.enabled = z2;
        this.expanded = z3;
        this.active = z4;
        this.dialog = generateDialogItf;
        this.onClick = function0;
        this.changedFlags = i2;
        this.defaultFlags = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Only changedFlags goes through updateChangedFlags; defaultFlags is forwarded untouched.
        ChoiceInputCardKt.ImageChoiceChip(this.modifier, this.node, this.selected, this.option, this.index, this.enabled, this.expanded, this.active, this.dialog, this.onClick, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
