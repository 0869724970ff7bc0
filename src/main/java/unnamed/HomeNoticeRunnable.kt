/*
 * Runs one of three deferred UI tasks on a home fragment, chosen by the kind given at
 * construction. The tasks are pushing the notice below the status bar, attaching a floating notice
 * to the window's decor view, or changing the bottom banner's visibility. Each task reads the
 * fragment's binding, context or activity when it runs, so it must run while the fragment's view
 * exists.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.selretix.chanjing.app.utils.StatusBarUtil
import com.selretix.chanjing.ui.fragment.HomeComposeFragmentSimple
import com.selretix.chanjing.ui.widget.FloatingNoticeView
import timber.log.Timber

class HomeNoticeRunnable(private val fragment: HomeComposeFragmentSimple, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // A non-zero top margin means the offset is already applied, so running again does
                // nothing; params that are not ConstraintLayout params count as zero here.
                if ((fragment.binding.homeNotice.layoutParams as? ConstraintLayout.LayoutParams)?.topMargin ?: 0 != 0) {
                    return
                }

                val context = fragment.requireContext()
                val statusBarHeight = StatusBarUtil.getStatusBarHeight(context)
                // A height of zero or less leaves the margin unchanged, so a later run will try
                // again.
                if (statusBarHeight > 0) {
                    val binding = fragment.binding
                    val layoutParams = binding.homeNotice.layoutParams
                    val layoutParams2 = layoutParams as ConstraintLayout.LayoutParams
                    layoutParams2.topMargin = statusBarHeight
                    // The params are assigned back so that the view picks up the new margin.
                    binding.homeNotice.layoutParams = (layoutParams2)
                }
            }
            1 -> {
                // The floating notice is never added while the new-user guide is showing.
                if (fragment.guideViewModel().isNoviceGuideVisible()) {
                    Timber.d("新人引导可见，轮播引导不展示")
                    return
                }
                val decorGroup = fragment.activity?.window?.decorView as? ViewGroup
                // The tag lookup keeps a repeated run from adding a second notice to the same
                // window.
                if (decorGroup != null && decorGroup.findViewWithTag<View>("floating_notice") == null) {
                    val floatingNoticeView = FloatingNoticeView(fragment.requireContext())
                    floatingNoticeView.tag = "floating_notice"
                    floatingNoticeView.setOnActionClickListener(HomeFragmentClickListener(fragment, 0))
                    val layoutParams = FrameLayout.LayoutParams(-1, -2)
                    layoutParams.bottomMargin = fragment.resources.getDimensionPixelSize(2131165383)
                    layoutParams.gravity = 80
                    decorGroup.addView(floatingNoticeView, layoutParams)
                }
            }
            else -> {
                // Any kind other than 0 or 1 lands here.
                fragment.binding.ivNoviceGuiderBottomBanner.visibility = 8
            }
        }
    }
}
