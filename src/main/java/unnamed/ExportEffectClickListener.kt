/*
 * Handles three buttons of ExportEffectVideoActivity, chosen by kind: mirror toggle, offscreen
 * render export, and FFmpeg compression. The mirror toggle and the render share
 * activity.isRendering: toggling is ignored while a render runs, and starting a render sets the
 * flag and dims and disables the controls. The render path builds a WorkingOffscreenRenderer whose
 * progress, error and completion callbacks lead back to the activity, and runs it on a new thread.
 * The compression path reads the source duration with MediaMetadataRetriever, then runs an
 * asynchronous FFmpeg command that reports to a CompressResultCallback.
 */
package unnamed

import android.media.MediaMetadataRetriever
import android.util.Log
import android.view.View
import android.widget.Toast
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.selretix.component.dh.utils.WorkingOffscreenRenderer
import com.selretix.component.dh.v.export.ExportEffectVideoActivity
import com.dorratro.labcv.core.util.EffectFileUtils
import com.dorratro.labcv.core.util.ImageUtil
import java.io.File
import kotlin.jvm.internal.Ref
import timber.log.Timber

class ExportEffectClickListener(val activity: ExportEffectVideoActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // Mirroring can't change during a render, because the renderer below takes
                // isMirror as isFlap when it is built.
                if (!activity.isRendering) {
                    activity.isMirror = !activity.isMirror
                    // The button label and the toast both reflect the state after the flip.
                    activity.viewBinding.btnAop.setText(if (activity.isMirror) "取消镜像" else "镜像反转")
                    Toast.makeText(activity, if (activity.isMirror) "已开启镜像" else "已关闭镜像", Toast.LENGTH_SHORT).show()
                }
            }
            1 -> {
                if (activity.isRendering) {
                    Toast.makeText(activity, "正在导出中，请稍等...", Toast.LENGTH_SHORT).show()
                    return
                }
                activity.isRendering = true
                activity.viewBinding.layoutProgress.visibility = View.VISIBLE
                activity.viewBinding.progressBar.progress = 0
                activity.viewBinding.tvProgressPercent.text = "0%"
                activity.viewBinding.tvProgressStatus.text = "正在初始化离屏渲染..."
                activity.viewBinding.btnRender.isEnabled = false
                activity.viewBinding.btnAop.isEnabled = false
                activity.viewBinding.layoutControls.alpha = 0.5f

                // mediaSourceConfig must already be set; a null config throws
                // NullPointerException here.
                val sourcePath = activity.mediaSourceConfig!!.media
                val targetPath = EffectFileUtils.i(activity)
                Log.d("OffscreenRender", "开始离屏渲染: $sourcePath -> $targetPath")
                Log.d("OffscreenRender", "参数: 镜像=${activity.isMirror}, 码率倍数=${activity.bitrateScale}, 高质量=${activity.isExporting}")

                // A new ImageUtil is stored on the activity before the renderer is built, and the
                // renderer receives that same instance.
                activity.imageUtil = ImageUtil()
                // effectManager must be non-null here, or !! throws after the UI has already been
                // switched into the rendering state.
                val offscreenRenderer = WorkingOffscreenRenderer(
                    activity,
                    sourcePath,
                    targetPath,
                    activity.effectManager!!,
                    activity.imageUtil!!,
                    isFlap = activity.isMirror,
                    onProgress = { BeautyEffectAdapter(activity, 0)(it) },
                    onError = { BeautyEffectAdapter(activity, 1)(it) },
                    onComplete = { success, path, _ -> activity.runOnUiThread(ExportCompletionRunnable(activity, success, path)) }
                )

                // Rendering runs on a plain background thread to keep the UI thread free.
                // (UiTaskRunnable kind 11's body: startRun blocks while it renders every frame.)
                Thread { offscreenRenderer.startRun() }.start()
            }
            else -> {
                // Output goes under cacheDir/offscreen/compress. That directory is created with
                // EffectFileUtils.m when EffectFileUtils.l returns false.
                val dir = activity.cacheDir.absolutePath + File.separator + "offscreen" + File.separator + "compress"
                if (!EffectFileUtils.l(dir)) {
                    EffectFileUtils.m(dir)
                }
                // The file name comes from EffectFileUtils.b given the .mp4 suffix.
                val targetPath = "$dir/" + EffectFileUtils.b(".mp4")

                val sourcePath = activity.mediaSourceConfig!!.media
                activity.mediaSourceConfig!!.requestWidth
                activity.mediaSourceConfig!!.requestHeight
                val callback = CompressResultCallback(5)

                // A missing source reports false with the path to the callback and skips FFmpeg
                // entirely.
                if (!CommonUtils.fileExists(sourcePath)) {
                    callback.invoke(java.lang.Boolean.valueOf(false), "输入视频文件不存在: $sourcePath")
                } else {
                    val retriever = MediaMetadataRetriever()
                    val ref = Ref.LongRef()
                    try {
                        retriever.setDataSource(sourcePath)
                        val metadata = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                        // MediaMetadataRetriever gives the duration in milliseconds. A missing or
                        // non-numeric value yields 0, and so does an exception, because ref keeps
                        // its default of 0.
                        ref.element = metadata?.toLongOrNull() ?: 0L
                    } catch (e: Exception) {
                        Timber.tag("FFmpeg")
                        Timber.Forest.e("读取视频时长失败: " + e.message)
                    } finally {
                        // release runs in finally, so the retriever is freed even when
                        // setDataSource throws.
                        retriever.release()
                    }

                    // Re-encodes at a 2000k video bitrate and 25 fps. Both paths are quoted so
                    // that spaces in them don't split the arguments.
                    val rawCommand = """
            -i "$sourcePath" 
            -b:v 2000k
            -r 25
            "$targetPath"
        """.trimIndent()

                    // trimIndent leaves one argument per line; replacing the newlines with spaces
                    // gives FFmpegKit a single command line.
                    val command = rawCommand.replace("\n", " ")

                    Timber.tag("FFmpeg")
                    Timber.d("执行帧率压缩命令: $command")

                    // Duration is passed along so progress can be computed from FFmpeg statistics
                    // (ListenerAdapter kind 28's body: the percentage is computed only while a
                    // duration is known, and nothing else is done with it.)
                    FFmpegKitConfig.enableStatisticsCallback { statistics ->
                        if (ref.element > 0L) (statistics.time.toLong() * 100L / ref.element).coerceIn(0L, 100L)
                    }

                    // The command runs asynchronously. SwitchedCallback kind 16 is given
                    // targetPath and callback for the outcome.
                    FFmpegKit.executeAsync(command, SwitchedCallback(targetPath, callback, 16))
                }
            }
        }
    }
}
