/*
 * Helpers for the custom digital person detail flow: they report events based on the detail params
 * and map a person item or a create-video effect into inputs for other screens.
 */
package com.selretix.chanjing.ui.navigation.mine.dialog

import com.selretix.chanjing.entity.custom.CustomDigitalPersonItem
import com.selretix.chanjing.ext.report.SimpleReport
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.nav.CustomHumanAssetScope
import com.selretix.chanjing.nav.CustomHumanDetailCheck
import com.selretix.chanjing.nav.OralCreation
import com.selretix.chanjing.nav.OralCreationPerson
import com.selretix.chanjing.nav.buildOralCreation
import com.selretix.chanjing.ui.navigation.dialog.MediaTab
import com.selretix.chanjing.ui.navigation.mine.customhumandetail.CustomHumanDetailEffect
import com.selretix.component.dh.entity.notice.MakeNoticeItem
import com.selretix.component.dh.event.DhReportEvent
import com.selretix.component.dh.utils.avatar_create_c2_show

import org.greenrobot.eventbus.EventBus

/**
 * Two independent checks: a non-empty from sends the fixed click report, and firstSuccess posts a
 * DhReportEvent to the default EventBus; both, one or neither may fire.
 */
internal fun reportDialogShown(params: CustomHumanDetailCheck) {
    if (params.from.isNotEmpty()) {
        reportEvent(
            SimpleReport.pubHumanDetailDialogClick("首页").copy(
                optValue = "创建视频",
                eventPageName = "我的数字人",
            )
        )
    }
    if (params.firstSuccess) {
        EventBus.getDefault().post(DhReportEvent(avatar_create_c2_show))
    }
}

/**
 * Status is always set to 1 regardless of the item; the other fields copy across one to one, for
 * example newVideo becomes video_url.
 */
internal fun CustomDigitalPersonItem.toMakeNoticeItem(): MakeNoticeItem {
    return MakeNoticeItem(
        audio_man_id = audioManId,
        audio_reason = reason,
        height = height,
        width = width,
        video_url = newVideo,
        pic_url = picUrl,
        name = name,
        id = id,
        status = 1,
    )
}

/**
 * TEAM scope maps to MediaTab.TEAM and every other scope to MY. figureId is null when
 * useFigures is null.
 */
internal fun CustomHumanDetailEffect.CreateVideo.toOralCreation(params: CustomHumanDetailCheck): OralCreation? {
    // Returns whatever buildOralCreation returns, so callers must handle null.
    return buildOralCreation(
        OralCreationPerson(
            personId = item.id,
            sourceTab = if (params.scope == CustomHumanAssetScope.TEAM) MediaTab.TEAM else MediaTab.MY,
            figureId = item.useFigures?.id,
            mattingEnabled = mattingEnabled,
        ),
    )
}
