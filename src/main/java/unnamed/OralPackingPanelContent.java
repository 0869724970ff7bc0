/*
 * Wraps an OralPackingTemplate and Compose change flags as a two-argument composable lambda.
 * Variant 0 renders the template with renderTemplateFrame, and any other variant uses
 * renderTemplateFrameAgain; both pass the stored flags unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.oralcreation.components.OralPackingPanelKt;
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralPackingTemplate;

import kotlin.jvm.functions.Function2;

public final class OralPackingPanelContent implements Function2 {
    public final int variant;
    public final OralPackingTemplate template;
    public final int changedFlags;

    /**
     * The parameter order differs from the field order: the second parameter is the change flags
     * and the third is the variant.
     */
    public OralPackingPanelContent(OralPackingTemplate oralPackingTemplate, int i, int i2) {
        this.variant = i2;
        this.template = oralPackingTemplate;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        int i2 = this.changedFlags;
        OralPackingTemplate oralPackingTemplate = this.template;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0:
                return OralPackingPanelKt.renderTemplateFrame(oralPackingTemplate, composer, i2);
            default:
                return OralPackingPanelKt.renderTemplateFrameAgain(oralPackingTemplate, composer, i2);
        }
    }
}
