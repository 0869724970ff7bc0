package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import com.selretix.chanjing.app.manager.UserManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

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
    // Once cleared, any repeated call with this job returns early at the check above.
    rp.activeSubmitJob = null
    rp.submitRunningState.value = false
    // A null id still clears the running flag but publishes nothing.
    if (personId.element != null) {
        // Publish the result only if the same user session is still logged in.
        if (plan.userId == UserManager.userId && plan.token == UserManager.token) {
            rp.createdPersonIdState.value = personId.element
        }
    }
}
