/*
 * Wraps an AigcTplMediaItf as a two-argument composable lambda that takes a Composer and an
 * Integer flag word. It forwards both, with the interface, to one of two preview-button functions
 * in AigcTplMediaScreenKt.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.aigc.itf.AigcTplMediaItf;
import com.selretix.chanjing.ui.navigation.aigc.screen.AigcTplMediaScreenKt;

import kotlin.jvm.functions.Function2;

public final class AigcTplMediaContent implements Function2 {
    public final int caseId;
    public final AigcTplMediaItf mediaItf;

    public AigcTplMediaContent(AigcTplMediaItf aigcTplMediaItf, int i10) {
        this.caseId = i10;
        this.mediaItf = aigcTplMediaItf;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // caseId is fixed in the constructor. 0 selects invokeMediaPreviewCloseButton and any
        // other value selects invokeMediaPreviewBackButton. A second argument that is not an
        // Integer fails the cast.
        switch (this.caseId) {
            case 0:
                AigcTplMediaItf aigcTplMediaItf = this.mediaItf;
                return AigcTplMediaScreenKt.invokeMediaPreviewCloseButton(aigcTplMediaItf, (Composer) obj, ((Integer) obj2).intValue());
            default:
                AigcTplMediaItf aigcTplMediaItf2 = this.mediaItf;
                return AigcTplMediaScreenKt.invokeMediaPreviewBackButton(aigcTplMediaItf2, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
