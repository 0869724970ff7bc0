/*
 * Holds a ToolsWorkPrice, a long and an int and, when called with a Composer and an Integer,
 * passes them to showStylePreviewBeanPrice for id 0 or to refreshStylePreviewBeanPrice for any
 * other id.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.comfyui.vm.ToolsWorkPrice;
import com.selretix.chanjing.ui.navigation.imagecustomperson.components.ImageCustomPersonStylePageKt;

import kotlin.jvm.functions.Function2;

public final /* synthetic */ class ImageCustomPersonPriceLambda implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ long f$0;
    public final /* synthetic */ ToolsWorkPrice f$1;
    public final /* synthetic */ int f$2;

    public /* synthetic */ ImageCustomPersonPriceLambda(ToolsWorkPrice toolsWorkPrice, long j, int i, int i2) {
        this.$r8$classId = i2;
        this.f$1 = toolsWorkPrice;
        this.f$0 = j;
        this.f$2 = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.$r8$classId) {
            case 0:
                return ImageCustomPersonStylePageKt.showStylePreviewBeanPrice(this.f$1, this.f$0, composer, this.f$2);
            default:
                return ImageCustomPersonStylePageKt.refreshStylePreviewBeanPrice(this.f$1, this.f$0, composer, this.f$2);
        }
    }
}
