/*
 * Shows authorization files as image tiles, preferring each file's cover image. When the cover is
 * missing or fails to load, a first frame taken from the file's video URL is used instead.
 * ListAdapter diffs lists by id and equality, and onBindViewHolder resets the holder and picks a
 * source. generateThumbnail extracts the frame on an IO coroutine, then posts the result back to
 * the view, retrying for up to three attempts before settling on the default image. A tap passes
 * the row's current item to the click callback.
 */
package com.selretix.chanjing.ui.clone

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.selretix.chanjing.R
import com.selretix.chanjing.databinding.ItemAuthImageBinding
import com.selretix.chanjing.entity.clone.AuthFileHistoryData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.DataSource
import android.graphics.drawable.Drawable

class AuthImagesAdapter(
    private val onItemClick: (AuthFileHistoryData) -> Unit
) : ListAdapter<AuthFileHistoryData, AuthImagesAdapter.ViewHolder>(DiffCallback()) {
    
    /**
     * Per-holder state: videoUrl names the video whose thumbnail this holder currently wants, and
     * retryCount counts extraction attempts for it. onBindViewHolder resets both on every bind.
     */
    inner class ViewHolder(val binding: ItemAuthImageBinding) : RecyclerView.ViewHolder(binding.root) {
        var videoUrl: String? = null
        var retryCount = 0
        private val maxRetries = 3

        init {
            binding.root.setOnClickListener {
                val position = absoluteAdapterPosition
                // getItem reads the adapter's current list, so the callback gets the item at the
                // row's present position, not the one first bound.
                if (position != RecyclerView.NO_POSITION) onItemClick(getItem(position))
            }
        }

        // 生成视频缩略图
        fun generateThumbnail() {
            val videoUrl = videoUrl ?: return
            // retryCount rises before each attempt, so attempts run at counts 0, 1 and 2. The
            // fourth call, at 3, stops and shows the default image.
            if (retryCount >= maxRetries) {
                binding.ivAuthImage.setImageResource(R.drawable.ic_bg_auth_image)
                return
            }
            retryCount++

            // 回到主线程显示缩略图，失败则重试
            val onThumbnailReady: (Bitmap?) -> Unit = { bitmap ->
                binding.ivAuthImage.post {
                    // The URL captured at launch is compared with the holder's current videoUrl.
                    // If the holder was rebound or reset in the meantime, the stale frame or retry
                    // is dropped. Nothing cancels the coroutine itself, so this check is what
                    // keeps results off reused rows.
                    if (this@ViewHolder.videoUrl == videoUrl) {
                        if (bitmap != null) {
                            binding.ivAuthImage.setImageBitmap(bitmap)
                        } else {
                            generateThumbnail()
                        }
                    }
                }
            }
            
            // 在后台线程生成缩略图
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val retriever = MediaMetadataRetriever()
                    val frame = try {
                        // An empty header map is passed with the URL. Exceptions from
                        // setDataSource land in the outer catch and count as a failed attempt.
                        retriever.setDataSource(videoUrl, HashMap<String, String>())
                        retriever.getFrameAtTime(0)
                    } finally {
                        // The retriever is released in finally, whether frame extraction succeeded
                        // or threw.
                        retriever.release()
                    }
                    val scaledFrame = frame?.let { originalBitmap ->
                        // 计算缩放比例
                        val maxDimension = 300f
                        // The scale brings the longer side down to 300. A 1920x1080 frame gets
                        // 0.15625 and becomes 300x168. A 240x180 frame gives a scale above 1 and
                        // is kept unscaled.
                        val scale = maxDimension / maxOf(originalBitmap.width, originalBitmap.height)
                        if (scale < 1) {
                            // 只在需要缩小时才进行缩放
                            val width = (originalBitmap.width * scale).toInt()
                            val height = (originalBitmap.height * scale).toInt()
                            Bitmap.createScaledBitmap(originalBitmap, width, height, true)
                        } else {
                            originalBitmap
                        }
                    }
                    // A null frame, when getFrameAtTime returns none, also reaches the callback,
                    // which treats it as a failure and retries.
                    onThumbnailReady(scaledFrame)
                } catch (e: Exception) {
                    e.printStackTrace()
                    onThumbnailReady(null)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAuthImageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val authFile = getItem(position)
        // Resetting videoUrl makes any thumbnail still in flight for the previous item fail the
        // URL check. It also gives the new item a full set of retries.
        holder.videoUrl = null
        holder.retryCount = 0
        
        holder.binding.apply {
            // 设置默认占位图
            Glide.with(ivAuthImage).clear(ivAuthImage)
            ivAuthImage.setImageResource(R.drawable.ic_bg_auth_image)

            when {
                // A non-empty cover wins over the video URL. The video is used only when the cover
                // is null or empty, or after the cover has failed.
                !authFile.cover.isNullOrEmpty() -> {
                    // 如果有封面图，直接加载
                    val builder = Glide.with(ivAuthImage)
                        .load(authFile.cover)
                        .placeholder(R.drawable.ic_bg_auth_image)
                    // If the file has no video URL, videoUrl becomes null and generateThumbnail
                    // returns at once, leaving the placeholder shown.
                    val onCoverFailed = {
                        holder.videoUrl = authFile.url
                        holder.generateThumbnail()
                    }
                    val coverFailedListener = object : RequestListener<Drawable> {
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                            onCoverFailed()
                            return false
                        }

                        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean = false
                    }
                    // The error request is a copy of the same cover load with its own fallback
                    // removed and the listener attached. Glide therefore tries the cover once
                    // more, and only if that also fails does onLoadFailed switch to the video
                    // thumbnail. Returning false leaves Glide's normal failure handling on the
                    // target in place.
                    builder.error(builder.clone().error(null as Any?).addListener(coverFailedListener))
                        .into(ivAuthImage)
                }
                !authFile.url.isNullOrEmpty() -> {
                    // 如果没有封面图但有视频URL，生成缩略图
                    holder.videoUrl = authFile.url
                    holder.generateThumbnail()
                }
                else -> ivAuthImage.setImageResource(R.drawable.ic_bg_auth_image)
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<AuthFileHistoryData>() {
        override fun areItemsTheSame(oldItem: AuthFileHistoryData, newItem: AuthFileHistoryData): Boolean {
            // Items match by id, and contents are compared with equals, so any field that differs
            // makes the row rebind.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: AuthFileHistoryData, newItem: AuthFileHistoryData): Boolean {
            return oldItem == newItem
        }
    }
}
