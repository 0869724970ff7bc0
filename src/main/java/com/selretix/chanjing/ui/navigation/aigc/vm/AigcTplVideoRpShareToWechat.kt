/*
 * Reports a click event, then shares a template detail to WeChat as a mini program. Any failure
 * becomes a user message on shareChannel. The finally block clears the sharing flag in
 * shareStateMutable on every exit path.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.ext.DBAttributes
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.manager.wx.TemplateMiniProgramShareFailure
import com.selretix.chanjing.manager.wx.WXShareManager
import com.selretix.chanjing.net.dto.AiCommunityDetail
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update

internal suspend fun AigcTplVideoRp.shareToWechat(detail: AiCommunityDetail.Response) {
	try {
		reportEvent(
			DBAttributes(
				eventId = "template_share_ai_click",
				eventName = "AI视频模板详情页-分享到微信",
				eventTag = "AI视频模板详情页-分享到微信",
				version = "2026-08-11新增",
				page = "AI视频模板详情页",
				control = "点击",
				controlName = "分享到微信",
				videoId = detail.id,
			)
		)
		// A non-blank photo is the preferred image. Without one, the video or outputUrl is used
		// instead, and needCheckUrl is set to true.
		val output = detail.photo?.takeIf { it.isNotBlank() }
		val failure = WXShareManager.instance.shareTemplateMiniProgram(
			idStr = detail.id,
			name = "aiTemplate",
			title = detail.customPersonName?.takeIf { it.isNotBlank() } ?: "AI视频模板",
			img = output ?: detail.video?.takeIf { it.isNotBlank() } ?: detail.outputUrl,
			needCheckUrl = output == null,
		)
		// A null failure means the share succeeded, so no message is sent.
		when (failure) {
			TemplateMiniProgramShareFailure.WechatNotInstalled -> shareChannel.send("请先安装微信")
			TemplateMiniProgramShareFailure.WechatUnsupported -> shareChannel.send("请升级微信后重试")
			TemplateMiniProgramShareFailure.Failed -> shareChannel.send("分享失败，请稍后重试")
			null -> Unit
		}
	} catch (e: CancellationException) {
		// Rethrown so cancellation propagates instead of showing a share error.
		throw e
	} catch (_: Throwable) {
		shareChannel.send("分享失败，请稍后重试")
	} finally {
		shareStateMutable.update { it.copy(sharing = false) }
	}
}
