package com.selretix.chanjing.ui.navigation.mine

import android.content.Context
import com.selretix.chanjing.app.kit.Report
import com.selretix.chanjing.entity.report.DBAttributes

/** The settings page's clicks, reported as the identity switch reports its own: 设置页 / 点击 / the item. */
object MineReportHelper {
    private fun click(item: String) = Report.getInstance().reportEvent(DBAttributes("设置页", "点击", item))

    fun switchRole(context: Context) = click("切换身份")
    fun modifyProfile(context: Context) = click("编辑资料")
    fun changePassword(context: Context) = click("修改密码")
    fun accountBinding(context: Context) = click("账号绑定")
    fun exchangeCode(context: Context) = click("兑换码")
    fun aboutUs(context: Context) = click("关于我们")
    fun logout(context: Context) = click("退出登录")
}
