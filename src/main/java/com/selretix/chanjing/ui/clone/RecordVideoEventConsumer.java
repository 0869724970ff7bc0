/*
 * Reacts to CameraX video recording events for the record screen. A Start event marks the activity
 * as recording, records the start time and starts the on-screen timer. A Finalize event stops the
 * timer and scrolling text and closes the recording. On failure it then logs and reports the
 * error; on success it resolves the saved video's file path, sets it as an OK result and reports
 * success. The activity finishes in either case, and other event types are ignored.
 */
package com.selretix.chanjing.ui.clone;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.camera.video.Recording;
import androidx.camera.video.VideoRecordEvent;
import androidx.core.util.Consumer;
import androidx.lifecycle.LifecycleOwnerKt;

import com.selretix.chanjing.app.kit.DeviceUtils;
import com.selretix.chanjing.app.kit.LogPrinter;
import com.selretix.chanjing.app.kit.Report;
import com.selretix.chanjing.entity.report.DBAttributes;
import com.selretix.chanjing.ext.ExtensionKt;
import com.selretix.chanjing.ui.clone.widget.ScrollingTextView;

import java.io.Closeable;
import java.io.IOException;

import kotlin.ExceptionsKt;
import kotlin.io.CloseableKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import unnamed.MiscUtils;

public final class RecordVideoEventConsumer implements Consumer<VideoRecordEvent> {
    public final RecordVideoActivity activity;

    public RecordVideoEventConsumer(RecordVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(VideoRecordEvent it) {
        if (it instanceof VideoRecordEvent.Start) {
            LogPrinter.INSTANCE.logMessage("录制视频 - 开始录制视频");
            RecordVideoActivity recordVideoActivity = this.activity;
            // Start and Finalize both write the activity's isRecording flag, so it shows whether a
            // recording is in progress.
            recordVideoActivity.isRecording = true;
            recordVideoActivity.recordingStartTime = System.currentTimeMillis();
            recordVideoActivity.startRecordingTimer();
            return;
        }
        if (it instanceof VideoRecordEvent.Finalize) {
            RecordVideoActivity recordActivity = this.activity;
            recordActivity.isRecording = false;
            // The timer and the scrolling prompt are reset before the outcome is checked, so they
            // stop on both the success and the failure path.
            recordActivity.binding.recordTimer.reset();
            recordActivity.binding.recordTimer.setVisibility(View.GONE);
            ScrollingTextView scrollingTextView = recordActivity.binding.scrollingText;
            scrollingTextView.animate().cancel();
            scrollingTextView.setScrolling(false);
            // Any running animation is cancelled first, then the text moves back to a vertical
            // offset equal to its top padding.
            scrollingTextView.setTranslationY(scrollingTextView.getPaddingTop());
            Recording recording = recordActivity.recording;
            if (recording != null) {
                recording.close();
            }
            Recording recording2 = recordActivity.recording;
            if (recording2 != null) {
                recording2.close();
            }
            // Clearing the field after closing means the activity holds no recording handle,
            // whatever the outcome.
            recordActivity.recording = null;
            VideoRecordEvent.Finalize finalize = (VideoRecordEvent.Finalize) it;
            // Any error code other than ERROR_NONE takes the failure path. After a back press the
            // activity finishes without a report. Otherwise a report is sent, then the activity
            // finishes. No result is set on either path, so the caller gets the default cancelled
            // result.
            if (finalize.getError() != VideoRecordEvent.Finalize.ERROR_NONE) {
                LogPrinter.INSTANCE.logMessage("录制视频 - 录制失败: " + finalize.getError());
                Throwable cause = finalize.getCause();
                LogPrinter.INSTANCE.logMessage("录制视频 - 错误详情: " + (cause != null ? cause.getMessage() : null));
                Throwable cause2 = finalize.getCause();
                LogPrinter.INSTANCE.logMessage("录制视频 - 错误堆栈: " + (cause2 != null ? ExceptionsKt.stackTraceToString(cause2) : null));
                if (recordActivity.isBackPressed) {
                    recordActivity.finish();
                    return;
                }
                // The failure report holds the OAID, the full device info, the numeric error code,
                // the cause message and the stack trace, one per line.
                StringBuilder failureReportBuilder = new StringBuilder(MiscUtils.concatThreeStrings("OAID: ", ExtensionKt.OAID(), "\n"));
                failureReportBuilder.append("手机型号: " + DeviceUtils.INSTANCE.getFullDeviceInfo() + "\n");
                StringBuilder withErrorType = failureReportBuilder.append("错误类型: " + finalize.getError() + "\n");
                Throwable cause3 = finalize.getCause();
                String message;
                // If there is no cause, or the cause has no message, a fixed text is used instead;
                // the stack section likewise uses a fixed text when the cause is null.
                if (cause3 == null || (message = cause3.getMessage()) == null) {
                    message = "录制时间过短";
                }
                StringBuilder withErrorDetail = withErrorType.append("错误详情: " + message + "\n");
                Throwable cause4 = finalize.getCause();
                withErrorDetail.append("\n错误堆栈:\n" + (cause4 != null ? ExceptionsKt.stackTraceToString(cause4) : "无错误堆栈"));
                String failureReport = failureReportBuilder.toString();
                Report report = Report.Companion.getInstance();
                DBAttributes attributes = new DBAttributes("定制数字人", "错误上报", "录制视频", "版本2.9.12", failureReport);
                report.reportEvent(attributes);
                recordActivity.finish();
                return;
            }
            Uri outputUri = finalize.getOutputResults().getOutputUri();
            LogPrinter.INSTANCE.logMessage("录制视频 - 录制完成，视频URI: " + outputUri);
            // The content URI is turned into a file path through the DATA column. A null cursor
            // skips setting the result, but the success report is still sent.
            Cursor query = recordActivity.getContentResolver().query(outputUri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (query != null) {
                Closeable closeable = query;
                try {
                    Cursor cursor = (Cursor) closeable;
                    // If the cursor has no row, no result is set, so the caller gets the default
                    // cancelled result.
                    if (cursor.moveToFirst()) {
                        String videoPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                        LogPrinter.INSTANCE.logMessage("录制视频 - 视频文件路径: " + videoPath);
                        Intent intent = new Intent();
                        intent.putExtra("extra_video_path", videoPath);
                        recordActivity.setResult(Activity.RESULT_OK, intent);
                    }
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        CloseableKt.closeFinally(closeable, th);
                    }
                }
                // On the normal path the cursor is closed here, and an IOException from close is
                // rethrown unchecked.
                try {
                    closeable.close();
                } catch (IOException e) {
                    throw rethrowUnchecked(e);
                }
            }
            // The success report uses the same layout as the failure report, with a fixed success
            // marker as the error type and the output URI as the detail.
            StringBuilder successReportBuilder = new StringBuilder(MiscUtils.concatThreeStrings("OAID: ", ExtensionKt.OAID(), "\n"));
            successReportBuilder.append("手机型号: " + DeviceUtils.INSTANCE.getFullDeviceInfo() + "\n");
            successReportBuilder.append("错误类型: 录制成功\n");
            successReportBuilder.append("错误详情: " + outputUri + "\n");
            String successReport = successReportBuilder.toString();
            Report report2 = Report.Companion.getInstance();
            DBAttributes attributes2 = new DBAttributes("定制数字人", "错误上报", "录制视频", "版本2.9.12", successReport);
            report2.reportEvent(attributes2);
            recordActivity.finish();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked and erased, so the exception leaves
        // unchanged; the RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }
}
