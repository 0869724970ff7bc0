/*
 * Gathers many unrelated no-argument actions into one Function0, chosen by a variant fixed at
 * construction. Some variants only return Unit, some throw IllegalStateException naming a value
 * that was not provided, some return library strategy objects or newly built serializers and
 * clients, and a few report analytics events or launch a mini program before returning Unit.
 */
package unnamed;

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.input.nestedscroll.NestedScrollNodeKt;

import coil3.network.CacheStrategy;
import coil3.network.ConcurrentRequestStrategy;
import coil3.network.okhttp.internal.CallFactoryNetworkClient;

import com.selretix.chanjing.common.locals.NavigationLocalsKt;
import com.selretix.chanjing.ext.ConstReportKt;
import com.selretix.chanjing.ext.ExtensionKt;
import com.selretix.chanjing.manager.wx.WxMiniProgramHelper;
import com.selretix.chanjing.nav.NotifyPermission;
import com.selretix.chanjing.ui.activity.NewBeanRechargeActivity;
import com.selretix.chanjing.ui.activity.login.OneClickLoginActivity;
import com.selretix.chanjing.ui.activity.vip.CommercializationReportHelper;

import java.lang.annotation.Annotation;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;

import okhttp3.OkHttpClient;

import timber.log.Timber;

public final class MultiCaseFunction0 implements Function0 {
    public final int variant;

    public MultiCaseFunction0(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Variants 0 to 8, 27, 28 and any number outside the listed cases return Unit without
        // doing anything.
        switch (this.variant) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                return Unit.INSTANCE;
            case 8:
                return Unit.INSTANCE;
            case 9:
                // Variants 9 to 13 never return normally; each throws IllegalStateException with
                // its own message, so a caller that reaches one of them fails at once.
                ProvidableCompositionLocal providableCompositionLocal = NavigationLocalsKt.LocalNavController;
                throw new IllegalStateException("No NavController provided");
            case 10:
                ProvidableCompositionLocal providableCompositionLocal2 = NavigationLocalsKt.LocalNavController;
                throw new IllegalStateException("No ImageLoader provided");
            case 11:
                ProvidableCompositionLocal providableCompositionLocal3 = NavigationLocalsKt.LocalNavController;
                throw new IllegalStateException("DeepLinkRp not provided");
            case 12:
                ProvidableCompositionLocal providableCompositionLocal4 = NavigationLocalsKt.LocalNavController;
                throw new IllegalStateException("NavigationSuiteScaffoldState not provided");
            case 13:
                ProvidableCompositionLocal providableCompositionLocal5 = NavigationLocalsKt.LocalNavController;
                throw new IllegalStateException("LocalSharedTransitionScope not provided");
            case 14:
                // Variants 14 to 16 return the results of these library calls directly.
                return NavigationSuiteScaffoldKt.w();
            case 15:
                return NavigationSuiteScaffoldKt.k();
            case 16:
                return NestedScrollNodeKt.b();
            case 17:
                // Variants 17 and 19 return the same ConcurrentRequestStrategy value, and 18 and
                // 20 the same CacheStrategy value, so each pair behaves identically.
                return ConcurrentRequestStrategy.a_5;
            case 18:
                return CacheStrategy.a;
            case 19:
                return ConcurrentRequestStrategy.a_5;
            case 20:
                return CacheStrategy.a;
            case 21:
                // Sends one report with four fixed strings through the static
                // CommercializationReportHelper.report, then returns Unit.
                NewBeanRechargeActivity.Companion companion = NewBeanRechargeActivity.Companion;
                new CommercializationReportHelper();
                CommercializationReportHelper.report("buy_bean_popup_protocol", "蝉豆订购页", "点击", "协议");
                return Unit.INSTANCE;
            case 22:
                // Builds a new ObjectSerializer for the NotifyPermission object on every call,
                // using its fully qualified class name as serial name and an empty annotation
                // array.
                return new ObjectSerializer("com.selretix.chanjing.nav.NotifyPermission", NotifyPermission.INSTANCE, new Annotation[0]);
            case 23:
                // The order is report, debug log, then WxMiniProgramHelper.launchMiniProgram with
                // null and 0, so the event is already recorded even if the launch throws.
                ExtensionKt.reportEvent(ConstReportKt.get首页底banner新手任务活动入口点击提醒());
                Timber.Forest.d("今天没有新手任务了");
                WxMiniProgramHelper.INSTANCE.launchMiniProgram(null, 0);
                return Unit.INSTANCE;
            case 24:
                // Each call constructs a fresh OkHttpClient with default settings and returns what
                // CallFactoryNetworkClient.b makes of it, so no OkHttpClient is shared between
                // calls.
                return CallFactoryNetworkClient.b(new OkHttpClient());
            case 25:
                int stable = OneClickLoginActivity.$stable;
                return Unit.INSTANCE;
            case 26:
                // Returns ComposeUtils.concat of a fresh random UUID and the oral-ai: prefix,
                // giving a different value on each call.
                return ComposeUtils.concat(UUID.randomUUID(), "oral-ai:");
            case 27:
                return Unit.INSTANCE;
            case 28:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
