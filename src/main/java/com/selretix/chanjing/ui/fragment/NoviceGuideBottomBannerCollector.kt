/*
 * Follows the bottom-banner flow of the novice guide view model and reshapes the banner image for
 * each emitted value. `collect` suspends until the flow completes or the coroutine is cancelled,
 * so the caller should run it in a scope tied to the fragment's life. Each value is handled on the
 * main thread. Visibility comes from the view model, while background, click target and exposure
 * event come from the value's first element. One banner type also schedules a delayed slide action
 * for other listeners.
 */
package com.selretix.chanjing.ui.fragment

import android.view.View
import com.selretix.chanjing.R
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.首页底banner新手任务活动入口曝光
import com.selretix.chanjing.ext.首页底banner新手任务活动入口点击
import com.selretix.chanjing.ui.vm.BottomBannerType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect

class NoviceGuideBottomBannerCollector(private val fragment: HomeFragmentNew) {

    suspend fun collect() {
        fragment.noviceGuideViewModel().guideBottomBanner.collect {
            val currentList = it
            // View work must run on the main thread; the flow may emit elsewhere.
            withContext(Dispatchers.Main) {
                val view = fragment.viewBinding.ivNoviceGuiderBottomBanner
                // Visibility is decided apart from the type, so other types keep the background
                // and listener set by an earlier emission.
                view.visibility = if (fragment.noviceGuideViewModel().isBottomBannerVisible()) View.VISIBLE else View.GONE

                when (currentList.first) {
                    BottomBannerType.HAVE_NEW_USER_TASK_BANNER_FOR_TODAY -> {
                        // The exposure event is sent on every emission of this type, not once per
                        // screen.
                        reportEvent(首页底banner新手任务活动入口曝光)

                        view.setBackgroundResource(R.mipmap.ic_mine_task_banner_bg)
                        view.setOnClickListener {
                            Router.openNewUserTask(activity = null)
                            reportEvent(首页底banner新手任务活动入口点击)
                        }
                    }

                    BottomBannerType.NO_NEW_USER_TASK_BANNER_FOR_TODAY -> {
                        reportEvent(首页底banner新手任务活动入口曝光)

                        view.setBackgroundResource(R.mipmap.ic_mine_task_video_banner_bg)
                        view.setOnClickListener {
                            Router.openH5Activity(
                                null,
                                AppConfig.NEW_USER_GUIDE_VIDEO_H5,
                                "",
                                Router.PARAM_PATTERN_NO_TITLE
                            )
                        }

                        // Runs after 5000 ms so the banner is laid out and its size and screen
                        // position are read fresh at that time.
                        fragment.viewBinding.ivNoviceGuiderBottomBanner.postDelayed(
                            {
                                val bannerView = fragment.viewBinding.ivNoviceGuiderBottomBanner
                                val width = bannerView.width
                                val position = IntArray(2)
                                bannerView.getLocationOnScreen(position)
                                // Example: width 400 at screen position (20, 1000) gives distance
                                // 260 and startX and endX both "20,260". It gives startY 1200 and
                                // endY 800, so the vertical span uses half the width on each side.
                                val distance = (width * 0.65f).toInt()
                                val startX = (position[0]).toString() + "," + distance
                                val endX = (position[0]).toString() + "," + distance
                                val startY = (position[1] + width * 0.5f).toInt()
                                val endY = (position[1] - width * 0.5f).toInt()
                                RxBus.default.post(
                                    HomeSlideAction(
                                        startX,
                                        endX,
                                        startY.toString(),
                                        endY.toString(),
                                        5000
                                    )
                                )
                            }, 5000L
                        )
                    }

                    else -> {}
                }
            }
        }
    }
}
