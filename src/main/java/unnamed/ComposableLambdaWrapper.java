/*
 * Packs a composable call taking (Composer, Integer) so that one class can stand in for eleven
 * different composable functions. A constructor stores two objects, a boolean, a changed-flags int
 * and a selector. invoke casts the stored objects to the types the selected case needs and
 * forwards them with the Composer. Most cases pass the stored changedFlags and only null-check the
 * Integer. Cases 1, 5 and the default also pass the unboxed Integer. Case 8 calls its composable
 * for effect and returns Unit itself.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManagerKt;
import androidx.compose.material3.LabelKt;
import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.ResolvedTextDirection;

import com.selretix.chanjing.db.pojo.aigc.AigcModel;
import com.selretix.chanjing.entity.template.Template;
import com.selretix.chanjing.nav.HotFollowOptionSelectItem;
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeHistoryTaskKt;
import com.selretix.chanjing.ui.navigation.dialog.aigcmodel.AigcModelDialogKt;
import com.selretix.chanjing.ui.navigation.faceauthorization.data.FaceAuthorizationRecord;
import com.selretix.chanjing.ui.navigation.faceauthorization.screen.FaceAuthorizationScreenKt;
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowOptionSelectDialogKt;
import com.selretix.chanjing.ui.navigation.material.template.PubTemplateListItemUIKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralLocalDraftSectionKt;
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralLocalDraftRow;
import com.selretix.chanjing.ui.navigation.oralcreation.screen.OralCreationScreenKt;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationViewState;
import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.StyleExtensionInputMode;
import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.StyleExtensionScreenKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaWrapper implements Function2 {
    /**
     * Passed to every target. Case 8 first sets its lowest bit and runs it through
     * updateChangedFlags.
     */
    public final int changedFlags;
    public final Object instance;
    /**
     * Cast per case to a Function0, Function1, MutableInteractionSource, OralCreationRp or
     * TextFieldSelectionManager, so the stored type must match the selector.
     */
    public final Object onDismissAny;
    public final boolean showDialog;
    /**
     * Chooses the branch in invoke. Any value outside 0 to 9 reaches the default text-selection
     * case.
     */
    public final int switching_field;

    /**
     * Argument order is object, boolean, second object, flags, selector. The next two constructors
     * store the same five fields and differ only in parameter order.
     */
    public ComposableLambdaWrapper(Object obj, boolean z, Function function, int i, int i2) {
        this.switching_field = i2;
        this.instance = obj;
        this.showDialog = z;
        this.onDismissAny = function;
        this.changedFlags = i;
    }

    /**
     * Each case casts both stored objects and the Composer before the call, so a selector paired
     * with the wrong object types fails with ClassCastException here.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.switching_field;
        int i2 = this.changedFlags;
        boolean z = this.showDialog;
        Object obj3 = this.instance;
        Object obj4 = this.onDismissAny;
        switch (i) {
            case 0:
                AigcModel aigcModel = (AigcModel) obj3;
                Function0 function0 = (Function0) obj4;
                Composer composer = (Composer) obj;
                Integer num = (Integer) obj2;
                // getClass() on the Integer throws if it is null and otherwise has no effect. This
                // case passes the stored changedFlags, not the argument.
                num.getClass();
                return AigcModelDialogKt.AigcModelRowEntry(aigcModel, z, function0, composer, i2);
            case 1:
                Modifier modifier = (Modifier) obj3;
                Function0 function02 = (Function0) obj4;
                Composer composer2 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Unlike the cases that only null-check the Integer, this one passes both the
                // stored flags and the unboxed Integer argument.
                return AndroidSelectionHandles_androidKt.d(modifier, function02, z, i2, composer2, intValue);
            case 2:
                Function0 function03 = (Function0) obj4;
                Function0 function04 = (Function0) obj3;
                Composer composer3 = (Composer) obj;
                Integer num2 = (Integer) obj2;
                num2.getClass();
                // onDismissAny is passed before instance here, matching the dedicated constructor
                // that stores its first Function0 in onDismissAny.
                return CreativeHistoryTaskKt.renderCreativeHistoryActions(z, function03, function04, composer3, i2);
            case 3:
                FaceAuthorizationRecord faceAuthorizationRecord = (FaceAuthorizationRecord) obj3;
                Function0 function05 = (Function0) obj4;
                Composer composer4 = (Composer) obj;
                Integer num3 = (Integer) obj2;
                num3.getClass();
                return FaceAuthorizationScreenKt.updateHistoryCard(faceAuthorizationRecord, z, function05, composer4, i2);
            case 4:
                HotFollowOptionSelectItem hotFollowOptionSelectItem = (HotFollowOptionSelectItem) obj3;
                Function0 function06 = (Function0) obj4;
                Composer composer5 = (Composer) obj;
                Integer num4 = (Integer) obj2;
                num4.getClass();
                return HotFollowOptionSelectDialogKt.updateOptionSelectRow(hotFollowOptionSelectItem, z, function06, composer5, i2);
            case 5:
                TooltipState tooltipState = (TooltipState) obj3;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) obj4;
                Composer composer6 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                // The boolean goes first here, ahead of the tooltip state and interaction source,
                // then the flags and the unboxed Integer.
                return LabelKt.d(z, tooltipState, mutableInteractionSource, i2, composer6, intValue2);
            case 6:
                OralCreationViewState oralCreationViewState = (OralCreationViewState) obj3;
                OralCreationRp oralCreationRp = (OralCreationRp) obj4;
                Composer composer7 = (Composer) obj;
                Integer num5 = (Integer) obj2;
                num5.getClass();
                // Both stored objects are view-model values rather than callbacks, and the boolean
                // is passed third.
                return OralCreationScreenKt.oralPreviewButton(oralCreationViewState, oralCreationRp, z, composer7, i2);
            case 7:
                OralLocalDraftRow oralLocalDraftRow = (OralLocalDraftRow) obj3;
                Function0 function07 = (Function0) obj4;
                Composer composer8 = (Composer) obj;
                Integer num6 = (Integer) obj2;
                num6.getClass();
                return OralLocalDraftSectionKt.replayOralHomeDraftCard(oralLocalDraftRow, z, function07, composer8, i2);
            case 8:
                Template template = (Template) obj3;
                Function1 function1 = (Function1) obj4;
                Composer composer9 = (Composer) obj;
                Integer num7 = (Integer) obj2;
                num7.getClass();
                // The flags have their lowest bit forced on before updateChangedFlags. For
                // example, stored flags 6 become 7. Unit is returned directly because the call's
                // result is not forwarded.
                PubTemplateListItemUIKt.PubTemplateListItemUI(template, z, function1, composer9, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 9:
                StyleExtensionInputMode styleExtensionInputMode = (StyleExtensionInputMode) obj3;
                Function1 function12 = (Function1) obj4;
                Composer composer10 = (Composer) obj;
                Integer num8 = (Integer) obj2;
                num8.getClass();
                return StyleExtensionScreenKt.renderInputModeControl(styleExtensionInputMode, z, function12, composer10, i2);
            default:
                // Default case: instance must be a ResolvedTextDirection and onDismissAny a
                // TextFieldSelectionManager. The boolean is passed first.
                ResolvedTextDirection resolvedTextDirection = (ResolvedTextDirection) obj3;
                TextFieldSelectionManager textFieldSelectionManager = (TextFieldSelectionManager) obj4;
                Composer composer11 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return TextFieldSelectionManagerKt.c(z, resolvedTextDirection, textFieldSelectionManager, i2, composer11, intValue3);
        }
    }

    public ComposableLambdaWrapper(boolean z, Object obj, Object obj2, int i, int i2) {
        this.switching_field = i2;
        this.showDialog = z;
        this.instance = obj;
        this.onDismissAny = obj2;
        this.changedFlags = i;
    }

    public ComposableLambdaWrapper(Object obj, Object obj2, boolean z, int i, int i2) {
        this.switching_field = i2;
        this.instance = obj;
        this.onDismissAny = obj2;
        this.showDialog = z;
        this.changedFlags = i;
    }

    /**
     * Fixes the selector to 2. The first Function0 goes into onDismissAny and the second into
     * instance, so case 2 passes them in the order given here.
     */
    public ComposableLambdaWrapper(boolean z, Function0 function0, Function0 function02, int i) {
        this.switching_field = 2;
        this.showDialog = z;
        this.onDismissAny = function0;
        this.instance = function02;
        this.changedFlags = i;
    }
}
