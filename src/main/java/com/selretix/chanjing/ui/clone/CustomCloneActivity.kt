/*
 * Shows the custom digital-human clone screen: a looping intro video, record and upload buttons, a
 * custom-voice checkbox, and first-run terms and video-requirements dialogs that depend on flags
 * in the "clone_prefs" preferences. onCreate sets up the listeners. onStart and onStop build and
 * release the player, carrying the playback position across in savedPosition. Video picking goes
 * through openVideoPicker and videoPickerLauncher, while resolveFilePath and queryFilePath turn a
 * returned Uri into a filesystem path from the MediaStore _data column. A recorded video path
 * returned under request code 1001 is forwarded to UploadDriverMaterialActivity.
 */
package com.selretix.chanjing.ui.clone

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ContentUris
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.selretix.chanjing.R
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.app.kit.Report
import com.selretix.chanjing.databinding.ActivityCustomCloneBinding
import com.selretix.chanjing.entity.report.DBAttributes
import com.selretix.chanjing.ui.clone.widget.CloneVideoPlayer
import com.umeng.analytics.MobclickAgent

import unnamed.CheckedChangeHandler
import unnamed.CloneDialogClickListener
import unnamed.CommonUtils
import unnamed.CustomCloneClickListener2
import unnamed.CustomCloneCallback
import unnamed.CustomCloneDismissListener
import unnamed.VideoSelectCallback

/**
 * 自定义克隆数字人页面
 */
@Deprecated("")
class CustomCloneActivity : AppCompatActivity() {
    // 视图绑定对象，用于访问布局中的组件
    lateinit var binding: ActivityCustomCloneBinding
    // 应用设置的 SharedPreferences 实例，用于存储一些简单的键值对数据
    lateinit var prefs: SharedPreferences
    /**
     * Written in onStop and read in onStart; 0 means there is nothing to resume, so a video
     * stopped exactly at position 0 autoplays again instead of seeking.
     */
    var savedPosition: Long = 0
    var firstLaunch = true

