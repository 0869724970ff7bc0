/*
 * Wraps four unshelve-policy API calls as cold flows whose request runs on Dispatchers.IO each
 * time they are collected. Each method calls its matching UnshelvePolicyApi method and emits the
 * response data once on success. On a failed response it logs the message and completes without
 * emitting, so collectors should read an empty flow as failure; exceptions thrown by the call are
 * not caught here.
 */
package com.selretix.chanjing.repo.unshelvepolicy

import com.selretix.chanjing.entity.unshelvepolicy.NotifyExpiringSoonEntity
import com.selretix.chanjing.entity.unshelvepolicy.ProtocolJudgeEntity
import com.selretix.chanjing.entity.unshelvepolicy.UnshelvePolicyParams
import com.selretix.chanjing.ext.api.UnshelvePolicyApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber

/**
 * 下片公示的仓库
 */
class UnshelvePolicyRepository(
    val unshelvePolicyApi: UnshelvePolicyApi
) {
    /**
     * 上架前的检查
     */
    fun judgeShelves(
        personIds: List<String>
    ): Flow<ProtocolJudgeEntity> = flow {
        // Only personIds is set, so every other UnshelvePolicyParams field keeps its default.
        val param = UnshelvePolicyParams(personIds = personIds)
        val dto = unshelvePolicyApi.judgeShelves(body = param)
        if (!dto.isSuccess()) {
            Timber.e("fetch novice guide task fail e:${dto.msg}")
            // Returning ends the flow normally, so downstream sees completion rather than an
            // error.
            return@flow
        }
        emit(dto.data)
    }.flowOn(Dispatchers.IO)

    /**
     * 获取即将过期的提醒
     */
    fun notifyExpiringSoon(): Flow<NotifyExpiringSoonEntity> = flow {
        // Sends no request body, unlike the other three calls.
        val dto = unshelvePolicyApi.notifyExpiringSoon()
        if (!dto.isSuccess()) {
            Timber.e("fetch novice guide task fail e:${dto.msg}")
            return@flow
        }
        emit(dto.data)
    }.flowOn(Dispatchers.IO)

    /**
     * 上报阅读状态
     */
    fun reportReadStatus(
        type: Int
    ): Flow<Any?> = flow {
        val param = UnshelvePolicyParams(type = type)
        val dto = unshelvePolicyApi.reportReadStatus(body = param)
        if (!dto.isSuccess()) {
            Timber.e("fetch novice guide task fail e:${dto.msg}")
            return@flow
        }
        emit(dto.data)
    }.flowOn(Dispatchers.IO)

    /**
     * 检查协议状态
     */
    fun protocolJudge(
        judgeType: Int,
        objId: String
    ): Flow<ProtocolJudgeEntity> = flow {
        // Both judgeType and objId travel in the same params body.
        val param = UnshelvePolicyParams(judgeType = judgeType, objId = objId)
        val dto = unshelvePolicyApi.protocolJudge(body = param)
        if (!dto.isSuccess()) {
            Timber.e("fetch novice guide task fail e:${dto.msg}")
            return@flow
        }
        emit(dto.data)
    }.flowOn(Dispatchers.IO)

}
