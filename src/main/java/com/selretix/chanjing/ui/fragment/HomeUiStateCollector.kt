/*
 * Applies every HomeUiState emission to the home fragment in a fixed order. It updates banners,
 * the digital-human tab and adapter, home sections, videos, templates with their empty view, the
 * floating guide notice, and finally the limited-free icon. Each emission redoes all of these
 * steps, so the previous notice overlay and its pending dismiss callback are cleared before a new
 * one may be scheduled. Notice visibility depends on login, whether a work was created, and two
 * SharedPreferences values. The tab branch also reads an MMKV string to set the shared
 * remove-background flag.
 */
package com.selretix.chanjing.ui.fragment

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.selretix.chanjing.R
import com.selretix.chanjing.app.kit.Report
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.entity.report.DBAttributes
import com.selretix.chanjing.ui.vm.HomeUiState
import com.selretix.chanjing.ui.widget.FloatingNoticeView
import com.selretix.lib_utils.sp.MMKVUtils
import com.selretix.widget.view.ShimmerImageView
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.flow.FlowCollector

/**
 * 首页 [HomeUiState] 流收集器：刷新轮播、数字人列表、视频与草稿、模板、
 * 浮动引导通知（已创建作品或未登录时不展示）、限时免费角标图等；
 * 有个人数字人时默认选中「个人数字人」tab 并更新去背景转圆角的展示状态。
 */
internal class HomeUiStateCollector(private val fragment: HomeFragmentNew) : FlowCollector<HomeUiState> {
    override suspend fun emit(value: HomeUiState) {
        val binding = fragment.viewBinding
        val state = value
        fragment.bannerAdapter.setData(state.bannerList ?: emptyList())
        // The index is reset before refreshBanners so the redraw starts from the first entry of
        // the newly set list.
        fragment.bannerIndex = 0
        fragment.refreshBanners()
        // Both adapters receive data on every emission, whichever one is attached, so switching
        // tabs shows current lists.
        fragment.myDigitalHumanAdapter.setData(state.myDigitalHumans)
        fragment.digitalHumanAdapter.setData(state.publicDigitalHumans)
        // The personal tab (index 0) is chosen only when the user is logged in and owns digital
        // humans; otherwise tab 1 with the public adapter is used.
        if (UserManager.hasToken()) {
            if (state.myDigitalHumans.isNotEmpty()) {
                binding.tabDigitalHuman.getTabAt(0)?.select()  // 默认选中"个人数字人"
                binding.rvDigitalHuman.adapter = fragment.myDigitalHumanAdapter
                fragment.myDigitalHumanAdapter.setData(state.myDigitalHumans)
                // 取 mmkv 的值，根据值修改去背景转圆角展示情况
                val needShowRemoveBG = MMKVUtils.mmkv.getString("removeBackgroundConnerShowed", "-1")
                // The default "-1" means the key was never written. "1" turns the flag off, and
                // any other stored value leaves the shared flag unchanged.
                if (needShowRemoveBG == "-1") { // 尚未记录时需要展示
                    fragment.sharedViewModel.setRemoveBackgroundConnerShowed(true)
                } else if (needShowRemoveBG == "1") {
                    fragment.sharedViewModel.setRemoveBackgroundConnerShowed(false)
                }
            } else {
                binding.tabDigitalHuman.getTabAt(1)?.select()   // 默认选中"数字人"
                binding.rvDigitalHuman.adapter = fragment.digitalHumanAdapter
                fragment.digitalHumanAdapter.setData(state.publicDigitalHumans)
            }
        } else {
            binding.tabDigitalHuman.getTabAt(1)?.select()       // 默认选中"数字人"
            binding.rvDigitalHuman.adapter = fragment.digitalHumanAdapter
            fragment.digitalHumanAdapter.setData(state.publicDigitalHumans)
        }
        fragment.updateHomeSections(state)
        fragment.videoAdapter.setData(state.videoAndDrafts)
        fragment.refreshTemplateHeader()
        fragment.templateAdapter.setData(state.templates)
        binding.rvTemplate.visibility = if (state.templates.isNotEmpty()) View.VISIBLE else View.GONE
        binding.layoutTemplateEmpty.root.visibility = if (state.templates.isEmpty()) View.VISIBLE else View.GONE

        // === 浮动通知显示逻辑 ===
        val hasCreated = state.hasCreated

        // Without this, every emission could add another 3-second timer, and the dismiss runnable
        // would fire several times.
        fragment.handler.removeCallbacks(fragment.noticeDismissRunnable) // 取消之前排队的任务

        val activity = fragment.activity
        // If there is no activity or its decorView is not a ViewGroup, the whole notice block is
        // skipped. The callback removed above stays cancelled.
        val rootView = activity?.window?.decorView as? ViewGroup
        if (rootView != null) {
            // 移除旧通知浮层
            val oldOverlay = rootView.findViewWithTag<FloatingNoticeView>("floating_notice")
            if (oldOverlay != null) {
                rootView.removeView(oldOverlay)
            }
            // 没创建作品且用户已登录
            if (!hasCreated && UserManager.hasToken()) {
                val prefs = fragment.requireContext()
                    .getSharedPreferences("floating_notice_prefs", Context.MODE_PRIVATE)
                // 没点击过通知上的操作
                if (!prefs.getBoolean("action_clicked", false)) {
                    // A value of 0 means the notice was never closed. Otherwise whole days are
                    // counted by integer division by 86400000 ms. For example, a close 6.9 days
                    // ago gives 6, so nothing is shown, while 7.0 days gives 7, so the notice is
                    // scheduled.
                    val lastCloseTime = prefs.getLong("last_close_time", 0L)
                    // 从未关闭过通知，或距上次关闭已满 7 天
                    if (lastCloseTime == 0L || (System.currentTimeMillis() - lastCloseTime) / 86400000L >= 7L) {
                        // 3 秒后执行
                        fragment.handler.postDelayed(fragment.noticeDismissRunnable, 3000)
                        // 上报：引导卡片展示
                        MobclickAgent.onEvent(fragment.requireContext(), "homepage_guide_card_show")
                        // The Umeng and internal report events fire on every emission that passes
                        // these checks, not only the first time.
                        Report.instance.reportEvent(
                            DBAttributes(
                                "首页",
                                "展示",
                                "作品制作引导卡片展示",
                                "",
                                ""
                            )
                        )
                    }
                }
            }
        }

        val isLimitedFree = state.showTimeLimitFree
        // If the image view is missing, the method returns here, after all the earlier updates
        // have already been applied.
        val iv = binding.creationBarContainer.findViewById<ShimmerImageView>(R.id.iv_time_limit_free) ?: return
        iv.isVisible = true
        // Limited-free state loads the resource as an animated GIF. Otherwise the static mipmap is
        // loaded as a plain drawable.
        val chineseOnlineIcon =
            if (isLimitedFree) R.drawable.icon_free_time_limit else R.mipmap.icon_chinese_online
        if (isLimitedFree) {
            Glide.with(fragment.requireContext())
                .asGif()
                .load(chineseOnlineIcon)
                .into(iv)
        } else {
            Glide.with(fragment.requireContext())
                .asDrawable()
                .load(chineseOnlineIcon)
                .into(iv)
        }
    }
}
