/*
 * An Rx Action that clears the captured activity's generating flag by setting it to false when
 * run.
 */
package unnamed;

import com.selretix.chanjing.ui.script.ScriptResultActivity;

import io.reactivex.rxjava3.functions.Action;

public final class ResultResetAction implements Action {
    public final int caseIndex;
    public final ScriptResultActivity activity;

    public ResultResetAction(ScriptResultActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Both branches make the same write, so every caseIndex gives the same result.
        switch (caseIndex) {
            case 0:
                activity.generating.setValue(Boolean.FALSE);

                break;
            default:
                activity.generating.setValue(Boolean.FALSE);

        }
    }
}
