/*
 * Adapts a three-argument callback to single-argument uses chosen by kind. Kinds 0 and 1 act as
 * layout listeners: they read a node's position in the root and its size, then call the callback
 * with 0, that offset and the size as a Size. The remaining kinds pass the callback and a flow
 * layout overflow state to helpers on the Flow and ContextualFlow row and column overflow
 * companions. Each kind picks one helper.
 */
package unnamed;

import androidx.compose.foundation.layout.ContextualFlowColumnOverflow;
import androidx.compose.foundation.layout.ContextualFlowRowOverflow;
import androidx.compose.foundation.layout.FlowColumnOverflow;
import androidx.compose.foundation.layout.FlowLayoutOverflowState;
import androidx.compose.foundation.layout.FlowRowOverflow;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;

import com.selretix.chanjing.ui.navigation.aigc.components.output.ContentTaskAreaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class FlowOverflowStateCallback implements Function1 {
    public final int kind;
    public final Function3 callback;

    public FlowOverflowStateCallback(int kind, Function3 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Function3 function = this.callback;
        switch (i) {
            case 0: {
                LayoutCoordinates it = (LayoutCoordinates) obj;
                float imageItemWidth = ContentTaskAreaKt.ImageItemWidth;
                // positionInRoot gives the node's offset from the root layout's top-left corner.
                // It is boxed so it can be passed as an Object.
                Offset offset = Offset.box_impl(LayoutCoordinatesKt.positionInRoot(it));
                // The packed integer size keeps width in the high 32 bits and height in the low
                // 32. Example: a 200 by 100 node packs as (200 << 32) | 100, so the shift yields
                // 200 and the mask yields 100.
                float width = (int) (it.getSize_YbymL2g() >> 32);
                float height = (int) (it.getSize_YbymL2g() & 0xffffffffL);
                // The width's float bits are widened to long so they can be shifted into the high
                // half. The height's bits are masked to 32 so the int's sign extension cannot
                // overwrite the width.
                long widthBits = Float.floatToRawIntBits(width);
                // pack the integer layout size into a float Size (width in the high bits)
                function.invoke(0, offset, Size.box_impl(Size.constructor_impl(0xffffffffL & Float.floatToRawIntBits(height) | widthBits << 32)));
                return Unit.INSTANCE;
            }
            case 1: {
                // Same steps as kind 0; both kinds send 0 as the callback's first argument.
                LayoutCoordinates it2 = (LayoutCoordinates) obj;
                float imageItemWidth = ContentTaskAreaKt.ImageItemWidth;
                Offset offset = Offset.box_impl(LayoutCoordinatesKt.positionInRoot(it2));
                float width = (int) (it2.getSize_YbymL2g() >> 32);
                float height = (int) (it2.getSize_YbymL2g() & 0xffffffffL);
                long widthBits = Float.floatToRawIntBits(width);
                function.invoke(0, offset, Size.box_impl(Size.constructor_impl(0xffffffffL & Float.floatToRawIntBits(height) | widthBits << 32)));
                return Unit.INSTANCE;
            }
            case 2:
                // Each remaining kind returns the helper's result directly instead of Unit.
                return ((ContextualFlowColumnOverflow.Companion) null).a(function, (FlowLayoutOverflowState) obj);
            case 3:
                return ((ContextualFlowColumnOverflow.Companion) null).d(function, (FlowLayoutOverflowState) obj);
            case 4:
                return ((ContextualFlowColumnOverflow.Companion) null).f(function, (FlowLayoutOverflowState) obj);
            case 5:
                return ((ContextualFlowRowOverflow.Companion) null).b(function, (FlowLayoutOverflowState) obj);
            case 6:
                return ((ContextualFlowRowOverflow.Companion) null).e(function, (FlowLayoutOverflowState) obj);
            case 7:
                return ((ContextualFlowRowOverflow.Companion) null).a(function, (FlowLayoutOverflowState) obj);
            case 8:
                return ((FlowColumnOverflow.Companion) null).e(function, (FlowLayoutOverflowState) obj);
            case 9:
                return ((FlowColumnOverflow.Companion) null).f(function, (FlowLayoutOverflowState) obj);
            case 10:
                return ((FlowColumnOverflow.Companion) null).d(function, (FlowLayoutOverflowState) obj);
            case 11:
                return ((FlowRowOverflow.Companion) null).f(function, (FlowLayoutOverflowState) obj);
            case 12:
                return ((FlowRowOverflow.Companion) null).a(function, (FlowLayoutOverflowState) obj);
            default:
                return ((FlowRowOverflow.Companion) null).d(function, (FlowLayoutOverflowState) obj);
        }
    }
}
