/*
 * Handles the two buttons of the crash screen, reading the package data and crash fields kept on
 * the owning CrashActivity. The integer passed at construction decides which button an instance
 * serves. Both actions catch every Exception and only log it through LogPrinter, so a failed
 * restart or share leaves the crash screen open without rethrowing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selretix.chanjing.app.kit.LogPrinter;
import com.selretix.chanjing.ui.activity.crash.CrashActivity;

import java.io.File;

/* Click handler of the crash screen: classId 0 restarts the app, otherwise the crash log is shared. */
public final class CrashActionListener implements View.OnClickListener {
    public final int classId;
    public final CrashActivity activity;

    public CrashActionListener(CrashActivity crashActivity, int classId) {
        this.classId = classId;
        this.activity = crashActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent launchIntentForPackage;
        CrashActivity crashActivity = this.activity;
        switch (this.classId) {
            case 0:
                int code = CrashActivity.DEFAULT_CODE;
                try {
                    // The launch intent comes from the package manager for the app's own package.
                    // NEW_TASK starts it outside the current task, and CLEAR_TOP clears activities
                    // above an existing instance of it.
                    launchIntentForPackage = crashActivity.getPackageManager().getLaunchIntentForPackage(crashActivity.getPackageName());
                    if (launchIntentForPackage != null) {
                        launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    }
                    crashActivity.startActivity(launchIntentForPackage);
                    // finish runs only after startActivity returns normally, so the crash screen
                    // closes only when the relaunch was issued without an exception.
                    crashActivity.finish();
                    return;
                } catch (Exception e) {
                    LogPrinter.INSTANCE.error("CrashActivity", "重启应用失败", e);
                    return;
                }
            default:
                int defaultCode = CrashActivity.DEFAULT_CODE;
                try {
                    // Sharing is skipped silently when no log path is recorded or the file is
                    // missing. Even when the file exists it is not attached; only the message and
                    // stack text held on the activity are sent.
                    if (crashActivity.crashLogPath == null || !new File(crashActivity.crashLogPath).exists()) {
                        return;
                    }
                    launchIntentForPackage = new Intent(Intent.ACTION_SEND);
                    launchIntentForPackage.setType("text/plain");
                    launchIntentForPackage.putExtra(Intent.EXTRA_SUBJECT, "应用崩溃日志");
                    launchIntentForPackage.putExtra(Intent.EXTRA_TEXT, "应用发生崩溃，详细信息如下：\n\n" + crashActivity.crashMessage + "\n\n" + crashActivity.crashStack);
                    // Wrapping the ACTION_SEND intent in a chooser lets the user pick the
                    // receiving app each time.
                    crashActivity.startActivity(Intent.createChooser(launchIntentForPackage, "分享崩溃日志"));
                    return;
                } catch (Exception e2) {
                    LogPrinter.INSTANCE.error("CrashActivity", "分享崩溃日志失败", e2);
                    return;
                }
        }
    }
}
