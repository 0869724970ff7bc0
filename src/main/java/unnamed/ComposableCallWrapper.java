/*
 * Packs the arguments of one of fourteen composable calls into a single Function2 and, when
 * invoked with a Composer and an Integer, runs the call chosen by caseId. Each constructor stores
 * its arguments in the shared first, second, third and flag slots. Some constructors fix caseId
 * and others take it as a parameter. invoke then casts the slots back to the types the chosen
 * branch expects and forwards them, with changed and defaults, to the target function. Cases 0, 1,
 * 4, 11 and the default return Unit. The other nine branches return whatever their callee returns.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.SegmentedButtonDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.db.pojo.aigc.AigcModel;
import com.selretix.chanjing.db.pojo.aigc.AigcTask;
import com.selretix.chanjing.db.pojo.comfy.ComfyApp;
import com.selretix.chanjing.ui.common.state.UiState;
import com.selretix.chanjing.ui.navigation.aigc.components.AiWarnDialogKt;
import com.selretix.chanjing.ui.navigation.aigc.components.AigcModelEntryChipKt;
import com.selretix.chanjing.ui.navigation.aigc.components.PublishDialogKt;
import com.selretix.chanjing.ui.navigation.aigc.itf.AigcTplMediaItf;
import com.selretix.chanjing.ui.navigation.aigc.proto.PublishDialogData;
import com.selretix.chanjing.ui.navigation.aigc.screen.AigcTplMediaScreenKt;
import com.selretix.chanjing.ui.navigation.comfyui.components.AppDropdownSelectorKt;
import com.selretix.chanjing.ui.navigation.comfyui.itf.AppScreenItf;
import com.selretix.chanjing.ui.navigation.comfyui.itf.TaskPreviewItf;
import com.selretix.chanjing.ui.navigation.comfyui.screen.MediaPreviewScreenKt;
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp;
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp;
import com.selretix.chanjing.ui.navigation.main.BottomTabBarKt;
import com.selretix.chanjing.ui.navigation.mine.aigcasset.MineAigcAssetScreenKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralPickersKt;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp;
import com.selretix.chanjing.ui.towx.UserInviteVideo2WxComposeDialog;
import com.selretix.component.dh.entity.CfgModule;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableCallWrapper implements Function2 {
    // Selects which of the merged lambda bodies runs
    public final int caseId;
    /**
     * first, second and third have no fixed type. Each constructor decides which argument goes in
     * which slot, and invoke casts them back per case, so a slot only has a meaning together with
     * caseId.
     */
    public final Object first;
    public final boolean flag;
    public final Object second;
    public final Object third;
    /**
     * Change mask for the target call. Cases 0, 1, 4, 11 and the default OR in 1 and pass it
     * through updateChangedFlags. The other cases hand it on as stored.
     */
    public final int changed;
    /**
     * Passed unchanged to the target in every branch.
     */
    public final int defaults;

    /**
     * Fixes caseId to 11 (PublishDialog). The slots mirror that branch's casts: second holds the
     * Modifier, third the PublishDialogData and first the Function0.
     */
    public ComposableCallWrapper(Modifier modifier, PublishDialogData publishDialogData, Function0 function0, boolean z, int i, int i2) {
        this.caseId = 11;
        this.second = modifier;
        this.third = publishDialogData;
        this.first = function0;
        this.flag = z;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Generic form for callers that supply caseId. Arguments land in first, flag, second and third
     * in that order, which is the argument order of the calls in cases 2, 4, 7, 8 and 12. The
     * chosen case must cast each slot to the type actually stored there, or invoke throws
     * ClassCastException.
     */
    public ComposableCallWrapper(Object obj, boolean z, Object obj2, Object obj3, int i, int i2, int i3) {
        this.caseId = i3;
        this.first = obj;
        this.flag = z;
        this.second = obj2;
        this.third = obj3;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Slots are copied to locals once so each branch can cast them as it needs. obj is cast to
        // Composer in every branch.
        int i = this.defaults;
        int i2 = this.changed;
        int i3 = this.caseId;
        Object obj3 = this.second;
        Object obj4 = this.third;
        Object obj5 = this.first;
        switch (i3) {
            // Where a branch only calls getClass on the Integer, its value is unused. The cast
            // still throws ClassCastException on a wrong type, and getClass throws
            // NullPointerException on null, so the second argument must be a non-null Integer.
            case 0:
                Function0 function0 = (Function0) obj5;
                Function0 function02 = (Function0) obj3;
                Function0 function03 = (Function0) obj4;
                ((Integer) obj2).getClass();
                // OR-ing 1 sets bit 0 of the mask, the force flag Compose reads, before
                // updateChangedFlags adjusts it. For example, a stored changed of 6 becomes 7.
                // Cases 1, 4, 11 and the default repeat this step.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                AiWarnDialogKt.AiWarnDialog(this.flag, function0, function02, function03, (Composer) obj, updateChangedFlags, i);
                return Unit.INSTANCE;
            case 1:
                Modifier modifier = (Modifier) obj3;
                AigcModel aigcModel = (AigcModel) obj4;
                Function0 function04 = (Function0) obj5;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                AigcModelEntryChipKt.AigcModelEntryChip(modifier, aigcModel, this.flag, function04, (Composer) obj, updateChangedFlags2, i);
                return Unit.INSTANCE;
            case 2:
                String str = (String) obj5;
                Modifier modifier2 = (Modifier) obj3;
                AigcTplMediaItf aigcTplMediaItf = (AigcTplMediaItf) obj4;
                ((Integer) obj2).getClass();
                // Unlike cases 0, 1, 4 and 11, this branch passes changed as stored and returns
                // the callee's result instead of building Unit. Cases 3, 5, 8, 9 and 10 follow the
                // same pattern.
                return AigcTplMediaScreenKt.videoPreviewEntry(str, this.flag, modifier2, aigcTplMediaItf, (Composer) obj, i2, i);
            case 3:
                Modifier modifier3 = (Modifier) obj5;
                ComfyApp comfyApp = (ComfyApp) obj3;
                AppScreenItf appScreenItf = (AppScreenItf) obj4;
                ((Integer) obj2).getClass();
                return AppDropdownSelectorKt.AppDropdownItemUpdate(modifier3, comfyApp, this.flag, appScreenItf, (Composer) obj, i2, i);
            case 4:
                Modifier modifier4 = (Modifier) obj5;
                ComfyuiRp comfyuiRp = (ComfyuiRp) obj3;
                AppScreenItf appScreenItf2 = (AppScreenItf) obj4;
                ((Integer) obj2).getClass();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                AppDropdownSelectorKt.AppDropdownSelector(modifier4, this.flag, comfyuiRp, appScreenItf2, (Composer) obj, updateChangedFlags3, i);
                return Unit.INSTANCE;
            case 5:
                CfgModule cfgModule = (CfgModule) obj3;
                Function0 function05 = (Function0) obj5;
                Modifier modifier5 = (Modifier) obj4;
                ((Integer) obj2).getClass();
                return BottomTabBarKt.TabItem(cfgModule, this.flag, function05, modifier5, (Composer) obj, i2, i);
            // Cases 6, 7 and 12 are the only ones that read the Integer's value. They forward it
            // last, after the flag, both masks and the Composer.
            case 6:
                Modifier modifier6 = (Modifier) obj5;
                Alignment alignment = (Alignment) obj3;
                Function3 function3 = (Function3) obj4;
                int intValue = ((Integer) obj2).intValue();
                return BoxWithConstraintsKt.b(modifier6, alignment, this.flag, function3, i2, i, (Composer) obj, intValue);
            case 7:
                Function0 function06 = (Function0) obj5;
                Modifier modifier7 = (Modifier) obj3;
                Function2 function2 = (Function2) obj4;
                int intValue2 = ((Integer) obj2).intValue();
                return DatePickerKt.M(function06, this.flag, modifier7, function2, i2, i, (Composer) obj, intValue2);
            case 8:
                String str2 = (String) obj5;
                Modifier modifier8 = (Modifier) obj3;
                TaskPreviewItf taskPreviewItf = (TaskPreviewItf) obj4;
                ((Integer) obj2).getClass();
                return MediaPreviewScreenKt.videoPreview(str2, this.flag, modifier8, taskPreviewItf, (Composer) obj, i2, i);
            case 9:
                AigcTask aigcTask = (AigcTask) obj5;
                UiState uiState = (UiState) obj3;
                Modifier modifier9 = (Modifier) obj4;
                ((Integer) obj2).getClass();
                return MineAigcAssetScreenKt.updateWholeStateBlock(aigcTask, uiState, this.flag, modifier9, (Composer) obj, i2, i);
            // The Function0 sits in first while the two Rp objects sit in second and third, which
            // matches the constructor that takes the Function0 after the flag.
            case 10:
                DigitalHumanRp digitalHumanRp = (DigitalHumanRp) obj3;
                OralCreationRp oralCreationRp = (OralCreationRp) obj4;
                Function0 function07 = (Function0) obj5;
                ((Integer) obj2).getClass();
                return OralPickersKt.recomposeOralPersonFilter(digitalHumanRp, oralCreationRp, this.flag, function07, (Composer) obj, i2, i);
            case 11:
                Modifier modifier10 = (Modifier) obj3;
                PublishDialogData publishDialogData = (PublishDialogData) obj4;
                Function0 function08 = (Function0) obj5;
                ((Integer) obj2).getClass();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                PublishDialogKt.PublishDialog(modifier10, publishDialogData, function08, this.flag, (Composer) obj, updateChangedFlags4, i);
                return Unit.INSTANCE;
            case 12:
                // The SegmentedButtonDefaults instance is passed explicitly as the first argument
                // to the static a, so first must hold it.
                SegmentedButtonDefaults segmentedButtonDefaults = (SegmentedButtonDefaults) obj5;
                Function2 function22 = (Function2) obj3;
                Function2 function23 = (Function2) obj4;
                int intValue3 = ((Integer) obj2).intValue();
                return SegmentedButtonDefaults.a(segmentedButtonDefaults, this.flag, function22, function23, i2, i, (Composer) obj, intValue3);
            // Reached for every caseId outside 0 to 12, including the 13 fixed by the dialog
            // constructor. DialogUI is called on the dialog held in third, with first and second
            // as its two Function0 arguments.
            default:
                UserInviteVideo2WxComposeDialog userInviteVideo2WxComposeDialog = (UserInviteVideo2WxComposeDialog) obj4;
                Function0 function09 = (Function0) obj5;
                Function0 function010 = (Function0) obj3;
                ((Integer) obj2).getClass();
                UserInviteVideo2WxComposeDialog.Companion companion = UserInviteVideo2WxComposeDialog.Companion;
                userInviteVideo2WxComposeDialog.DialogUI(this.flag, function09, function010, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), i);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes caseId to 13, which has no case label and so falls to the default branch. The dialog
     * goes into third because that branch reads it from there.
     */
    public ComposableCallWrapper(UserInviteVideo2WxComposeDialog dialog, boolean z, Function0 function0, Function0 function02, int i, int i2) {
        this.caseId = 13;
        this.third = dialog;
        this.flag = z;
        this.first = function0;
        this.second = function02;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Fixes caseId to 5 (TabItem): cfgModule goes into second, the Function0 into first and the
     * Modifier into third, as case 5 casts them.
     */
    public ComposableCallWrapper(CfgModule cfgModule, boolean z, Function0 function0, Modifier modifier, int i, int i2) {
        this.caseId = 5;
        this.second = cfgModule;
        this.flag = z;
        this.first = function0;
        this.third = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Generic form with the flag in third position. Its order (first, second, flag, third) matches
     * the calls in cases 3, 6 and 9.
     */
    public ComposableCallWrapper(Object obj, Object obj2, boolean z, Object obj3, int i, int i2, int i3) {
        this.caseId = i3;
        this.first = obj;
        this.second = obj2;
        this.flag = z;
        this.third = obj3;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Generic form that stores the two leading objects in second and third and the Function0 in
     * first. This fits cases 1 and 10, whose calls take (second, third, flag, first), and case 11.
     */
    public ComposableCallWrapper(Object obj, Object obj2, boolean z, Function0 function0, int i, int i2, int i3) {
        this.caseId = i3;
        this.second = obj;
        this.third = obj2;
        this.flag = z;
        this.first = function0;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Fixes caseId to 0 (AiWarnDialog). The three Function0 arguments fill first, second and third
     * in the order that branch passes them after the flag.
     */
    public ComposableCallWrapper(boolean z, Function0 function0, Function0 function02, Function0 function03, int i, int i2) {
        this.caseId = 0;
        this.flag = z;
        this.first = function0;
        this.second = function02;
        this.third = function03;
        this.changed = i;
        this.defaults = i2;
    }
}
