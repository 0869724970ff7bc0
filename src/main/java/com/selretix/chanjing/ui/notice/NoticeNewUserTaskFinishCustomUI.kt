/*
 * Builds the new-user task completion card. The title, reward amount and validity days come from
 * the message and its extConfig. A tap anywhere runs clickCallback.
 */
package com.selretix.chanjing.ui.notice

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.selretix.chanjing.databinding.NotifyNewUserTaskCompleteBinding
import com.selretix.chanjing.entity.user.UserMessage
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.新用户任务Push弹窗曝光

class NoticeNewUserTaskFinishCustomUI(
    data: UserMessage,
    val clickCallback: (() -> Unit)? = null,
) : NoticeCustomUI<UserMessage>(data) {

    override fun createView(context: Context): View {
        val inflater = LayoutInflater.from(context)
        val binding = NotifyNewUserTaskCompleteBinding.inflate(inflater, null, false)

        // The default label is used when extConfig or its buttonText is null or empty. The label
        // is only sent with the exposure report and is not shown on the card.
        val buttonText = if (!data.extConfig?.buttonText.isNullOrEmpty()) data.extConfig?.buttonText ?: "" else "赚更多"
        reportEvent(新用户任务Push弹窗曝光.copy(optLabel = buttonText))

        binding.tvTitle.text = data.title
        // A missing extConfig or value shows as 0; for example, a null rewardAmount gives "+0蝉豆".
        binding.tvBeanCount.text = "+${data.extConfig?.rewardAmount ?: 0}蝉豆"
        binding.tvBeanValidityDays.text = "活动蝉豆有效期${data.extConfig?.validityDays ?: 0}天"
        // Tapping does not dismiss the notice; any closing is left to clickCallback.
        binding.root.setOnClickListener {
            clickCallback?.invoke()
        }
        return binding.root
    }
}
