/*
 * Two kinds of home notice in one sealed type: a make notice, or a user message with an optional
 * click callback.
 */
package com.selretix.chanjing.ui.navigation.home.components

import com.selretix.chanjing.entity.user.UserMessage
import com.selretix.component.dh.entity.notice.MakeNoticeItem

sealed class HomeNoticeItem {
	data class Make(val item: MakeNoticeItem) : HomeNoticeItem()
	data class UserMsg(val message: UserMessage, val clickCallback: (() -> Unit)? = null) : HomeNoticeItem()
}
