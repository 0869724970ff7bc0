/*
 * Reports one analytics event each time the home view is scrolled downward more than 100 pixels
 * past a baseline. The three Ref holders come from the creator and keep the direction, the
 * baseline and the reported flag across calls.
 */
package unnamed

import android.view.View
import com.selretix.chanjing.app.kit.Report
import com.selretix.chanjing.entity.report.DBAttributes
import com.selretix.chanjing.ui.fragment.HomeFragmentNew
import com.umeng.analytics.MobclickAgent
import kotlin.jvm.internal.Ref

class HomeScrollListener2(
    private val scrollingDown: Ref.BooleanRef,
    private val lastScrollY: Ref.IntRef,
    private val reported: Ref.BooleanRef,
    private val fragment: HomeFragmentNew
) : View.OnScrollChangeListener {
    override fun onScrollChange(view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val isScrollingDown = scrollY > oldScrollY
        this.scrollingDown.element = isScrollingDown
        // Report once per downward scroll that moves more than 100px past the last baseline
        if (isScrollingDown && scrollY - this.lastScrollY.element > 100 && !this.reported.element) {
            MobclickAgent.onEvent(this.fragment.requireContext(), "homepage_slide_click")
            Report.getInstance().reportEvent(DBAttributes("\u9996\u9875", "\u70b9\u51fb", "\u9996\u9875\u4e0b\u6ed1\u64cd\u4f5c", "", ""))
            this.reported.element = true
        }
        // Any call that is not a downward move, including a zero move, resets the baseline and
        // re-arms reporting. Example: with baseline 0, the moves 0→60 and 60→130 report on the
        // second call (130 − 0 > 100). Later downward moves stay silent until an upward or zero
        // move resets the baseline.
        if (scrollY == oldScrollY || !this.scrollingDown.element) {
            this.lastScrollY.element = scrollY
            this.reported.element = false
        }
    }
}
