/*
 * Runs the voice-clone flow: a recorded file is uploaded, checked for compliance and audio
 * quality, submitted as a clone task, polled until done, and one chosen result is saved under a
 * name. Control passes uploadRecording, then checkQuality, then submitRecording, then
 * updateProgress, with each step starting the next only on success. Every failure posts either a
 * dialog key or a message to error and usually drops stateResult back to 0. Two collectors in init
 * keep uploading and stateResult consistent. recordingDuration is derived only from
 * recordingState.
 */
package com.selretix.chanjing.ext.rp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.ext.checkCompliance
import com.selretix.chanjing.ext.defCatch
import com.selretix.chanjing.ext.db.UserPreferenceDataStore
import com.selretix.chanjing.ext.defText
import com.selretix.chanjing.ext.net.AudioClone
import com.selretix.chanjing.ext.net.AudioSave
import com.selretix.chanjing.ext.net.HttpController
import com.selretix.chanjing.ext.net.ResponseDto
import com.selretix.chanjing.ext.net.VoiceCloneAudioCheckDto
import com.selretix.chanjing.ext.net.VoiceCloneAudioProgressDto
import com.selretix.chanjing.ext.updateFile
import com.hjq.toast.Toaster
import org.koin.java.KoinJavaComponent
import timber.log.Timber
import java.io.File
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.launch

/**
 * The API client is injected through the constructor, while the preference store is pulled from
 * Koin, so Koin must be started before this ViewModel is built.
 */
