/*
 * Maps an integer action id to exactly one UI action on a FragmentActivity: opening a web page
 * with a URL from EnvironmentManager, starting an activity, showing a dialog fragment, or sending
 * a report event first. Because the class is a () -> Unit, a caller can keep an instance and run
 * it later, and each call reads the fixed actionId and runs one branch of the when. Several ids
 * wrap another id in checkLoginAndDo and build a fresh runner with the same activity: 6 goes to
 * 14, 11 to 10, 22 to 27, 23 to 25, 24 to 29 and 26 to 28. No state is kept between calls beyond
 * the two constructor values, though ids 7 and 14 write a shared field on
 * CommercializationReportHelper before starting the recharge screen.
 */
package unnamed

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.app.kit.Report
import com.selretix.chanjing.app.manager.LoginManager
import com.selretix.chanjing.entity.report.DBAttributes
import com.selretix.chanjing.ext.checkLoginAndDo
import com.selretix.chanjing.ext.report.SimpleReport
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.ui.VoiceCloneActivity
import com.selretix.chanjing.ui.activity.NewBeanRechargeActivity
import com.selretix.chanjing.ui.activity.SmartScriptActivity
import com.selretix.chanjing.ui.activity.WebViewActivity
import com.selretix.chanjing.ui.activity.login.IDAuthenticationActivity
import com.selretix.chanjing.ui.activity.login.ResetLoginPasswordActivity
import com.selretix.chanjing.ui.activity.vip.CommercializationReportData
import com.selretix.chanjing.ui.activity.vip.CommercializationReportHelper
import com.selretix.chanjing.ui.activity.vip.VipSubscribeFragment
import com.selretix.chanjing.ui.activity.vip.redemption.VipRedemptionCodeActivity
import com.selretix.chanjing.ui.dialog.SwitchIdentityDialog
import com.selretix.chanjing.ui.navigation.material.audioman.PubAudioManSearchDialogFragment
import com.selretix.chanjing.ui.navigation.mine.RenewalSubscribeCallback
import com.selretix.chanjing.ui.navigation.mine.dialog.MyAudioManSearchDialogFragment
import com.selretix.chanjing.ui.profile.UserProfileActivity
import com.selretix.chanjing.ui.script.ScriptEntryType
import com.selretix.chanjing.ui.script.ScriptParams
import com.selretix.chanjing.ui.script.ScriptSource
import com.selretix.chanjing.utils.DeepLinkDispatcher
import com.selretix.chanjing.utils.extension.putExtras
import com.selretix.lib_base.environment.EnvironmentManager

/**
 * Runs one of several UI actions on [activity], chosen by [actionId].
 */
