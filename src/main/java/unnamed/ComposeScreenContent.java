/*
 * A Function2 that a recompose scope calls with a Composer and an Integer to re-run one of two
 * composables. The ComplianceLabelComposeUI constructor sets mode 0, and invoke then calls
 * AiWaterMaskFullWidthRatioItem on that object with the stored Modifier and width. The
 * StyleExtensionState constructor sets mode 1, and invoke then calls renderAbilityGrid with the
 * stored state, width and Function1.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.compliance.utils.ComplianceLabelComposeUI;
import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.StyleExtensionScreenKt;
import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.StyleExtensionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/* Recomposition body for one of two composables, selected by mode. */
public final class ComposeScreenContent implements Function2 {
    /**
     * Holds a Modifier in mode 0 and a Function1 in mode 1, and is cast accordingly in invoke.
     */
    public final Object content;
    /**
     * Mode 0 ORs in bit 1 and passes the result through updateChangedFlags; mode 1 passes this
     * value unchanged.
     */
    public final int changedFlags;
    public final int mode;
    public final Object target;
    public final float width;

    public ComposeScreenContent(StyleExtensionState styleExtensionState, float f, Function1 function1, int i) {
        this.mode = 1;
        this.target = styleExtensionState;
        this.width = f;
        this.content = function1;
        this.changedFlags = i;
    }

    public ComposeScreenContent(ComplianceLabelComposeUI complianceLabelComposeUI, Modifier modifier, float f, int i) {
        this.mode = 0;
        this.target = complianceLabelComposeUI;
        this.content = modifier;
        this.width = f;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        int i2 = this.changedFlags;
        Object obj3 = this.content;
        float f = this.width;
        Object obj4 = this.target;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ComplianceLabelComposeUI complianceLabelComposeUI = ComplianceLabelComposeUI.instance;
                ((ComplianceLabelComposeUI) obj4).AiWaterMaskFullWidthRatioItem((Modifier) obj3, f, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Returns whatever renderAbilityGrid returns, where mode 0 returns Unit.INSTANCE.
                return StyleExtensionScreenKt.renderAbilityGrid((StyleExtensionState) obj4, f, (Function1) obj3, composer2, i2);
        }
    }
}
