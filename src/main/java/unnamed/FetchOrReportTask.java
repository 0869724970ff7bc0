/*
 * Packs one deferred action into a no-argument Function0 whose behaviour is chosen by mode. Modes
 * 0 and 1, set through the six-argument constructor, forward a FetchImpl, an int, a payload and
 * two Func callbacks to FetchImpl's M0 or Q0. Mode 2, set by the activity constructor, calls
 * ExtensionKt.checkUserCost with report data and a CustomPersonGenerateAction. The generic Object
 * and Serializable fields hold different types per mode and are cast back only inside the matching
 * branch.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.selretix.chanjing.ext.ExtensionKt;
import com.selretix.chanjing.ui.activity.vip.CommercializationReportData;
import com.selretix.chanjing.ui.navigation.mine.aigcasset.CustomPersonGenerateAction;
import com.tonyodev.fetch2.fetch.FetchImpl;
import com.tonyodev.fetch2core.Extras;
import com.tonyodev.fetch2core.Func;

import java.io.Serializable;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;

public final class FetchOrReportTask implements Function0 {

    public final int mode;
    public final Object target;
    public final int number;
    public final Object primary;
    public final Object secondary;
    public final Serializable payload;

    /**
     * Always sets mode 2, so the activity, scope, handler and name reach only the default branch
     * of invoke.
     */
    public FetchOrReportTask(FragmentActivity activity, int number, CoroutineScope scope, CoroutineExceptionHandler handler, String name) {
        this.mode = 2;
        this.target = activity;
        this.number = number;
        this.primary = scope;
        this.secondary = handler;
        this.payload = name;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Serializable payload = this.payload;
        Object secondary = this.secondary;
        Object primary = this.primary;
        int number = this.number;
        Object target = this.target;
        // Mode 0 needs a String payload and mode 1 an Extras payload. Any other mode given to the
        // six-argument constructor falls into the default branch, whose casts expect the activity
        // constructor's types and throw ClassCastException.
        switch (mode) {
            case 0:
                return FetchImpl.M0((FetchImpl) target, number, (String) payload, (Func) primary, (Func) secondary);
            case 1:
                return FetchImpl.Q0((FetchImpl) target, number, (Extras) payload, (Func) primary, (Func) secondary);
            default:
                FragmentActivity fragmentActivity = (FragmentActivity) target;
                CoroutineScope coroutineScope = (CoroutineScope) primary;
                CoroutineExceptionHandler coroutineExceptionHandler = (CoroutineExceptionHandler) secondary;
                String name = (String) payload;
                // The report data carries two fixed key/value pairs. The generate action captures
                // the scope, handler, name and activity, and is passed to checkUserCost together
                // with number and that report data.
                Pair[] pairArr = new Pair[2];
                pairArr[0] = new Pair("入口", "创意");
                pairArr[1] = new Pair("一级权益", "保存为数字人");
                ExtensionKt.checkUserCost(fragmentActivity, number, new CommercializationReportData(MapsKt.mapOf(pairArr), null, 2, null), new CustomPersonGenerateAction(coroutineScope, coroutineExceptionHandler, name, fragmentActivity));
                return Unit.INSTANCE;
        }
    }

    public FetchOrReportTask(FetchImpl fetch, int number, Serializable payload, Func func, Func otherFunc, int mode) {
        this.mode = mode;
        this.target = fetch;
        this.number = number;
        this.payload = payload;
        this.primary = func;
        this.secondary = otherFunc;
    }
}
