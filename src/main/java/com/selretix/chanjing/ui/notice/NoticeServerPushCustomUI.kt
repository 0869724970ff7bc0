/*
 * Builds a card for a server-pushed message from its extConfig. It reports an exposure event and
 * shows the title, subtitle and logo. A more button runs clickCallback. With no extConfig, the
 * inflated layout is returned unfilled and nothing is reported.
 */
package com.selretix.chanjing.ui.notice

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.selretix.chanjing.databinding.NotifyServerPushBinding
import com.selretix.chanjing.entity.user.UserMessage
import com.selretix.chanjing.ext.push曝光事件
import com.selretix.chanjing.ext.reportEvent

class NoticeServerPushCustomUI(
    val activity: FragmentActivity,
    data: UserMessage,
    val clickCallback: (() -> Unit)? = null,
) : NoticeCustomUI<UserMessage>(data) {

    override fun createView(context: Context): View {
        val binding = NotifyServerPushBinding.inflate(LayoutInflater.from(context), null, false)
        data.extConfig?.let {
            // The label is the message title rather than the extConfig title. The value is the
            // button text, or the jump URL when the button text is empty.
            reportEvent(push曝光事件.copy(optLabel = data.title, optValue = it.buttonText.ifEmpty { it.jumpUrl }))
            binding.tvTitle.text = it.title
            binding.tvSubtitle.text = it.subTitle
            // skipMemoryCache(false) keeps the memory cache in use, and ALL caches both the source
            // and the transformed image on disk.
            Glide.with(context)
                .load(it.logoUrl)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.ivNotify)
            // The button shows only with non-empty text and a jump type other than "close"; for
            // example, text "Go" with type "close" stays hidden.
            binding.tvMore.visibility = if (it.buttonText.isNotEmpty() && it.buttonJumpType != "close") View.VISIBLE else View.GONE
            binding.tvMore.text = it.buttonText
            // The button runs clickCallback but does not dismiss; the card root has no click
            // handler.
            binding.tvMore.setOnClickListener {
                clickCallback?.invoke()
            }
        }

        return binding.root
    }
}
