/*
 * Runs one of three context-bound actions, picked by kind. Kind 0 opens the recharge screen after
 * recording where the user came from. Kind 1 builds a measured custom toast view. Any other kind
 * reports a settings click and opens the support page in a browser. Kind 1 returns the inflated
 * View; the others return Unit.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import com.selretix.chanjing.R;
import com.selretix.chanjing.app.kit.Report;
import com.selretix.chanjing.entity.report.DBAttributes;
import com.selretix.chanjing.ui.activity.NewBeanRechargeActivity;
import com.selretix.chanjing.ui.activity.vip.CommercializationReportData;
import com.selretix.chanjing.ui.activity.vip.CommercializationReportHelper;
import com.selretix.chanjing.ui.widget.ScriptEditText;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContextActionRunner implements Function0 {
    public final int kind;
    public final Context context;

    public ContextActionRunner(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        switch (this.kind) {
            case 0: {
                CommercializationReportData data = new CommercializationReportData(new Pair<String, String>("入口", "口播AI写脚本"), new Pair<String, String>("一级权益", "充值"));
                // The report data is stored before startActivity, so it is already in place when
                // the recharge screen launches.
                CommercializationReportHelper.setCurrentCommercializationReportData(data);
                context.startActivity(new Intent(context, NewBeanRechargeActivity.class));
                return Unit.INSTANCE;
            }
            case 1: {
                int stable = ScriptEditText.$stable;
                View view = LayoutInflater.from(context).inflate(R.layout.layout_custom_toast, null);
                // Both specs are UNSPECIFIED with size 0, so the view measures to the size it
                // wants. The layout call then places it at the origin with exactly that size, so
                // it has bounds even without a parent.
                view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                return view;
            }
            default: {
                Report.Companion.getInstance().reportEvent(new DBAttributes("设置页", "点击", "联系客服", "", ""));
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://support.example/contact"));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // NEW_TASK lets the browser start even when the context is not an Activity, which
                // Android otherwise rejects.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return Unit.INSTANCE;
            }
        }
    }
}
