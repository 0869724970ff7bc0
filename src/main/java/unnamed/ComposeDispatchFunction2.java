/*
 * Bundles a selector, a boolean, an int of flags and three captured objects into one Function2
 * whose invoke runs one of thirteen branches. invoke reads its first argument as a Composer and
 * its second as an Integer. It casts the captured objects to the types the chosen branch expects
 * and calls one UI function with them. Which field holds which value depends on the selector, so
 * the constructor, and the order of arguments given to it, must match the branch that later reads
 * the fields. Every field is final, so an instance always runs the same branch with the same
 * captures.
 */
package unnamed;

import androidx.compose.material.CheckboxColors;
import androidx.compose.material.CheckboxKt;
import androidx.compose.material3.AnalogTimePickerState;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.state.ToggleableState;

import com.selretix.chanjing.ui.collect.UserCollectInfoViewState;
import com.selretix.chanjing.ui.collect.UserInfoCollectFragmentKt;
import com.selretix.chanjing.ui.common.permission.PermissionEducationContent;
import com.selretix.chanjing.ui.common.permission.PermissionEducationDialogKt;
import com.selretix.chanjing.ui.common.state.UiState;
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeHistoryPromptKt;
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeHistoryTaskKt;
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativePrompt;
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeReferenceCapability;
import com.selretix.chanjing.ui.navigation.aicreative.selector.screen.AICreativeReferenceSelectorKt;
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowConfigPageKt;
import com.selretix.chanjing.ui.navigation.mine.customhumandetail.CustomHumanDetailScreenKt;
import com.selretix.chanjing.ui.navigation.mine.customhumandetail.CustomHumanStyleExtensionEntry;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralPackingPanelKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralTextStylePanelKt;
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralTextStyle;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralTemplateConfirmation;
import com.selretix.chanjing.ui.script.oral.components.OralAiInputKt;
import com.selretix.chanjing.ui.script.oral.proto.OralAiState;
import com.selretix.chanjing.ui.script.oral.vm.OralAiRp;
import com.selretix.chanjing.ui.script.positioning.AccountPositioningRp;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeDispatchFunction2 implements Function2 {
    /**
     * Branch key for invoke: 0 to 11 each have a case, and any other value, such as the 12 fixed
     * by the UserCollectInfoViewState constructor, runs the default industry-section branch.
     */
    public final int selector;
    /**
     * Cast by every branch to a different type per selector, e.g. a String in 3, 8 and 9, a
     * ToggleableState in 1 and a Modifier in 11.
     */
    public final Object state;
    /**
     * Passed to every callee, but its position varies: first in 1, 5 and 10, fourth in 6 and 11,
     * and second or third elsewhere.
     */
    public final boolean flag;
    /**
     * Typed Object because its type varies per branch: usually a callback, but a CheckboxColors in
     * 1, an ImageVector in 3, an AccountPositioningRp in 6 and a TimePickerColors in 11.
     */
    public final Object third;
    /**
     * Also untyped: a callback in most branches, but a Modifier in 1, a List in 2, an OralAiRp in
     * 6, an OralTextStyle in 8, a String in 9 and an AnalogTimePickerState in 11.
     */
    public final Object extra;
    /**
     * Handed on as the callee's int in three ways. Branches 2, 8, 10 and default set bit 0 and
     * pass it through updateChangedFlags. Branches 1 and 11 pass it as an ordinary argument ahead
     * of p2's value. The rest pass it unchanged in last place.
     */
    public final int flags;

    /**
     * The four general constructors store the same six fields and differ only in parameter order
     * and static types. Nothing ties a value to its selector until invoke casts it, so a
     * mismatched non-null value fails there with a ClassCastException.
     */
    public ComposeDispatchFunction2(Object state, boolean flag, Function0 extra, Function function, int flags, int selector) {
        this.selector = selector;
        this.state = state;
        this.flag = flag;
        this.extra = extra;
        this.third = function;
        this.flags = flags;
    }

    /**
     * Requires the third slot to be a Function1, the type that branches 0, 2, 8, 9 and default
     * read from it.
     */
    public ComposeDispatchFunction2(Object state, Object extra, boolean flag, Function1 function, int flags, int selector) {
        this.selector = selector;
        this.state = state;
        this.extra = extra;
        this.flag = flag;
        this.third = function;
        this.flags = flags;
    }

    public ComposeDispatchFunction2(Object state, Object extra, Object third, boolean flag, int flags, int selector) {
        this.selector = selector;
        this.state = state;
        this.extra = extra;
        this.third = third;
        this.flag = flag;
        this.flags = flags;
    }

    public ComposeDispatchFunction2(boolean flag, Object state, Object extra, Object third, int flags, int selector) {
        this.selector = selector;
        this.flag = flag;
        this.state = state;
        this.extra = extra;
        this.third = third;
        this.flags = flags;
    }

    /**
     * Fixes selector to 12, which no case matches, so invoke takes the default branch; third
     * carries the industry-click callback and extra the other-company callback.
     */
    public ComposeDispatchFunction2(UserCollectInfoViewState state, boolean flag, Function1 third, Function1 extra, int flags) {
        this.selector = 12;
        this.state = state;
        this.flag = flag;
        this.third = third;
        this.extra = extra;
        this.flags = flags;
    }

    /**
     * Fixes selector to 3, whose branch reads state as the title, third as the icon and extra as
     * the click callback.
     */
    public ComposeDispatchFunction2(String state, ImageVector third, boolean flag, Function0 extra, int flags) {
        this.selector = 3;
        this.state = state;
        this.third = third;
        this.flag = flag;
        this.extra = extra;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int selector = this.selector;
        int flags = this.flags;
        Object extra = this.extra;
        Object third = this.third;
        Object state = this.state;
        switch (selector) {
            case 0:
                CreativeReferenceCapability selectedCaps = (CreativeReferenceCapability) state;
                Function0 onSelect = (Function0) extra;
                Function1 onNavigate = (Function1) third;
                ((Integer) p2).intValue();
                return AICreativeReferenceSelectorKt.referenceCapabilityItem(selectedCaps, flag, onSelect, onNavigate, (Composer) p1, flags);
            case 1:
                ToggleableState state2 = (ToggleableState) state;
                Modifier modifier = (Modifier) extra;
                CheckboxColors colors = (CheckboxColors) third;
                // Branches 1 and 11 alone use p2's value: it goes last, after the stored flags, so
                // the callee receives both ints.
                int intValue = ((Integer) p2).intValue();
                return CheckboxKt.d(flag, state2, modifier, colors, flags, (Composer) p1, intValue);
            case 2:
                CreativePrompt prompt = (CreativePrompt) state;
                List selectedCaps2 = (List) extra;
                Function1 onNavigate2 = (Function1) third;
                ((Integer) p2).intValue();
                Composer composer = (Composer) p1;
                // Bit 0 is set before updateChangedFlags, e.g. stored flags 6 become
                // updateChangedFlags(7); the call's result is not used and Unit.INSTANCE is
                // returned instead.
                CreativeHistoryPromptKt.CreativeHistoryPrompt(prompt, selectedCaps2, flag, onNavigate2, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 3:
                String title = (String) state;
                ImageVector icon = (ImageVector) third;
                Function0 onViewTask = (Function0) extra;
                ((Integer) p2).intValue();
                return CreativeHistoryTaskKt.historyTaskButton(title, icon, flag, onViewTask, (Composer) p1, flags);
            case 4:
                CustomHumanStyleExtensionEntry entry = (CustomHumanStyleExtensionEntry) state;
                Function0 onParamChanged = (Function0) extra;
                Function0 onAudition = (Function0) third;
                ((Integer) p2).intValue();
                return CustomHumanDetailScreenKt.styleExtensionEntryItem(entry, flag, onParamChanged, onAudition, (Composer) p1, flags);
            case 5:
                UiState state3 = (UiState) state;
                Function0 onBackClick = (Function0) extra;
                Function0 onStart = (Function0) third;
                ((Integer) p2).intValue();
                return HotFollowConfigPageKt.configBottomBar(flag, state3, onBackClick, onStart, (Composer) p1, flags);
            case 6:
                OralAiState oralAiState = (OralAiState) state;
                OralAiRp oralAiRp = (OralAiRp) extra;
                AccountPositioningRp accountPositioningRp = (AccountPositioningRp) third;
                ((Integer) p2).intValue();
                return OralAiInputKt.oralAiInputPanel(oralAiState, oralAiRp, accountPositioningRp, flag, (Composer) p1, flags);
            case 7:
                OralTemplateConfirmation confirmation = (OralTemplateConfirmation) state;
                Function0 onModify = (Function0) extra;
                Function0 onGenerate = (Function0) third;
                ((Integer) p2).intValue();
                return OralPackingPanelKt.templateConfirmationPanel(confirmation, flag, onModify, onGenerate, (Composer) p1, flags);
            case 8:
                String paramKey = (String) state;
                OralTextStyle currentStyle = (OralTextStyle) extra;
                Function1 onApply = (Function1) third;
                ((Integer) p2).intValue();
                OralTextStylePanelKt.OralTextStylePanel(paramKey, currentStyle, flag, onApply, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 9:
                String currentValue = (String) state;
                String paramKey2 = (String) extra;
                Function1 onApply2 = (Function1) third;
                ((Integer) p2).intValue();
                // Unlike 8, state here is the current value and extra the parameter key, both
                // Strings.
                return OralTextStylePanelKt.textStyleOptionRow(currentValue, paramKey2, flag, onApply2, (Composer) p1, flags);
            case 10:
                PermissionEducationContent content = (PermissionEducationContent) state;
                Function0 onConfirm = (Function0) extra;
                Function0 onCancel = (Function0) third;
                ((Integer) p2).intValue();
                PermissionEducationContent defaultContent = PermissionEducationDialogKt.defaultPermissionContent;
                // The boolean comes first and the captured content second, and the stored flags
                // again get bit 0 set first.
                PermissionEducationDialogKt.PermissionEducationDialog(flag, content, onConfirm, onCancel, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 11:
                Modifier modifier2 = (Modifier) state;
                AnalogTimePickerState timePickerState = (AnalogTimePickerState) extra;
                TimePickerColors colors2 = (TimePickerColors) third;
                int intValue2 = ((Integer) p2).intValue();
                // Arguments go in the order modifier, picker state, colors, flag, stored flags,
                // Composer, p2's value, and the result is returned.
                return TimePickerKt.O(modifier2, timePickerState, colors2, flag, flags, (Composer) p1, intValue2);
            // Reached for selector 12 and for any value outside 0 to 11; state must then be a
            // UserCollectInfoViewState or the cast fails.
            default:
                UserCollectInfoViewState viewState = (UserCollectInfoViewState) state;
                Function1 onIndustryClick = (Function1) third;
                Function1 onOtherCompanyChanged = (Function1) extra;
                ((Integer) p2).intValue();
                Composer composer2 = (Composer) p1;
                // onIndustryClick comes from third and onOtherCompanyChanged from extra, the
                // reverse of the extra-then-third order that most branches use.
                UserInfoCollectFragmentKt.IndustrySection(viewState, flag, onIndustryClick, onOtherCompanyChanged, composer2, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
        }
    }
}
