/*
 * Sends the same event and type body as the completion post, but marks the novice-guide task as
 * notified; the return type is inferred as Flow<Boolean>.
 */
package com.selretix.chanjing.repo.user

import com.selretix.chanjing.entity.user.NoviceGuideTaskCompleteBody
import kotlinx.coroutines.flow.flow
import unnamed.MissingViewReporter

fun UserRepository.postNoviceGuideTaskNotified(event:String,type:String) =
    flow{
        val result = userApi.postNoviceGuideTaskNotified(body = NoviceGuideTaskCompleteBody(event,type))
        // On failure the flow only logs and then completes without emitting.
        if(result.isSuccess()){
            //返回值无data
            emit(true)
        }else{
            MissingViewReporter.logError(
                """postNoviceGuideTaskNotified error e:${result.msg} """
            )
        }
    }
