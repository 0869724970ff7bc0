/*
 * Packs a label text and a boolean so that a Compose lambda slot taking a Composer and an int can
 * draw one of four LabelItem composables, picked by the type code.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog4Kt;
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanDialogKt;
import com.selretix.chanjing.ui.navigation.mine.aigcasset.MineAigcAssetScreenKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralBackgroundContentKt;

import kotlin.jvm.functions.Function2;

public final class ComposeDialogContent implements Function2 {
    public final int type;
    public final boolean flag;
    public final String text;

    /**
     * This two-argument form fixes type to 2, so it always renders the MineAigcAssetScreenKt
     * label.
     */
    public ComposeDialogContent(boolean z, String str) {
        this.type = 2;
        this.flag = z;
        this.text = str;
    }

    public ComposeDialogContent(int i, String str, boolean z) {
        this.type = i;
        this.text = str;
        this.flag = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                return DigitalHumanDialogKt.LabelItem(this.text, this.flag, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return GenerateDialog4Kt.LabelItem(this.text, this.flag, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return MineAigcAssetScreenKt.LabelItem(this.text, this.flag, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return OralBackgroundContentKt.LabelItem(this.text, this.flag, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
