/*
 * Adapts one AigcDialogRp to Kotlin's Function2 so Compose can call it with a Composer and an int,
 * sending both on to one of two CreationPriceNoticeKt functions.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.aigc.components.CreationPriceNoticeKt;
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcDialogRp;

import kotlin.jvm.functions.Function2;

public final class CreationPriceNoticeLambda implements Function2 {
    public final int variant;
    public final AigcDialogRp dialogRp;

    public CreationPriceNoticeLambda(AigcDialogRp aigcDialogRp, int i) {
        this.variant = i;
        this.dialogRp = aigcDialogRp;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        AigcDialogRp aigcDialogRp = this.dialogRp;
        Composer composer = (Composer) obj;
        int iIntValue = ((Integer) obj2).intValue();
        // Variant 0 selects priceNoticeContent; every other value falls through to
        // priceNoticeDialog, and the callee's return value is handed back unchanged.
        switch (i) {
            case 0:
                return CreationPriceNoticeKt.priceNoticeContent(aigcDialogRp, composer, iIntValue);
            default:
                return CreationPriceNoticeKt.priceNoticeDialog(aigcDialogRp, composer, iIntValue);
        }
    }
}
