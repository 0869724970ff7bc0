/*
 * Handles the recharge click. When a view model exists, it reports a page-click event, then runs
 * an ActivityActionRunner through the login check.
 */
package com.selretix.chanjing.ui.navigation.mine

import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.ext.checkLoginAndDo
import com.selretix.chanjing.ext.report.SimpleReport
import com.selretix.chanjing.ext.reportEvent
import unnamed.ActivityActionRunner

private class ShowRechargeAction(
    private val model: MineCenterViewModel?,
    private val activity: FragmentActivity
) : () -> Unit {

    override fun invoke() {
        if (model == null) return
        // The event copies the shared minePageClick report, overriding its name and label and
        // recording the user's vipGroupId as the option value.
        reportEvent(SimpleReport.minePageClick.copy(
            name = "我的页面点击去充值按钮",
            optLabel = "去充值",
            optValue = model.userInfo.value.vipGroupId.toString()
        ))
        activity.checkLoginAndDo(action = ActivityActionRunner(activity, 14))
    }
}
