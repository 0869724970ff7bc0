/*
 * A Function2 over a Composer and an Integer flags value that calls one of thirty composable
 * functions, chosen by kind, with two captured arguments and a captured changed mask. Cases 0 to
 * 28 each name one target, and the default branch serves kind 29 and any other value. App-side
 * targets get changed either unchanged, through a recompose helper, or with bit 0 set and passed
 * through updateChangedFlags. Library targets also receive the flags still boxed. No field is ever
 * written after construction, so one instance can be invoked repeatedly.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.text.AnnotatedStringResolveInlineContentKt;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.material3.AppBarMenuState;
import androidx.compose.material3.ButtonGroupMenuState;
import androidx.compose.material3.ClickableAppBarItem;
import androidx.compose.material3.ClickableButtonGroupItem;
import androidx.compose.material3.CustomAppBarItem;
import androidx.compose.material3.CustomButtonGroupItem;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.adaptive.navigationsuite.DefaultNavigationSuiteScaffoldOverride;
import androidx.compose.material3.adaptive.navigationsuite.DefaultNavigationSuiteScaffoldWithPrimaryActionOverride;
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldOverrideScope;
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldWithPrimaryActionOverrideScope;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalContext;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaNImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.tooling.ComposeViewAdapter;
import androidx.compose.ui.window.AndroidPopup_androidKt;

import com.selretix.chanjing.compliance.utils.ComplianceLabelComposeUI;
import com.selretix.chanjing.ui.activity.vip.CommercializationReportData;
import com.selretix.chanjing.ui.common.state.UiState;
import com.selretix.chanjing.ui.compose.dialog.DialogState;
import com.selretix.chanjing.ui.compose.dialog.GlobalDialogKt;
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeDisclaimerKt;
import com.selretix.chanjing.ui.navigation.aicreative.screen.AICreativeAssetsScreenKt;
import com.selretix.chanjing.ui.navigation.aigc.components.CreationCostEffectKt;
import com.selretix.chanjing.ui.navigation.aigc.components.CreationPriceNoticeKt;
import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog4Kt;
import com.selretix.chanjing.ui.navigation.aigc.proto.CreationCostGate;
import com.selretix.chanjing.ui.navigation.aigc.proto.RenderParamItem;
import com.selretix.chanjing.ui.navigation.mine.BindWxScreenKt;
import com.selretix.chanjing.ui.script.positioning.AccountPositioningEntryKt;
import com.selretix.chanjing.ui.script.positioning.AccountPositioningRp;
import com.selretix.chanjing.ui.script.positioning.AccountPositioningState;

import java.io.Serializable;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaDispatcher4 implements Function2 {
    /**
     * Values 0 to 28 pick specific branches in invoke; every other value falls through to the
     * alert-dialog branch.
     */
    public final int kind;
    /**
     * The expected type depends on kind. A mismatch only surfaces as a ClassCastException when
     * invoke runs.
     */
    public final Object first;
    /**
     * This mask is forwarded to every target, either as is or with bit 0 set through
     * updateChangedFlags.
     */
    public final int changed;
    public final Object second;

    /**
     * Parameters come in the order first, second, changed, kind.
     */
    public ComposeLambdaDispatcher4(Object first, Object second, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    /**
     * Differs from the other constructor only in parameter order and in typing first as
     * Serializable. Call sites passing changed before second resolve here, and the same fields are
     * filled.
     */
    public ComposeLambdaDispatcher4(Serializable serializable, int changed, Object second, int kind) {
        this.kind = kind;
        this.first = serializable;
        this.changed = changed;
        this.second = second;
    }

    /**
     * composerArg must be a Composer and flagsArg an Integer. The result is whatever the target
     * returns, or Unit.INSTANCE for targets called directly.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0:
                // The captured mask sits between the two captured values, and flags are handed
                // over still boxed.
                return AICreativeAssetsScreenKt.recomposeAssetsScreenContent((String) this.first, this.changed, (State) this.second, (Composer) composerArg, (Integer) flagsArg);
            // The unboxed flags value is discarded, but a null flags value throws
            // NullPointerException here before the target runs. The same check recurs in every
            // app-side case.
            case 1:
                AccountPositioningState accountPositioningState = (AccountPositioningState) this.first;
                AccountPositioningRp accountPositioningRp = (AccountPositioningRp) this.second;
                ((Number) flagsArg).intValue();
                // The changed mask is passed unmodified as the last argument.
                return AccountPositioningEntryKt.recomposeAccountPositioningEntry(accountPositioningState, accountPositioningRp, (Composer) composerArg, this.changed);
            case 2:
                // Library members with short names receive first, second, changed, the composer
                // and the boxed flags, in that order.
                return AndroidPopup_androidKt.k((String) this.first, (Function2) this.second, this.changed, (Composer) composerArg, (Integer) flagsArg);
            case 3:
                return AnnotatedStringResolveInlineContentKt.a((AnnotatedString) this.first, (List) this.second, this.changed, (Composer) composerArg, (Integer) flagsArg);
            case 4:
                Function1 function1 = (Function1) this.first;
                Function0 function0 = (Function0) this.second;
                ((Number) flagsArg).intValue();
                // The captured values are swapped here: the Function0 from second is passed before
                // the Function1 from first.
                return BindWxScreenKt.recomposeBindWxScreen(function0, function1, (Composer) composerArg, this.changed);
            case 5:
                return ClickableAppBarItem.b((ClickableAppBarItem) this.first, (AppBarMenuState) this.second, this.changed, (Composer) composerArg, (Integer) flagsArg);
            case 6:
                return ClickableButtonGroupItem.c((ClickableButtonGroupItem) this.first, (ButtonGroupMenuState) this.second, this.changed, (Composer) composerArg, (Integer) flagsArg);
            case 7:
                ComplianceLabelComposeUI complianceLabelComposeUI = (ComplianceLabelComposeUI) this.first;
                Modifier modifier = (Modifier) this.second;
                ((Number) flagsArg).intValue();
                // Static read that makes sure the ComplianceLabelComposeUI class is initialized
                ComplianceLabelComposeUI complianceLabelComposeUI2 = ComplianceLabelComposeUI.INSTANCE;
                // changed | 1 sets bit 0 before updateChangedFlags adjusts the mask, so a mask of
                // 0b110 becomes 0b111. The target returns nothing, so Unit.INSTANCE is returned.
                complianceLabelComposeUI.AiWaterMaskItem(modifier, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 8:
                return ComposableLambdaImpl.q((ComposableLambdaImpl) this.first, this.second, this.changed, (Composer) composerArg, (Integer) flagsArg);
            case 9:
                // Unlike its neighbours, this case puts the mask between the array and the lambda.
                return ComposableLambdaNImpl.b((Object[]) this.first, this.changed, (ComposableLambdaNImpl) this.second, (Composer) composerArg, (Integer) flagsArg);
            case 10:
                return ComposeViewAdapter.m((ComposeViewAdapter) this.first, (Function2) this.second, this.changed, (Composer) composerArg, (Integer) flagsArg);
            case 11:
                // Cases 11 to 13 differ in what first holds: a single ProvidedValue, an array of
                // them, or a CompositionLocalContext. Each pairs it with the Function2 from
                // second.
                return CompositionLocalKt.a((ProvidedValue) this.first, (Function2) this.second, this.changed, (Composer) composerArg, (Integer) flagsArg);
            case 12:
                return CompositionLocalKt.d((ProvidedValue[]) this.first, (Function2) this.second, this.changed, (Composer) composerArg, (Integer) flagsArg);
            case 13:
                return CompositionLocalKt.c((CompositionLocalContext) this.first, (Function2) this.second, this.changed, (Composer) composerArg, (Integer) flagsArg);
            case 14:
                return ContextMenuScope.b((ContextMenuScope) this.first, (ContextMenuColors) this.second, this.changed, (Composer) composerArg, (Integer) flagsArg);
            case 15:
                CreationCostGate creationCostGate = (CreationCostGate) this.first;
                CommercializationReportData commercializationReportData = (CommercializationReportData) this.second;
                ((Number) flagsArg).intValue();
                // Follows the same changed | 1 and updateChangedFlags pattern as case 7.
                CreationCostEffectKt.CreationCostEffect(creationCostGate, commercializationReportData, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 16:
                UiState uiState = (UiState) this.first;
                Function0 function02 = (Function0) this.second;
                ((Number) flagsArg).intValue();
                CreationPriceNoticeKt.CreationPriceNotice(uiState, function02, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 17:
                Function0 function03 = (Function0) this.first;
                Function0 function04 = (Function0) this.second;
                ((Number) flagsArg).intValue();
                CreativeDisclaimerKt.CreativeDisclaimer(function03, function04, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 18:
                return CustomAppBarItem.b((CustomAppBarItem) this.first, (AppBarMenuState) this.second, this.changed, (Composer) composerArg, (Integer) flagsArg);
            case 19:
                return CustomButtonGroupItem.a((CustomButtonGroupItem) this.first, (ButtonGroupMenuState) this.second, this.changed, (Composer) composerArg, (Integer) flagsArg);
            case 20:
                return DatePickerKt.O((DatePickerColors) this.first, (CalendarModel) this.second, this.changed, (Composer) composerArg, (Integer) flagsArg);
            case 21:
                return DatePickerKt.r0((FocusRequester) this.first, (FocusManager) this.second, this.changed, (Composer) composerArg, (Integer) flagsArg);
            case 22:
                return DefaultNavigationSuiteScaffoldOverride.b((DefaultNavigationSuiteScaffoldOverride) this.first, (NavigationSuiteScaffoldOverrideScope) this.second, this.changed, (Composer) composerArg, (Integer) flagsArg);
            case 23:
                return DefaultNavigationSuiteScaffoldWithPrimaryActionOverride.a((DefaultNavigationSuiteScaffoldWithPrimaryActionOverride) this.first, (NavigationSuiteScaffoldWithPrimaryActionOverrideScope) this.second, this.changed, (Composer) composerArg, (Integer) flagsArg);
            case 24:
                // Second is cast before first. The only effect of that order is which
                // ClassCastException appears if both values have the wrong type.
                TextContextMenuData textContextMenuData2 = (TextContextMenuData) this.second;
                return DefaultTextContextMenuDropdownProvider_androidKt.b((TextContextMenuSession) this.first, textContextMenuData2, this.changed, (Composer) composerArg, (Integer) flagsArg);
            case 25:
                RenderParamItem renderParamItem = (RenderParamItem) this.first;
                Function1 function12 = (Function1) this.second;
                ((Number) flagsArg).intValue();
                // The changed mask is passed unmodified.
                return GenerateDialog4Kt.recomposeRenderParamItem(renderParamItem, function12, (Composer) composerArg, this.changed);
            case 26:
                DialogState.Success success = (DialogState.Success) this.first;
                Function0 function05 = (Function0) this.second;
                ((Number) flagsArg).intValue();
                // Cases 26 to 28 and the default branch differ only in the DialogState subtype
                // cast from first and the GlobalDialogKt helper called. Each pairs it with the
                // Function0 from second.
                return GlobalDialogKt.recomposeSuccessDialog(success, function05, (Composer) composerArg, this.changed);
            case 27:
                DialogState.Custom custom = (DialogState.Custom) this.first;
                Function0 function06 = (Function0) this.second;
                ((Number) flagsArg).intValue();
                return GlobalDialogKt.recomposeCustomDialog(custom, function06, (Composer) composerArg, this.changed);
            case 28:
                DialogState.Error error = (DialogState.Error) this.first;
                Function0 function07 = (Function0) this.second;
                ((Number) flagsArg).intValue();
                return GlobalDialogKt.recomposeErrorDialog(error, function07, (Composer) composerArg, this.changed);
            // Reached by kind 29 and by any value outside 0 to 28. Any such kind is treated as an
            // alert dialog and throws ClassCastException if first is not a DialogState.Alert.
            default:
                DialogState.Alert alert = (DialogState.Alert) this.first;
                Function0 function08 = (Function0) this.second;
                ((Number) flagsArg).intValue();
                return GlobalDialogKt.recomposeAlertDialog(alert, function08, (Composer) composerArg, this.changed);
        }
    }
}
