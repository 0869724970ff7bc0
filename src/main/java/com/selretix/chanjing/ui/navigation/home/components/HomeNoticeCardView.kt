/*
 * Hosts a notice's Android View as the only child of this FrameLayout. Make notices choose their
 * UI by source_type and receive the person lookup and the activity's fragment manager. User
 * messages choose their UI by message type and receive a click handler that also dismisses the
 * card. bind is the only entry point and can be called again to show another item.
 */
package com.selretix.chanjing.ui.navigation.home.components

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.entity.custom.CustomDigitalPersonItem
import com.selretix.chanjing.ui.notice.NoticeCustomUI
import com.selretix.chanjing.ui.notice.NoticeMattingCustomUI
import com.selretix.chanjing.ui.notice.NoticeNewUserTaskFinishCustomUI
import com.selretix.chanjing.ui.notice.NoticePersonCustomUI
import com.selretix.chanjing.ui.notice.NoticeServerPushCustomUI

/**
 * The home's notice card: holds the view that the notice UI of one [HomeNoticeItem] builds.
 */
class HomeNoticeCardView(private val activity: FragmentActivity) : FrameLayout(activity) {

    fun bind(item: HomeNoticeItem, personLookup: (String) -> CustomDigitalPersonItem?, dismiss: () -> Unit) {
        // Removing old children first keeps a single notice in the card when the same view is
        // bound again.
        removeAllViews()
        val view = when (item) {
            is HomeNoticeItem.Make -> {
                val makeItem = item.item
                // source_type picks the notice UI; other types get a zero-size view.
                val ui: NoticeCustomUI<*>? = when (makeItem.source_type) {
                    "person" -> NoticePersonCustomUI(makeItem).apply {
                        getPersonByIdFromBridge = personLookup
                        fragmentManagerFromBridge = activity.supportFragmentManager
                    }
                    "video_matting" -> NoticeMattingCustomUI(makeItem).apply {
                        getPersonByIdFromBridge = personLookup
                        fragmentManagerFromBridge = activity.supportFragmentManager
                    }
                    else -> null
                }
                if (ui == null) {
                    View(context).apply { layoutParams = ViewGroup.LayoutParams(0, 0) }
                } else {
                    // The dismiss callback, the notice id (empty when null) and its type are set
                    // before createView is called.
                    ui.dismissCall = dismiss
                    ui.noticeId = makeItem.id ?: ""
                    ui.noticeType = makeItem.source_type
                    ui.createView(context)
                }
            }
            is HomeNoticeItem.UserMsg -> {
                // A click runs the message's own callback, then closes the card.
                val onNoticeClicked = {
                    item.clickCallback?.invoke()
                    dismiss()
                }
                val message = item.message
                (if (message.messageType == 3) {
                    NoticeNewUserTaskFinishCustomUI(message, onNoticeClicked)
                } else {
                    NoticeServerPushCustomUI(activity, message, onNoticeClicked)
                }).createView(context)
            }
        }
        // Both branches of the when produce a View, so the card always gets exactly one child.
        addView(view)
    }
}
