/*
 * Packs the arguments of one of three composable calls into a Function2 that is later invoked with
 * a Composer and a boxed Int. The constructor used fixes id: the first always sets 2 and stores
 * navigation-bar item arguments, while the second takes id from its last parameter, where 0 and 1
 * pick the audio chip or the choice chip. The Object fields are shared across cases and cast back
 * to the type each case expects, so the constructor and id must agree.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.NavigationBarItemColors;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.common.vm.CommonVM;
import com.selretix.chanjing.db.pojo.comfy.AudioPojo;
import com.selretix.chanjing.db.pojo.comfy.InNode;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.AudioUploadCardKt;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.ChoiceInputCardKt;
import com.selretix.chanjing.ui.navigation.comfyui.itf.GenerateDialogItf;
import com.selretix.chanjing.ui.navigation.comfyui.vm.AudioInputViewModel;
import com.selretix.chanjing.ui.navigation.comfyui.vm.ChoiceInputViewModel;
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComfyInputChipLambda implements Function2 {
    public final int id;
    /**
     * Holds the ComfyuiRp for ids 0 and 1, and the RowScope for id 2.
     */
    public final Object target;
    public final boolean selected;
    public final Function0 onClick;
    /**
     * Holds the view model (the audio or choice input view model) for ids 0 and 1, or the icon
     * composable for id 2.
     */
    public final Object content;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * Holds the AudioPojo, the ChoiceOption or the label composable, depending on id.
     */
    public final Object item;
    public final boolean showLabel;
    /**
     * options is the GenerateDialogItf or the NavigationBarItemColors. extra is a String or the
     * MutableInteractionSource.
     */
    public final Object options;
    public final Object extra;
    /**
     * Change-flag ints from the original call. Ids 0 and 1 pass changed1 through
     * updateChangedFlags, while id 2 forwards both unaltered.
     */
    public final int changed1;
    public final int changed;

    /**
     * The parameter order differs from the field order: the two Function2 arguments go into
     * content and item, the colors into options and the interaction source into extra.
     */
    public ComfyInputChipLambda(RowScope rowScope, boolean z, Function0 function0, Function2 function2, Modifier modifier, boolean z2, Function2 function22, boolean z3, NavigationBarItemColors navigationBarItemColors, MutableInteractionSource mutableInteractionSource, int i, int i2) {
        this.id = 2;
        this.target = rowScope;
        this.selected = z;
        this.onClick = function0;
        this.content = function2;
        this.modifier = modifier;
        this.enabled = z2;
        this.item = function22;
        this.showLabel = z3;
        this.options = navigationBarItemColors;
        this.extra = mutableInteractionSource;
        this.changed1 = i;
        this.changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int changed1 = this.changed1;
        switch (this.id) {
            case 0: {
                ComfyuiRp comfyuiRp = (ComfyuiRp) this.target;
                AudioInputViewModel audioInputViewModel = (AudioInputViewModel) this.content;
                AudioPojo audioPojo = (AudioPojo) this.item;
                GenerateDialogItf generateDialogItf = (GenerateDialogItf) this.options;
                String str = (String) this.extra;
                // The getClass call below only makes the boxed Int throw NullPointerException if
                // it is null. Its value is not used by the chip cases.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // ORing in 1 sets the lowest bit before the update, so a changed1 of 6 becomes 7.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed1 | 1);
                AudioUploadCardKt.AudioChoiceChip(this.modifier, comfyuiRp, audioInputViewModel, audioPojo, this.selected, this.enabled, this.showLabel, generateDialogItf, str, this.onClick, composer, iUpdateChangedFlags, this.changed);
                return Unit.INSTANCE;
            }
            case 1: {
                ComfyuiRp comfyuiRp = (ComfyuiRp) this.target;
                ChoiceInputViewModel choiceInputViewModel = (ChoiceInputViewModel) this.content;
                InNode.ChoiceOption choiceOption = (InNode.ChoiceOption) this.item;
                GenerateDialogItf generateDialogItf = (GenerateDialogItf) this.options;
                String str = (String) this.extra;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed1 | 1);
                // Same argument layout as case 0, but with the choice view model and option and
                // ChoiceInputCardKt's chip.
                ChoiceInputCardKt.AudioChoiceChip(this.modifier, comfyuiRp, choiceInputViewModel, choiceOption, this.selected, this.enabled, this.showLabel, generateDialogItf, str, this.onClick, composer, iUpdateChangedFlags, this.changed);
                return Unit.INSTANCE;
            }
            default: {
                RowScope rowScope = (RowScope) this.target;
                Function2 icon = (Function2) this.content;
                Function2 label = (Function2) this.item;
                NavigationBarItemColors navigationBarItemColors = (NavigationBarItemColors) this.options;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) this.extra;
                Composer composer = (Composer) obj;
                // Unlike the chip cases, this case unboxes the Int and forwards it, and passes
                // changed1 and changed through untouched.
                int intValue = (Integer) obj2;
                return NavigationBarKt.a(rowScope, this.selected, this.onClick, icon, this.modifier, this.enabled, label, this.showLabel, navigationBarItemColors, mutableInteractionSource, this.changed1, this.changed, composer, intValue);
            }
        }
    }

    /**
     * Here obj must be an AudioPojo when id is 0 and an InNode.ChoiceOption when id is 1.
     * Otherwise the cast in invoke throws ClassCastException.
     */
    public ComfyInputChipLambda(Modifier modifier, ComfyuiRp comfyuiRp, CommonVM commonVM, Object obj, boolean z, boolean z2, boolean z3, GenerateDialogItf generateDialogItf, String str, Function0 function0, int i, int i2, int i3) {
        this.id = i3;
        this.modifier = modifier;
        this.target = comfyuiRp;
        this.content = commonVM;
        this.item = obj;
        this.selected = z;
        this.enabled = z2;
        this.showLabel = z3;
        this.options = generateDialogItf;
        this.extra = str;
        this.onClick = function0;
        this.changed1 = i;
        this.changed = i2;
    }
}
