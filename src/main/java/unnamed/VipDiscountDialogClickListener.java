/*
 * Handles clicks in the VIP discount dialog by reporting an event through ExtensionKt.reportEvent
 * and then closing the dialog, with the branch chosen by the kind given at construction. Kinds 0
 * and 1 report the event from get会员购买引导弹窗点击拒绝 and only dismiss. Kind 2 and every other kind report
 * get会员购买引导弹窗点击购买 and call dismissAndOpenSubscribe.
 */
package unnamed;

import android.view.View;

import com.selretix.chanjing.ext.ConstReportKt;
import com.selretix.chanjing.ext.ExtensionKt;
import com.selretix.chanjing.ui.activity.vip.discounts.VIpDiscountsDialog;

public final class VipDiscountDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final VIpDiscountsDialog dialog;

    public VipDiscountDialogClickListener(VIpDiscountsDialog vIpDiscountsDialog, int kind) {
        this.kind = kind;
        this.dialog = vIpDiscountsDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    int defaultFlag = VIpDiscountsDialog.DEFAULT_FLAG;
                    ExtensionKt.reportEvent(ConstReportKt.get会员购买引导弹窗点击拒绝());
                    this.dialog.dismiss();
                    return;
                }
            case 1:
                {
                    int defaultFlag = VIpDiscountsDialog.DEFAULT_FLAG;
                    ExtensionKt.reportEvent(ConstReportKt.get会员购买引导弹窗点击拒绝());
                    this.dialog.dismiss();
                    return;
                }
            case 2:
                {
                    int defaultFlag = VIpDiscountsDialog.DEFAULT_FLAG;
                    ExtensionKt.reportEvent(ConstReportKt.get会员购买引导弹窗点击购买());
                    this.dialog.dismissAndOpenSubscribe();
                    return;
                }
            // Kind 3 and any kind outside 0 to 2 repeat case 2 exactly.
            default:
                {
                    int defaultFlag = VIpDiscountsDialog.DEFAULT_FLAG;
                    ExtensionKt.reportEvent(ConstReportKt.get会员购买引导弹窗点击购买());
                    this.dialog.dismissAndOpenSubscribe();
                    return;
                }
        }
    }
}
