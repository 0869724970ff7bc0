/*
 * Passes a hot spot and its first direction label to a two-argument callback. Both index values
 * run the same steps, so the index does not change the result.
 */
package unnamed;

import com.selretix.chanjing.ext.net.HotSpotListDto;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HotSpotLabelAction implements Function0 {
    public final int index;
    public final Function2 callback;
    public final HotSpotListDto.HotSpot spot;

    public HotSpotLabelAction(Function2 callback, HotSpotListDto.HotSpot hotSpot, int index) {
        this.index = index;
        this.callback = callback;
        this.spot = hotSpot;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                Function2 callback = this.callback;
                HotSpotListDto.HotSpot hotSpot = this.spot;
                // Worked example: a direction list [a, b] passes a as the label, while a null list
                // or [] passes null. The callback's receiver must therefore accept a missing
                // label.
                List<HotSpotListDto.HotSpot.Label> directionList = hotSpot.getDirectionList();
                // The null check only covers a missing list. An empty list still goes to
                // CollectionsKt.firstOrNull as it is.
                callback.invoke(hotSpot, directionList != null ? CollectionsKt.firstOrNull(directionList) : null);
                return Unit.INSTANCE;
            default:
                Function2 function22 = this.callback;
                HotSpotListDto.HotSpot hotSpot2 = this.spot;
                List<HotSpotListDto.HotSpot.Label> directionList2 = hotSpot2.getDirectionList();
                function22.invoke(hotSpot2, directionList2 != null ? CollectionsKt.firstOrNull(directionList2) : null);
                return Unit.INSTANCE;
        }
    }
}
