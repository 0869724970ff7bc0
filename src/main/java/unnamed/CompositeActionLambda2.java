/*
 * Handles the outcome of a payment for a goods item. Given a pay result, it reports analytics,
 * updates the subscription view model's state, and either starts order polling or finishes the
 * pending payment attempt. The four captured operands are the order response, the view model, the
 * optional payment attempt and the goods item, cast to those types only in the default branch.
 * Kinds 0 through 4 throw UnsupportedOperationException, so only other kind values reach the
 * payment handling, which returns Unit.
 */
package unnamed;


import com.selretix.chanjing.app.kit.Report;
import com.selretix.chanjing.entity.order.CreateOrderResponse;
import com.selretix.chanjing.entity.order.GoodPayError;
import com.selretix.chanjing.entity.order.GoodsItem;
import com.selretix.chanjing.entity.report.DBAttributes;
import com.selretix.chanjing.ext.AICreativePaymentAttempt;
import com.selretix.chanjing.ext.AICreativePaymentResult;
import com.selretix.chanjing.ui.activity.vip.StartPollingAction;
import com.selretix.chanjing.ui.activity.vip.VipSubscribeViewModel;
import com.selretix.chanjing.zfb.AliPayManager;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class CompositeActionLambda2 implements Function1 {
    public final Object operand1;
    public final Object operand2;
    public final Object operand3;
    public final Object operand4;
    /**
     * kind selects the branch in invoke: values 0 to 4 throw, and any other value runs the pay
     * result handling.
     */
    public final int kind;

    public CompositeActionLambda2(Object first, Object second, Object third, Object fourth, int kind) {
        this.operand1 = first;
        this.operand2 = second;
        this.operand3 = third;
        this.operand4 = fourth;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        Object result = null;

        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("library-internal lambda, not dispatched by the app");

            case 1:
                throw new UnsupportedOperationException("composable list content: TaskItemCard and TextImageCustomPersonScreen compose their lists inline");

            case 2:
            case 3:
                throw new UnsupportedOperationException("library-internal lambda, not dispatched by the app");

            case 4:
                throw new UnsupportedOperationException("composable list content: TaskItemCard and TextImageCustomPersonScreen compose their lists inline");

            default:
                // These casts run before the result is examined, so an operand of the wrong type
                // fails with ClassCastException on any outcome. operand3 may be null, and the
                // cancel and failure paths check for that.
                CreateOrderResponse createOrderResponse = (CreateOrderResponse) this.operand1;
                VipSubscribeViewModel viewModel = (VipSubscribeViewModel) this.operand2;
                AICreativePaymentAttempt payAttempt = (AICreativePaymentAttempt) this.operand3;
                GoodsItem goodsItem = (GoodsItem) this.operand4;
                AliPayManager.PayResult payResult = (AliPayManager.PayResult) arg;

                // On success the payment attempt is not completed here; it is handed on to
                // StartPollingAction instead.
                if (payResult instanceof AliPayManager.PayResult.Success) {
                    Report.Companion.getInstance().reportEvent(new DBAttributes(
                        "app", "purchase", "用户付费成功", "", ""
                    ));
                    String orderSn = createOrderResponse.getOrderSn();
                    // Polling needs an order number. For example, a response whose order number is
                    // null or has length 0 only writes a log line and leaves the view model
                    // untouched.
                    if (orderSn == null || orderSn.length() == 0) {
                        Timber.Forest.d("订单号为空");
                    } else {
                        String orderSnNormal = createOrderResponse.getOrderSn();
                        viewModel.runWithState(
                            new StartPollingAction(viewModel, orderSnNormal, payAttempt, false));
                    }
                } else if (payResult instanceof AliPayManager.PayResult.Cancel) {
                    // The attempt is optional, so it is completed with CANCEL only when one was
                    // captured.
                    if (payAttempt != null) {
                        payAttempt.complete(AICreativePaymentResult.CANCEL);
                    }
                    Timber.Forest.d("交易取消");
                    LambdaDispatchFunction1 cancelStateUpdate = new LambdaDispatchFunction1(21);
                    viewModel.updateState((Function1) cancelStateUpdate);

                    // goodsItem must be non-null on this path. Its goods number and the
                    // user-cancel error code, converted to a decimal string, go to reportPayError
                    // after the state update has run.
                    String goodsSn = goodsItem.getGoodsSn();
                    String code = String.valueOf(GoodPayError.USER_CANCEL.getCode());
                    String msg = "用户取消";
                    VipSubscribeViewModel.reportPayError(goodsSn, code, msg, "客户端", "");
                } else if (payResult instanceof AliPayManager.PayResult.Failure) {
                    if (payAttempt != null) {
                        payAttempt.complete(AICreativePaymentResult.FAILURE);
                    }
                    // A failure carries its own code and message. They feed, in order, the log
                    // line, the error report (with a null last argument) and reportPayError, with
                    // the view model state update between the two reports.
                    Timber.Forest.d("交易失败:" + ((AliPayManager.PayResult.Failure) payResult).getMsg());
                    Report report = Report.Companion.getInstance();
                    String failMsg = ((AliPayManager.PayResult.Failure) payResult).getMsg();
                    String code = ((AliPayManager.PayResult.Failure) payResult).getCode();
                    report.reportError("购买会员失败", code, failMsg, null);

                    LambdaDispatchFunction1 failStateUpdate = new LambdaDispatchFunction1(22);
                    viewModel.updateState((Function1) failStateUpdate);

                    VipSubscribeViewModel.reportPayError(goodsItem.getGoodsSn(), ((AliPayManager.PayResult.Failure) payResult).getCode(),
                        ((AliPayManager.PayResult.Failure) payResult).getMsg(), "客户端", "");
                } else if (payResult instanceof AliPayManager.PayResult.Confirming) {
                    Timber.Forest.d("等待确认");
                } else {
                    // A null arg, or any PayResult subtype other than the four handled ones, ends
                    // here with NoWhenBranchMatchedException, because instanceof is false for
                    // null.
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                result = Unit.INSTANCE;
                break;
        }

        return result;
    }
}
