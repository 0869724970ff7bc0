/*
 * Supplies the pages of a banner carousel that looks endless. With two or more banners the
 * reported count is Int.MAX_VALUE, and both binding and clicks turn a position back into a list
 * index with position % items.size. setData replaces the whole list and redraws every page. Each
 * holder loads its image with Glide, either from a local drawable named with an "R.drawable."
 * prefix or from a remote URL that falls back to a default drawable when the load fails.
 */
package com.selretix.chanjing.ui.adapter.home

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selretix.chanjing.R
import com.selretix.chanjing.databinding.ItemHomeBannerBinding
import com.selretix.chanjing.entity.home.ItemBanner

class HomeBannerAdapter : RecyclerView.Adapter<HomeBannerAdapter.BannerViewHolder>() {

    /**
     * This list is public and mutable, but only setData also notifies the adapter, so edits made
     * straight to the list are not shown until the next notify.
     */
    val items = mutableListOf<ItemBanner>()

    var onItemClick: ((ItemBanner) -> Unit)? = null

    override fun getItemCount(): Int {
        return when {
            items.isEmpty() -> {
                0
            }

            // A single banner reports exactly one page, so it does not repeat when swiped.
            items.size == 1 -> {
                1
            }

            else -> {
                // Positions can run far past the list because onBindViewHolder wraps them. For
                // example, position 7 with 3 banners shows items[1].
                Int.MAX_VALUE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val binding =
            ItemHomeBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BannerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        // The modulo maps any position back into range. This is only reached when items is
        // non-empty, because an empty list reports a count of 0.
        val item = items[position % items.size]
        holder.bind(item)
    }

    /**
     * 设置数据
     */
    fun setData(items: List<ItemBanner>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    inner class BannerViewHolder(private val binding: ItemHomeBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is set once per holder. It reads bindingAdapterPosition at tap time, so
            // a recycled holder always reports the banner it is showing now.
            binding.root.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    // The same wrap as in onBindViewHolder, so the banner that is clicked matches
                    // the banner that was drawn.
                    val item = items[position % items.size]
                    item.run { onItemClick?.invoke(this) }
                }
            }
        }

        fun bind(item: ItemBanner) {
            val defaultBanner = ItemBanner(
                imageUrl = "R.drawable.app_image_home_default_banner",
                linkUrl = "chanjing://editor?templateId=76612564645a46759c34a9569ace1b2f"
            )
            val imageUrl = item.imageUrl
            // Local drawable referenced by its resource name
            if (imageUrl != null && imageUrl.startsWith("R.drawable.")) {
                // Removes the prefix to get the resource name, for example "R.drawable.abc"
                // becomes "abc", which is then looked up in this app's own package.
                val resName = item.imageUrl?.substringAfter("R.drawable.")
                val resId = binding.root.context.resources
                    .getIdentifier(resName, "drawable", binding.root.context.packageName)
                // getIdentifier returns 0 when no drawable has that name. In that case nothing is
                // loaded, and the return below still skips the URL path.
                if (resId != 0) {
                    Glide.with(binding.root)
                        .load(resId)
                        .into(binding.ivBanner)
                }
                return
            }
            // Remote path: if Glide fails to load imageUrl, it shows the default banner drawable
            // instead.
            Glide.with(binding.root)
                .load(item.imageUrl)
                .error(R.drawable.app_image_home_default_banner)
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide go on and put the loaded drawable into the
                        // target as usual.
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide handle the failure itself, which shows the
                        // error drawable set above.
                        return false
                    }


                })
                .into(binding.ivBanner)
        }
    }
}
