/*
 * Two-argument callback that builds a string key for one option of a render parameter. The key
 * joins the item key, the option's raw value and the option's index with underscores. Both
 * branches compute the same string.
 */
package unnamed;

import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog4Kt;
import com.selretix.chanjing.ui.navigation.aigc.proto.RenderParamItem;
import com.selretix.chanjing.ui.navigation.aigc.proto.RenderParamOption;

import kotlin.jvm.functions.Function2;
import kotlin.text.Regex;

public final class RenderParamKeyAction implements Function2 {
    public final int classId;
    public final RenderParamItem item;

    public RenderParamKeyAction(RenderParamItem item, int classId) {
        this.classId = classId;
        this.item = item;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.classId) {
            case 0: {
                int index = ((Integer) p1).intValue();
                RenderParamOption option = (RenderParamOption) p2;
                Regex regex = GenerateDialog4Kt.aspectRatioPattern;
                // For item key ratio, raw value 16:9 and index 2, the result is ratio_16:9_2.
                // Including the index keeps keys distinct even when two options share a raw value.
                return this.item.getKey() + "_" + option.getValue().getRaw() + "_" + index;
            }
            default: {
                int index = ((Integer) p1).intValue();
                RenderParamOption option = (RenderParamOption) p2;
                Regex regex = GenerateDialog4Kt.aspectRatioPattern;
                return this.item.getKey() + "_" + option.getValue().getRaw() + "_" + index;
            }
        }
    }
}
