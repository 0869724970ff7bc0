package com.selretix.component.dh.vm

import com.selretix.component.dh.base.BaseMviViewModel
import com.selretix.component.dh.entity.SubmitVideoInfoEntity
import com.selretix.component.dh.entity.UploadCommonCheck
import com.selretix.component.dh.m.DhCommonRepository
import com.selretix.component.dh.v.state.UploadVideoState
import com.selretix.lib.network.v2.config.RequestState
import com.hjq.toast.Toaster
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import unnamed.MultiLambdaDispatcher
import unnamed.UploadFileErrorHandler
import unnamed.UploadResultHandler
import unnamed.UploadVideoCallback
import unnamed.UploadVideoCallback2

/**
 * All work is launched in viewModelScope, so pending uploads and checks are cancelled when this
 * view model is cleared.
 */
class UploadVideoViewModel(initialState: UploadVideoState) : BaseMviViewModel<UploadVideoState>(initialState), KoinComponent {
    // 数据仓库
    private val commonRepository = DhCommonRepository()

    // 注入的服务
    val injectedService: com.selretix.component.dh.m.DhApiService by inject()

    // 协程异常处理器
    private val exceptionHandler: CoroutineExceptionHandler by inject<CoroutineExceptionHandler>()

    var currentStep = -1


    /**
     * Pairs a generation task id with the resulting video URL.
     */
    data class Img2Video(val taskId: String, val videoUrl: String)

    /**
     * 提交自定义形象
     */
    fun submitCustomBasePerson(
        name: String,
        age: String,
        faceUrl: String,
        audioUrl: String,
        silhouette: String,
        faceMark: String?,
        porcelain: Boolean?,
        allowGesture: Int?,
        bgUrl: String,
        isMatting:Boolean,
        digitalPersonType:Int,
        remark: String,
        callBack: UploadResultHandler
    ) {
        Timber.d("输入云端图片 submitCustomBasePerson0 digitalPersonType:$digitalPersonType ,matting:$isMatting")
        /**
         * Built from a default entity: offRepair is always false, allowGesture is true only when
         * the flag equals 1 (null or 0 give false), and faceMark is sent in the sex field.
         */
        SubmitVideoInfoEntity().copy(
            name = name,
            age = age,
            faceUrl = faceUrl,
            audioUrl = audioUrl,
            sex = faceMark,
            porcelain = porcelain,
            offRepair = false,
            allowGesture = allowGesture == 1,
            bgUrl = bgUrl,
            silhouette = silhouette,
            digitalPersonType = digitalPersonType,
            matting = isMatting,
            remark = remark
        ).let { requestBody ->
            Timber.d("输入云端图片 submitCustomBasePerson1 requestBody:$requestBody")
            // No exception handler is installed here, unlike updateFile and obtainOssSign.
            viewModelScope.launch {
                com.selretix.component.dh.vm.submitCustomBasePerson1(this@UploadVideoViewModel, requestBody, callBack)
            }
        }

    }

    /**
     * 图片生成视频
     * @param [imgUrl] 图片URL
     * @param [onStart] 开始生成视频
     * @param [onSuccess] 生成视频成功
     * @param [onError] 生成视频失败
     */
    fun imgGenerateVideo(
        imgUrl: String,
        onStart: UploadVideoCallback,
        onError: UploadVideoCallback,
        onSuccess: UploadVideoCallback,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // onSuccess is passed before onStart, the reverse of this method's parameter order;
            // keep the positions matched to imgGenerateVideo4.
            com.selretix.component.dh.vm.imgGenerateVideo4(
                this@UploadVideoViewModel,
                imgUrl,
                onSuccess,
                onStart,
                onError
            )
        }
    }

    /**
     * 更新文件
     */
    fun updateFile(
        index: Int,
        name: String,
        path: String,
        onError: (Throwable) -> Unit,
        onSuccess: UploadVideoCallback2? = null,
        onEvent: (String) -> Unit,
        onComplete: (String) -> Unit,
        onStart: (String) -> Unit
    ) {
        // exceptionHandler receives any uncaught failure from the upload instead of letting it
        // reach the scope.
        viewModelScope.launch(exceptionHandler) {
            updateFile1(this@UploadVideoViewModel, name, path, index, onError, onSuccess, onEvent, onStart, onComplete)
        }
    }

    /**
     * 重命名
     */
    fun rename(name: String, path: String, callBack: MultiLambdaDispatcher) {
        viewModelScope.launch {
            rename1(this@UploadVideoViewModel, name, path, callBack)
        }
    }

    // TODO ---------------------------------------------------- 检测内容合规性 ----------------------------------------------------

    /**
     * 检测内容合规性
     * @param [url] 文件地址
     * @param [type] 检测类型
     * @param [onCheckCallBack] 内容检测回调
     */
    fun checkCompliance(url: String, type: Int, onCheckCallBack: ((Boolean, String) -> Unit)?) {
        // Runs on the main dispatcher, so the toast and the callback are invoked there.
        viewModelScope.launch {
            val request = UploadCommonCheck.Request(url)
            commonRepository.checkCompliance(type,request)
                .catch {
                    // Only exceptions from the repository flow are caught here; a throw inside the
                    // collect block below is not.
                    onCheckCallBack?.invoke(false,"异常")
                }
                .collect {
                    // Loading is ignored, so the callback fires only for a final state; any other
                    // state reports failure with an empty message.
                    when(it) {
                        is RequestState.Loading -> {
                        }
                        is RequestState.Success -> {
                            if(it.data.isLegal()) {
                                onCheckCallBack?.invoke(true,"检测通过")
                            }else {
                                    onCheckCallBack?.invoke(false,"上传文件不合规，请重新上传")
                                    // The server's errInfo is toasted only when present; the
                                    // callback message stays fixed.
                                    it.data.errInfo?.let { it1 ->
                                        Toaster.c(it1)
                                    }

                            }
                        }
                        is RequestState.Error -> {
                            // Request errors give the same message as rejected content, so callers
                            // cannot tell them apart by text.
                            onCheckCallBack?.invoke(false,"上传文件不合规，请重新上传")
                        }
                        else -> {
                            onCheckCallBack?.invoke(false,"")
                        }
                    }
                }
        }
    }

    /**
     * 获取OSS签名
     */
    fun obtainOssSign(
        filePath: String,
        fileLocalPath: String? = null,
        ossSignTotal: Int,
        currentSign: Int? = null,
        onErrorCallBack: UploadVideoCallback2,
        uploadProgressCallBack: UploadVideoCallback,
        uploadFileErrorCallBack: UploadFileErrorHandler,
        uploadResultCallBack: UploadResultHandler
    ) {
        // fileLocalPath and currentSign default to null; uncaught failures go to exceptionHandler.
        viewModelScope.launch(exceptionHandler) {
            com.selretix.component.dh.vm.obtainOssSign1(
                this@UploadVideoViewModel,
                filePath,
                fileLocalPath,
                ossSignTotal,
                uploadProgressCallBack,
                onErrorCallBack,
                currentSign,
                uploadFileErrorCallBack,
                uploadResultCallBack
            )
        }
    }

}
