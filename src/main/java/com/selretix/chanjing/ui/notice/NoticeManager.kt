/*
 * Picks the notice UI for a MakeNoticeItem by source_type. Person and video_matting items get a
 * view carrying the hosting fragment, the item id and the item type.
 */
package com.selretix.chanjing.ui.notice

import androidx.fragment.app.Fragment
import com.selretix.component.dh.entity.notice.MakeNoticeItem

class NoticeManager(
    private val fm: Fragment,
) : BaseNoticeManager(fm) {

    /**
     * Returns null for a null item or any other source_type. A null item id becomes an empty
     * noticeId, so all such notices compare equal.
     */
    override fun createNoticeUI(item: MakeNoticeItem?): NoticeCustomUI<*>? {
        if (item == null) return null
        if (item.source_type == "person") {
            return NoticePersonCustomUI(item).apply {
                this.fm = this@NoticeManager.fm
                noticeId = item.id ?: ""
                noticeType = item.source_type
            }
        } else if (item.source_type == "video_matting") {
            return NoticeMattingCustomUI(item).apply {
                this.fm = this@NoticeManager.fm
                noticeId = item.id ?: ""
                noticeType = item.source_type
            }
        }
        return null
    }
}
