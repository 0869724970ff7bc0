/*
 * Handles three callbacks of the bean recharge activity, chosen by kind. Kind 0 forwards a String
 * to the view model. Kind 1 makes a tapped GoodsItem the active product and forwards it. Any other
 * kind sends analytics for a recharge click based on the current view state. View-model changes go
 * through its e method wrapped in a lambda object, so this class never edits view-model state
 * directly.
 */
package unnamed;

import com.selretix.chanjing.app.kit.Report;
import com.selretix.chanjing.entity.order.GoodsItem;
import com.selretix.chanjing.entity.report.DBAttributes;
import com.selretix.chanjing.ui.activity.NewBeanRechargeActivity;
import com.selretix.chanjing.ui.activity.vip.CommercializationReportHelper;
import com.selretix.chanjing.ui.adapter.ProductSelectionRevealState;
import com.selretix.chanjing.ui.adapter.ProductSelectionVisibility;
import com.selretix.chanjing.ui.vm.NewBeanRechargeViewModel;
import com.selretix.chanjing.ui.vm.NewBeanRechargeViewState;
import com.umeng.analytics.MobclickAgent;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class RechargeActivityCallback implements Function1 {
    public final NewBeanRechargeActivity activity;
    public final int kind;

    public RechargeActivityCallback(NewBeanRechargeActivity newBeanRechargeActivity, int i) {
        this.kind = i;
        this.activity = newBeanRechargeActivity;
    }

    public final Object invoke(Object obj) {
        int i = this.kind;
        NewBeanRechargeActivity newBeanRechargeActivity = this.activity;
        switch (i) {
            case 0:
                // Kind 0 captures the string with the view model in RechargeStateLambda (mode 0)
                // and passes it to e; nothing is read from the string here.
                String str2 = (String) obj;
                NewBeanRechargeActivity.Companion companion = NewBeanRechargeActivity.companion;
                NewBeanRechargeViewModel viewModel = newBeanRechargeActivity.getViewModel();
                viewModel.getClass();
                viewModel.e(new RechargeStateLambda(viewModel, str2, 0));
                return Unit.INSTANCE;
            case 1:
                GoodsItem goodsItem = (GoodsItem) obj;
                ProductSelectionVisibility productSelectionVisibility = newBeanRechargeActivity.productSelectionVisibility;
                if (productSelectionVisibility == null) {
                    productSelectionVisibility = null;
                }
                String goodsSn = goodsItem.getGoodsSn();
                // Pending scroll is applied first. Then the tapped item's goods number becomes
                // active, and the pending and last-revealed goods numbers are both cleared to
                // null.
                productSelectionVisibility.applyPendingScroll();
                ProductSelectionRevealState productSelectionRevealState = productSelectionVisibility.revealState;
                productSelectionRevealState.setActiveGoodsSn(goodsSn);
                productSelectionRevealState.setPendingGoodsSn((String) null);
                productSelectionVisibility.setLastRevealedGoodsSn((String) null);
                NewBeanRechargeViewModel viewModel2 = newBeanRechargeActivity.getViewModel();
                viewModel2.getClass();
                // A DispatchFunction in mode 11 carries the tapped item and the view model into e.
                viewModel2.e(new DispatchFunction(goodsItem, viewModel2, 11));
                return Unit.INSTANCE;
            default:
                // Default kind sends reports only when a current goods item exists; with none,
                // nothing is sent and null is returned instead of Unit.
                NewBeanRechargeViewState newBeanRechargeViewState = (NewBeanRechargeViewState) obj;
                NewBeanRechargeActivity.Companion companion2 = NewBeanRechargeActivity.companion;
                GoodsItem currentGoodsItem = newBeanRechargeViewState.getCurrentGoodsItem();
                if (currentGoodsItem != null) {
                    // A null duration or free duration counts as 0. For example, duration 100 and
                    // a null free duration give paid_beans 100, gift_beans 0 and total_beans 100.
                    MobclickAgent.onEventObject(newBeanRechargeActivity, "recharge-click", MapsKt.mapOf(new Pair[]{new Pair("paid_beans", String.valueOf(currentGoodsItem.getDuration() != null ? currentGoodsItem.getDuration().intValue() : 0)), new Pair("gift_beans", String.valueOf(currentGoodsItem.getFreeDuration() != null ? currentGoodsItem.getFreeDuration().intValue() : 0)), new Pair("total_beans", String.valueOf((currentGoodsItem.getFreeDuration() != null ? currentGoodsItem.getFreeDuration().intValue() : 0) + (currentGoodsItem.getDuration() != null ? currentGoodsItem.getDuration().intValue() : 0)))}));
                    Report instance = Report.companion.getInstance();
                    // Unlike the map values, this applies String.valueOf to the boxed duration, so
                    // a null duration is written as the text null rather than 0.
                    String duration = String.valueOf(currentGoodsItem.getDuration());
                    // Rebuilds the same three bean values as a JSON string for the internal report
                    // event.
                    String json = new JSONObject(MapsKt.mapOf(new Pair[]{new Pair("paid_beans", String.valueOf(currentGoodsItem.getDuration() != null ? currentGoodsItem.getDuration().intValue() : 0)), new Pair("gift_beans", String.valueOf(currentGoodsItem.getFreeDuration() != null ? currentGoodsItem.getFreeDuration().intValue() : 0)), new Pair("total_beans", String.valueOf((currentGoodsItem.getFreeDuration() != null ? currentGoodsItem.getFreeDuration().intValue() : 0) + (currentGoodsItem.getDuration() != null ? currentGoodsItem.getDuration().intValue() : 0)))})).toString();
                    instance.reportEvent(new DBAttributes("充值中心页", "点击", "立即充值", duration, json));
                    // The new helper instance is never used, because reportWithoutExtra is called
                    // statically.
                    new CommercializationReportHelper();
                    CommercializationReportHelper.reportWithoutExtra("buy_bean_popup_button", "蝉豆订购页", "点击", "立即购买");
                    return Unit.INSTANCE;
                }
                return null;
        }
    }
}
