/*
 * Notice carrying a typed payload that subclasses render into a View.
 */
package com.selretix.chanjing.ui.notice

import android.content.Context
import android.view.View

abstract class NoticeCustomUI<T>(
    val data: T,
) : BaseNoticeUI() {
    abstract fun createView(context: Context): View
}
