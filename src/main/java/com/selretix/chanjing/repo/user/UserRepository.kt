package com.selretix.chanjing.repo.user

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.BaseResponse
import com.selretix.chanjing.entity.user.CheckVerificationCodeRequest
import com.selretix.chanjing.entity.user.MessageAckRequestBody
import com.selretix.chanjing.entity.user.SendVerificationCodeRequest
import com.selretix.chanjing.entity.user.UserActivityItem
import com.selretix.chanjing.entity.user.UserActivityRequestBody
import com.selretix.chanjing.entity.user.UserComplaintRequest
import com.selretix.chanjing.entity.user.UserMessage
import com.selretix.chanjing.entity.user.UserProfileModifyRequest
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

        /**
         * The request runs on Dispatchers.IO through flowOn, and the collector keeps its own
         * context.
         */
        @JvmStatic
        fun checkBean() = flow {
            // The body is an empty JSON object.
            val paramJson = JSONObject()
            val requestDto = HttpManager.createRequest("/user/check_bean")
            requestDto.post(paramJson)
            val entity = requestDto.execute<BaseResponse<String>>(
                BaseResponse::class.java,
                String::class.java,
                Any::class.java,
            )
            emit(entity)
        }
            .flowOn(Dispatchers.IO)
            .catch { e ->
                LogPrinter.logWarning("Failed to check bean", e)
                // Rethrowing after the log means the collector still receives the failure.
                throw e
            }

        @JvmStatic
        fun checkMobileExist(
            mobile: String
        ) = flow {
            val paramJson = JSONObject()
            paramJson.put("mobile", mobile)
            val requestDto = HttpManager.createRequest("/user/mobile_exist")
            // Unlike the other requests here, this one is marked isSkipToken.
            requestDto.isSkipToken = true
            requestDto.post(paramJson)
            val entity = requestDto.execute<BaseResponse<Any>>(
                BaseResponse::class.java,
                Any::class.java,
                Any::class.java,
            )
            emit(entity)
        }
            .flowOn(Dispatchers.IO)
            .catch { e ->
                LogPrinter.logWarning("Failed to check mobile exist", e)
                // Rethrowing after the log means the collector still receives the failure.
                throw e
            }

        /**
         * The catch below logs and does not rethrow, so on failure the flow completes without
         * emitting and the collector sees neither a value nor an error.
         */
        @JvmStatic
        fun checkVerificationCode(
            checkVerificationCodeRequest: CheckVerificationCodeRequest
        ) = flow {
            val resp = HttpManager.createRequest(
                UserApi.API_USER_CHECK_VERIFICATION_CODE,
                BaseResponse::class.java,
                Any::class.java,
                Any::class.java,
            ).post(checkVerificationCodeRequest).execute<BaseResponse<Any>>()
            emit(resp)
        }
            .flowOn(Dispatchers.IO)
            .catch { throwable ->
                LogPrinter.logWarning("Failed to check verification code", throwable)
            }

        /**
         * This flow has no catch, so request or parsing errors reach the collector.
         */
        @JvmStatic
        fun fetchUserInfo() = flow {
            val resp = HttpManager.createRequest(
                UserApi.API_USER_INFO,
                BaseResponse::class.java,
                UserInfo::class.java,
                Any::class.java,
            ).get(createEmptyJson(true)).execute<BaseResponse<UserInfo>>()
            emit(resp)
        }
            .flowOn(Dispatchers.IO)

        /**
         * This flow has no catch, so errors reach the collector.
         */
        @JvmStatic
        fun getRealNameCertificationResult(bizId: String) = flow {
            val dto = HttpManager.createRequest(
                UserApi.API_USER_GET_REAL_NAME_CERTIFICATION_RESULT,
                BaseResponse::class.java,
                RealNameCertificationResult::class.java,
                Object::class.java,
            )
            val param = createEmptyJson()
            param.put("biz_id", bizId)
            val resp = dto.post(param).execute<BaseResponse<RealNameCertificationResult>>()
            emit(resp)
        }.flowOn(Dispatchers.IO)

        /**
         * On failure this flow completes with no emission, because the catch below only logs.
         */
        @JvmStatic
        fun getUserDurationAndBeans() = flow {
            val dto = HttpManager.createRequest(
                UserApi.API_USER_DURATION_AND_BEANS,
                BaseResponse::class.java,
                UserDurationAndBeansResponse::class.java,
                Any::class.java,
            )
            val entity = dto.get(createEmptyJson()).execute<BaseResponse<UserDurationAndBeansResponse>>()
            emit(entity)
        }
            .flowOn(Dispatchers.IO)
            .catch { throwable ->
                LogPrinter.logError("get user duration and beans error: $throwable")
            }

        /**
         * On failure this flow completes with no emission, because the catch below only logs.
         */
        @JvmStatic
        fun getUserInfo(
            userId: String
        ) = flow {
            val requestDto = HttpManager.createRequest(
                UserApi.API_USER_MEMBER_INFO,
                BaseResponse::class.java,
                UserInfo::class.java,
                Any::class.java,
            )
            val param = createEmptyJson()
            param.put("mirror_user_id", userId)
            val entity = requestDto.get(param).execute<BaseResponse<UserInfo>>()
            emit(entity)
        }
            .flowOn(Dispatchers.IO)
            .catch { throwable ->
                LogPrinter.logError("get user info error: $throwable")
            }

        /**
         * This flow has no catch, so errors reach the collector.
         */
        @JvmStatic
        fun initRealNameCertification(username: String, idNumber: String, invitationCode: String) = flow {
            val dto = HttpManager.createRequest(
                UserApi.API_USER_INIT_REAL_NAME_CERTIFICATION,
                BaseResponse::class.java,
                HashMap::class.java,
                String::class.java,
            )
            val paramJson = createEmptyJson()
            paramJson.put("username", username)
            paramJson.put("id_number", idNumber)
            paramJson.put("invitation_code", invitationCode)
            // The response data is parsed as a string-to-string map.
            val resp = dto.post(paramJson).execute<BaseResponse<HashMap<String, String>>>()
            emit(resp)
        }.flowOn(Dispatchers.IO)

        /**
         * On failure this flow completes with no emission, because the catch below only logs.
         */
        @JvmStatic
        fun resetPassword(password: String) = flow {
            val dto = HttpManager.createRequest(
                UserApi.API_USER_RESET_PWD,
                BaseResponse::class.java,
                Any::class.java,
                Any::class.java,
            )
            val paramJson = createEmptyJson()
            paramJson.put("new_password", password)
            // This request uses put, while the other calls here use post or get.
            val resp = dto.put(paramJson).execute<BaseResponse<Any>>()
            emit(resp)
        }
            .flowOn(Dispatchers.IO)
            .catch { throwable ->
                LogPrinter.logWarning("Failed to reset password", throwable)
            }

        /**
         * On failure this flow completes with no emission, because the catch below only logs.
         */
        @JvmStatic
        fun sendVerificationCode(
            sendVerificationCodeRequest: SendVerificationCodeRequest
        ) = flow {
            val resp = HttpManager.createRequest(
                UserApi.API_USER_SEND_VERIFICATION_CODE,
                BaseResponse::class.java,
                HashMap::class.java,
                String::class.java,
            ).post(sendVerificationCodeRequest).execute<BaseResponse<HashMap<String, String>>>()
            emit(resp)
        }
            .flowOn(Dispatchers.IO)
            .catch { throwable ->
                LogPrinter.logWarning("Failed to send verification code", throwable)
            }
    }

    /**
     * 用户接口
     */
    lateinit var userApi: UserApi

    /**
     * 查询用户的“VIP信息”弹窗
     */
    fun checkVipPopupFlag() = flow {
        // userApi is lateinit, so collecting any instance flow before it is assigned throws
        // UninitializedPropertyAccessException.
        val resp = userApi.checkVipPopupFlag()
        emit(resp)
    }.flowOn(Dispatchers.IO)

    /**
     * 获取用户“活动详情”
     */
    fun getUserActivityDetail(activityId: String) = flow {
        val resp = userApi.getUserActivityDetail(activityId)
        emit(resp)
    }.flowOn(Dispatchers.IO)

    /**
     * 获取用户活动列表
     */
    fun getUserActivityList(): Flow<List<UserActivityItem>> = flow {
        val resp = userApi.getUserActivityList(requestBody = UserActivityRequestBody())
        // A non-success response or null data becomes a RetrofitThrowable carrying the server code
        // and msg, so collectors never receive a null list.
        if (!resp.isSuccess || resp.data == null) {
            throw RetrofitThrowable(resp.code, resp.msg)
        }
        // The !! depends on the null check above.
        emit(resp.data!!)
    }.flowOn(Dispatchers.IO)

    /**
     * 获取用户消息列表
     */
    fun getUserMessageList(): Flow<List<UserMessage>> = flow {
        val resp = userApi.getUserMessageList()
        // A non-success response or null data becomes a RetrofitThrowable carrying the server code
        // and msg, so collectors never receive a null list.
        if (!resp.isSuccess || resp.data == null) {
            throw RetrofitThrowable(resp.code, resp.msg)
        }
        emit(resp.data!!)
    }.flowOn(Dispatchers.IO)

    /**
     * 处理用户消息
     */
    fun handleUserMessage(body: MessageAckRequestBody) = flow {
        val resp = userApi.handleUserMessage(body)
        emit(resp)
    }.flowOn(Dispatchers.IO)

    /**
     * 通知服务端，第一次注册
     */
    fun notifyFirstRegister() = flow {
        val resp = userApi.notifyFirstRegister()
        emit(resp)
    }.flowOn(Dispatchers.IO)

    /**
     * 通知服务端，用户【签到】任务已经完成
     */
    fun notifySignTaskComplete(idempotentUUID: String) = flow {
        val resp = userApi.notifySignTaskComplete(idempotentUUID)
        emit(resp)
    }.flowOn(Dispatchers.IO)

    /**
     * 通知服务端，任务完成
     */
    fun notifyTaskComplete(idempotentUUID: String) = flow {
        val resp = userApi.notifyTaskComplete(idempotentUUID)
        emit(resp)
    }.flowOn(Dispatchers.IO)

    /**
     * 采集用户信息
     */
    fun postUserCollectInfo(deviceId: String) = flow {
        val resp = userApi.postUserCollectInfo(deviceId)
        emit(resp)
    }.flowOn(Dispatchers.IO)

    /**
     * 更新用户属性
     */
    fun updateUserProfile(userProfileModifyRequest: UserProfileModifyRequest) = flow {
        val resp = userApi.updateUserProfile(userProfileModifyRequest)
        emit(resp)
    }.flowOn(Dispatchers.IO)

    /**
     * 上传用户投诉
     */
    fun uploadUserComplaint(complaint: UserComplaintRequest) = flow {
        val resp = userApi.uploadUserComplaint(complaint)
        emit(resp)
    }.flowOn(Dispatchers.IO)
}
