/*
 * Runs one of three actions on a saved script's text from a FragmentActivity. Kind 0 copies the
 * text to the clipboard. Kind 1 reports an event, logs the text and opens the video editor seeded
 * with the script. Any other kind starts SmartScriptActivity with the text as its topic. The
 * two-argument constructor always sets kind 1, the three-argument one takes kind from the caller,
 * and each branch returns Unit.
 */
package unnamed;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.selretix.chanjing.app.kit.LogPrinter;
import com.selretix.chanjing.compliance.utils.ComplianceLabelUtil;
import com.selretix.chanjing.ext.ExtensionKt;
import com.selretix.chanjing.ext.db.entity.MyScriptEntity;
import com.selretix.chanjing.ext.report.SimpleReport;
import com.selretix.chanjing.ui.activity.SmartScriptActivity;
import com.selretix.chanjing.ui.activity.editor.VideoEditorLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MyScriptActionRunner implements Function0 {
    public final int kind;
    public final MyScriptEntity entity;
    public final FragmentActivity activity;

    public MyScriptActionRunner(MyScriptEntity myScriptEntity, FragmentActivity fragmentActivity) {
        this.kind = 1;
        this.entity = myScriptEntity;
        this.activity = fragmentActivity;
    }

    @Override
    public final Object invoke() {
        MyScriptEntity myScriptEntity = this.entity;
        FragmentActivity fragmentActivity = this.activity;
        switch (this.kind) {
            case 0:
                ComplianceLabelUtil.INSTANCE.copyTextToClipboard(fragmentActivity, myScriptEntity.getText());
                return Unit.INSTANCE;
            case 1: {
                // The click is reported before the editor is launched, so the event is recorded
                // even if the launch later throws.
                ExtensionKt.reportEvent(SimpleReport.INSTANCE.getMinePageCopyClick());
                LogPrinter logPrinter = LogPrinter.INSTANCE;
                TextHelpers.logConcat("onCreateVideoClick - Starting editor from HOME with script: ", myScriptEntity.getText(), logPrinter);
                VideoEditorLauncher launcher = VideoEditorLauncher.Companion.create();
                // The source name and initial script are set on the launcher before launch, which
                // starts the editor from the given activity.
                launcher.setSourceFromName("script");
                launcher.setInitialScript(myScriptEntity.getText());
                launcher.launch(fragmentActivity);
                return Unit.INSTANCE;
            }
            default: {
                Intent intent = new Intent(fragmentActivity, SmartScriptActivity.class);
                // The started activity looks these extras up by key, so the names extra_topic and
                // extra_from_my_script must match the keys it reads.
                intent.putExtra("extra_topic", myScriptEntity.getText());
                intent.putExtra("extra_from_my_script", true);
                fragmentActivity.startActivity(intent);
                return Unit.INSTANCE;
            }
        }
    }

    public MyScriptActionRunner(FragmentActivity fragmentActivity, MyScriptEntity myScriptEntity, int kind) {
        this.kind = kind;
        this.activity = fragmentActivity;
        this.entity = myScriptEntity;
    }
}
