/*
 * Exposes user-related server calls as cold Flows that send their request only when collected, and
 * each Flow runs its body on Dispatchers.IO through flowOn. Two request styles appear. checkBean
 * and checkMobileExist build JSON requests through HttpManager, then log any failure and rethrow
 * it. The activity and message lists call userApi directly. The other methods hand their
 * FlowCollector, and sometimes this repository, to separate callables. Every path through userApi
 * needs the secondary constructor to have set that field before collection.
 */
package com.selretix.chanjing.repo.user

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.entity.BaseResponse
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.editor.GetUserDurationData
import com.selretix.chanjing.entity.enterprise.EnterpriseInfoData
import com.selretix.chanjing.entity.user.NoviceGuideTaskStatus
import com.selretix.chanjing.entity.user.RealNameCertificationResult
import com.selretix.chanjing.entity.user.ShowPopupResponse
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.entity.user.CheckVerificationCodeRequest
import com.selretix.chanjing.entity.user.MessageAckRequestBody
import com.selretix.chanjing.entity.user.UserActivityItem
import com.selretix.chanjing.entity.user.UserActivityRequestBody
import com.selretix.chanjing.entity.user.UserMessage
import com.selretix.chanjing.ext.api.RetrofitThrowable
import com.selretix.chanjing.ext.api.UserApi
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

/**
 * 用户仓库
 */
class UserRepository @Inject constructor() {

    companion object {

        /**
         * 全局默认Int值
         */
        const val DEFAULT_INT = 0
    }

    /**
     * Posts an empty JSON object to /user/check_bean and emits exactly one BaseResponse. The catch
     * below sits after flowOn, so it also sees exceptions raised on the IO side.
     */
    fun checkBean() = flow {
        val paramJson = JSONObject()
        val requestDto = HttpManager.createRequest("/user/check_bean")
        requestDto.post(paramJson)
        val entity = requestDto.execute<BaseResponse>(
            BaseResponse::class.java,
            String::class.java,
            Any::class.java,
        )
        emit(entity)
    }
        .flowOn(Dispatchers.IO)
        .catch { e ->
            LogPrinter.logWarning("Failed to check bean", e)
            // Rethrowing keeps the failure visible to the collector, so logging is the only extra
            // effect.
            throw e
        }

    fun checkMobileExist(
        mobile: String
    ) = flow {
        val paramJson = JSONObject()
        paramJson.put("mobile", mobile)
        val requestDto = HttpManager.createRequest("/user/mobile_exist")
        // Unlike checkBean, this request sets isSkipToken.
        requestDto.isSkipToken = true
        requestDto.post(paramJson)
        val entity = requestDto.execute<BaseResponse>(
            BaseResponse::class.java,
            Any::class.java,
            Any::class.java,
        )
        emit(entity)
    }
        .flowOn(Dispatchers.IO)
        .catch { e ->
            LogPrinter.logWarning("Failed to check mobile exist", e)
            throw e
        }

    /**
     * The checks and lookups below run their split-out bodies (CheckVerificationCodeFlow,
     * emitUserInfo ...) on Dispatchers.IO.
     */
    fun checkVerificationCode(
        checkVerificationCodeRequest: CheckVerificationCodeRequest
    ): Flow<DataResponse<String>> = flow {
        // The collector itself is passed in, so the callable does the emitting. The catch handler
        // receives both the collector and the throwable.
        CheckVerificationCodeFlow(checkVerificationCodeRequest)(this)
    }
        .flowOn(Dispatchers.IO)
        .catch { CheckVerificationCodeErrorHandler()(this, it) }

    /**
     * This Flow has no catch, so any failure goes straight to the collector. fetchCache defaults
     * to true.
     */
    fun fetchUserInfo(fetchCache: Boolean = true): Flow<UserInfoData> = flow {
        FetchUserInfoFlow(fetchCache)(this)
    }.flowOn(Dispatchers.IO)

    fun getRealNameCertificationResult(certifyId: String): Flow<RealNameCertificationResult?> = flow {
        emitRealNameCertificationResult(certifyId)
    }.flowOn(Dispatchers.IO)

    fun getUserDurationAndBeans(): Flow<DataResponse<GetUserDurationData>?> = flow {
        emitUserDurationAndBeans()
    }
        .flowOn(Dispatchers.IO)
        .catch { handleUserDurationAndBeansError(it) }

    /** The user behind the given token (by default the signed-in one). */
    fun getUserInfo(authorization: String = UserManager.token ?: ""): Flow<DataResponse<UserInfoData>?> = flow {
        // The default authorization is read when getUserInfo is called, not when the Flow is
        // collected. A null UserManager.token is sent as an empty string.
        emitUserInfo(authorization)
    }
        .flowOn(Dispatchers.IO)
        .catch { handleUserInfoError(it) }

    fun getEnterpriseInfo(enterpriseId: String?): Flow<DataResponse<EnterpriseInfoData>> = flow {
        GetEnterpriseInfoFlow(enterpriseId)(this)
    }
        .flowOn(Dispatchers.IO)
        .catch { GetEnterpriseInfoErrorHandler()(this, it) }

    fun getNoviceGuideTaskStatus(event: String?): Flow<List<NoviceGuideTaskStatus>> = flow {
        // Passing this@UserRepository gives the step access to the repository's members, such as
        // userApi.
        GetNoviceGuideTaskStatusFlow(this@UserRepository, event)(this)
    }.flowOn(Dispatchers.IO)

    /**
     * 用户接口
     */
    lateinit var userApi: UserApi

    constructor(userApi: UserApi) : this() {
        this.userApi = userApi
    }

    /**
     * 查询用户的“VIP信息”弹窗
     */
    fun checkVipPopupFlag(): Flow<ShowPopupResponse> = flow {
        CheckVipPopupFlagFlow(this@UserRepository)(this)
    }.flowOn(Dispatchers.IO)

    /**
     * 获取用户“活动详情”
     */
    fun getUserActivityDetail(activityId: String): Flow<UserActivityItem?> = flow {
        emitUserActivityDetail(this@UserRepository, activityId)
    }.flowOn(Dispatchers.IO)

    /**
     * 获取用户活动列表
     */
    fun getUserActivityList(): Flow<List<UserActivityItem>> = flow {
        val resp = userApi.getUserActivityList(body = UserActivityRequestBody())
        // A success code paired with null data also counts as failure. This check is what makes
        // the later !! non-throwing.
        if (!resp.isSuccess() || resp.data == null) {
            // The server's code and msg are carried in the exception. With no catch operator, it
            // reaches the collector unchanged.
            throw RetrofitThrowable(resp.code, resp.msg)
        }
        emit(resp.data!!)
    }.flowOn(Dispatchers.IO)

    /**
     * 获取用户消息列表
     */
    fun getUserMessageList(): Flow<List<UserMessage>> = flow {
        val resp = userApi.getUserMessageList()
        // Follows the same rule as the activity list: a failed response or null data throws
        // RetrofitThrowable.
        if (!resp.isSuccess() || resp.data == null) {
            throw RetrofitThrowable(resp.code, resp.msg)
        }
        emit(resp.data!!)
    }.flowOn(Dispatchers.IO)

    /**
     * 处理用户消息
     */
    fun handleUserMessage(body: MessageAckRequestBody): Flow<Boolean> = flow {
        // Like the other delegating methods, this one has no catch, so its errors propagate to the
        // collector.
        emitHandleUserMessage(this@UserRepository, body)
    }.flowOn(Dispatchers.IO)
}
