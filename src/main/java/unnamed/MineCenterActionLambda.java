/*
 * Wraps a no-argument callback that turns batch mode on or off in the captured MineCenterViewModel
 * and always returns Unit.
 */
package unnamed;

import com.selretix.chanjing.ext.ExtensionKt;
import com.selretix.chanjing.ext.report.SimpleReport;
import com.selretix.chanjing.ui.navigation.mine.MineCenterViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MineCenterActionLambda implements Function0 {
    public final int caseIndex;
    public final MineCenterViewModel model;

    public MineCenterActionLambda(MineCenterViewModel model, int caseIndex) {
        this.caseIndex = caseIndex;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {

            // Only index 0 enters batch mode, and it reports the edit-click event first. Every
            // other index just leaves batch mode without an event.
            case 0:
                ExtensionKt.reportEvent(SimpleReport.INSTANCE.getMinePageEditClick());
                model.setBatchMode(true);
                break;
            default:
                model.setBatchMode(false);
                break;
        }
        return Unit.INSTANCE;
    }
}