    // 注册权限请求启动器
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        VideoSelectCallback(this, 0) as ActivityResultCallback<Boolean>
    )

    // 注册视频选择器启动器
    val videoPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        VideoSelectCallback(this, 1) as ActivityResultCallback<ActivityResult>
    )

    companion object {
        // Script lines in display order; bracketed entries are on-camera directions and the
        // whitespace-only entries separate the groups of sentences.
        val recordingTips = listOf(
            "<录制时可以自然微笑，保持放松>",
            "    ",
            "    ",
            "    ",
            "您好!我现在感觉很好，语调很轻松，我很有信心能做好这次视频录制。",
            "我现在就在镜头前，准备开始。",
            "    ",
            "    ",
            "    ",
            "<闭上嘴，用鼻子呼吸，停顿1s>",
            "    ",
            "    ",
            "    ",
            "光线很好，我的脸上没有任何刺眼的阴影。",
            "我的发音很清晰，感觉很放松，我会做一些自然、轻微的手部动作。",
            "    ",
            "    ",
            "    ",
            "<闭上嘴，用鼻子呼吸，停顿1s>",
            "    ",
            "    ",
            "    ",
            "一些细微的姿态动作会让我看起来更自然、更放松。",
            "在整个视频录制过程中，我不会移动我的身体，也不会做太剧烈的任何动作。"
        )

        // READ_MEDIA_VIDEO exists only from API 33 (TIRAMISU), so SDK 34 gets READ_MEDIA_VIDEO
        // while SDK 30 gets READ_EXTERNAL_STORAGE.
        fun getMediaPermission(): String {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                Manifest.permission.READ_MEDIA_VIDEO
            else
                Manifest.permission.READ_EXTERNAL_STORAGE
        }

        /**
         * 查询文件路径
         */
        fun queryFilePath(
            activity: CustomCloneActivity,
            uri: Uri?,
            selection: String?,
            selectionArgs: Array<String>?
        ): String? {
            // A null Uri arrives from resolveFilePath's media-documents branch when the type is
            // not image, video or audio, so that case yields null without a query.
            if (uri == null) return null

            // The video DATA constant is the shared _data column name, so it also works for image
            // and audio collections.
            val projection = arrayOf(MediaStore.Video.Media.DATA)
            activity.contentResolver.query(
                uri, projection, selection, selectionArgs, null
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    // Only the first row is read; a provider without a _data column makes
                    // getColumnIndexOrThrow throw, which passes to the caller's try after use
                    // closes the cursor.
                    val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
                    return cursor.getString(columnIndex)
                }
            }

            // Reached when the query returns no cursor or an empty one.
            return null
        }
    }

    /**
     * 显示视频时长不符合要求的弹窗
     */
    fun showDurationDialog() {
        // Not cancelable, so the dialog can only be left through its confirm button, whose
        // listener is CustomCloneDismissListener(1).
        val dialog = AlertDialog.Builder(this, R.style.RoundDialog).apply {
            setTitle("视频长度不符合要求")
            setMessage("请选择时长在30秒到5分钟之间的视频")
            setPositiveButton("确定", CustomCloneDismissListener(1))
            setCancelable(false)
        }.create()
        dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_rounded_custom)
        dialog.show()
    }

    /**
     * 解析 Uri 对应的文件路径，无法解析时回退到直接查询 _data 列
     */
    fun resolveFilePath(uri: Uri): String? {
        // Any exception in these branches is logged, and control falls through to the direct _data
        // query below. Examples include a non-numeric download id in toLong or a document id
        // without a colon.
        try {
            if (DocumentsContract.isDocumentUri(this, uri)) {
                when (uri.authority) {
                    "com.android.externalstorage.documents" -> {
                        // External storage ids take the form "primary:DCIM/clip.mp4", which maps
                        // to the external storage directory plus "/DCIM/clip.mp4". Non-primary
                        // volumes return nothing here and reach the fallback query.
                        val split = DocumentsContract.getDocumentId(uri).split(":")
                        if ("primary".equals(split[0], ignoreCase = true)) {
                            return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                        }
                    }

                    "com.android.providers.downloads.documents" -> {
                        val id = DocumentsContract.getDocumentId(uri)
                        val contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), id.toLong()
                        )
                        return queryFilePath(this, contentUri, null, null)
                    }

                    "com.android.providers.media.documents" -> {
                        val docId = DocumentsContract.getDocumentId(uri)
                        // Media ids take the form type:id, so "video:123" selects the video
                        // collection and matches _id against "123".
                        val (type, id) = docId.split(":")
                        val contentUri = when (type) {
                            "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                            else -> null
                        }
                        return queryFilePath(this, contentUri, "_id=?", arrayOf(id))
                    }
                }
            } else if ("content".equals(uri.scheme, ignoreCase = true)) {
                // Photos content uris return their last path segment instead of a queried path;
                // all other content uris are asked directly for _data.
                return when (uri.authority) {
                    "com.google.android.apps.photos.content" -> uri.lastPathSegment
                    else -> queryFilePath(this, uri, null, null)
                }
            } else if ("file".equals(uri.scheme, ignoreCase = true)) {
                return uri.path
            }
        } catch (e: Exception) {
            LogPrinter.handleTaggedError("CustomCloneActivity", "获取视频路径失败", e)
        }
        // The fallback covers unlisted document authorities, non-primary volumes, other schemes
        // and any exception above; a failure here is logged and gives null.
        return try {
            contentResolver.query(uri, arrayOf(MediaStore.Video.Media.DATA), null, null, null)
                ?.use { cursor ->
                    val column = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
                    if (cursor.moveToFirst()) cursor.getString(column) else null
                }
        } catch (e: Exception) {
            LogPrinter.handleTaggedError("CustomCloneActivity", "获取视频路径失败", e)
            null
        }
    }

    /**
     * 打开视频选择器
     */
    fun openVideoPicker() {
        // While key_video_requirements_shown is false, the requirements dialog is shown instead of
        // the picker. This method only reads the flag; the dialog's close and understood buttons
        // get CloneDialogClickListener with indices 2 and 3.
        val prefs = this.prefs
        if (!prefs.getBoolean("key_video_requirements_shown", false)) {
            val dialog = Dialog(this).apply {
                setContentView(R.layout.dialog_video_requirements)
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                window?.apply {
                    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    // The dialog takes 85% of the screen width, so 1080 px gives 918 px, and its
                    // height wraps its content.
                    context.resources.displayMetrics.widthPixels.let { screenWidth ->
                        val width = (screenWidth * 0.85).toInt()
                        attributes = attributes.apply {
                            this.width = width
                            this.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                    }
                }
                findViewById<ImageView>(R.id.iv_close)?.setOnClickListener(
                    CloneDialogClickListener(this, this@CustomCloneActivity, 2)
                )
                findViewById<TextView>(R.id.btn_understood)?.setOnClickListener(
                    CloneDialogClickListener(this, this@CustomCloneActivity, 3)
                )
            }
            dialog.show()
        } else {
            try {
                // ACTION_PICK on the video collection is tried first. If no app resolves it, or
                // building or launching it throws, ACTION_GET_CONTENT with CATEGORY_OPENABLE is
                // launched instead. Every path delivers its result to videoPickerLauncher.
                val intent = Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                ).apply {
                    type = "video/*"
                }
                if (intent.resolveActivity(packageManager) != null) {
                    videoPickerLauncher.launch(intent)
                } else {
                    Intent(Intent.ACTION_GET_CONTENT).apply {
                        type = "video/*"
                        addCategory(Intent.CATEGORY_OPENABLE)
                    }.also { videoPickerLauncher.launch(it) }
                }
            } catch (e: Exception) {
                LogPrinter.handleTaggedError("CustomCloneActivity", "打开视频选择器失败，使用备用方式", e)
                Intent(Intent.ACTION_GET_CONTENT).apply {
                    type = "video/*"
                    addCategory(Intent.CATEGORY_OPENABLE)
                }.also { videoPickerLauncher.launch(it) }
            }
        }
    }

    fun showErrorDialog(message: String) {
        // With a null positive listener, tapping the button only dismisses the dialog.
        AlertDialog.Builder(this)
            .setTitle("错误")
            .setMessage(message)
            .setPositiveButton("确定", null)
            .create().show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 1001 with RESULT_OK and a non-null extra_video_path leads anywhere;
        // other results are ignored.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            data?.getStringExtra("extra_video_path")?.let { videoPath ->
                CommonUtils.logConcatenated("定制数字人 - 获取到录制视频: ", videoPath, LogPrinter)

                // 跳转到上传界面
                val uploadIntent = Intent(this, UploadDriverMaterialActivity::class.java).apply {
                    // The path is passed on under the same extra key it arrived with, and
                    // extra_from_upload is set to false.
                    putExtra("extra_video_path", videoPath)
                    putExtra("extra_from_upload", false)
                }
                startActivity(uploadIntent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCustomCloneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        LogPrinter.logMessage("定制数字人 - 页面创建")

        // prefs is lateinit, so it must be assigned here before openVideoPicker or the terms check
        // reads it.
        prefs = getSharedPreferences("clone_prefs", MODE_PRIVATE)
        firstLaunch = true

        // The box is checked and the stored flag forced to true on every creation. This happens
        // before the checked listener is attached, so this initial set does not reach
        // CheckedChangeHandler.
        binding.cbCustomVoice.isChecked = true
        prefs.edit().putBoolean("key_custom_voice", true).apply()
        binding.layoutGuide.visibility = View.GONE

        binding.ivBack.setOnClickListener(
            CustomCloneClickListener2(this, 0)
        )

        binding.btnRecord.setOnClickListener(
            CustomCloneClickListener2(this, 1)
        )

        binding.btnUpload.setOnClickListener(
            CustomCloneClickListener2(this, 2)
        )

        binding.cbCustomVoice.setOnCheckedChangeListener(
            CheckedChangeHandler(this, 1)
        )
        // 检查是否需要显示用户协议弹窗
        if (!prefs.getBoolean("key_terms_agreed", false)) {
            // The terms dialog reappears on each creation until key_terms_agreed is true. It
            // receives CustomCloneCallback index 0 through its constructor and index 1 as the
            // agree listener.
            val termsDialog = TermsDialog(
                this@CustomCloneActivity,
                CustomCloneCallback(this, 0)
            )
            termsDialog.setOnAgreeClickListener(
                CustomCloneCallback(this, 1)
            )
            termsDialog.show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Both analytics events fire on every resume, including returns from other screens, not
        // only on first display.
        MobclickAgent.onEvent(this, "avatar_create_a_show")

        Report.instance.reportEvent(
            DBAttributes(
                "定制数字人页面",
                "曝光",
                "定制数字人页面曝光",
                "",
                ""
            )
        )
    }

    override fun onPause() {
        super.onPause()
        // Playback only pauses here; the player is released later, in onStop.
        binding.videoPlayer.pausePlayback()
    }

    override fun onStart() {
        super.onStart()
        // The player is rebuilt on every start because onStop releases it.
        binding.videoPlayer.apply {
            initPlayer()
            isLooping = true
            scaleMode = CloneVideoPlayer.ScaleMode.CROP
            setVideoPath("https://res.example/public/res/static/people_basics_introduce.mp4")

            // A non-zero savedPosition means the screen is returning from a stop, so autoplay is
            // turned off and the player seeks back to that position. A first start autoplays from
            // the beginning.
            if (savedPosition != 0L) {
                setAutoPlay(false)
                player?.seekTo(savedPosition)
                return@apply
            }

            setAutoPlay(true)

        }
    }

    override fun onStop() {
        // The position must be read before releasePlayer, since the next onStart restores it into
        // a new player.
        super.onStop()
        // 保存播放位置
        savedPosition = binding.videoPlayer.currentPosition
        // 释放播放器资源
        binding.videoPlayer.releasePlayer()
    }
}