class ActivityActionRunner(val activity: FragmentActivity, val actionId: Int) : () -> Unit {
    /**
     * Each call picks a branch from actionId alone, so invoking the same runner twice repeats the
     * same action.
     */
    override fun invoke() {
        when (actionId) {
            // Ids 0 to 4 read their URL from EnvironmentManager at call time, not at construction,
            // and pass a fixed title string as the third argument to WebViewActivity.launch.
            0 -> {
                val url: String = EnvironmentManager.serviceAgreementUrl
                WebViewActivity.launch(
                    activity,
                    url,
                    "用户协议"
                )
            }
            1 -> {
                val url: String = EnvironmentManager.privacyAgreementUrl
                WebViewActivity.launch(
                    activity,
                    url,
                    "隐私政策"
                )
            }
            2 -> {
                val url: String = EnvironmentManager.teenagerAgreementUrl
                WebViewActivity.launch(
                    activity,
                    url,
                    "未成年人个人信息保护规则"
                )
            }
            3 -> {
                val url: String = EnvironmentManager.logoffUrl
                WebViewActivity.launch(
                    activity,
                    url,
                    "注销账户"
                )
            }
            // Ids 3 and 4 pass the same URL property and the same title, so they behave
            // identically.
            4 -> {
                val url: String = EnvironmentManager.logoffUrl
                WebViewActivity.launch(
                    activity,
                    url,
                    "注销账户"
                )
            }
            5 -> {
                // Starts ID authentication with no extras, unlike id 17, which starts the same
                // activity with the VoiceClone flag.
                activity.startActivity(Intent(activity, IDAuthenticationActivity::class.java))
            }
            6 -> {
                // The block builds a new runner for id 14 and invokes it at once. The report data
                // in 14 is therefore set only when checkLoginAndDo runs the block.
                activity.checkLoginAndDo("user_center") {
                    ActivityActionRunner(activity, 14)()
                }
            }
            7 -> {
                val deepLinkDispatcher =
                    DeepLinkDispatcher
                // The report data is assigned to the shared helper field before startActivity, so
                // the values are already in place when the recharge screen starts.
                CommercializationReportHelper.currentCommercializationReportData =
                    CommercializationReportData(
                        Pair("入口", "个人中心"),
                        Pair("一级权益", "充值")
                    )
                activity.startActivity(
                    Intent(
                        activity,
                        NewBeanRechargeActivity::class.java
                    )
                )
            }
            8 -> {
                // Ids 8, 13 and 19 all call LoginManager.startAuthActivity and differ only in the
                // label string they pass.
                LoginManager.startAuthActivity(activity, "数字人")
            }
            9 -> {
                activity.checkLoginAndDo("home_user_invite") {
                    // After the gate with tag "home_user_invite", a DefaultValueProvider built
                    // with 1 is invoked, and any result it returns is discarded.
                    DefaultValueProvider(1)()
                }
            }
            10 -> {
                // A null callback is passed here, while id 15 passes a RenewalSubscribeCallback for
                // renewals from the personal centre.
                VipSubscribeFragment.show(
                    activity.supportFragmentManager,
                    null,
                    CommercializationReportData(
                        Pair("入口", "首页"),
                        Pair("一级权益", "会员角标")
                    )
                )
            }
            11 -> {
                // Id 11 gates id 10 with its own tag. Ids 10 and 15 differ in the callback they
                // pass and in the second-level entry pair.
                activity.checkLoginAndDo("首页会员") {
                    ActivityActionRunner(activity, 10)()
                }
            }
            12 -> {
                if (activity != null) {
                    // The click event is reported before the search dialog is shown. The tag
                    // passed to show equals the class name, which lets FragmentManager find this
                    // fragment by that tag later.
                    reportEvent(
                        SimpleReport.materialTabAudioChildClick("搜索")
                    )
                    PubAudioManSearchDialogFragment().show(
                        activity.supportFragmentManager,
                        "PubAudioManSearchDialogFragment"
                    )
                }
            }
            13 -> {
                LoginManager.startAuthActivity(activity, "我的AI素材")
            }
            14 -> {
                // Same report data and target as id 7, which id 6 reaches after its login gate.
                CommercializationReportHelper.currentCommercializationReportData =
                    CommercializationReportData(
                        Pair("入口", "个人中心"),
                        Pair("一级权益", "充值")
                    )
                activity.startActivity(
                    Intent(
                        activity,
                        NewBeanRechargeActivity::class.java
                    )
                )
            }
            15 -> {
                VipSubscribeFragment.show(
                    activity.supportFragmentManager,
                    RenewalSubscribeCallback(),
                    CommercializationReportData(
                        Pair("入口", "个人中心"),
                        Pair("一级权益", "续订会员")
                    )
                )
            }
            16 -> {
                // Same pattern as id 12: report the click first, then show the dialog tagged with
                // its class name.
                reportEvent(SimpleReport.minePageSearchClick)
                MyAudioManSearchDialogFragment().show(
                    activity.supportFragmentManager,
                    "MyAudioManSearchDialogFragment"
                )
            }
            17 -> {
                val intent =
                    Intent(activity, IDAuthenticationActivity::class.java)
                // The Pair array is spread with * into putExtras, so the intent gets one boolean
                // extra, VoiceClone = true.
                val extras = arrayOf(Pair("VoiceClone", true))
                intent.putExtras(*extras)
                activity.startActivity(intent)
            }
            18 -> {
                VoiceCloneActivity.start(activity)
            }
            19 -> {
                LoginManager.startAuthActivity(activity, "我的文案")
            }
            20 -> {
                // Ids 20 and 21 build identical ScriptParams: source HOME, entry type
                // SMART_SCRIPT, null as the third argument, and false for both flags.
                activity.startActivity(SmartScriptActivity.createIntentWithDefaultArgument(
                    activity,
                    ScriptParams(
                        ScriptSource.HOME,
                        ScriptEntryType.SMART_SCRIPT,
                        null,
                        false,
                        false
                    )
                ))
            }
            21 -> {
                activity.startActivity(SmartScriptActivity.createIntentWithDefaultArgument(
                    activity,
                    ScriptParams(
                        ScriptSource.HOME,
                        ScriptEntryType.SMART_SCRIPT,
                        null,
                        false,
                        false
                    )
                ))
            }
            22 -> {
                // The report event is sent before the login check, so it is recorded whether or
                // not checkLoginAndDo goes on to run the block for id 27.
                Report.getInstance().reportEvent(
                    DBAttributes("设置页", "点击", "切换身份")
                )
                activity.checkLoginAndDo("user_center") {
                    ActivityActionRunner(activity, 27)()
                }
            }
            23 -> {
                activity.checkLoginAndDo("user_center") {
                    ActivityActionRunner(activity, 25)()
                }
            }
            24 -> {
                activity.checkLoginAndDo("user_center") {
                    // Id 29 has no branch of its own, so this chain lands in else and opens the
                    // password reset screen with is_app_change_pwd set to true.
                    ActivityActionRunner(activity, 29)()
                }
            }
            // This is the only branch written as a bare expression instead of a block. It starts
            // the profile screen with no extras.
            25 -> activity.startActivity(
                Intent(
                    activity,
                    UserProfileActivity::class.java
                )
            )
            26 -> {
                activity.checkLoginAndDo("user_center") {
                    ActivityActionRunner(activity, 28)()
                }
            }
            27 -> {
                val switchIdentityDialog = SwitchIdentityDialog()
                // The dismiss listener is empty, so closing the identity dialog triggers nothing
                // in this class.
                switchIdentityDialog.setOnDismissListener {}
                switchIdentityDialog.show(
                    activity.supportFragmentManager,
                    "switch_identity"
                )
            }
            28 -> {
                activity.startActivity(
                    Intent(
                        activity,
                        VipRedemptionCodeActivity::class.java
                    )
                )
            }

            else -> {
                // Else catches every id outside 0 to 28, for example 29 reached from id 24 or a
                // negative id. It starts ResetLoginPasswordActivity with a single boolean extra
                // set to true.
                val intent =
                    Intent(activity, ResetLoginPasswordActivity::class.java)
                val extras = arrayOf(Pair("is_app_change_pwd", true))
                intent.putExtras(*extras)
                activity.startActivity(intent)
            }
        }
    }


}
