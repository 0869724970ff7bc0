/*
 * No-argument action that reports a hot spot to a stored callback. Variant 0 passes the hot spot's
 * video list, and any other variant passes the hot spot object itself. The callback's return value
 * is discarded and Unit is returned.
 */
package unnamed;

import com.selretix.chanjing.ext.net.HotSpotListDto;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HotSpotCallback implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final HotSpotListDto.HotSpot hotSpot;

    public HotSpotCallback(Function1 callback, HotSpotListDto.HotSpot hotSpot, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.hotSpot = hotSpot;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.callback.invoke(this.hotSpot.getVideoList());
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.hotSpot);
                return Unit.INSTANCE;
        }
    }
}