class AudioCloneRp @Inject constructor(
    private val api: HttpController,
) : ViewModel() {

    /**
     * Keys posted to error so the UI can show a specific dialog instead of a plain server or
     * exception message.
     */
    companion object {
        const val DIALOG_DURATION_TOO_SHORT = "DIALOG_DURATION_TOO_SHORT"
        const val DIALOG_QUALITY_TOO_LOW = "DIALOG_QUALITY_TOO_LOW"
        const val DIALOG_CLONE_FAIL = "DIALOG_CLONE_FAIL"
    }

    /**
     * Resolved once at construction and kept for the ViewModel's lifetime.
     */
    private val userPreferenceDataStore: UserPreferenceDataStore =
        KoinJavaComponent.get(UserPreferenceDataStore::class.java)

    // 录音状态：0 重置，1 录音中，2 停止
    val recordingState = MutableLiveData(0)

    /**
     * 全局流程状态：0 录制/输入，1 上传中，2 克隆完成
     */
    val stateResult = MutableStateFlow(0)

    /**
     * Setting this to true forces stateResult to 1. Setting it to false only resets progress to 0.
     */
    val uploading = MutableStateFlow(false)

    val scriptText = MutableLiveData<String>()

    val agreementChecked = MutableLiveData(false)

    val recordingFilePath = MutableLiveData("")

    val fileName = MutableLiveData("")

    // 录音时长，录音中每 100ms 累加一次
    @OptIn(ExperimentalCoroutinesApi::class)
    val recordingDuration: StateFlow<Long> = recordingState.asFlow()
        .distinctUntilChanged()
        .flatMapLatest {
            when (it) {
                // While recording, emits 100 every 100 ms. flatMapLatest cancels this loop as soon
                // as recordingState changes.
                1 -> flow {
                    while (true) {
                        emit(100L)
                        delay(100L)
                    }
                }

                // Stop emits 0, which the fold treats as "keep the total", so the stopped duration
                // stays visible.
                2 -> flowOf(0L)

                // Reset emits -1 as a marker that the fold turns into 0.
                0 -> flowOf(-1L)

                else -> emptyFlow()
            }
        }.runningFold(0L) { acc, value ->
            when {
                // Example: 1.5 s of recording gives 15 ticks, so 1500. Stopping keeps 1500, and
                // resetting gives 0. After 5 s with no subscribers the fold stops, and on restart
                // it counts from 0 again.
                value < 0L -> 0L // 重置
                value == 0L -> acc
                else -> acc + value
            }
        }.distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 0L)

    val recordingUrl = MutableStateFlow<String>("")
    val isPass = MutableStateFlow(false)
    val shortRecordingUrl = MutableStateFlow<String?>(null)

    // 声音克隆任务id
    val taskId = MutableLiveData<String>("")
    /**
     * Percentage reported by the server, from 0 to 100.
     */
    val progress = MutableStateFlow(0)
    /**
     * Filled only once the server reports 100 and at least one of the first two items succeeded.
     */
    val resultList = MutableStateFlow(listOf<VoiceCloneAudioProgressDto.Response.Item>())

    /**
     * 当前选中的结果索引
     */
    val selectedResult = MutableStateFlow(0)

    /**
     * 当前播放结果
     */
    val selectedResultAudio = MutableStateFlow(-1)

    val error = MutableLiveData<String>()

    init {
        changeScriptText()

        // indexOfFirst yields -1 when no item has status "success".
        resultList.filter { it.isNotEmpty() }
            .flowOn(Dispatchers.IO)
            .onEach {
                // 结果更新后自动选中第一个成功的结果
                selectedResult.value = it.indexOfFirst { item -> item.status == "success" }
            }.launchIn(viewModelScope)

        // submitRecording sets this to false while polling, so stateResult stays at 1 until
        // polling finishes or fails.
        uploading.onEach {
            if (it) {
                stateResult.value = 1
            } else {
                progress.value = 0
            }
        }.flowOn(Dispatchers.IO).launchIn(viewModelScope)

        // Any move away from state 1, such as an error reset to 0 or completion at 2, clears the
        // uploading flag.
        stateResult.onEach {
            if (it != 1) {
                uploading.value = false
            }
        }
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)

        // Collected off the main thread, so postValue is used instead of setValue.
        userPreferenceDataStore.voiceCloneAgreementChecked
            .onEach { agreementChecked.postValue(it) }
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)
    }

    /**
     * 每秒轮询克隆进度，最长 5 分钟
     */
    private fun updateProgress() {
        // Does nothing until submitRecording has stored a task id.
        if (!taskId.value.isNullOrEmpty()) {
            flow {
                // The first request runs immediately. Each later request follows a one-second
                // delay.
                var res = api.getVoiceCloneAudioProgress(id = taskId.value.orEmpty())
                while (true) { // 轮询
                    // Responses with a non-zero code are ignored and polling just continues.
                    if (res.code == 0) {
                        progress.value = res.data?.progress ?: 0
                        if (res.data?.progress == 100) {
                            val list = res.data?.list
                            // Success needs at least two items with one of the first two marked
                            // "success". Otherwise the fail dialog is posted and stateResult is
                            // left as it is.
                            if (!list.isNullOrEmpty() && list.size >= 2 &&
                                (list[0].status == "success" || list[1].status == "success")
                            ) {
                                resultList.value = res.data?.list ?: emptyList()
                                stateResult.value = 2
                            } else {
                                error.postValue(DIALOG_CLONE_FAIL)
                            }
                            break
                        }
                    }
                    delay(1000L)
                    res = api.getVoiceCloneAudioProgress(id = taskId.value.orEmpty())
                }
                emit(Unit)
            }
                .timeout(5.minutes)
                .catch {
                    // Reached when a request throws or when the five-minute timeout fires before
                    // progress hits 100.
                    Timber.d("progress: catch STATE_INPUT: ${it.message}")
                    stateResult.value = 0
                    error.postValue(DIALOG_CLONE_FAIL)
                    it.printStackTrace()
                }
                .flowOn(Dispatchers.IO)
                .launchIn(viewModelScope)
        }
    }

    /**
     * Needs recordingUrl from uploadRecording. Sends that URL together with the current script
     * text.
     */
    fun checkQuality() {
        if (recordingUrl.value.isEmpty()) {
            return
        }
        // Called from the IO coroutine in uploadRecording, so it starts a separate coroutine on
        // the ViewModel scope.
        viewModelScope.launch {
            try {
                val res = api.checkVoiceCloneAudio(
                    request = VoiceCloneAudioCheckDto.Request(
                        audioUrl = recordingUrl.value,
                        authText = scriptText.value
                    )
                )

                val isPass = res.data
                // A non-zero code or a missing body both count as failure: the server message is
                // shown as a toast and posted, and the flow returns to input.
                if (res.code != 0 || isPass == null) {
                    Toaster.show(res.msg)
                    error.postValue(res.msg)
                    stateResult.value = 0
                    return@launch
                }

                // The trimmed URL stored here is required by submitRecording, which returns early
                // without it.
                this@AudioCloneRp.isPass.value = isPass.qualityOk
                this@AudioCloneRp.shortRecordingUrl.value = isPass.trimmedAudioUrl
                if (isPass.qualityOk) {
                    submitRecording()
                } else {
                    error.postValue(DIALOG_QUALITY_TOO_LOW)
                }
            } catch (e: Exception) {
                Timber.d("checkQuality: catch STATE_INPUT: ${e.message}")
                error.postValue(e.message)
                stateResult.value = 0
                e.printStackTrace()
            }
        }
    }

    /**
     * An empty or null path posts an error without touching stateResult or uploading.
     */
    fun uploadRecording(path: String?) {
        if (path.isNullOrEmpty()) {
            error.postValue("录音文件已损坏，请稍后重试")
            return
        }

        val recordingFile = File(path)
        Timber.d("checkClone name:${recordingFile.name} path:${recordingFile.length()}")
        // Switches the UI to the uploading state before the work starts.
        uploading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val file = File(path)
                if (file.exists()) {
                    // A null upload result throws here and ends up in the generic catch below.
                    val filePath = file.updateFile("voice_clone")!!
                    if (filePath.checkCompliance("audio")) {
                        recordingUrl.value = filePath
                        checkQuality()
                    } else {
                        throw Exception("上传音频不合法")
                    }
                } else {
                    throw IllegalArgumentException("录音文件不存在")
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                error.postValue(e.message)
                stateResult.value = 0
                e.printStackTrace()
            }
        }
    }

    /**
     * Draws another random script whenever the pick matches the current text.
     */
    fun changeScriptText() {
        val text = defText.randomOrNull()
        if (text == scriptText.value) {
            changeScriptText()
        } else {
            scriptText.value = text
        }
    }

    /**
     * Any failure while deleting the file, including a null path, is swallowed, so the state reset
     * below still runs.
     */
    fun deleteRecording() {
        try {
            val file = File(recordingFilePath.value!!)
            if (file.exists()) {
                file.delete()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Setting 0 also resets recordingDuration to 0.
        recordingState.value = 0
        stateResult.value = 0
        recordingFilePath.value = ""
        recordingUrl.value = ""
        shortRecordingUrl.value = ""
        isPass.value = false
    }

    /**
     * Looks up the entry at selectedResult in resultList and saves it under fileName.
     */
    fun saveRecordResult(action: suspend (ResponseDto<Any?>) -> Unit) {
        Timber.d("selectedResult: ${selectedResult.value}")
        resultList.value?.forEach { Timber.d("resultList item: ${it}") } ?: Timber.d("resultList: ${resultList.value}")
        val id = resultList.value[selectedResult.value].id
        val name = fileName.value
        // With no name entered, nothing is sent and action is never called.
        if (name.isNullOrEmpty()) {
            return
        }
        flow {
            emit(
                api.saveVoiceCloneAudio(
                    request = AudioSave.Request(
                        id,
                        name
                    )
                )
            )
        }.flowOn(Dispatchers.IO).onEach {
            // The request runs on IO, but action runs in the collector's context on the ViewModel
            // scope.
            action(it)
        }.defCatch().launchIn(viewModelScope)
    }

    /**
     * Runs only after checkQuality has set both the original URL and the trimmed URL.
     */
    fun submitRecording() {
        if (recordingUrl.value.isEmpty() || shortRecordingUrl.value.isNullOrEmpty()) {
            return
        }
        viewModelScope.launch {
            try {
                val resp = api.submitVoiceCloneAudio(
                    request = AudioClone.Request(
                        originalAudioUrl = recordingUrl.value,
                        trimmedAudioUrl = shortRecordingUrl.value!!
                    )
                )
                // On success, uploading is cleared while stateResult stays at 1, and polling
                // starts with the stored task id.
                if (resp.code == 0) {
                    resp.data?.let { taskId.value = it.taskId }
                    uploading.value = false
                    updateProgress()
                } else {
                    error.postValue(resp.msg)
                    stateResult.value = 0
                    return@launch
                }
            } catch (e: Exception) {
                stateResult.value = 0
                error.postValue(e.message)
                e.printStackTrace()
            }
        }
    }

    /**
     * Reads the current stored value once and mirrors it into the LiveData. setValue requires the
     * caller to be on the main thread.
     */
    suspend fun syncVoiceCloneAgreementChecked(): Boolean {
        val checked = userPreferenceDataStore.voiceCloneAgreementChecked.first()
        agreementChecked.value = checked
        return checked
    }

    fun toggleVoiceCloneAgreementChecked() {
        // A null value counts as unchecked, so toggling it sets true.
        updateVoiceCloneAgreementChecked(agreementChecked.value != true)
    }

    /**
     * The UI value changes at once. Persisting it happens asynchronously on IO.
     */
    fun updateVoiceCloneAgreementChecked(checked: Boolean) {
        agreementChecked.value = checked
        viewModelScope.launch(Dispatchers.IO) {
            userPreferenceDataStore.updateVoiceCloneAgreementChecked { checked }
        }
    }

    /**
     * A one-shot read of the stored flag.
     */
    suspend fun hadShowVoiceCloneGuide(): Boolean {
        return userPreferenceDataStore.hadShowVoiceCloneGuide.first()
    }

    /**
     * Persists that the guide has been shown. The value is never reset here.
     */
    suspend fun markVoiceCloneGuideShown() {
        userPreferenceDataStore.updateHadShowVoiceCloneGuide { true }
    }
}
