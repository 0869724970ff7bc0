/*
 * Runs the upload, compliance-check and submission steps of a digital-person creation flow. Each
 * public method launches a coroutine in viewModelScope and answers only through the caller's
 * callbacks, never through the MVI state. Local files reach OSS through uploadToOss, which drives
 * the lazily resolved OssUploader. When given a progress callback, it also runs a ticker coroutine
 * that it cancels once the upload ends. uploadVideo and readyVideo pass the returned cloud path on
 * to repository checks. Submit, rename and image-to-video requests go to same-named functions that
 * take a different argument list.
 */
package com.selretix.component.dh.vm

import com.selretix.chanjing.common.oss.OssUploadRequest
import com.selretix.chanjing.common.oss.OssUploadSource
import com.selretix.chanjing.common.oss.OssUploader
import com.selretix.component.dh.base.BaseMviViewModel
import com.selretix.component.dh.entity.CheckAuthVideoParams
import com.selretix.component.dh.entity.CheckVideoCommonEntity
import com.selretix.component.dh.entity.SubmitVideoInfoEntity
import com.selretix.component.dh.entity.UploadCommonCheck
import com.selretix.component.dh.m.DhCommonRepository
import com.selretix.component.dh.v.state.UploadVideoState
import com.selretix.lib.network.v2.config.RequestState
import com.selretix.lib_utils.sp.MMKVUtils
import com.hjq.toast.Toaster
import java.io.File
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class UploadVideoViewModel(initialState: UploadVideoState) : BaseMviViewModel<UploadVideoState>(initialState), KoinComponent {
    // 数据仓库
    internal val commonRepository = DhCommonRepository()

    // 注入的服务
    val injectedService: Lazy<OssUploader> = lazy(OssUploaderInjection(this, null, null))

    // 协程异常处理器
    private val exceptionHandler: CoroutineExceptionHandler by inject<CoroutineExceptionHandler>()

    var currentStep = -1


    /**
     * Result handed over when an image-to-video task finishes: the task id and the URL of the
     * produced video.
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
        callBack: (Boolean, String, String) -> Unit
    ) {
        Timber.d("输入云端图片 submitCustomBasePerson0 digitalPersonType:$digitalPersonType ,matting:$isMatting")
        /**
         * faceMark fills the sex field and off_repair is always false. allow_gesture is true only
         * when allowGesture is exactly 1, so null or 0 both send false.
         */
        SubmitVideoInfoEntity().copy(
            name = name,
            age = age,
            face_url = faceUrl,
            audio_url = audioUrl,
            sex = faceMark,
            porcelain = porcelain,
            off_repair = false,
            allow_gesture = allowGesture == 1,
            bg_url = bgUrl,
            silhouette = silhouette,
            digital_person_type = digitalPersonType,
            video_matting = isMatting,
            remark = remark
        ).let { requestBody ->
            Timber.d("输入云端图片 submitCustomBasePerson1 requestBody:$requestBody")
            viewModelScope.launch {
                // This three-argument call cannot match the member above, so it reaches the
                // same-named function that takes the view model and the request body. Its success
                // flag, photo id and message go to callBack unchanged.
                submitCustomBasePerson(this@UploadVideoViewModel, requestBody) { isSuccess, photoId, msg ->
                    callBack.invoke(isSuccess, photoId, msg)
                }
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
        onStart: (Img2Video) -> Unit,
        onError: (Throwable) -> Unit,
        onSuccess: (Int) -> Unit,
    ) {
        // Runs on the IO dispatcher. Progress numbers reach the caller's onSuccess and the
        // finished Img2Video reaches onStart, as the lambda types require.
        viewModelScope.launch(Dispatchers.IO) {
            // onSuccess is passed before onStart, the reverse of this method's parameter order; the
            // named arguments pick the imgGenerateVideo extension over this member.
            imgGenerateVideo(
                imgUrl,
                onProgress = { progress -> onSuccess.invoke(progress) },
                onSuccessCallBack = { img2Video -> onStart.invoke(img2Video) },
                onErrorCallBack = { error -> onError.invoke(error) }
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
        onSuccess: ((String) -> Unit)? = null,
        onEvent: (String) -> Unit,
        onComplete: (String) -> Unit,
        onStart: (String) -> Unit
    ) {
        // exceptionHandler only sees what escapes the try below, such as a throw from onStart;
        // every other non-cancellation error goes to onError.
        viewModelScope.launch(exceptionHandler) {
            onStart(name)
            try {
                // No progress callback is passed, so no ticker runs. Index 1 picks the second
                // ossUploadImageType entry and every other index picks the first.
                val url = uploadToOss(path, name, index)
                onEvent("上传成功")
                onSuccess?.invoke(url)
                onComplete(url)
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (throwable: Throwable) {
                // On failure, neither onEvent, onSuccess nor onComplete is called.
                onError(throwable)
            }
        }
    }

    /**
     * 重命名
     */
    fun rename(name: String, path: String, callBack: (Boolean) -> Unit) {
        viewModelScope.launch {
            // Forwards only the success flag from the same-named function that takes the name and
            // path.
            rename(name, path, onEditorNameCallBack = { isSuccess -> callBack.invoke(isSuccess) })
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
        // The request runs even when onCheckCallBack is null; the results are then dropped.
        viewModelScope.launch {
            val request = UploadCommonCheck.Request(url)
            commonRepository.checkCompliance(type,request)
                .catch {
                    onCheckCallBack?.invoke(false,"异常")
                }
                .collect {
                    when(it) {
                        is RequestState.Loading -> {
                        }
                        is RequestState.Success -> {
                            // A successful request can still fail the check. When isLegal is
                            // false, the callback gets false plus the fixed re-upload message, and
                            // a toast shows errInfo when the server sent one.
                            if(it.data.isLegal) {
                                onCheckCallBack?.invoke(true,"检测通过")
                            }else {
                                    onCheckCallBack?.invoke(false,"上传文件不合规，请重新上传")
                                    it.data.errInfo?.let { it1 ->
                                        Toaster.show(it1)
                                    }

                            }
                        }
                        is RequestState.Error -> {
                            onCheckCallBack?.invoke(false,"上传文件不合规，请重新上传")
                        }
                        else -> {
                            // Any state other than Loading, Success and Error is reported as
                            // failed with an empty message.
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
        onErrorCallBack: (String) -> Unit,
        uploadProgressCallBack: (Int) -> Unit,
        uploadFileErrorCallBack: (Throwable) -> Unit,
        uploadResultCallBack: (Int, Int, String) -> Unit
    ) {
        viewModelScope.launch(exceptionHandler) {
            try {
                // Uploads the local file when given, reporting the sign index, the total and the
                // cloud path once it is stored.
                val url = uploadToOss(fileLocalPath ?: filePath, File(filePath).name, 0) { progress ->
                    uploadProgressCallBack.invoke(progress)
                }
                // A missing currentSign is reported as 0, so the caller gets for example (0, 3,
                // url) for three signs.
                uploadResultCallBack.invoke(currentSign ?: 0, ossSignTotal, url)
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (throwable: Throwable) {
                // Failures reach the caller only as text; a null message becomes 上传失败.
                onErrorCallBack.invoke(throwable.message ?: "上传失败")
            }
        }
    }

    /**
     * Uploads a local file to OSS under the person_trained (type 0) or person_auth (type 1)
     * service and returns its cloud path. Progress runs up to 99 every 500 ms while the upload
     * lasts and ends at 100.
     */
    private suspend fun uploadToOss(
        path: String,
        name: String,
        type: Int,
        onProgress: ((Int) -> Unit)? = null,
    ): String = coroutineScope {
        val file = File(path)
        val progress = Ref.IntRef()
        // The ticker exists only when onProgress is given. It reports min(99, counter) and then
        // adds 5, every 500 ms. It therefore reports 0, 5, … 95, then 99 from the twenty-first
        // tick on (counter 100, about ten seconds in), until it is cancelled.
        val ticker = onProgress?.let { report ->
            launch {
                while (isActive) {
                    report(minOf(99, progress.element))
                    progress.element += 5
                    delay(500L)
                }
            }
        }
        // A blank name falls back to the file's own name, and any type other than 1 selects the
        // first ossUploadImageType entry. 100 is reported only when upload returns normally;
        // otherwise the exception propagates after the finally block runs.
        try {
            // The upload is capped at 1 GiB.
            injectedService.value.upload(
                OssUploadRequest(
                    source = OssUploadSource.LocalFile(file = file, displayName = name.ifBlank { file.name }),
                    service = commonRepository.ossUploadImageType[if (type == 1) 1 else 0],
                    maxBytes = 1024L * 1024 * 1024,
                )
            ).also { onProgress?.invoke(100) }
        } finally {
            // Needed even on success: coroutineScope waits for all its children, and the ticker
            // loops while active, so without this cancel uploadToOss would never return.
            ticker?.cancel()
        }
    }

    /**
     * 上传视频：上传到 OSS 后检测（type 1 为授权视频，其它为素材视频）
     * onStart fires before the upload, onSuccess (the cloud path and the check's id) then onDone
     * after the check passes, onFail with the message of whatever failed.
     */
    fun uploadVideo(
        type: Int,
        path: String,
        name: String,
        onProgress: (Int) -> Unit,
        onStart: (() -> Unit)?,
        onSuccess: (String, String) -> Unit,
        onFail: (String) -> Unit,
        onDone: () -> Unit,
    ) {
        viewModelScope.launch {
            onStart?.invoke()
            try {
                val url = uploadToOss(path, name, type, onProgress)
                // Type 1 runs the auth-video check, named 数字人分身 followed by what
                // MMKVUtils.readValue returns for audio_main_name_count. Any other type runs the
                // quality check on the cloud path.
                val check = if (type == 1) {
                    commonRepository.checkAuthVideo(
                        CheckAuthVideoParams(
                            url,
                            "数字人分身" + MMKVUtils.readValue(1, "audio_main_name_count"),
                            "record",
                            null
                        )
                    )
                } else {
                    commonRepository.checkVideoQuality(url)
                }
                // Collected inside the try, so an exception thrown by the check flow also ends in
                // onFail. Loading and any other states are ignored.
                check.collect { state ->
                    when (state) {
                        is RequestState.Success -> {
                            val data = state.data
                            // The id comes from a CheckVideoCommonEntity or from a plain String
                            // payload; any other payload yields an empty string.
                            onSuccess(url, (if (data is CheckVideoCommonEntity) data.id else data as? String).orEmpty())
                            onDone()
                        }
                        is RequestState.Error -> onFail(state.error.getErrorMessage())
                        else -> {}
                    }
                }
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (throwable: Throwable) {
                // Upload failures use the throwable's message, or 上传失败 when it has none.
                onFail(throwable.message ?: "上传失败")
            }
        }
    }

    /**
     * 准备视频：先上传原视频（authMode 选 OSS 服务）并检测合规，通过后调用 onReady
     */
    fun readyVideo(
        path: String,
        name: String?,
        authMode: Int,
        authId: Int,
        onStart: () -> Unit,
        onProgress: (Int) -> Unit,
        onReady: () -> Unit,
        onFail: (String) -> Unit,
    ) {
        // authId is only logged here; authMode alone chooses the OSS service.
        Timber.d("输入云端图片 readyVideo path:$path authMode:$authMode authId:$authId")
        viewModelScope.launch {
            onStart()
            try {
                // A null name becomes empty, which uploadToOss replaces with the file's own name.
                val url = uploadToOss(path, name.orEmpty(), authMode, onProgress)
                // checkCompliance launches its own coroutine, so the try above does not see check
                // failures. They reach onFail through the callback message, and onReady fires only
                // when the content is legal.
                checkCompliance(url, 1) { isLegal, message ->
                    if (isLegal) onReady() else onFail(message)
                }
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (throwable: Throwable) {
                onFail(throwable.message ?: "上传失败")
            }
        }
    }

    /**
     * 云端图片生成视频
     */
    fun uploadImage(
        imgUrl: String,
        onProgress: (Int) -> Unit,
        onSuccess: () -> Unit,
        onFail: (String) -> Unit,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // These positional lambdas fit the same-named function rather than the member. The
            // finished Img2Video is discarded, and a failure without a message becomes 生成失败.
            imgGenerateVideo(
                imgUrl,
                onProgress,
                { onSuccess() },
                { error -> onFail(error.message ?: "生成失败") }
            )
        }
    }

    /**
     * 提交数字人定制信息
     */
    fun submitData(
        id: String?,
        name: String,
        authVideoCheckId: String?,
        materialVideo: String?,
        rawMaterialVideo: String?,
        qualityCheckId: String?,
        isCloneVoice: Boolean?,
        audioDenoised: Int?,
        audioManId: String?,
        isMatting: Boolean,
        videoLevel: Int,
        remark: String?,
        onFail: (String) -> Unit,
        onDone: () -> Unit = {},
    ) {
        // Built directly rather than copied. audio_denoised is true only when audioDenoised is
        // exactly 1, so null gives false.
        val requestBody = SubmitVideoInfoEntity(
            id = id,
            name = name,
            auth_unique_id = authVideoCheckId,
            material_video = materialVideo,
            quality_check_id = qualityCheckId,
            audio_clone = isCloneVoice,
            audio_denoised = audioDenoised == 1,
            audio_man_id = audioManId,
            raw_material_video = rawMaterialVideo,
            digital_person_type = videoLevel,
            video_matting = isMatting,
            remark = remark,
        )
        viewModelScope.launch {
            // The returned photo id is ignored; onDone defaults to doing nothing.
            submitCustomBasePerson(this@UploadVideoViewModel, requestBody) { isSuccess, _, msg ->
                if (isSuccess) onDone() else onFail(msg)
            }
        }
    }

    /**
     * 重命名视频
     */
    fun renameVideo(name: String, rawVideoId: String, onDone: () -> Unit) {
        viewModelScope.launch {
            // A failed rename is silent: onDone runs only on success and nothing else is reported.
            rename(name, rawVideoId) { isSuccess -> if (isSuccess) onDone() }
        }
    }

}
