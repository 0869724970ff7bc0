/*
 * Runs the real-name certification flow as extension functions on RealNameCertificationViewModel.
 * runInitCertification sets LOADING, installs the face SDK, sends name, ID card and meta infos to
 * the server, stores the returned certifyId and starts verification with a RealNameCallback.
 * runCertificationResult queries the result by that stored certifyId, so it has to run after
 * initialisation. Errors in both flows end in showError, while a passed result refreshes the user
 * info and sets SUCCESS.
 */
package com.selretix.chanjing.ui.vm.login

import android.content.Context

import com.alipay.face.api.ZIMFacade
import com.alipay.face.api.ZIMFacadeBuilder
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.ext.api.RetrofitThrowable
import com.selretix.chanjing.repo.user.UserRepository
import com.selretix.chanjing.repo.user.initRealNameCertification

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

/**
 * 实名认证 ViewModel 中与支付宝回调及网络请求相关的协程逻辑（Result / 初始化）。
 */
internal suspend fun RealNameCertificationViewModel.runCertificationResult() {
    repository.getRealNameCertificationResult(certifyId)
        .catch { error ->
            LogPrinter.instance.logThrowable("Get real name certification result failed", error)
            // A RetrofitThrowable shows its own msg, and any other error shows the generic
            // network-error text.
            val errorMessage = if (error is RetrofitThrowable) {
                error.msg
            } else {
                "网络错误"
            }
            showError(errorMessage)
        }
        .collect { result ->
            if (result?.passed == true) {
                // 成功后更新用户信息
                UserManager.updateUserInfoFromServer()
                certificationState.value = RealNameCertificationViewModel.CertificationState.SUCCESS
            } else {
                // Covers both a null result and a failed one, and a null message becomes an empty
                // string.
                showError(result?.message.orEmpty())
            }
        }
}

internal suspend fun RealNameCertificationViewModel.runInitCertification(
    context: Context,
    name: String,
    idCard: String
) {
    certificationState.value = RealNameCertificationViewModel.CertificationState.LOADING

    // 初始化支付宝 SDK
    ZIMFacade.install(context.applicationContext)

    // 获取 metaInfos
    val metaInfos = ZIMFacade.getMetaInfos(context.applicationContext)

    // 调用服务器初始化
    repository.initRealNameCertification(name, idCard, metaInfos)
        .catch { error ->
            LogPrinter.instance.logThrowable("Init real name certification failed", error)
            val errorMessage = if (error is RetrofitThrowable) {
                error.msg
            } else {
                "网络错误"
            }
            showError(errorMessage)
        }
        .collect { response ->
            if (response.code == 200) {
                // Saved before verification starts so that runCertificationResult can later query
                // this same id.
                certifyId = response.certifyId

                val zimFacade = ZIMFacadeBuilder.create(context)
                // 启动支付宝认证
                zimFacade.verify(response.certifyId, true, RealNameCallback(this))
            } else {
                // Any non-200 code is shown as its number, so 500 becomes "500".
                showError(response.code.toString())
            }
        }
}
