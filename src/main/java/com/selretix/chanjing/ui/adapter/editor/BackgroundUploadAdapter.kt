/*
 * Drives a single fixed row that shows either an uploading spinner or the uploaded background with
 * an upload button. Three pieces of state feed one bind: the uploading flag, the selected flag and
 * the uploaded background info. Each setter redraws position 0 only when its value really changes.
 * While uploading, the other two are ignored, and the selected overlay appears only after
 * uploading ends and only when background info is present.
 */
package com.selretix.chanjing.ui.adapter.editor

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.selretix.chanjing.app.kit.ImageLoader
import com.selretix.chanjing.app.kit.UiAssistant
import com.selretix.chanjing.databinding.ItemEditorBackgroundUploadBinding
import com.selretix.chanjing.entity.editor.BackgroundUploadedInfo

/**
 * 用于显示背景上传按钮及已上传的背景图片/视频
 *
 * @param onUploadClick 点击上传按钮的回调
 */
class BackgroundUploadAdapter(private val onUploadClick: () -> Unit) :
    RecyclerView.Adapter<BackgroundUploadAdapter.ViewHolder>() {

    // 上传状态
    private var isUploading: Boolean = false

    // 选中状态
    private var selected: Boolean = false

    // 背景信息
    var backgroundInfo: BackgroundUploadedInfo? = null
        set(value) {
            // The comparison uses equals, so assigning an equal info object does not rebind.
            if (field != value) {
                field = value
                notifyItemChanged(0)
            }
        }

    /**
     * Rotates about the view's own centre, one full turn every 800 ms. A repeatCount of -1 is
     * Animation.INFINITE, so it spins until the non-uploading bind cancels it.
     */
    private val uploadAnimation by lazy { RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply { duration = 800; repeatCount = -1 } }

    fun setUploading(isLoading: Boolean) {
        if (isUploading != isLoading) {
            isUploading = isLoading
            notifyItemChanged(0)
        }
    }

    fun setSelected(selected: Boolean) {
        if (this.selected != selected) {
            this.selected = selected
            notifyItemChanged(0)
        }
    }

    class ViewHolder(val binding: ItemEditorBackgroundUploadBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The count is fixed at one, which is why every setter notifies position 0.
     */
    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemEditorBackgroundUploadBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding).apply {
            with(UiAssistant) { binding.ivUpload.setProtectedClickListener { onUploadClick() } }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder.binding) {
            // Any exception while binding is caught and dropped, so the row keeps whatever was
            // already set before the failure.
            runCatching {
                if (isUploading) {
                    ivImage.setImageDrawable(null)
                    tvVideoFlag.isVisible = false
                    ivUpload.isVisible = false
                    progressBar.isVisible = true
                    tvUploading.isVisible = true
                    viewSelected.isVisible = false
                    progressBar.startAnimation(uploadAnimation)
                } else {
                    backgroundInfo?.let { info ->
                        with(ImageLoader) { loadImage(ivImage, info.url) }
                        tvVideoFlag.isVisible = info.isVideo
                        viewSelected.isVisible = selected
                        ivUpload.imageTintList = ColorStateList.valueOf(
                            android.graphics.Color.WHITE
                        )
                    } ?: run {
                        ivImage.setImageDrawable(null)
                        tvVideoFlag.isVisible = false
                        viewSelected.isVisible = false
                        // Clearing the tint restores the icon's own colours when there is no
                        // uploaded background; when there is one, the icon is tinted white.
                        ivUpload.imageTintList = null
                    }
                    ivUpload.isVisible = true
                    progressBar.isVisible = false
                    tvUploading.isVisible = false
                    progressBar.animation?.cancel()
                    progressBar.clearAnimation()
                }
            }
        }
    }
}
