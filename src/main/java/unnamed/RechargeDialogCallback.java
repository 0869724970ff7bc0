/*
 * Reacts to user actions in the bean recharge confirmation dialog. Kind 0 takes a picked GoodsItem
 * and moves the view model state to it. Kind 1 takes the current view state and, when a product is
 * selected, sends three analytics reports and then starts payment. Any other kind takes a pay
 * channel string and passes it into the state. Every path reaches the dialog's view model.
 */
package unnamed;

import android.content.Context;

import com.selretix.chanjing.app.kit.Report;
import com.selretix.chanjing.entity.order.GoodsItem;
import com.selretix.chanjing.entity.report.DBAttributes;
import com.selretix.chanjing.ui.activity.vip.CommercializationReportHelper;
import com.selretix.chanjing.ui.dialog.NewBeanRechargeConfirmDialog;
import com.selretix.chanjing.ui.vm.NewBeanRechargeViewModel;
import com.selretix.chanjing.ui.vm.NewBeanRechargeViewState;
import com.selretix.chanjing.zfb.AliPayManager;
import com.umeng.analytics.MobclickAgent;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class RechargeDialogCallback implements Function1 {
    public final int kind;
    public final NewBeanRechargeConfirmDialog dialog;

    public RechargeDialogCallback(NewBeanRechargeConfirmDialog newBeanRechargeConfirmDialog, int i) {
        this.kind = i;
        this.dialog = newBeanRechargeConfirmDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        NewBeanRechargeConfirmDialog newBeanRechargeConfirmDialog = this.dialog;
        switch (i) {
            case 0:
                // An argument that is not a GoodsItem fails here with ClassCastException.
                GoodsItem item = (GoodsItem) obj;
                // The picked product is revealed (scrolled to and marked active) before the state
                // changes.
                newBeanRechargeConfirmDialog.productSelectionVisibility.reveal(item.getGoodsSn());
                NewBeanRechargeViewModel viewModel = newBeanRechargeConfirmDialog.getViewModel();
                // The picked item, its first pay channel and its channel list become current.
                viewModel.updateState((kotlin.jvm.functions.Function1) new GoodsItemStateUpdater(item, 0));
                return Unit.INSTANCE;
            case 1:
                // The state is only read: the click acts on whichever product is current when it
                // fires.
                NewBeanRechargeViewState state = (NewBeanRechargeViewState) obj;
                GoodsItem currentGoodsItem = state.getCurrentGoodsItem();
                // With no current product the click does nothing, so no report is sent and no
                // payment starts.
                if (currentGoodsItem != null) {
                    Context requireContext = newBeanRechargeConfirmDialog.requireContext();
                    Integer duration = currentGoodsItem.getDuration();
                    // Each null bean count becomes 0 before it is turned into text.
                    Pair paidPair = new Pair("paid_beans", String.valueOf(duration != null ? duration.intValue() : 0));
                    Integer freeDuration = currentGoodsItem.getFreeDuration();
                    Pair giftPair = new Pair("gift_beans", String.valueOf(freeDuration != null ? freeDuration.intValue() : 0));
                    Integer totalFreeDuration = currentGoodsItem.getFreeDuration();
                    Integer totalDuration = currentGoodsItem.getDuration();
                    // Worked example: duration 100 and freeDuration null give paid_beans "100",
                    // gift_beans "0" and total_beans "100", the total being the int sum of both
                    // counts.
                    MobclickAgent.onEventObject(requireContext, "popup-recharge-click", MapsKt.mapOf(new Pair[]{paidPair, giftPair, new Pair("total_beans", String.valueOf(((totalFreeDuration != null ? totalFreeDuration.intValue() : 0) + (totalDuration != null ? totalDuration.intValue() : 0))))}));
                    Report report = Report.Companion.getInstance();
                    // Unlike the map values, this label is not defaulted, so a null duration is
                    // sent as the text "null".
                    String valueOf = String.valueOf(currentGoodsItem.getDuration());
                    Integer reportDuration = currentGoodsItem.getDuration();
                    Integer reportFreeDuration = currentGoodsItem.getFreeDuration();
                    Pair[] pairArr = new Pair[3];
                    pairArr[0] = new Pair("paid_beans", String.valueOf(reportDuration != null ? reportDuration.intValue() : 0));
                    pairArr[1] = new Pair("gift_beans", String.valueOf(reportFreeDuration != null ? reportFreeDuration.intValue() : 0));
                    Integer reportTotalFreeDuration = currentGoodsItem.getFreeDuration();
                    Integer reportTotalDuration = currentGoodsItem.getDuration();
                    pairArr[2] = new Pair("total_beans", String.valueOf(((reportTotalFreeDuration != null ? reportTotalFreeDuration.intValue() : 0) + (reportTotalDuration != null ? reportTotalDuration.intValue() : 0))));
                    // The same three bean counts, defaulted the same way, travel in this report as
                    // a JSON object string next to fixed labels.
                    report.reportEvent(new DBAttributes("权益校验弹窗", "点击", "立即充值", valueOf, new JSONObject(MapsKt.mapOf(pairArr)).toString()));
                    CommercializationReportHelper.reportWithoutExtra("buy_bean_popup_button", "蝉豆订购页", "点击", "立即购买");
                    // Payment starts only after all three reports have been sent, and it uses the
                    // dialog's AliPayManager field.
                    NewBeanRechargeViewModel payViewModel = newBeanRechargeConfirmDialog.getViewModel();
                    AliPayManager aliPayManager = newBeanRechargeConfirmDialog.aliPayManager;
                    if (aliPayManager == null) {
                        aliPayManager = null;
                    }
                    payViewModel.startPay(aliPayManager);
                }
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 and 1 ends up here and expects a String.
                String text = (String) obj;
                NewBeanRechargeViewModel textViewModel = newBeanRechargeConfirmDialog.getViewModel();
                // The picked pay channel is passed unchanged into the reducer; empty or null text
                // is not filtered here.
                textViewModel.runWithState(new RechargeStateLambda(textViewModel, text, 0));
                return Unit.INSTANCE;
        }
    }
}
