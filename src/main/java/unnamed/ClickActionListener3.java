/*
 * Handles taps on a view, with the fixed kind deciding the effect. Kind 1 clears the Reporter
 * event log. Kinds 3 and 4 report the event from ConstReportKt, write a Timber debug line and call
 * WxMiniProgramHelper.launchMiniProgram with null and 0. Kinds 0, 2 and 5 return without acting.
 */
package unnamed;

import android.view.View;

import com.selretix.chanjing.ext.ConstReportKt;
import com.selretix.chanjing.ext.ExtensionKt;
import com.selretix.chanjing.manager.wx.WxMiniProgramHelper;
import com.selretix.chanjing.ui.activity.vip.VipSubscribeFragment;
import com.selretix.component.dh.v.export.ExportEffectVideoActivity;
import com.lannoza.reporter.Reporter;

import timber.log.Timber;

public final class ClickActionListener3 implements View.OnClickListener {
    public final int kind;

    /**
     * The activity argument is not kept, and this constructor always yields kind 2, so its
     * listener does nothing on a tap.
     */
    public ClickActionListener3(final ExportEffectVideoActivity exportEffectVideoActivity) {
        this.kind = 2;
    }

    private final void onAltTap(View view) {
    }

    private final void onDefaultTap(View view) {
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                break;
            case 1:
                // The log window's clear button empties the event log.
                Reporter.INSTANCE.clearEventLog();
                break;
            // Kind 3 has no return of its own and falls into the return of case 2, so it acts
            // exactly as kind 4.
            case 3:
                ExtensionKt.reportEvent(ConstReportKt.get首页底banner新手任务活动入口点击提醒());
                Timber.Forest.d("\u4eca\u5929\u6ca1\u6709\u65b0\u624b\u4efb\u52a1\u4e86");
                WxMiniProgramHelper.INSTANCE.launchMiniProgram(null, 0);
            case 2:
                return;
            case 4:
                ExtensionKt.reportEvent(ConstReportKt.get首页底banner新手任务活动入口点击提醒());
                Timber.Forest.d("\u4eca\u5929\u6ca1\u6709\u65b0\u624b\u4efb\u52a1\u4e86");
                WxMiniProgramHelper.INSTANCE.launchMiniProgram(null, 0);
                return;
            default:
                {
                    VipSubscribeFragment.Companion companion = VipSubscribeFragment.Companion;
                }
            case 5:
                return;
        }
    }

    public ClickActionListener3(int kind) {
        this.kind = kind;
    }

}
