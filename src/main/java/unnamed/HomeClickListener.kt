/*
 * Routes clicks on the home screen to one action chosen by the actionId fixed at construction,
 * always working through the HomeFragmentNew it holds. Depending on actionId it navigates to the
 * video editor, calls refresh or showMore on the fragment's view model, shows a contact dialog,
 * runs a user check, logs analytics events, or shows a bottom dialog. The clicked View is never
 * read.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.app.kit.Report
import com.selretix.chanjing.databinding.DialogBottomRemindBindWxBinding
import com.selretix.chanjing.entity.report.DBAttributes
import com.selretix.chanjing.ext.bottomDialog
import com.selretix.chanjing.ext.checkUserTodo
import com.selretix.chanjing.ui.activity.vip.CommercializationReportData
import com.selretix.chanjing.ui.dialog.ContactUsDialog
import com.selretix.chanjing.ui.fragment.HomeFragmentNew
import com.umeng.analytics.MobclickAgent

class HomeClickListener(
    val homeFragment: HomeFragmentNew,
    val actionId: Int,
) : View.OnClickListener {
    override fun onClick(p1: View?) {
        val homeFragment = homeFragment
        when (actionId) {
            // Cases 0 and 4 navigate to the same video_editor route but pass HomeActionCallback
            // cases 10 and 12, so only the callback differs.
            0 -> {
                homeFragment.navigateTo("video_editor", HomeActionCallback(homeFragment, 10))
                return
            }
            1 -> {
                homeFragment.getViewModel().refresh()
                return
            }
            2 -> {
                homeFragment.getViewModel().showMore()
                return
            }
            3 -> {
                // requireContext and requireActivity throw when the fragment is detached; the
                // catch logs that failure, or one from show, instead of letting the click crash
                // the app.
                try {
                    ContactUsDialog(homeFragment.requireContext(), homeFragment.requireActivity()).show()
                } catch (e: Exception) {
                    LogPrinter.logThrowable("显示联系我们对话框失败", e)
                }
                return
            }
            4 -> {
                homeFragment.navigateTo("video_editor", HomeActionCallback(homeFragment, 12))
                return
            }
            5 -> {
                // checkUserTodo gets the activity, router case 3, report data naming the entry
                // point and benefit, and HomeActionCallback case 11.
                checkUserTodo(
                    homeFragment.requireActivity(),
                    ComposeUnaryLambdaRouter(3),
                    CommercializationReportData(Pair("入口", "首页"), Pair("一级权益", "真人数字人")),
                    HomeActionCallback(homeFragment, 11),
                )
                return
            }
            6 -> {
                // Cases 6 and 7 log the same kind of click to both Umeng and the app's Report
                // under distinct event names, and take no navigation action.
                MobclickAgent.onEvent(homeFragment.requireContext(), "homepage_myvideo_more_click")
                Report.instance.report(DBAttributes("首页", "点击", "作品/草稿模块点击更多", "", ""))
                return
            }
            7 -> {
                MobclickAgent.onEvent(homeFragment.requireContext(), "homepage_template_more_click")
                Report.instance.report(DBAttributes("首页", "点击", "模版模块点击更多", "", ""))
                return
            }
            else -> {
                // Any actionId above 7 or below 0 inflates the bottom layout and shows it, with
                // HomeFragmentDialogHandler case 1 passed as the block.
                homeFragment.requireContext().bottomDialog(
                    DialogBottomRemindBindWxBinding.inflate(LayoutInflater.from(homeFragment.requireContext())),
                    block = HomeFragmentDialogHandler(homeFragment, 1),
                ).show()
                return
            }
        }
    }
}
