/*
 * Captures a work price with a color and size so a price label composable can be invoked later
 * with a Composer, choosing between a show and a refresh entry point by kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.comfyui.vm.ToolsWorkPrice;
import com.selretix.chanjing.ui.navigation.imagecustomperson.components.ImageCustomPersonStylePageKt;

import kotlin.jvm.functions.Function2;

public final class ImagePriceStyleContent implements Function2 {
    public final int kind;
    public final ToolsWorkPrice price;
    public final long color;
    public final float size;
    public final int changed;

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch(this.kind) {
            case 0:
                // The stored changed value is passed instead of the flags argument, which is
                // ignored on both branches; kind 0 shows and every other kind refreshes.
                return ImageCustomPersonStylePageKt.showStyleBeanPrice(price, color, size, ((Composer) composer), this.changed);
            default:
                return ImageCustomPersonStylePageKt.refreshStyleBeanPrice(price, color, size, ((Composer) composer), this.changed);
        }
    }

    public ImagePriceStyleContent(ToolsWorkPrice price, long color, float size, int changed, int kind) {
        this.kind = kind;
        this.price = price;
        this.color = color;
        this.size = size;
        this.changed = changed;
    }
}
