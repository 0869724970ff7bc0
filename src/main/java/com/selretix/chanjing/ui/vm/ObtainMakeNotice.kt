/*
 * Fetches make notices for a logged-in user and hands each emission to MakeNoticeCollector, which
 * calls back and then deletes the notice.
 */
package com.selretix.chanjing.ui.vm

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.component.dh.entity.notice.MakeNoticeItem

/**
 * 获取消息通知
 */
suspend fun HomeViewModel.obtainMakeNotice(onNoticeCallBack: (MakeNoticeItem) -> Unit) {
    try {
        if (!UserManager.hasToken()) return
        homeRepository
            .obtainMakeNotice()
            .collect(MakeNoticeCollector(onNoticeCallBack, this))
    } catch (e: Exception) {
        // Any exception from the request or the collector is only logged.
        LogPrinter.logThrowable("obtainMakeNotice", e)
    }

}
