/*
 * Replays one AiWaterMaskItem call on the stored ComplianceLabelComposeUI with a fixed modifier,
 * width and height each time it is invoked with a Composer, and always returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.compliance.utils.ComplianceLabelComposeUI;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComplianceLabelWatermarkFunction implements Function2 {
    public final ComplianceLabelComposeUI ui;
    public final Modifier modifier;
    public final float width;
    public final float height;
    public final int changed;

    public ComplianceLabelWatermarkFunction(ComplianceLabelComposeUI complianceLabelComposeUI, Modifier modifier, float width, float height, int changed) {
        this.ui = complianceLabelComposeUI;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        ComplianceLabelComposeUI instance = ComplianceLabelComposeUI.INSTANCE;
        // changed | 1 sets the lowest bit before RecomposeScopeImplKt.updateChangedFlags runs; for
        // example a stored 0 becomes 1 and a stored 4 becomes 5 before the update.
        this.ui.AiWaterMaskItem(this.modifier, this.width, this.height, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
