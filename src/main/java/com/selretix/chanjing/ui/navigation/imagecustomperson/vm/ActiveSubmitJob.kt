/*
 * Submits a custom-person creation request and routes its response into analytics, UI events,
 * toasts and a final outcome report. ActiveSubmitJob.invoke sends the request with the plan's
 * token and device info, and drops results whenever the plan's user id or token no longer match
 * UserManager. One response code triggers a price lookup and a payment-required event instead of a
 * result. Failures become toasts after authorization handling, and the finally block reports the
 * outcome on the main thread under NonCancellable. runActiveSubmitJob later clears rp's submit
 * state and publishes the created id.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import com.selretix.chanjing.app.manager.UserManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import com.selretix.chanjing.app.kit.DeviceUtils
import com.selretix.chanjing.ext.longToast
import com.selretix.chanjing.ui.navigation.aigc.proto.toWorkPrice
import com.selretix.chanjing.ui.navigation.faceauthorization.FaceAuthorizationRequestOwner
import com.selretix.chanjing.ui.navigation.faceauthorization.data.throwIfAuthorizationRequired
import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.StyleExtensionAnalyticsResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

internal suspend fun runActiveSubmitJob(
    rp: ImageCustomPersonConfigRp,
    job: Job,
    personId: Ref.ObjectRef<String?>,
    plan: SubmitPlan,
) {
    // Only the job that is still registered as active may reset the submit state.
    if (rp.activeSubmitJob !== job) {
        return
    }
    rp.activeSubmitJob = null
    rp.submitRunningState.value = false
    // A null element means no id was produced; the active job and running flag are still reset in
    // that case.
    if (personId.element != null) {
        // Publish the result only if the same user session is still logged in.
        if (plan.userId == UserManager.userId && plan.token == UserManager.token) {
            rp.createdPersonIdState.value = personId.element
        }
    }
}

internal class ActiveSubmitJob(
    private val rp: ImageCustomPersonConfigRp,
    private val plan: SubmitPlan,
    private val authorizationOwner: FaceAuthorizationRequestOwner
) {
    suspend operator fun invoke() {
        // Captured before the try because inside the later withContext(NonCancellable) the context
        // Job is a different one, so reading it there would pass the wrong completion.
        val completion = coroutineContext[Job]
        // Stays null on every failed, dropped or payment-required path, so notifySubmitOutcome
        // receives an id only after a non-blank one arrived.
        var creationId: String? = null
        // Set only for an unsuccessful response; any other thrown error is reported to analytics
        // as "request_failed".
        var errorCode: String? = null
        try {
            val dto = rp.aigcController.aiCreationAddCustomPerson(
                mapOf(
                    "Authorization" to plan.token.orEmpty(),
                    "X-Device-Model" to DeviceUtils.instance.fullDeviceInfo
                ),
                plan.body.toBody().withoutNullValues()
            )
            // Results are dropped when the signed-in account changed while the request ran.
            if (plan.userId != UserManager.userId || plan.token != UserManager.token) {
                return
            }
            // Anything thrown here goes through the catch below and reaches
            // authorizationGate.handleAuthorizationError.
            dto.throwIfAuthorizationRequired()
            if (dto.code == 20002) {
                if (plan.userId != UserManager.userId || plan.token != UserManager.token) {
                    return
                }
                rp.styleActionAnalytics.finishAttempt(
                    attemptId = plan.styleActionAnalyticsAttemptId ?: -1,
                    result = StyleExtensionAnalyticsResult.FAIL,
                    errorCode = dto.code.toString()
                )
                rp.bumpPersonVideoRefresh()
                val priceDto = rp.aigcController.aigcModelsCalculatePriceDynamicAuthed(plan.priceBody.withoutNullValues())
                // The price call suspends too, so the session is checked again before the event is
                // sent.
                if (plan.userId != UserManager.userId || plan.token != UserManager.token) {
                    return
                }
                if (priceDto.success && priceDto.data != null) {
                    rp.eventChannel.send(
                        ImageCustomPersonConfigEvent.StyleActionPaymentRequired(
                            priceDto.data!!.toWorkPrice().price,
                            plan.userId,
                            plan.token
                        )
                    )
                } else {
                    // Lands in the generic catch, so in style action mode a second FAIL attempt is
                    // recorded after the one above.
                    throw IllegalStateException(priceDto.msg.orEmpty().ifBlank { "价格计算失败，请重试" })
                }
                // Returns with creationId still null, so the outcome report carries no id.
                return
            } else if (!dto.success) {
                errorCode = dto.code.toString()
                throw IllegalArgumentException(dto.msg.orEmpty().ifBlank { "定制数字人提交失败" })
            }
            // If data is some non-String value, the cast throws ClassCastException, which the
            // generic catch turns into a toast.
            val personId = dto.data as String?
            if (personId.isNullOrBlank()) {
                throw AmbiguousCustomPersonSubmitException(
                    message = "提交结果未知，请先到我的数字人确认后再重试",
                    cause = IllegalStateException("定制数字人成功响应缺少personId")
                )
            }
            creationId = personId
            rp.styleActionAnalytics.finishAttempt(
                attemptId = plan.styleActionAnalyticsAttemptId ?: -1,
                result = StyleExtensionAnalyticsResult.SUCCESS,
                creationId = creationId
            )
        } catch (error: CancellationException) {
            // Cancellation shows no toast, and analytics is cancelled only when an attempt id
            // exists, unlike finishAttempt, which falls back to -1.
            plan.styleActionAnalyticsAttemptId?.let(rp.styleActionAnalytics::cancel)
            throw error
        } catch (error: Throwable) {
            // For a stale session, neither analytics nor a toast is produced; the finally block
            // still runs.
            if (plan.userId != UserManager.userId || plan.token != UserManager.token) {
                return
            }
            rp.authorizationGate.handleAuthorizationError(error, authorizationOwner, false)
            // Network failures leave the submit state unknown, so the user is asked to check first.
            val errorMessage = when (error) {
                is AmbiguousCustomPersonSubmitException -> error.message
                is IOException -> "提交结果未知，请先到我的数字人确认后再重试"
                else -> error.message
            }
            // Unlike the success path and the payment-required path, a failure is sent to
            // analytics only in style action mode.
            if (rp.styleActionMode) {
                rp.styleActionAnalytics.finishAttempt(
                    attemptId = plan.styleActionAnalyticsAttemptId ?: -1,
                    result = StyleExtensionAnalyticsResult.FAIL,
                    errorCode = errorCode ?: "request_failed"
                )
            }
            // A null message, such as that of an exception built without one, shows no toast.
            errorMessage?.longToast()
        } finally {
            // Always report the outcome on the main thread, even when cancelled.
            withContext(NonCancellable + Dispatchers.Main) {
                rp.notifySubmitOutcome(
                    completion = completion,
                    progressId = plan.attemptId,
                    creationId = creationId
                )
            }
        }
    }
}
