/*
 * Wraps one string in a two-argument function of a Composer and an Integer, so that one class can
 * serve as 24 different composable callbacks. The variant fixed at construction picks the static
 * function that receives the composer, the unboxed integer and the stored string, and that
 * function's return value is returned unchanged. The string and the variant are final, so an
 * instance reaches the same target on every call.
 */
package unnamed;

import androidx.compose.material3.AppBarDslKt;
import androidx.compose.material3.ButtonGroupDefaults;
import androidx.compose.material3.DateInputKt;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DateRangeInputKt;
import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.material3.SnackbarKt;
import androidx.compose.material3.TimePickerDialogDefaults;
import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.aicreative.screen.AICreativeAssetsScreenKt;
import com.selretix.chanjing.ui.navigation.aicreative.screen.AICreativeHomeScreenKt;
import com.selretix.chanjing.ui.navigation.aigc.components.PublishDialogKt;
import com.selretix.chanjing.ui.navigation.faceauthorization.components.FaceAuthorizationEffectKt;
import com.selretix.chanjing.ui.navigation.faceauthorization.screen.FaceAuthorizationScreenKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralSubtitlePanelKt;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.screen.TextImageCustomPersonScreenKt;
import com.selretix.chanjing.ui.script.oral.components.OralAiGeneratingDialogKt;
import com.selretix.chanjing.ui.script.oral.components.OralAiInputKt;

import kotlin.jvm.functions.Function2;

public final class ComposableRouter2 implements Function2 {
    /**
     * Passed as the last argument to every target, after the composer and the integer.
     */
    public final String root;
    /**
     * Selects the branch in invoke. Values 0 through 22 have their own cases, and any other value,
     * for example 23 or -1, falls through to TimePickerDialogDefaults.f.
     */
    public final int variant;

    /**
     * The string comes first and the variant second, which is the reverse of the field order.
     */
    public ComposableRouter2(String str, int i) {
        this.variant = i;
        this.root = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        String str = this.root;
        // A first argument that is not a Composer throws ClassCastException. A null second
        // argument throws NullPointerException when unboxed, and a non-Integer one throws
        // ClassCastException. Both failures happen before any target runs.
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Each branch passes the same three values in the same order, composer, integer, then
        // string, so the only difference between branches is the function called.
        switch (i) {
            case 0:
                return AICreativeAssetsScreenKt.MessageText(composer, intValue, str);
            case 1:
                return AICreativeHomeScreenKt.dialogMessageText(composer, intValue, str);
            case 2:
                return AppBarDslKt.d(composer, intValue, str);
            case 3:
                return AppBarDslKt.e(composer, intValue, str);
            case 4:
                return ButtonGroupDefaults.f(composer, intValue, str);
            case 5:
                return ButtonGroupDefaults.a(composer, intValue, str);
            case 6:
                return DateInputKt.k(composer, intValue, str);
            case 7:
                return DatePickerKt.s(composer, intValue, str);
            case 8:
                return DateRangeInputKt.h(composer, intValue, str);
            case 9:
                return DateRangeInputKt.j(composer, intValue, str);
            case 10:
                return FaceAuthorizationEffectKt.imageReplacementDescription(composer, intValue, str);
            case 11:
                return FaceAuthorizationEffectKt.imageMatchFailureDescription(composer, intValue, str);
            case 12:
                return FaceAuthorizationScreenKt.tabLabel(composer, intValue, str);
            case 13:
                return OralAiGeneratingDialogKt.OralAiGeneratingExitText(composer, intValue, str);
            case 14:
                return OralAiInputKt.OralAiPositioningLabel(composer, intValue, str);
            case 15:
                return OralAiInputKt.OralAiDurationChoiceLabel(composer, intValue, str);
            case 16:
                return OralSubtitlePanelKt.subtitleStyleChoiceText(composer, intValue, str);
            case 17:
                return OralSubtitlePanelKt.tabLabelContent(composer, intValue, str);
            case 18:
                return PublishDialogKt.ResolutionLabel(composer, intValue, str);
            case 19:
                return SheetDefaultsKt.c(composer, intValue, str);
            case 20:
                return SnackbarKt.q(composer, intValue, str);
            case 21:
                return SnackbarKt.n(composer, intValue, str);
            case 22:
                return TextImageCustomPersonScreenKt.coachmarkTooltipText(composer, intValue, str);
            // Catches every variant outside 0 to 22, not just 23.
            default:
                return TimePickerDialogDefaults.f(composer, intValue, str);
        }
    }
}
