/*
 * Bundles the arguments of one of ten calls into an immutable object that can later be run as a
 * two-argument function taking a Composer and a boxed Integer. Each constructor stamps a fixed
 * kind from 0 to 9 and spreads its parameters over the shared Object, boolean and int fields.
 * invoke switches on kind, casts the fields back to the types that constructor stored, and passes
 * them in the callee's own parameter order. The same field holds different types under different
 * kinds, so a constructor and its branch in invoke must be edited together, or a cast in invoke
 * fails with ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuAreaKt;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material.ListItemKt;
import androidx.compose.material.ScaffoldKt;
import androidx.compose.material3.ButtonGroupDefaults;
import androidx.compose.material3.ButtonGroupMenuState;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import com.selretix.chanjing.db.pojo.comfy.ComfyTask;
import com.selretix.chanjing.ui.common.components.GradientButtonKt;
import com.selretix.chanjing.ui.common.permission.PermissionEducationContent;
import com.selretix.chanjing.ui.common.permission.PermissionEducationDialogKt;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.ComfyShareDialogKt;
import com.selretix.chanjing.ui.navigation.comfyui.itf.TaskPreviewItf;
import com.selretix.chanjing.ui.navigation.comfyui.vm.ToolsWorkPrice;
import com.selretix.chanjing.ui.userinvite.dialog.UserInviteCodeDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeSlotLambda implements Function2 {
    /**
     * Set only by the constructor and selects the branch in invoke; kind 9 and any value outside 0
     * to 8 reach the default branch.
     */
    public final int kind;
    /**
     * The six Object slots have no fixed type: fourth, for instance, holds a Modifier for kinds 0
     * to 4, 6 and 8, a Function0 for kind 5, a Function2 for kind 7 and a String for kind 9.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * The single boolean argument of each constructor, passed back in the matching position of the
     * target call.
     */
    public final boolean flag;
    public final Object fifth;
    public final Object sixth;
    /**
     * For kinds 1, 3 and 5 this value is ORed with 1 and passed through updateChangedFlags before
     * the call; for the other kinds it is passed on unchanged.
     */
    public final int firstInt;
    /**
     * Usually the last int argument of the target call; in kind 9 it is instead the value that is
     * ORed with 1 and passed through updateChangedFlags.
     */
    public final int secondInt;

    /**
     * Kind 5: the two Function0 arguments are stored crosswise, the first in fourth and the second
     * in third, and invoke reads fourth before third so PermissionEducationDialog receives them in
     * the original order.
     */
    public ComposeSlotLambda(boolean z, String str, String str2, Function0 function0, Function0 function02, String str3, String str4, int i, int i2) {
        this.kind = 5;
        this.flag = z;
        this.first = str;
        this.second = str2;
        this.fourth = function0;
        this.third = function02;
        this.fifth = str3;
        this.sixth = str4;
        this.firstInt = i;
        this.secondInt = i2;
    }

    /**
     * Kind 8: the two Function3 arguments go to third and fifth in that order, matching their
     * order in the SliderKt.F call.
     */
    public ComposeSlotLambda(SliderState sliderState, Modifier modifier, boolean z, SliderColors sliderColors, MutableInteractionSource mutableInteractionSource, Function3 function3, Function3 function32, int i, int i2) {
        this.kind = 8;
        this.first = sliderState;
        this.fourth = modifier;
        this.flag = z;
        this.second = sliderColors;
        this.sixth = mutableInteractionSource;
        this.third = function3;
        this.fifth = function32;
        this.firstInt = i;
        this.secondInt = i2;
    }

    /**
     * Kind 6: the boolean comes first here, as in the PullToRefreshKt.b call, and the two
     * Function3 arguments keep their order in fifth and sixth.
     */
    public ComposeSlotLambda(boolean z, Function0 function0, Modifier modifier, PullToRefreshState pullToRefreshState, Alignment alignment, Function3 function3, Function3 function32, int i, int i2) {
        this.kind = 6;
        this.flag = z;
        this.first = function0;
        this.fourth = modifier;
        this.second = pullToRefreshState;
        this.third = alignment;
        this.fifth = function3;
        this.sixth = function32;
        this.firstInt = i;
        this.secondInt = i2;
    }

    /**
     * Kind 7: unlike the other constructors, the first int is the second parameter and only one
     * trailing int follows, stored in secondInt; ScaffoldKt.h receives firstInt right after flag.
     */
    public ComposeSlotLambda(boolean z, int i, Function2 function2, Function3 function3, Function2 function22, Function2 function23, WindowInsets windowInsets, Function2 function24, int i2) {
        this.kind = 7;
        this.flag = z;
        this.firstInt = i;
        this.first = function2;
        this.second = function3;
        this.fourth = function22;
        this.third = function23;
        this.fifth = windowInsets;
        this.sixth = function24;
        this.secondInt = i2;
    }

    /**
     * Kind 4: of the five Function2 arguments, the first three go to first, second and third and
     * the last two to fifth and sixth, with the Modifier in fourth.
     */
    public ComposeSlotLambda(Modifier modifier, Function2 function2, Function2 function22, boolean z, Function2 function23, Function2 function24, Function2 function25, int i, int i2) {
        this.kind = 4;
        this.fourth = modifier;
        this.first = function2;
        this.second = function22;
        this.flag = z;
        this.third = function23;
        this.fifth = function24;
        this.sixth = function25;
        this.firstInt = i;
        this.secondInt = i2;
    }

    /**
     * Kind 0: the ButtonGroupDefaults value is kept in first and handed to the static
     * ButtonGroupDefaults.e as its first argument.
     */
    public ComposeSlotLambda(ButtonGroupDefaults buttonGroupDefaults, ButtonGroupMenuState buttonGroupMenuState, Modifier modifier, boolean z, Shape shape, IconButtonColors iconButtonColors, MutableInteractionSource mutableInteractionSource, int i, int i2) {
        this.kind = 0;
        this.first = buttonGroupDefaults;
        this.second = buttonGroupMenuState;
        this.fourth = modifier;
        this.flag = z;
        this.third = shape;
        this.fifth = iconButtonColors;
        this.sixth = mutableInteractionSource;
        this.firstInt = i;
        this.secondInt = i2;
    }

    /**
     * Kind 2: parameters map to the fields in declaration order, so invoke reads first through
     * sixth straight through.
     */
    public ComposeSlotLambda(ContextMenuState contextMenuState, Function0 function0, Function1 function1, Modifier modifier, boolean z, Function0 function02, Function2 function2, int i, int i2) {
        this.kind = 2;
        this.first = contextMenuState;
        this.second = function0;
        this.third = function1;
        this.fourth = modifier;
        this.flag = z;
        this.fifth = function02;
        this.sixth = function2;
        this.firstInt = i;
        this.secondInt = i2;
    }

    /**
     * Kind 3: the Modifier is stored in fourth but passed first to GradientButton, followed by
     * first, second and third.
     */
    public ComposeSlotLambda(Modifier modifier, String str, ToolsWorkPrice toolsWorkPrice, Function0 function0, boolean z, String str2, Function0 function02, int i, int i2) {
        this.kind = 3;
        this.fourth = modifier;
        this.first = str;
        this.second = toolsWorkPrice;
        this.third = function0;
        this.flag = z;
        this.fifth = str2;
        this.sixth = function02;
        this.firstInt = i;
        this.secondInt = i2;
    }

    /**
     * Kind 1: as in kind 3, the Modifier in fourth is passed first to ComfyShareDialog, and the
     * boolean is the last argument before the Composer.
     */
    public ComposeSlotLambda(Modifier modifier, Function0 function0, String str, String str2, ComfyTask comfyTask, TaskPreviewItf taskPreviewItf, boolean z, int i, int i2) {
        this.kind = 1;
        this.fourth = modifier;
        this.first = function0;
        this.second = str;
        this.third = str2;
        this.fifth = comfyTask;
        this.sixth = taskPreviewItf;
        this.flag = z;
        this.firstInt = i;
        this.secondInt = i2;
    }

    /**
     * obj must be the Composer and obj2 a boxed Integer, or a cast throws ClassCastException.
     * Kinds 0, 2, 4, 6, 7 and 8 return the called method's result as is; the others return
     * Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ButtonGroupDefaults.e((ButtonGroupDefaults) this.first, (ButtonGroupMenuState) this.second, (Modifier) this.fourth, this.flag, (Shape) this.third, (IconButtonColors) this.fifth, (MutableInteractionSource) this.sixth, this.firstInt, this.secondInt, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                ((Integer) obj2).intValue();
                // ORing with 1 sets bit 0 before the conversion: 4 becomes 5, while an odd value
                // such as 5 stays 5.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1);
                ComfyShareDialogKt.ComfyShareDialog((Modifier) this.fourth, (Function0) this.first, (String) this.second, (String) this.third, (ComfyTask) this.fifth, (TaskPreviewItf) this.sixth, this.flag, (Composer) obj, updateChangedFlags, this.secondInt);
                return Unit.INSTANCE;
            case 2:
                return ContextMenuAreaKt.e((ContextMenuState) this.first, (Function0) this.second, (Function1) this.third, (Modifier) this.fourth, this.flag, (Function0) this.fifth, (Function2) this.sixth, this.firstInt, this.secondInt, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1);
                GradientButtonKt.GradientButton((Modifier) this.fourth, (String) this.first, (ToolsWorkPrice) this.second, (Function0) this.third, this.flag, (String) this.fifth, (Function0) this.sixth, (Composer) obj, updateChangedFlags2, this.secondInt);
                return Unit.INSTANCE;
            case 4:
                return ListItemKt.c((Modifier) this.fourth, (Function2) this.first, (Function2) this.second, this.flag, (Function2) this.third, (Function2) this.fifth, (Function2) this.sixth, this.firstInt, this.secondInt, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                boolean z = this.flag;
                ((Integer) obj2).intValue();
                PermissionEducationContent defaultContent = PermissionEducationDialogKt.defaultContent;
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1);
                // Reads fourth before third, which undoes the crosswise storage done by the kind 5
                // constructor.
                PermissionEducationDialogKt.PermissionEducationDialog(z, (String) this.first, (String) this.second, (Function0) this.fourth, (Function0) this.third, (String) this.fifth, (String) this.sixth, (Composer) obj, updateChangedFlags3, this.secondInt);
                return Unit.INSTANCE;
            case 6:
                return PullToRefreshKt.b(this.flag, (Function0) this.first, (Modifier) this.fourth, (PullToRefreshState) this.second, (Alignment) this.third, (Function3) this.fifth, (Function3) this.sixth, this.firstInt, this.secondInt, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                // The pass order differs from the field names: firstInt comes second, then first,
                // second, fourth, third, fifth and sixth, with secondInt just before the Composer.
                return ScaffoldKt.h(this.flag, this.firstInt, (Function2) this.first, (Function3) this.second, (Function2) this.fourth, (Function2) this.third, (WindowInsets) this.fifth, (Function2) this.sixth, this.secondInt, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                SliderState sliderState = (SliderState) this.first;
                // Kind 8 passes second as the SliderColors argument and sixth, not fifth, as the
                // interaction source.
                return SliderKt.F(sliderState, (Modifier) this.fourth, this.flag, (SliderColors) this.second, (MutableInteractionSource) this.sixth, (Function3) this.third, (Function3) this.fifth, this.firstInt, this.secondInt, (Composer) obj, ((Integer) obj2).intValue());
            // Handles kind 9 and any kind outside 0 to 8; first is cast to UserInviteCodeDialog
            // and DialogRoot is called on that instance rather than statically.
            default:
                ((Integer) obj2).intValue();
                UserInviteCodeDialog.Companion companion = UserInviteCodeDialog.companion;
                // Here secondInt, not firstInt, is ORed with 1, because the kind 9 constructor
                // stores its trailing int there.
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1);
                ((UserInviteCodeDialog) this.first).DialogRoot((String) this.second, (String) this.fourth, (String) this.third, this.flag, this.firstInt, (Function0) this.fifth, (Function1) this.sixth, (Composer) obj, updateChangedFlags4);
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 9: the three Strings go to second, fourth and third in that order, and invoke reads
     * them back in that same order.
     */
    public ComposeSlotLambda(UserInviteCodeDialog userInviteCodeDialog, String str, String str2, String str3, boolean z, int i, Function0 function0, Function1 function1, int i2) {
        this.kind = 9;
        this.first = userInviteCodeDialog;
        this.second = str;
        this.fourth = str2;
        this.third = str3;
        this.flag = z;
        this.firstInt = i;
        this.fifth = function0;
        this.sixth = function1;
        this.secondInt = i2;
    }
}
