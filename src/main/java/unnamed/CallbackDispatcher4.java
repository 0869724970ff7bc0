/*
 * One object serves three callback roles for different targets, with target cast to the type each
 * role expects. As an activity-result callback it either reacts to a login result code (kind 6)
 * or, for any other kind, reads a permission map for the video recording screen and starts
 * camera-provider setup once every permission is granted. As an audio-chunk listener it logs each
 * chunk's peak amplitude and posts it to the script editor's UI thread. As an FFmpeg completion
 * callback it reports success or the failure trace to a two-argument Kotlin function.
 */
package unnamed;


import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import com.arthenica.ffmpegkit.ReturnCode;
import com.selretix.chanjing.app.kit.LogPrinter;
import com.selretix.chanjing.ui.activity.editor.ScriptEditorActivity;
import com.selretix.chanjing.ui.activity.login.LoginActivity;
import com.selretix.chanjing.ui.clone.RecordVideoActivity;
import com.google.common.util.concurrent.ListenableFuture;
import kotlin.jvm.functions.Function2;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;


import omrecorder.AudioChunk;
import omrecorder.PullTransport;

/**
 * Shared callback implementation; {@code kind} selects which operation is run on {@code target}.
 */
public final class CallbackDispatcher4 implements FFmpegSessionCompleteCallback, ActivityResultCallback,
        PullTransport.OnAudioChunkPulledListener {
    /**
     * Cast per callback without checks, so a target of the wrong type for the callback invoked
     * throws ClassCastException.
     */
    public final Object target;
    /**
     * Read only by onActivityResult; onAudioChunkPulled and apply ignore it.
     */
    public final int kind;

    public CallbackDispatcher4(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 6: {
                LoginActivity loginActivity = (LoginActivity) this.target;
                int resultCode = ((ActivityResult) obj).getResultCode();
                // -1 is Activity.RESULT_OK; codes other than -1 and 1003 are ignored and leave the
                // activity open.
                if (resultCode == -1) {
                    loginActivity.onLoginSuccess();
                } else if (resultCode == 1003) {
                    loginActivity.finish();
                }
                return;
            }
            default: {
                RecordVideoActivity recordVideoActivity = (RecordVideoActivity) this.target;
                Map map = (Map) obj;
                LogPrinter.INSTANCE.log("\u5f55\u5236\u89c6\u9891 - \u6743\u9650\u8bf7\u6c42\u7ed3\u679c");
                // Logging pass only; an empty map logs nothing here and, since the check below
                // then finds no denial, goes straight on to camera setup.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    String key = (String) entry.getKey();
                    // A null value would throw NullPointerException on unboxing.
                    boolean granted = (Boolean) entry.getValue();
                    LogPrinter.INSTANCE.log("\u5f55\u5236\u89c6\u9891 - \u6743\u9650\u7ed3\u679c: " + key + " = "
                            + (granted ? "\u540c\u610f" : "\u62d2\u7edd"));
                }
                // Any denied permission stops the camera setup
                Iterator iterator = map.entrySet().iterator();
                while (iterator.hasNext()) {
                    if (!(Boolean) ((Map.Entry) iterator.next()).getValue()) {
                        LogPrinter.INSTANCE.log("\u5f55\u5236\u89c6\u9891 - \u7528\u6237\u62d2\u7edd\u6743\u9650\uff0c\u663e\u793a\u63d0\u793a");
                        recordVideoActivity.showPermissionDialog();
                        return;
                    }
                }
                LogPrinter.INSTANCE.log("\u5f55\u5236\u89c6\u9891 - \u7528\u6237\u540c\u610f\u6240\u6709\u6743\u9650");
                LogPrinter.INSTANCE.log("\u5f55\u5236\u89c6\u9891 - \u5f00\u59cb\u521d\u59cb\u5316\u76f8\u673a");
                // The provider arrives asynchronously; FutureReadyTask runs once the future
                // completes, on the activity's main executor, so its work happens on the main
                // thread.
                ListenableFuture future = ProcessCameraProvider.Companion.getInstance(recordVideoActivity);
                FutureReadyTask task = new FutureReadyTask(recordVideoActivity, future, 25);
                Executor mainExecutor = recordVideoActivity.getMainExecutor();
                future.addListener(task, mainExecutor);
                return;
            }
        }
    }

    @Override
    public final void onAudioChunkPulled(AudioChunk audioChunk) {
        // The peak amplitude is logged and handed as-is to AmplitudeUpdateTask.
        double dB = audioChunk.maxAmplitude();
        ScriptEditorActivity.Companion companion = ScriptEditorActivity.Companion;
        ScriptEditorActivity scriptEditorActivity = (ScriptEditorActivity) this.target;
        LogPrinter.INSTANCE.getClass();
        LogPrinter.INSTANCE.log("ScriptEditorActivity - Audio chunk amplitude: " + dB);
        // runOnUiThread runs the task at once when already on the UI thread and otherwise posts it
        // there.
        scriptEditorActivity.runOnUiThread(new AmplitudeUpdateTask(scriptEditorActivity, dB));
    }

    @Override
    public final void apply(FFmpegSession session) {
        Function2 callback = (Function2) this.target;
        ReturnCode returnCode = session.getReturnCode();
        String failStackTrace = session.getFailStackTrace();
        // On success the callback gets (true, null); on failure it gets (false, the stack trace),
        // or a fixed fallback message when FFmpeg recorded no trace, so the second argument is
        // non-null whenever the first is false.
        if (ReturnCode.isSuccess(returnCode)) {
            callback.invoke(Boolean.TRUE, null);
            return;
        }
        callback.invoke(Boolean.FALSE, failStackTrace == null ? "\u88c1\u526a\u5931\u8d25" : failStackTrace);
    }
}
