/*
 * Regenerate action on the script result screen. It starts a new generation only while
 * isGenerating is false. It logs an analytics event and a report entry, then requires a non-empty
 * topic. Next it sets isGenerating, appends a placeholder task and rebuilds the list models.
 * Finally it hands coroutine blocks to BuildersKt.d in the activity's lifecycle scope: one for a
 * commercialization report when that flag is set, and one for the regeneration itself.
 */
package com.selretix.chanjing.ui.script;

import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;

import com.selretix.chanjing.app.kit.Report;
import com.selretix.chanjing.entity.report.DBAttributes;
import com.selretix.chanjing.repo.script.ScriptTask;
import com.selretix.chanjing.ui.activity.vip.CommercializationReportData;
import com.umeng.analytics.MobclickAgent;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class RegenerateScriptAction implements Function0 {
    public final ScriptResultActivity activity;

    public RegenerateScriptAction(ScriptResultActivity scriptResultActivity) {
        this.activity = scriptResultActivity;
    }

    @Override
    public final Object invoke() {
        ScriptResultActivity scriptResultActivity = this.activity;
        // When isGenerating is already true, the whole call returns without logging or toasting.
        if (!(Boolean) scriptResultActivity.isGenerating.getValue()) {
            MobclickAgent.onEvent(scriptResultActivity, "aiscript-result-recreate");
            Report.Companion.getInstance()
                    .report(new DBAttributes("\u667a\u80fd\u811a\u672c\u7ed3\u679c\u9875", "\u70b9\u51fb",
                            "\u91cd\u65b0\u751f\u6210", "", ""));
            MutableLiveData isGenerating = scriptResultActivity.isGenerating;
            String topic = scriptResultActivity.topic;
            // A null or empty topic shows a toast and starts nothing. The analytics and report
            // calls above have still run.
            if (topic != null && topic.length() != 0) {
                // This is a second check of the same flag. A true value shows a toast instead of
                // starting another run.
                if ((Boolean) isGenerating.getValue()) {
                    Toast.makeText(scriptResultActivity,
                            "\u594b\u529b\u601d\u8003\u4e2d\uff0c\u8bf7\u7a0d\u540e\u64cd\u4f5c\uff5e", 0).show();
                } else {
                    // The flag is set before the blocks are launched, so a repeated invoke returns
                    // at the first check while the flag stays true.
                    isGenerating.setValue(Boolean.TRUE);
                    // Placeholder task shown while the new script is generated
                    scriptResultActivity.scriptTasks.add(new ScriptTask(null, "", "", "", 1, "", "", null, false));
                    // Rebuilding the models makes the appended placeholder visible in the list.
                    scriptResultActivity.controller.requestModelBuild();
                    // The commercialization report is sent only when the activity's
                    // reportCommercialization flag is set. It then carries two label pairs in the
                    // data object.
                    if (scriptResultActivity.reportCommercialization) {
                        CommercializationReportData data = new CommercializationReportData(
                                new Pair<String, String>("\u5165\u53e3", "\u667a\u80fd\u811a\u672c"),
                                new Pair<String, String>("\u4e00\u7ea7\u6743\u76ca", "\u751f\u6210\u811a\u672c"));
                        BuildersKt.d(LifecycleOwnerKt.getLifecycleScope(scriptResultActivity), null, null,
                                new ScriptResultActivity$regenerateScript$1(scriptResultActivity, 2, data, null), 3);
                    }
                    // The regeneration block is launched whether or not the report block was.
                    BuildersKt.d(LifecycleOwnerKt.getLifecycleScope(scriptResultActivity), null, null,
                            new ScriptResultActivity$regenerateScript$2(scriptResultActivity, null), 3);
                }
            } else {
                Toast.makeText(scriptResultActivity,
                        "\u65e0\u6cd5\u91cd\u65b0\u751f\u6210\uff0c\u7f3a\u5c11\u4e3b\u9898\u4fe1\u606f", 0).show();
            }
        }
        return Unit.INSTANCE;
    }
}
