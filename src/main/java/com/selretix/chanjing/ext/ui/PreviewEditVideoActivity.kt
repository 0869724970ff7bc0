/*
 * Previews an edited video project in an ExoPlayer and saves that video to the device. bind wires
 * the player to three inputs: the play intent in vm.isPlaying, the size of the video surface, and
 * the page lifecycle. It also swaps the media item whenever the project's videoPath changes.
 * Remote downloads (polled through DownloadManager), local media scans and ensureLocalAlbumPath
 * all report through loadingEditVideoRp.doing and loadingProgress. The doing flow shows and hides
 * one shared progress dialog. The companion start packs the intent extras that bind later reads.
 */
package com.selretix.chanjing.ext.ui

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.SeekParameters
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import com.selretix.chanjing.databinding.ActivityVideoEditPreviewBinding
import com.selretix.chanjing.databinding.DialogVideoEditProgressBinding
import com.selretix.chanjing.db.pojo.VideoProjectPojo
import com.selretix.chanjing.ext.defCatch
import com.selretix.chanjing.ext.dialog
import com.selretix.chanjing.ext.onClickDownload
import com.selretix.chanjing.ext.rp.LoadingEditVideoRp
import com.selretix.chanjing.ext.rp.PreviewEditVideoRp
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.ui.dialog.ExportWaterDialog
import com.selretix.chanjing.ui.navigation.home.generation.HomeGenerationStore
import com.selretix.chanjing.ui.vm.water.WaterViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent
import unnamed.LocalFileHelper

/**
 * 预览编辑页
 *
 *  [androidx.media3.ui.PlayerView]
 * */
