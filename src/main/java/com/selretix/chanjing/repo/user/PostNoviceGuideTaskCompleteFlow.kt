/*
 * Posts a novice-guide task completion, identified by event and type, and emits true when the
 * server accepts it.
 */
package com.selretix.chanjing.repo.user

import com.selretix.chanjing.entity.user.NoviceGuideTaskCompleteBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.MissingViewReporter

fun UserRepository.postNoviceGuideTaskComplete(
        event: String,
        type: String):Flow<Boolean> =
        flow{
            val result = userApi.postNoviceGuideTaskComplete(
                    body = NoviceGuideTaskCompleteBody(event, type)
            )
            // On failure nothing is emitted and nothing is thrown: the flow logs the message and
            // completes empty, so collectors must read an empty flow as failure.
            if(result.isSuccess()){
                //返回值无data
                emit(true)
            }else{
                MissingViewReporter.logError(
                    """postNoviceGuideTaskComplete error e:${result.msg} """
                )
            }
        }
