/*
 * Adapts a DigitalHumanRp into one-argument callbacks chosen by caseId. Cases 0 and 1 take a
 * selected item and pass an id from it to selectPerson: the sku id for a
 * PublicDigitalHumanSkuPojo, the person id for an EditorPublicAggregatePersonModel. Case 2 and
 * every other caseId take a LifecycleStartStopEffectScope, call refreshOnStart and then
 * resumeOnStart on the same rp, and return a new object built around that scope. Those two
 * branches differ only in that object's class.
 */
package unnamed;

import androidx.lifecycle.compose.LifecycleStartStopEffectScope;

import com.selretix.chanjing.db.pojo.dh.EditorPublicAggregatePersonModel;
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuPojo;
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanDialogKt;
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanDialogKt$DigitalHumanDialog$lambda$24$0$$inlined$onStopOrDispose$1;
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp;
import com.selretix.chanjing.ui.navigation.material.human.MaterialDHSectionKt$MaterialDHSection$lambda$9$0$$inlined$onStopOrDispose$1;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DigitalHumanRpHandler implements Function1 {
    // Selects which of the merged lambda bodies runs
    public final int caseId;
    /**
     * The one presenter every branch acts on. Several callbacks with different caseId values can
     * share a single instance.
     */
    public final DigitalHumanRp rp;

    public DigitalHumanRpHandler(DigitalHumanRp digitalHumanRp, int i) {
        this.caseId = i;
        this.rp = digitalHumanRp;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseId;
        DigitalHumanRp digitalHumanRp = this.rp;
        switch (i) {
            case 0:
                PublicDigitalHumanSkuPojo publicDigitalHumanSkuPojo = (PublicDigitalHumanSkuPojo) obj;
                Set set = DigitalHumanDialogKt.HiddenAndExpandedSheetValues;
                // A sku id goes to selectPerson here, where case 1 passes a person id.
                digitalHumanRp.selectPerson(publicDigitalHumanSkuPojo.getSkuId());
                return Unit.INSTANCE;
            case 1:
                EditorPublicAggregatePersonModel editorPublicAggregatePersonModel = (EditorPublicAggregatePersonModel) obj;
                Set set2 = DigitalHumanDialogKt.HiddenAndExpandedSheetValues;
                digitalHumanRp.selectPerson(editorPublicAggregatePersonModel.getPersonId());
                return Unit.INSTANCE;
            case 2:
                LifecycleStartStopEffectScope lifecycleStartStopEffectScope = (LifecycleStartStopEffectScope) obj;
                Set set3 = DigitalHumanDialogKt.HiddenAndExpandedSheetValues;
                digitalHumanRp.refreshOnStart();
                digitalHumanRp.resumeOnStart();
                // A new object wrapping the scope passed in is built on each call and returned as
                // the callback's result instead of Unit.
                return new DigitalHumanDialogKt$DigitalHumanDialog$lambda$24$0$$inlined$onStopOrDispose$1(lifecycleStartStopEffectScope);
            // Any caseId other than 0, 1 or 2 lands here, repeating case 2's two calls in the same
            // order.
            default:
                LifecycleStartStopEffectScope lifecycleStartStopEffectScope2 = (LifecycleStartStopEffectScope) obj;
                digitalHumanRp.refreshOnStart();
                digitalHumanRp.resumeOnStart();
                return new MaterialDHSectionKt$MaterialDHSection$lambda$9$0$$inlined$onStopOrDispose$1(lifecycleStartStopEffectScope2);
        }
    }
}
