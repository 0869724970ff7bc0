/*
 * Runs a wrapped Function0 under one of many variants. Most variants invoke the callback and
 * return Unit; variants 0, 5, 16, 23 and 27 skip a null callback, while the other variants that
 * invoke it directly throw NullPointerException on null. Variants 9 and 10 report an event first,
 * variants 11, 15, 18, 19, 20 and 24 pass the callback to a library function and return its
 * result, and variant 17 returns a revision read from the callback's result.
 */
package unnamed;

import androidx.compose.material.ModalBottomSheetKt;
import androidx.compose.material3.LoadingIndicatorKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.ScrimKt;
import androidx.compose.material3.adaptive.layout.PaneExpansionDraggableModifierKt;

import com.selretix.chanjing.ext.ConstReportKt;
import com.selretix.chanjing.ext.ExtensionKt;
import com.selretix.chanjing.ui.activity.editor.ScriptEditorActivity;
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralDraftSnapshot;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Shared Function0 wrapping another Function0; the body is selected by variant.
public final class CallbackFunction0 implements Function0 {
    /**
     * Null is tolerated by variants 0, 5, 16, 23 and 27; the variants that invoke it without a
     * check throw on it.
     */
    public final Function0 callback;
    public final int variant;

    public CallbackFunction0(Function0 function0, int i) {
        this.variant = i;
        this.callback = function0;
    }

    @Override
    public final Object invoke() {
        Function0 function0 = this.callback;
        switch (this.variant) {
            case 0:
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                function0.invoke();
                return Unit.INSTANCE;
            case 2:
                function0.invoke();
                return Unit.INSTANCE;
            case 3:
                function0.invoke();
                return Unit.INSTANCE;
            case 4:
                function0.invoke();
                return Unit.INSTANCE;
            case 5:
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            case 6:
                function0.invoke();
                return Unit.INSTANCE;
            case 7:
                function0.invoke();
                return Unit.INSTANCE;
            case 8:
                function0.invoke();
                return Unit.INSTANCE;
            case 9:
                // The event is reported before the callback runs, so it is recorded even if the
                // callback then throws.
                ExtensionKt.reportEvent(ConstReportKt.get榜单页升级会员按钮点击());
                function0.invoke();
                return Unit.INSTANCE;
            case 10:
                ExtensionKt.reportEvent(ConstReportKt.get榜单页升级会员按钮点击());
                function0.invoke();
                return Unit.INSTANCE;
            case 11:
                // The library function's return value is passed back as is rather than Unit.
                return LoadingIndicatorKt.e(function0);
            case 12:
                function0.invoke();
                return Unit.INSTANCE;
            case 13:
                function0.invoke();
                return Unit.INSTANCE;
            case 14:
                function0.invoke();
                return Unit.INSTANCE;
            case 15:
                // As in case 11, the callback goes to the library function without being invoked
                // here.
                return ModalBottomSheetKt.o(function0);
            case 16:
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            case 17:
                // The callback must return an OralDraftSnapshot: another type throws
                // ClassCastException and a null result throws NullPointerException.
                return ((OralDraftSnapshot) function0.invoke()).getRevision();
            case 18:
                return PaneExpansionDraggableModifierKt.d(function0);
            case 19:
                return ProgressIndicatorKt.t(function0);
            case 20:
                return ProgressIndicatorKt.g(function0);
            case 21:
                function0.invoke();
                return Unit.INSTANCE;
            case 22:
                function0.invoke();
                return Unit.INSTANCE;
            case 23:
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            case 24:
                return ScrimKt.a(function0);
            case 25:
                ScriptEditorActivity.Companion companion = ScriptEditorActivity.companion;
                function0.invoke();
                return Unit.INSTANCE;
            case 26:
                function0.invoke();
                return Unit.INSTANCE;
            case 27:
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            case 28:
                function0.invoke();
                return Unit.INSTANCE;
            // Default covers variant 29 and any value outside 0 to 28, including negatives.
            default:
                function0.invoke();
                return Unit.INSTANCE;
        }
    }
}
