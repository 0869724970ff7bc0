/*
 * Turns each one-shot creative effect into a platform action: navigating home, launching face
 * authorization for a result, or opening the purchase page. Each branch first asks
 * rp.isEffectValid, so an effect that has gone stale is dropped. The insufficient-balance branch
 * also hands that check to the purchase page and repeats it before showing an error. Authorization
 * paths that do not launch report completed = false back through rp.
 */
package com.selretix.chanjing.ui.navigation.aicreative.screen

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.ext.showInsufficientUserCost
import com.selretix.chanjing.nav.Home
import com.selretix.chanjing.ui.activity.vip.CommercializationReportData
import com.selretix.chanjing.ui.navigation.aicreative.data.CreativeLoadFailure
import com.selretix.chanjing.ui.navigation.aicreative.data.userMessage
import com.selretix.chanjing.ui.navigation.aicreative.vm.AICreativeRp
import com.selretix.chanjing.ui.navigation.aicreative.vm.CreativeEffect
import com.selretix.chanjing.ui.navigation.faceauthorization.screen.FaceAuthorizationActivity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * 将瞬时效果转换成平台动作，并通过 [AICreativeRp] 校验丢弃已失效的效果。
 */
internal class AICreativeEffectCollector(
    private val rp: AICreativeRp,
    private val navigator: Navigator,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val activity: FragmentActivity,
    private val reportData: CommercializationReportData
) : FlowCollector<CreativeEffect> {

    override suspend fun emit(value: CreativeEffect) {
        when (value) {
            is CreativeEffect.TemplateSubmitted -> {
                if (rp.isEffectValid(value)) navigator.navigate(Home)
            }

            is CreativeEffect.Authorize -> {
                if (rp.isEffectValid(value)) {
                    try {
                        // SINGLE_TOP with REORDER_TO_FRONT brings an existing authorization
                        // activity forward instead of stacking a second one; no launch options are
                        // passed.
                        launcher.launch(
                            Intent(activity, FaceAuthorizationActivity::class.java).addFlags(
                                Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                            ),
                            null
                        )
                    } catch (error: Exception) {
                        // A failed launch is reported as an uncompleted authorization before the
                        // error message is shown.
                        rp.completeAuthorize(completed = false)
                        rp.showError("无法打开本人形象授权，请稍后重试")
                    }
                } else {
                    // A stale effect is still answered with completed = false rather than silently
                    // dropped.
                    rp.completeAuthorize(completed = false)
                }
            }

            is CreativeEffect.InsufficientBalance -> {
                if (!rp.isEffectValid(value)) return

                try {
                    // The purchase page asks whether the effect is still current before it opens.
                    activity.showInsufficientUserCost(
                        value.beans,
                        reportData,
                        isRequestCurrent = { rp.isEffectValid(value) },
                    )
                } catch (error: CancellationException) {
                    // Cancellation is rethrown so the collecting coroutine stops, instead of the
                    // cancel being shown as a purchase error.
                    throw error
                } catch (error: Exception) {
                    // The error is logged and shown only while the effect is still current, so a
                    // failure after the screen moved on stays silent.
                    if (rp.isEffectValid(value)) {
                        Timber.w(error, "AI创作购买页面打开失败")
                        rp.showError(
                            userMessage(error, CreativeLoadFailure.PURCHASE)
                        )
                    }
                }
            }
        }
    }
}
