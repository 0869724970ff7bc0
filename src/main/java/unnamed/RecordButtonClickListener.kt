/*
 * Handles clicks on the video-recording screen's buttons according to specialId. Id 0 closes the
 * activity, id 1 switches between front and back cameras, id 2 checks storage and permissions and
 * then starts a countdown, and any other id stops the current recording. It reads and writes
 * RecordVideoActivity fields directly. binding must be set before ids 1 and 2, and cameraProvider
 * before id 1, or the !! casts throw.
 */
package unnamed

import android.content.pm.PackageManager
import android.os.Environment
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.core.content.ContextCompat
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.chanjing.ui.clone.RecordCountdownFinishedCallback
import com.selretix.chanjing.ui.clone.RecordVideoActivity
import kotlin.jvm.internal.Ref

class RecordButtonClickListener(private val activity: RecordVideoActivity, private val specialId: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (specialId) {
            0 -> { // 关闭按钮
                LogPrinter.logMessage("录制视频 - 点击关闭按钮")
                activity.isBackPressed = true
                activity.finish()
            }

            1 -> { // 切换摄像头
                LogPrinter.logMessage("录制视频 - 切换摄像头")
                val binding = activity.binding!!
                // Only the default front selector counts as front. Any other selector switches to
                // front. The face outline is shown only while the front camera is selected.
                activity.cameraSelector = if (activity.cameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA) {
                    binding.faceOutline.visibility = View.GONE
                    LogPrinter.logMessage("录制视频 - 切换到后置摄像头，隐藏脸型图片")
                    CameraSelector.DEFAULT_BACK_CAMERA
                } else {
                    binding.faceOutline.visibility = View.VISIBLE
                    LogPrinter.logMessage("录制视频 - 切换到前置摄像头，显示脸型图片")
                    CameraSelector.DEFAULT_FRONT_CAMERA
                }
                // Rebinding is what applies the new selector. It throws if cameraProvider is still
                // null.
                activity.bindCamera(activity.cameraProvider!!)
            }

            2 -> { // 开始录制
                LogPrinter.logMessage("录制视频 - 开始录制")
                LogPrinter.logMessage("录制视频 - 准备录制，开始倒计时")
                val file = Environment.getExternalStorageDirectory()
                //判断存储不足30M时报错
                if (file.usableSpace >= 30L * 1024 * 1024){
                    // The permission check uses all, so an empty permission list counts as
                    // granted.
                    val allPermissionsGranted = activity.permissions.all { permission ->
                        ContextCompat.checkSelfPermission(activity, permission) ==
                                PackageManager.PERMISSION_GRANTED
                    }
                    if (allPermissionsGranted) {
                        // When capture is not ready, the click returns before any button is
                        // hidden. The screen stays usable and the user can tap again.
                        if (activity.videoCapture == null) {
                            LogPrinter.logMessage("录制视频 - 相机未初始化")
                            ToastUtil.showToast("相机初始化失败,请重试")
                            return
                        }
                        // 隐藏按钮并显示倒计时
                        val binding = activity.binding!!
                        binding.btnRecord.visibility = View.GONE
                        binding.btnSwitchCamera.visibility = View.GONE
                        val countDown = binding.countDown
                        val onFinished = RecordCountdownFinishedCallback(activity)
                        // 取消之前的倒计时，再从3开始重新计时
                        countDown.tickRunnable?.let { countDown.removeCallbacks(it) }
                        countDown.tickRunnable = null
                        val remaining = Ref.IntRef()
                        remaining.element = 3
                        // The runnable gets the shared counter, the countdown view and the finish
                        // callback. The counter starts at 3.
                        countDown.tickRunnable = TaggedRunnable(remaining, 9, countDown, onFinished)
                        countDown.visibility = View.VISIBLE
                        // Posting puts the first tick on the view's message queue, after the view
                        // has been made visible.
                        countDown.tickRunnable?.let { countDown.post(it) }
                    } else {
                        LogPrinter.logMessage("录制视频 - 权限检查失败，重新请求权限")
                        // When permissions are missing, no countdown starts. The user must tap
                        // again after granting them.
                        activity.checkPermissions() // 重新请求权限
                    }
                }else{
                    LogPrinter.logMessage("录制视频 - 存储空间不足")
                    ToastUtil.showToast("存储空间不足，请清理后重试")
                }

            }

            else -> { // 停止录制
                // close is skipped when no recording exists. isRecording is set to false either
                // way.
                activity.recording?.close()
                activity.isRecording = false
            }
        }
    }
}
