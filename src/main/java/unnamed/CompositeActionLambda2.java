package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionStateKt;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt;
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState;
import androidx.compose.material.SwipeableKt;
import androidx.compose.material.SwipeableState;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.selretix.chanjing.app.kit.Report;
import com.selretix.chanjing.db.pojo.comfy.ComfyTask;
import com.selretix.chanjing.entity.order.CreateOrderResponse;
import com.selretix.chanjing.entity.order.GoodPayError;
import com.selretix.chanjing.entity.order.GoodsItem;
import com.selretix.chanjing.entity.report.DBAttributes;
import com.selretix.chanjing.ext.AICreativePaymentAttempt;
import com.selretix.chanjing.ext.AICreativePaymentResult;
import com.selretix.chanjing.ui.activity.vip.StartPollingAction;
import com.selretix.chanjing.ui.activity.vip.VipSubscribeViewModel;
import com.selretix.chanjing.ui.navigation.comfyui.components.outputs.TaskItemCardKt$TaskContentArea$lambda$8$0$$inlined$itemsIndexed$1;
import com.selretix.chanjing.ui.navigation.comfyui.components.outputs.TaskItemCardKt$TaskContentArea$lambda$8$0$$inlined$itemsIndexed$2;
import com.selretix.chanjing.ui.navigation.comfyui.components.outputs.TaskItemCardKt$TaskContentArea$lambda$8$0$$inlined$itemsIndexed$3;
import com.selretix.chanjing.ui.navigation.comfyui.itf.TaskItf;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.DynamicExpressionContext;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.screen.TextImageCustomPersonScreenKt;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.screen.TextImageCustomPersonScreenKt$CreationSettingsDialog$lambda$1$0$0$2$0$$inlined$items$default$1;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.screen.TextImageCustomPersonScreenKt$CreationSettingsDialog$lambda$1$0$0$2$0$$inlined$items$default$2;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.screen.TextImageCustomPersonScreenKt$CreationSettingsDialog$lambda$1$0$0$2$0$$inlined$items$default$3;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.screen.TextImageCustomPersonScreenKt$CreationSettingsDialog$lambda$1$0$0$2$0$$inlined$items$default$4;
import com.selretix.chanjing.zfb.AliPayManager;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import timber.log.Timber;

/**
 * One Function1 shared by five unrelated call sites and selected by kind. Each operand is typed
 * only by the branch that reads it, so a constructor call must pair each kind with exactly that
 * branch's operand types, or invoke throws ClassCastException.
 */
public final class CompositeActionLambda2 implements Function1 {
    public final Object operand1;
    public final Object operand2;
    public final Object operand3;
    public final Object operand4;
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

