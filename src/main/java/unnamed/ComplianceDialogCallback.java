/*
 * Runs one button action of a ComplianceAskRemoveDialog: variant 0 reports true to the button
 * callback and any other variant reports false. The callback call is wrapped in the Kotlin Result
 * pattern, so a Throwable it throws is caught and printed and does not stop the dismiss that
 * follows. The dialog is therefore dismissed on every invocation, and the method always returns
 * Unit.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;

import com.selretix.chanjing.compliance.dialog.ComplianceAskRemoveDialog;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Reports the user's choice to the dialog's button callback, then closes the dialog. */
public final class ComplianceDialogCallback implements Function0 {
    /**
     * 0 selects the true path; any other value selects the false path.
     */
    public final int variant;
    public final ColumnScope columnScope;

    public final ComplianceAskRemoveDialog dialog;

    public ComplianceDialogCallback(ColumnScopeInstance columnScopeInstance, ComplianceAskRemoveDialog complianceAskRemoveDialog, int variant) {
        this.variant = variant;
        this.columnScope = columnScopeInstance;
        this.dialog = complianceAskRemoveDialog;
    }

    @Override
    public final Object invoke() {
        Object result;
        Object result2;
        switch (this.variant) {
            case 0:
                ComplianceAskRemoveDialog complianceAskRemoveDialog = this.dialog;
                // Catching Throwable here is what guarantees the dialog closes even when the
                // callback fails. Without it the exception would propagate and dismiss would be
                // skipped.
                try {
                    Result.Companion companion = Result.Companion;
                    complianceAskRemoveDialog.getBtnCallback().invoke(Boolean.TRUE);
                    result2 = Unit.INSTANCE;
                } catch (Throwable th) {
                    Result.Companion companion = Result.Companion;
                    result2 = kotlin.ResultKt.createFailure(th);
                }
                // A success stores Unit, which is not a Result.Failure, so error is null and
                // nothing is printed. Only a caught throwable is reported.
                Throwable error = (result2 instanceof Result.Failure ? ((Result.Failure) result2).exception : null);
                if (error != null) {
                    error.printStackTrace();
                }
                complianceAskRemoveDialog.dismiss();
                return Unit.INSTANCE;
            // Same sequence as case 0, but the callback receives false.
            default:
                ComplianceAskRemoveDialog complianceAskRemoveDialog2 = this.dialog;
                try {
                    Result.Companion companion = Result.Companion;
                    complianceAskRemoveDialog2.getBtnCallback().invoke(Boolean.FALSE);
                    result = Unit.INSTANCE;
                } catch (Throwable th2) {
                    Result.Companion companion = Result.Companion;
                    result = kotlin.ResultKt.createFailure(th2);
                }
                Throwable error2 = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
                if (error2 != null) {
                    error2.printStackTrace();
                }
                complianceAskRemoveDialog2.dismiss();
                return Unit.INSTANCE;
        }
    }
}