@AndroidEntryPoint
class PreviewEditVideoActivity :
    Hilt_PreviewEditVideoActivity<ActivityVideoEditPreviewBinding>() {
    /**
     * Light appearance set to false gives light bar icons for this dark page, and bars hidden by
     * the system come back on a swipe.
     */
    override fun updateInsetsController(controller: WindowInsetsControllerCompat) {
        controller.isAppearanceLightStatusBars = false
        controller.isAppearanceLightNavigationBars = false
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_SWIPE
    }

    /**
     * 更新 Padding ： 防遮挡 ，保障点击
     * */
    override fun updatePadding(
        isNavigationBarsVisible: Boolean, navigationBarsInsets: Insets,
        isStatusBarsVisible: Boolean, statusBarsInsets: Insets
    ) {
        // Only the bottom edge follows the navigation bar, and only while that bar is visible; the
        // top inset goes to the space view's margin, so the root's other paddings are kept as they
        // are.
        mBinding.root.apply {
            val paddingBottom = if (isNavigationBarsVisible) navigationBarsInsets.bottom else 0
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }
        mBinding.space.apply {
            // The cast assumes space sits directly in a ConstraintLayout; the status bar height
            // becomes its top margin, or 0 while the status bar is hidden.
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = if (isStatusBarsVisible) statusBarsInsets.top else 0
            }
        }
    }

    /**
     * Replaced in bind by the intent extra, which can be null; waterMark then submits an empty id.
     */
    private var currentProjectId: String? = ""

    private var currentVideoType: Int? = -1

    private val waterViewModel: WaterViewModel by viewModel()

    internal val vm: PreviewEditVideoRp by viewModel()

    internal var createFromWorkJob: Job? = null

    internal val loadingEditVideoRp: LoadingEditVideoRp by viewModel()


    /**
     * Built on first access, which happens in bind, and released in onDestroy. Decoder fallback
     * lets another decoder be tried when the first one fails to start. EXACT seeks land on the
     * requested position rather than a nearby key frame. The buffer values are min 2000, max
     * 50000, 1500 before playback starts and 2000 after a rebuffer, all in ms.
     */
    val player: ExoPlayer by lazy {
        ExoPlayer.Builder(
            applicationContext,
            DefaultRenderersFactory(applicationContext).setEnableDecoderFallback(true),
        ).setMediaSourceFactory(KoinJavaComponent.get(DefaultMediaSourceFactory::class.java))
            .setSeekParameters(SeekParameters.EXACT)
            .setLoadControl(
                DefaultLoadControl.Builder()
                    .setBufferDurationsMs(2000, 50_000, 1500, 2000)
                    .build()
            )
            .build()
            .apply {
                // Plays the video once; the STATE_ENDED handling below rewinds it and clears the
                // play intent.
                repeatMode = Player.REPEAT_MODE_OFF
            }
    }

    override fun bind(savedInstanceState: Bundle?) {
        // With the default -1 no tip is shown; only 3, 4 and 5 do anything in showTips.
        val currentVideoState = intent.getIntExtra(EXTRA_CURRENT_STATE, -1)
        currentProjectId = intent.getStringExtra(EXTRA_PROJECT_ID)
        currentVideoType = intent.getIntExtra(EXTRA_VIDEO_TYPE, 0)
        showTips(currentVideoState)

        // Fixed texts, because every use of this dialog on this page is an export to the album.
        loadingEditVideoRp.loadingTxt.value = "导出中"
        loadingEditVideoRp.loadingSubTxt.value = "正在下载至本地相册"

        // The binding gets the view model's observables directly, so the layout reacts to play
        // state, project and flags without extra code here.
        mBinding.playing = vm.isPlaying
        mBinding.project = vm.videoProjectPojo
        mBinding.isFirst = vm.isFirst
        mBinding.beautifulShot = vm.beautifulShot
        mBinding.canCreateFromCurrentVideo = vm.canCreateFromCurrentVideo
        mBinding.control = PreviewEditVideoCallbacks(this@PreviewEditVideoActivity)
        // 不需要自带控制器等
        mBinding.playerView.apply {
            // All playback control goes through vm.isPlaying and this class, so the built-in
            // controller is disabled.
            useController = false
            hideController()

        }
        // The lambda reports the current lifecycle state name with each trace.
        val diagnostics = PreviewPlaybackDiagnostics(player) {
            lifecycle.currentState.name
        }
        diagnostics.trace("bind")
        // Shared by the local function and both flows. It is set when a media item is set or play
        // is requested while idle, and cleared exactly once when prepare() is called.
        var pendingPrepare = false

        // 画面输出尺寸就绪且页面处于前台时才准备并按播放意图播放，否则暂停
        fun updatePlaybackForOutput() {
            if (player.surfaceSize.width > 0 && player.surfaceSize.height > 0 &&
                lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
            ) {
                if (pendingPrepare) {
                    pendingPrepare = false
                    diagnostics.trace("prepare-output-ready")
                    player.prepare()
                }
                // A null intent counts as not playing.
                player.playWhenReady = vm.isPlaying.value == true
                return
            }
            player.pause()
        }

        // Bridges listener callbacks into a flow; awaitClose removes the listener when collection
        // stops, so the player keeps no reference to this collector.
        callbackFlow {
            // 监听播放状态与画面尺寸变化
            val listener = object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    // Each state change is traced and sent on; onEach reacts only to STATE_ENDED.
                    diagnostics.trace("play-state:$playbackState mediaCount=${player.mediaItemCount}")
                    trySend(playbackState)
                }

                override fun onSurfaceSizeChanged(width: Int, height: Int) {
                    updatePlaybackForOutput()
                }
            }
            player.addListener(listener)
            awaitClose { player.removeListener(listener) }
        }
            .onEach { playbackState ->
                if (playbackState == Player.STATE_ENDED) {
                    vm.isPlaying.value = false
                    player.seekTo(0)
                }
            }.onStart {
                // 根据 播放状态 - 初始化播放 or 继续 or 暂停
                vm.isPlaying.observe(this@PreviewEditVideoActivity) {
                    diagnostics.trace("play-intent:$it")
                    // Only an idle player that holds media needs prepare(); a paused player that
                    // is already prepared just resumes through playWhenReady.
                    if (it && player.playbackState == Player.STATE_IDLE && player.mediaItemCount > 0) {
                        pendingPrepare = true
                    }
                    updatePlaybackForOutput()
                }
            }
            .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
            .launchIn(lifecycleScope)

        // 根据视频 本地地址状态 ，变更 播放器数据源
        vm.videoProjectPojo?.run {
            // Compares only videoPath, so project updates that change other fields do not
            // interrupt or reload playback.
            filterNotNull()
                .distinctUntilChanged { old, new ->
                    old.videoPath == new.videoPath
                }
                .onEach { project ->
                    diagnostics.trace("project-effect")
                    //  project变化 先暂停
                    player.pause()
                    // A null videoPath sets no item, but pendingPrepare is still raised.
                    project.videoPath?.let { player.setMediaItem(MediaItem.fromUri(it)) }
                    pendingPrepare = true
                    // The prepare waits until the surface has a size and the page is resumed.
                    updatePlaybackForOutput()
                }
                .launchIn(lifecycleScope)
        }

        // Each emitted time, in player milliseconds, moves playback there.
        lifecycleScope.launch {
            // 跳转到指定播放位置
            vm.currentVideoTime.collect { player.seekTo(it) }
        }
        // Resume re-checks the output conditions instead of just playing, so a page that resumes
        // before its surface has a size stays paused.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                updatePlaybackForOutput()
            }

            override fun onPause(owner: LifecycleOwner) {
                player.pause()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                // The lazy player is released here, so no player call may run after destroy.
                player.release()
            }
        })
        /*
        * 编辑页加载进度弹框
        * */
        dialogEdit = dialog(
            viewDataBind = DialogVideoEditProgressBinding.inflate(LayoutInflater.from(this), null, false),
            cancelable = false,
        ) { viewDataBinding, dialog ->
            viewDataBinding.apply {
                lifecycleOwner = this@PreviewEditVideoActivity
                model = loadingEditVideoRp
                control = DismissClickListener(dialog)
            }
            // Resetting doing on any dismissal keeps the doing flow and the dialog in agreement,
            // even when the user closes the dialog from its control.
            dialog.setOnDismissListener {
                loadingEditVideoRp.doing.value = false
                loadingEditVideoRp.loadingProgress.value = 1
            }
            // The ring spins once per 900 ms, at a steady speed and without end.
            val animator = ObjectAnimator.ofFloat(viewDataBinding.icProgress, "rotation", 0f, 360f)
            animator.duration = 900  // 旋转时长
            animator.repeatCount = ValueAnimator.INFINITE  // 无限重复
            animator.interpolator = LinearInterpolator() //  线性插值器：匀速旋转
            animator.start()
            // The same dialog is shown for every edit: the spin stops when it closes and starts
            // again when it shows.
            viewDataBinding.icProgress.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // The isStarted check skips a restart on the first attach, since the animation
                    // was already started above.
                    if (!animator.isStarted) animator.start()
                }

                override fun onViewDetachedFromWindow(v: View) {
                    animator.cancel()
                }
            })
        }
        /**
        编辑中的加载loading*/
        loadingEditVideoRp.doing.onEach {
            if (it) {
                //展示弹框
                if (!dialogEdit.isShowing) dialogEdit.show()
            } else {
                //关闭弹框
                if (dialogEdit.isShowing) dialogEdit.dismiss()
            }
        }.defCatch().launchIn(lifecycleScope)


    }

    /**
     * 确保项目有可用的本地相册视频路径，没有时下载视频至本地
     * */
    internal suspend fun ensureLocalAlbumPath(
        project: VideoProjectPojo,
        copyOnly: Boolean = false
    ): String? {
        // A saved album path is reused only while that file still exists, so a deleted file leads
        // to a new download.
        val lastAlbumVideoPath = project.lastAlbumVideoPath
        if (!lastAlbumVideoPath.isNullOrEmpty() && LocalFileHelper.isFileExists(lastAlbumVideoPath))
            return lastAlbumVideoPath
        // Without a videoPath nothing is downloaded or saved, and the caller gets null.
        val videoPath = project.videoPath ?: return null
        val fileName = "MY_${System.currentTimeMillis()}.mp4"
        val dstPath =
            if (copyOnly || project.templateId.isNotEmpty()) withContext(Dispatchers.IO) {
                File(project.videoPath.orEmpty()).absolutePath
            } else {
                // Raising doing shows the progress dialog; the callback feeds the download
                // percentage into it until onClickDownload returns.
                loadingEditVideoRp.doing.value = true
                loadingEditVideoRp.loadingProgress.value = 0
                onClickDownload(videoPath, fileName) {
                    loadingEditVideoRp.loadingProgress.value = it
                }
                loadingEditVideoRp.doing.value = false

                // The recorded path is the file name under filesDir.
                File(filesDir, fileName).absolutePath

            }
        withContext(Dispatchers.IO) {
            // Saving the path lets the next call return early at the existence check above.
            vm.dao.upsertProject(project.copy(lastAlbumVideoPath = dstPath))
        }
        return dstPath
    }


    // 显示tips（3:即将下架 4、5:已下架），5s 后隐藏
    fun showTips(agencyStatus: Int) {
        // Each call starts its own 5 s timer to hide the tip; other values leave the tip as it is.
        when (agencyStatus) {
            3 -> {
                // 即将下架
                mBinding.llTips.visibility = View.VISIBLE
                mBinding.tvDesc.text = "该公共数字人即将下架，下架后无法使用，建议尽快操作"
                lifecycleScope.launch {
                    delay(5_000)
                    mBinding.llTips.visibility = View.GONE
                }
            }

            4, 5 -> {
                //已下架
                mBinding.llTips.visibility = View.VISIBLE
                mBinding.tvDesc.text = "该公共数字人已下架，无法用于生成视频，请替换为其他数字人"
                lifecycleScope.launch {
                    delay(5_000)
                    mBinding.llTips.visibility = View.GONE
                }
            }
        }

    }

    // 下载视频到本地相册
    fun downLoad(videoPath: String) {
        // Only http and https paths go through DownloadManager; anything else is treated as a
        // local file path.
        if (videoPath.startsWith("http://") || videoPath.startsWith("https://")) {
            try {
                // The timestamp keeps repeated exports from reusing the same file name.
                val fileName = "yingjiang_video_${System.currentTimeMillis()}.mp4"
                // Get the DownloadManager
                val downloadManager =
                    getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                // Prepare the download request
                val request = DownloadManager.Request(Uri.parse(videoPath))

                request.setTitle("影匠视频下载")
                request.setDescription("正在下载视频...")
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                // The file goes to the public Movies directory, and the system notification stays
                // after completion.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_MOVIES, fileName)
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                // 显示进度对话框
                val downloadId = downloadManager.enqueue(request)
                // The dialog shows from 0 and stays up until the poll reaches an end state.
                loadingEditVideoRp.apply {
                    doing.value = true
                    loadingEditVideoRp.loadingProgress.value = 0
                }
                lifecycleScope.launch {
                    // Monitor the download progress
                    val query = DownloadManager.Query().setFilterById(downloadId)
                    var downloading = true
                    // The download is polled every 500 ms until it succeeds, fails or its row is gone;
                    // the loop stops with lifecycleScope when the page is destroyed.
                    while (downloading) {
                        val cursor = downloadManager.query(query)
                        if (cursor.moveToFirst()) {
                            val statusIndex =
                                cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                            if (statusIndex != -1) {
                                val status = cursor.getInt(statusIndex)
                                when (status) {
                                    DownloadManager.STATUS_SUCCESSFUL -> {
                                        downloading = false
                                        loadingEditVideoRp.doing.value = false
                                        toast("视频已下载到本地相册")
                                    }

                                    DownloadManager.STATUS_FAILED -> {
                                        downloading = false
                                        loadingEditVideoRp.doing.value = false
                                        toast("视频下载失败")
                                    }

                                    else -> {
                                        // Update progress bar
                                        val bytesDownloadedIndex =
                                            cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
                                        val totalBytesIndex =
                                            cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
                                        if (bytesDownloadedIndex != -1 && totalBytesIndex != -1) {
                                            val bytesDownloaded = cursor.getLong(bytesDownloadedIndex)
                                            val bytesTotal = cursor.getLong(totalBytesIndex)
                                            // An unknown total, reported as -1 or 0, skips the
                                            // update. Example: 3,000,000 of 12,000,000 bytes gives
                                            // 300,000,000 / 12,000,000 = 25. The multiply is done
                                            // in Long, so large files do not overflow.
                                            if (bytesTotal > 0) {

                                                val progress =
                                                    ((bytesDownloaded * 100) / bytesTotal).toInt()
                                                loadingEditVideoRp.loadingProgress.value = progress
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // The row is gone, e.g. removed from the download list: polling ends.
                            downloading = false
                            loadingEditVideoRp.doing.value = false
                            toast("视频下载失败")
                        }
                        // The cursor is closed on every pass before the 500 ms wait.
                        cursor.close()
                        delay(500)
                    }

                }

            } catch (e: Exception) {
                // This catch covers building and enqueueing the request; the polling coroutine
                // runs outside it.
                loadingEditVideoRp.doing.value = false
                toast("下载启动失败")
            }

        } else {
            // 本地文件处理
            val localFile = File(videoPath)
            // A local file is already on disk, so progress jumps to 50 and the media scan makes it
            // visible in the gallery.
            if (localFile.exists()) {
                loadingEditVideoRp.apply {
                    doing.value = true
                    loadingEditVideoRp.loadingProgress.value = 50
                }
                // 扫描文件，确保MediaStore更新
                MediaScannerConnection.scanFile(
                    this,
                    arrayOf(localFile.absolutePath),
                    arrayOf("video/mp4")
                ) { path, uri ->
                    runOnUiThread {
                        loadingEditVideoRp.apply {
                            loadingEditVideoRp.loadingProgress.value = 100
                            loadingEditVideoRp.doing.value = false
                        }
                        toast("视频已下载到本地相册")
                    }
                }

            } else {
                // A missing file shows a toast and never raises doing, so no dialog appears.
                toast("本地文件不存在")
            }
        }
    }

    // 导出水印弹框
    private lateinit var mExportWaterDialog: ExportWaterDialog

    private lateinit var dialogEdit: Dialog

    private var mDownloadUrl: String? = null

    // 获取导出地址后下载视频，无导出地址时下载原视频
    fun waterMark(videoPath: String) {
        // Submits an export task for the project; the callback downloads the URL it returns, or
        // the given videoPath when the result or its url is null.
        waterViewModel.submitExportVideoTask(
            currentProjectId ?: ""
        ) { _, result ->
            val downPath = result?.url ?: videoPath
            // downLoad picks the remote or local path from the scheme of whichever path won.
            downLoad(downPath)
        }
    }

    companion object {
        const val EXTRA_FIRST = "isFirst"
        const val EXTRA_VIDEO_PATH = "extra_video_path"
        const val EXTRA_PROJECT_ID = "projectId"
        const val EXTRA_PROJECT_NAME = "extra_project_name"
        const val EXTRA_COVER_URL = "extra_cover_url"
        const val EXTRA_TEMPLATE_ID = "extra_template_id"
        const val EXTRA_VIDEO_SOURCE = "extra_video_source"
        const val EXTRA_PROJECT_TYPE = "extra_project_type"
        const val EXTRA_CURRENT_STATE = "extra_current_state" // 当前视频状态：3:即将下架 4、5:已下架
        const val EXTRA_VIDEO_TYPE = "extra_video_type"

        /**
         * The default code of -1 shows no tip. mode is stored as the Int under EXTRA_VIDEO_TYPE,
         * and the videoType string goes under EXTRA_PROJECT_TYPE. Optional values are added only
         * when they are non-null.
         */
        fun start(
            context: Context,
            projectId: String,
            isFirst: Boolean,
            code: Int = -1,
            mode: Int,
            videoPath: String? = null,
            projectName: String? = null,
            coverUrl: String? = null,
            templateId: String? = null,
            videoSource: String? = null,
            videoType: String? = null
        ) {
            context.startActivity(Intent(context, PreviewEditVideoActivity::class.java).apply {
                putExtra(EXTRA_PROJECT_ID, projectId)
                putExtra(EXTRA_FIRST, isFirst)
                putExtra(EXTRA_CURRENT_STATE, code)
                putExtra(EXTRA_VIDEO_TYPE, mode)
                videoPath?.let { putExtra(EXTRA_VIDEO_PATH, it) }
                projectName?.let { putExtra(EXTRA_PROJECT_NAME, it) }
                coverUrl?.let { putExtra(EXTRA_COVER_URL, it) }
                templateId?.let { putExtra(EXTRA_TEMPLATE_ID, it) }
                videoSource?.let { putExtra(EXTRA_VIDEO_SOURCE, it) }
                videoType?.let { putExtra(EXTRA_PROJECT_TYPE, it) }
            })
            // The project is marked viewed for the current account under the id
            // "project:<projectId>" right after the page is launched.
            HomeGenerationStore.markViewed(
                id = "project:$projectId",
                viewedAccount = HomeGenerationStore.currentAccount(),
            )
        }
    }


}