        // Kinds 0 to 4 have their own branch, and any other value runs the payment-result branch.
        switch (this.kind) {
            case 0:
                result = SwipeableKt.a(
                    this.operand1,
                    (SwipeableState) this.operand2,
                    (Function1) this.operand3,
                    (MutableState) this.operand4,
                    (DisposableEffectScope) arg
                );
                break;

            case 1:
                State outItemsState = (State) this.operand1;
                State keyState = (State) this.operand2;
                ComfyTask comfyTask = (ComfyTask) this.operand3;
                TaskItf taskItf = (TaskItf) this.operand4;
                LazyListScope listScope = (LazyListScope) arg;

                // The list is read from the state once here, so the count, keys, content types and
                // item content below all index the same snapshot. Later state changes only take
                // effect when this lambda runs again.
                List outItemsList = (List) outItemsState.getValue();
                StateComposableLambda2 getKeyLambda = new StateComposableLambda2(8, keyState);
                int itemSize = outItemsList.size();

                TaskItemCardKt$TaskContentArea$lambda$8$0$$inlined$itemsIndexed$1 itemsLambda =
                    new TaskItemCardKt$TaskContentArea$lambda$8$0$$inlined$itemsIndexed$1(getKeyLambda, outItemsList);
                TaskItemCardKt$TaskContentArea$lambda$8$0$$inlined$itemsIndexed$2 keyLambda =
                    new TaskItemCardKt$TaskContentArea$lambda$8$0$$inlined$itemsIndexed$2(outItemsList);
                Function4 contentLambda = (Function4) ComposableLambdaKt.composableLambdaInstance(
                    2039820996, true,
                    new TaskItemCardKt$TaskContentArea$lambda$8$0$$inlined$itemsIndexed$3(
                        outItemsList, comfyTask, taskItf
                    )
                );

                // LazyListScope.items takes count, key, contentType and itemContent in that order.
                // itemsLambda supplies keys through the key state, and keyLambda supplies content
                // types. An empty list adds no items.
                listScope.items(itemSize, itemsLambda, keyLambda, contentLambda);
                result = Unit.INSTANCE;
                break;

            case 2:
                result = TextFieldSelectionStateKt.b(
                    (State) this.operand1,
                    (ContextMenuState) this.operand2,
                    (Function2) this.operand3,
                    (TextFieldSelectionState) this.operand4,
                    (ContextMenuScope) arg
                );
                break;

            case 3:
                result = TextFieldSelectionState_androidKt.g(
                    (Function0) this.operand1,
                    (Function0) this.operand2,
                    (TextFieldSelectionState) this.operand3,
                    (TextToolbarState) this.operand4,
                    (TextContextMenuSession) arg
                );
                break;

            case 4:
                List textList = (List) this.operand1;
                Map textColorMap = (Map) this.operand2;
                DynamicExpressionContext expressionContext = (DynamicExpressionContext) this.operand3;
                Function2 onTextChange = (Function2) this.operand4;
                LazyListScope lazyScope = (LazyListScope) arg;

                final RoundedCornerShape cardShape = TextImageCustomPersonScreenKt.cardShape;

                UiTextLambda keyLambda4 = new UiTextLambda(7);
                TextImageCustomPersonScreenKt$CreationSettingsDialog$lambda$1$0$0$2$0$$inlined$items$default$1 itemsKey = TextImageCustomPersonScreenKt$CreationSettingsDialog$lambda$1$0$0$2$0$$inlined$items$default$1.INSTANCE;
                // Same shape as kind 1: the count, key, content-type and content lambdas are all
                // built over textList, so their indices stay in step.
                lazyScope.items(
                    textList.size(),
                    new TextImageCustomPersonScreenKt$CreationSettingsDialog$lambda$1$0$0$2$0$$inlined$items$default$2(
                        keyLambda4, textList
                    ),
                    new TextImageCustomPersonScreenKt$CreationSettingsDialog$lambda$1$0$0$2$0$$inlined$items$default$3(
                        itemsKey, textList
                    ),
                    (Function4) ComposableLambdaKt.composableLambdaInstance(
                        802480018, true,
                        new TextImageCustomPersonScreenKt$CreationSettingsDialog$lambda$1$0$0$2$0$$inlined$items$default$4(
                            textList, textColorMap, expressionContext, onTextChange
                        )
                    )
                );
                result = Unit.INSTANCE;
                break;

            default:
                // Handles a payment outcome. createOrderResponse must be non-null for Success, and
                // goodsItem must be non-null for Cancel and Failure, since both are dereferenced
                // without checks. payAttempt may be null.
                CreateOrderResponse createOrderResponse = (CreateOrderResponse) this.operand1;
                VipSubscribeViewModel viewModel = (VipSubscribeViewModel) this.operand2;
                AICreativePaymentAttempt payAttempt = (AICreativePaymentAttempt) this.operand3;
                GoodsItem goodsItem = (GoodsItem) this.operand4;
                AliPayManager.PayResult payResult = (AliPayManager.PayResult) arg;

                if (payResult instanceof AliPayManager.PayResult.Success) {
                    Report.Companion.getInstance().reportEvent(new DBAttributes(
                        "app", "purchase", "用户付费成功", "", ""
                    ));
                    String orderSn = createOrderResponse.getOrderSn();
                    // Polling starts only when an order number is present. A null or empty one is
                    // just logged.
                    if (orderSn == null || orderSn.length() == 0) {
                        Timber.Forest.d("订单号为空");
                    } else {
                        String orderSnNormal = createOrderResponse.getOrderSn();
                        int stability = VipSubscribeViewModel.stability;
                        // payAttempt is handed on to the polling action instead of being completed
                        // here.
                        viewModel.runWithState(
                            new StartPollingAction(viewModel, orderSnNormal, payAttempt, false));
                    }
                } else if (payResult instanceof AliPayManager.PayResult.Cancel) {
                    // The attempt is completed before the state update and reporting, so a waiting
                    // caller sees CANCEL even if a later step throws.
                    if (payAttempt != null) {
                        payAttempt.complete(AICreativePaymentResult.CANCEL);
                    }
                    Timber.Forest.d("交易取消");
                    LambdaDispatchFunction1 cancelStateUpdate = new LambdaDispatchFunction1(21);
                    int stability = VipSubscribeViewModel.stability;
                    viewModel.updateState(cancelStateUpdate);

                    String goodsSn = goodsItem.getGoodsSn();
                    // The numeric USER_CANCEL code is turned into a string, matching the string
                    // codes reported for failures.
                    String code = String.valueOf(GoodPayError.USER_CANCEL.getCode());
                    String msg = "用户取消";
                    VipSubscribeViewModel.reportPayError(goodsSn, code, msg, "客户端", "");
                } else if (payResult instanceof AliPayManager.PayResult.Failure) {
                    if (payAttempt != null) {
                        payAttempt.complete(AICreativePaymentResult.FAILURE);
                    }
                    Timber.Forest.d("交易失败:" + ((AliPayManager.PayResult.Failure) payResult).getMsg());
                    Report report = Report.Companion.getInstance();
                    String failMsg = ((AliPayManager.PayResult.Failure) payResult).getMsg();
                    String code = ((AliPayManager.PayResult.Failure) payResult).getCode();
                    // A failure is reported twice: once as a general error with the result's code
                    // and message, and once as a pay error tied to the goods serial number.
                    report.reportError("购买会员失败", code, failMsg, null);

                    LambdaDispatchFunction1 failStateUpdate = new LambdaDispatchFunction1(22);
                    int stability = VipSubscribeViewModel.stability;
                    viewModel.updateState(failStateUpdate);

                    VipSubscribeViewModel.reportPayError(goodsItem.getGoodsSn(), ((AliPayManager.PayResult.Failure) payResult).getCode(),
                        ((AliPayManager.PayResult.Failure) payResult).getMsg(), "客户端", "");
                } else if (payResult instanceof AliPayManager.PayResult.Confirming) {
                    // Confirming is not final: the attempt stays open and the view state is left
                    // unchanged.
                    Timber.Forest.d("等待确认");
                } else {
                    // Any PayResult subtype not matched above ends here instead of reaching the
                    // Unit result.
                    CompositeCallbacks.throwNoWhenBranchMatched();
                    return null;
                }
                result = Unit.INSTANCE;
                break;
        }

        return result;
    }
}
