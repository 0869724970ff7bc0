/*
 * Handles two activity results for CustomCloneActivity: a media-permission answer and a picked
 * video. On permission it opens the picker or, when no rationale would be shown, a dialog leading
 * to the app's system settings. For a picked video it reads the duration with
 * MediaMetadataRetriever, accepts 30 s to 5 min, resolves a real file path and starts
 * UploadDriverMaterialActivity with it. Rejected durations show the duration dialog; other
 * failures are logged, and all but a failed release are also reported and shown as an error
 * dialog.
 */
package unnamed;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;

import com.selretix.chanjing.app.kit.LogPrinter;
import com.selretix.chanjing.app.kit.Report;
import com.selretix.chanjing.ui.clone.CustomCloneActivity;
import com.selretix.chanjing.ui.clone.UploadDriverMaterialActivity;

import java.io.File;
import java.util.List;

/**
 * 视频选择回调实现类
 */
public final class VideoSelectCallback implements ActivityResultCallback {
    /**
     * 0 means the argument is a Boolean permission result; any other value means an ActivityResult
     * from the picker.
     */
    public final int variant;
    public final CustomCloneActivity activity;

    /**
     * The variant must match the result type the registered launcher delivers; a mismatch fails
     * with ClassCastException at the cast in onActivityResult.
     */
    public VideoSelectCallback(CustomCloneActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        CustomCloneActivity customCloneActivity = this.activity;
        switch (this.variant) {
            case 0:
                // 权限请求结果
                boolean granted = ((Boolean) obj).booleanValue();
                // A denial while shouldShowRequestPermissionRationale returns true does nothing;
                // only when it returns false is the settings dialog built.
                if (granted) {
                    customCloneActivity.openVideoPicker();
                } else if (!customCloneActivity.shouldShowRequestPermissionRationale(CustomCloneActivity.Companion.getMediaPermission())) {
                    // The positive button opens this app's details page in system settings through
                    // a package URI built from getPackageName; the negative button only closes the
                    // dialog.
                    new AlertDialog.Builder(customCloneActivity).setTitle("需要存储权限").setMessage("为了选择视频文件，我们需要访问您的视频文件。请在设置中授予权限。").setPositiveButton("去设置", (d, which) -> customCloneActivity.startActivity(new android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, android.net.Uri.fromParts("package", customCloneActivity.getPackageName(), null)))).setNegativeButton("取消", null).create().show();
                }
                break;
            default:
                ActivityResult result = (ActivityResult) obj;
                // -1 is Activity.RESULT_OK; a cancelled picker, a null Intent or a null Uri ends
                // the callback without any message.
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    if (data != null) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            try {
                                LogPrinter.INSTANCE.getClass();
                                LogPrinter.INSTANCE.logTagged("CustomCloneActivity", "开始检查视频: " + uri);
                                // The retriever is created inside the outer try, so a failure to
                                // construct it reaches the outer catch rather than the inner one.
                                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                                try {
                                    mediaMetadataRetriever.setDataSource(customCloneActivity, uri);
                                    String durationText = mediaMetadataRetriever.extractMetadata(9);
                                    // A missing value becomes 0 and is rejected as too short; a
                                    // non-numeric value throws NumberFormatException, which is
                                    // caught below as unreadable metadata.
                                    long durationMs = durationText != null ? Long.parseLong(durationText) : 0L;
                                    LogPrinter.INSTANCE.getClass();
                                    // Bounds are inclusive: 30000 and 300000 ms pass, while 29999
                                    // and 300001 ms both lead to showDurationDialog, and neither
                                    // rejection is reported.
                                    LogPrinter.INSTANCE.logTagged("CustomCloneActivity", "视频时长: " + durationMs + " ms");
                                    // 仅接受 30 秒到 5 分钟之间的视频
                                    if (durationMs < 30000) {
                                        LogPrinter.INSTANCE.getClass();
                                        LogPrinter.INSTANCE.logTagged("CustomCloneActivity", "视频时长不足: " + durationMs + " ms < 30000 ms");
                                        customCloneActivity.showDurationDialog();
                                    } else if (durationMs > 300000) {
                                        LogPrinter.INSTANCE.getClass();
                                        LogPrinter.INSTANCE.logTagged("CustomCloneActivity", "视频时长过长: " + durationMs + " ms > 300000 ms");
                                        customCloneActivity.showDurationDialog();
                                    } else {
                                        // The content Uri has to become a file path because the
                                        // next screen receives a path string, not the Uri.
                                        String path = customCloneActivity.resolveFilePath(uri);
                                        LogPrinter.INSTANCE.getClass();
                                        LogPrinter.INSTANCE.logTagged("CustomCloneActivity", "获取到视频路径: " + path);
                                        if (path != null) {
                                            File file = new File(path);
                                            // Both checks are needed, since a path to a directory
                                            // exists but is not a file.
                                            if (file.exists() && file.isFile()) {
                                                Intent intent = new Intent(customCloneActivity, UploadDriverMaterialActivity.class);
                                                // The path and a true extra_from_upload flag are the
                                                // only extras the next activity gets from here.
                                                intent.putExtra("extra_video_path", path);
                                                intent.putExtra("extra_from_upload", true);
                                                customCloneActivity.startActivity(intent);
                                            } else {
                                                LogPrinter.INSTANCE.getClass();
                                                LogPrinter.INSTANCE.logTaggedThrowable("CustomCloneActivity", "视频文件不存在: ".concat(path), null);
                                                Report.Companion.getInstance().reportError("选择视频报错", "", "视频文件不存在或无法访问: " + path + "，uri: " + uri, null);
                                                customCloneActivity.showErrorDialog("视频文件不存在或无法访问");
                                            }
                                        } else {
                                            LogPrinter.INSTANCE.getClass();
                                            LogPrinter.INSTANCE.logTaggedThrowable("CustomCloneActivity", "无法获取视频文件路径: " + uri, null);
                                            Report.Companion.getInstance().reportError("选择视频报错", "", "无法获取视频文件路径: " + uri, null);
                                            customCloneActivity.showErrorDialog("无法获取视频文件");
                                        }
                                    }
                                } catch (Exception e2) {
                                    // Any exception from setDataSource through startActivity lands
                                    // here, so a failed launch is also shown as unreadable video
                                    // information.
                                    LogPrinter.INSTANCE.getClass();
                                    LogPrinter.INSTANCE.logTaggedThrowable("CustomCloneActivity", "处理视频元数据时出错", e2);
                                    customCloneActivity.showErrorDialog("无法读取视频信息");
                                    Report.Companion.getInstance().reportError("选择视频报错", "", "无法读取视频信息，uri: " + uri, e2);
                                } finally {
                                    // release runs in finally on every path, success or failure,
                                    // and its own exception is only logged, so it cannot replace
                                    // the outcome already shown.
                                    try {
                                        mediaMetadataRetriever.release();
                                    } catch (Exception e) {
                                        LogPrinter.INSTANCE.getClass();
                                        LogPrinter.INSTANCE.logTaggedThrowable("CustomCloneActivity", "释放MediaMetadataRetriever资源时出错", e);
                                    }
                                }
                            } catch (Exception e5) {
                                // This also catches anything thrown inside the inner catch block,
                                // for example by showErrorDialog or by the report call there.
                                LogPrinter.INSTANCE.getClass();
                                LogPrinter.INSTANCE.logTaggedThrowable("CustomCloneActivity", "检查视频过程中出错", e5);
                                Report.Companion.getInstance().reportError("选择视频报错", "", "无法获取视频文件，uri: " + uri, e5);
                                customCloneActivity.showErrorDialog("无法获取视频文件");
                                break;
                            }
                        }
                    }
                }
                break;
        }
    }
}
