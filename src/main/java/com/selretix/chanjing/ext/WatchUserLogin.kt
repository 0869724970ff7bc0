/*
 * Collects UserManager.userInfoState and, on a logged-in value, runs action and cancels the Job
 * held in the given reference.
 */
package com.selretix.chanjing.ext

import com.selretix.chanjing.app.manager.UserManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlin.jvm.internal.Ref
import timber.log.Timber

 suspend fun watchUserLogin(action: () -> Unit, job: Ref.ObjectRef<Job?>) {
    UserManager.userInfoState.collect { data ->
        delay(100)
        if (data?.isLogin == true) {
            action()
            job.element?.cancel()
            Timber.d("@QQ")
            Timber.d("job?.cancel() ======================================")
        }
    }
}
