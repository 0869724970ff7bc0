/*
 * Binds one novice-guide task row as an Epoxy model. Its attributes are set through the generated
 * builder and written into the row's views on bind. The item code picks the icon, the status picks
 * the label, and a tap anywhere on the row runs the stored callback.
 */
package com.selretix.chanjing.ui.guide.model

import androidx.viewbinding.ViewBinding

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.selretix.chanjing.R
import com.selretix.chanjing.base.ui.epoxy.ViewBindingEpoxyModelWithHolder
import com.selretix.chanjing.databinding.ItemNoviceGuideTaskBinding
import com.selretix.chanjing.utils.CJActionRouterHelper.ACTION

@EpoxyModelClass
abstract class NoviceGuideTaskModel :
    ViewBindingEpoxyModelWithHolder<ItemNoviceGuideTaskBinding>() {

    // 1. 定义你需要接收的数据
    @EpoxyAttribute
    var title: String = ""

    @EpoxyAttribute
    var status: Int = 0

    @EpoxyAttribute
    var beanCount: Int = 0

    @EpoxyAttribute
    var clickCallback: (() -> Unit)? = null

    @EpoxyAttribute
    var itemCode: String = ""

    // 2. 绑定布局
    override fun getDefaultLayout(): Int = R.layout.item_novice_guide_task

    override fun bindViewBinding(viewBinding: ItemNoviceGuideTaskBinding) {

        // Any code not listed here, including the default, falls back to the create-video icon.
        val icon = when (itemCode) {
            ACTION.VIDEO_CREATE.action -> R.drawable.ic_create_video
            ACTION.CUSTOMISED_PERSON.action -> R.drawable.ic_save_person
            ACTION.AI_WRITE.action -> R.drawable.ic_ai_write
            ACTION.USER_INFO_COLLECT.action -> R.drawable.ic_complete_profile
            ACTION.SHARE_PROJECT.action -> R.drawable.ic_rate_us
            ACTION.SUBSCRIBE_VIP.action -> R.drawable.ic_subscribe_tips
            ACTION.ADD_OPERATING_OFFICER.action -> R.drawable.ic_add_operating_officer_enterprise
            else -> R.drawable.ic_create_video
        }

        with(viewBinding) {
            // 设置图标
            ivTask.runCatching {
                setImageResource(icon)
            }
            // 设置任务名称
            tvTaskName.text = title
            tvBeanReward.text = "+${beanCount}蝉豆"
            // Only status 0 shows the to-do label; every other value, negatives included, reads as
            // done.
            tvStatus.text = if (status == 0) "去完成" else "已完成"
            root.setOnClickListener {
                clickCallback?.invoke()
            }
        }
    }

}
