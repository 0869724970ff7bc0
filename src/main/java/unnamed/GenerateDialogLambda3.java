package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog2Kt;
import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog3Kt;
import com.selretix.chanjing.ui.navigation.comfyui.vm.ToolsWorkPrice;

import kotlin.jvm.functions.Function3;

// 生成弹窗中基于 ToolsWorkPrice 的 RowScope 内容
public final class GenerateDialogLambda3 implements kotlin.jvm.functions.Function3 {

    public final int index;
    public final ToolsWorkPrice price;
    public final boolean enabled;

    @Override
    public Object invoke(final Object p1, final Object p2, final Object p3) {

        // Index 0 renders through GenerateDialog2Kt and any other through GenerateDialog3Kt. Both
        // get the same price and enabled flag.
        switch (index) {
            case 0:

                // p1 is the RowScope receiver, p2 the Composer, and p3 the changed flags unboxed
                // from Integer.
                return GenerateDialog2Kt.priceRowContent((ToolsWorkPrice) price, enabled, (RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            default:

                return GenerateDialog3Kt.generateButtonContent((ToolsWorkPrice) price, enabled, (RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
        }

    }

    public GenerateDialogLambda3(final ToolsWorkPrice price, final boolean enabled, final int index) {
        this.index = index;
        this.price = price;
        this.enabled = enabled;


    }
}
