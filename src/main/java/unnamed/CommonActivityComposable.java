/*
 * Defers one of two CommonActivity content builders until Compose calls it with a Composer and an
 * int, passing along the activity and route map provider captured at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.common.itf.RouteMapProvide;
import com.selretix.chanjing.common.ui.CommonActivity;

import kotlin.jvm.functions.Function2;

public final class CommonActivityComposable implements Function2 {
    public final int kind;
    public final CommonActivity activity;
    public final RouteMapProvide routeMapProvider;

    public CommonActivityComposable(CommonActivity activity, RouteMapProvide provide, int i) {
        this.kind = i;
        this.activity = activity;
        this.routeMapProvider = provide;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        RouteMapProvide provide = routeMapProvider;
        CommonActivity activity = this.activity;
        // Both casts run before the switch, so either kind needs a Composer in p1 and a non-null
        // Integer in p2.
        Composer composer = (Composer) p1;
        int intValue = (Integer) p2;
        switch (kind) {
            case 0:
                return CommonActivity.rootContent(activity, provide, composer, intValue);
            // Every kind other than 0 builds the deep-link content.
            default:
                return CommonActivity.deepLinkContent(activity, provide, composer, intValue);
        }
    }
}
