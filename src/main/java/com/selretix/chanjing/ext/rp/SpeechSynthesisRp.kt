/*
 * A ViewModel for a text-to-speech screen: it holds the script, the chosen voice and its tuning,
 * and turns them into a coin estimate, a short audition clip and a saved synthesis. When it is
 * created it reads a voice id from saved state, and that id triggers a detail fetch into
 * selectedVoice. Changes to the text or the voice then feed a debounced duration query that
 * updates coinsEstimate. startAudition creates a remote audio task, polls it for a URL and caches
 * URLs by request, while submitSynthesis saves the result and moves synthesisState through 0, 1
 * and 2.
 */
package com.selretix.chanjing.ext.rp

import android.media.AudioManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.ext.VoiceDto
import com.selretix.chanjing.ext.defCatch
import com.selretix.chanjing.ext.defText
import com.selretix.chanjing.ext.net.AudioTaskState
import com.selretix.chanjing.ext.net.AudiomanDetailDto
import com.selretix.chanjing.ext.net.HttpController
import com.selretix.chanjing.ext.net.TextDurationDto
import com.selretix.chanjing.ext.net.VoiceCloneAudioLogsDto
import com.selretix.chanjing.ext.net.VoiceCloneAudioLogsSaveDto
import com.selretix.chanjing.ext.net.WorkspaceAudioTaskDto
import com.selretix.chanjing.ext.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import timber.log.Timber
import javax.inject.Inject
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.ceil

/**
 * submitSynthesis sends its request through apiTimeOut, and every other request goes through api.
 */
class SpeechSynthesisRp @Inject constructor(
    val api: HttpController,
    val apiTimeOut: HttpController,
    val savedStateHandle: SavedStateHandle,
    val audioManager: AudioManager
) : ViewModel() {

    /**
     * 0 is idle, 1 is submitting and 2 is done, as set by submitSynthesis; a 2 stays until the
     * next submit sets 1 again.
     */
    val synthesisState = MutableStateFlow(0)

    /**
     * Text to be synthesized into speech
     */
    val synthesisText = MutableStateFlow("")

    /**
     * Each non-empty value posted here starts fetchDigitalPersonDetail through the collector set
     * up in init.
     */
    val idSelectedVoice = MutableLiveData<String>()

    /**
     * Selected digital person information
     */
    val selectedVoice = MutableStateFlow<AudiomanDetailDto.Response?>(null)

    /**
     * Speed, pitch and volume are read from this at the moment an audition or a submit starts, so
     * later edits do not change a request that is already running.
     */
    val voiceDto = MutableStateFlow(VoiceDto())

    /**
     * Audio URL generation cache
     */
    val cacheAudition: MutableMap<WorkspaceAudioTaskDto.CreateRequest, String> =
        ConcurrentHashMap()

    /**
     * Speech playback URL
     */
    val playingUrl = MutableLiveData<String>()

    /**
     * Output file name
     */
    val outputFileName = MutableLiveData<String?>()

    /**
     * Historical records
     */
    val listHistory = MutableLiveData<List<VoiceCloneAudioLogsDto.Response.LogItem>>()

    /**
     * Synthesis result
     */
    val synthesisResult = MutableLiveData<VoiceCloneAudioLogsSaveDto.Response?>()

    /**
     * Estimated coin consumption
     */
    val coinsEstimate = MutableStateFlow(0)

    /**
     * Error information
     */
    val error = MutableLiveData<String?>()

    /**
     * Waiting for audition
     */
    val waitingAudition = MutableLiveData(false)

    init {
        // defText.random() picks an entry so the screen opens with a script already filled in.
        synthesisText.value = defText.random()

        // Null and empty ids are dropped, so a missing AUDIO_ID leaves selectedVoice null, and the
        // audition and submit checks then reject the request.
        idSelectedVoice.asFlow()
            .filter { !it.isNullOrEmpty() }
            .flowOn(Dispatchers.IO)
            .onEach(::fetchDigitalPersonDetail)
            .launchIn(viewModelScope)
        idSelectedVoice.value = savedStateHandle["AUDIO_ID"]

        //检测音频时长
        synthesisText.combine(selectedVoice) { v1, v2 ->
            v1 to v2
        }.filter { it.second != null }.debounce(600L)
            .flatMapLatest { (text, voice) ->
                flow {
                    // A rate is used only if it is non-null and above zero, so null or 0.0 becomes
                    // 1.0. The 600 ms debounce waits for typing to pause, and flatMapLatest drops
                    // a pending query when a newer text and voice pair arrives.
                    emit(api.detectTextDuration(request = TextDurationDto.Request(text, voice?.rate.takeIf { it != null && it > 0.0 } ?: 1.0)))
                }
            }.onEach {
                if (it.code == 0) {
                    it.data?.apply {
                        // The duration is rounded up, so 12.3 gives 13 coins. A response with a
                        // nonzero code leaves the previous estimate unchanged.
                        coinsEstimate.value = ceil(duration).toInt()
                    }
                }
            }.flowOn(Dispatchers.IO).defCatch().launchIn(viewModelScope)
    }

    //轮询检查音频任务状态
    private suspend fun pollAudioTaskUntilReady(
        taskId: String,
        delayMillis: Long = 2000L,
        timeoutMillis: Long = 30000L
    ): String? {
        // withTimeoutOrNull returns null once timeoutMillis passes. With the defaults that allows
        // roughly 15 state queries two seconds apart, plus the time the requests themselves take.
        return withTimeoutOrNull(timeoutMillis) {
            while (true) {
                val data = api.getAudioTaskState(request = AudioTaskState.StateRequest(taskId)).data
                // A URL counts only when the status is 9 and full.url is not blank. Any other
                // status, or a blank URL, leads to another wait and another query.
                val audioUrl = data
                    ?.takeIf { it.status == 9 }
                    ?.full?.url
                    ?.takeIf { it.isNotBlank() }
                if (audioUrl != null) {
                    return@withTimeoutOrNull audioUrl
                }
                delay(delayMillis)
            }
            // The loop ends only through the return above or the timeout, so this null only gives
            // the lambda its result type.
            @Suppress("UNREACHABLE_CODE")
            null
        }
    }

    /**
     * Fetch digital person details
     */
    fun fetchDigitalPersonDetail(id: String) {
        flow {
            emit(api.getAudiomanDetail(id = id))
        }.flowOn(Dispatchers.IO).onEach {
            // The response data is stored whatever its code, so a null data clears the current
            // voice and pauses the duration estimate.
            selectedVoice.value = it.data
        }.defCatch().launchIn(viewModelScope)
    }

    /**
     * Fetch a random script for synthesis
     */
    fun fetchRandomScript() {
        flow {
            emit(api.getRecommendationScript())
        }.flowOn(Dispatchers.IO).onEach {
            // A missing script empties the text, and startAudition and submitSynthesis then refuse
            // to run until the user enters text.
            synthesisText.value = it.data?.script ?: ""
        }.defCatch().launchIn(viewModelScope)
    }

    /**
     * Start audition
     */
    fun startAudition(start: (() -> Unit)? = null, end: ((url: String) -> Unit)? = null) {
        val text = synthesisText.value
        val person = selectedVoice.value
        Timber.d("startAudition text: ${text}, voice: $person")
        // Validation failures set error on the calling thread and return before start is called or
        // waitingAudition changes.
        if (text.isEmpty()) {
            error.value = "请输入文案"
            return
        }
        if (person == null) {
            error.value = "请选择一个声音"
            return
        }

        // 构建音频请求参数
        val dto = WorkspaceAudioTaskDto.CreateRequest(
            audioMan = person.id,
            speed = voiceDto.value.speed,
            pitch = voiceDto.value.pitch,
            volume = voiceDto.value.volume,
            slice = listOf(WorkspaceAudioTaskDto.CreateRequest.Slice(text)),
        )

        // 检查缓存中是否已存在该音频
        val url = this.cacheAudition[dto]
        // On a cache hit the URL plays at once, without calling start or end and without touching
        // waitingAudition. A hit needs a request equal to an earlier one under CreateRequest's own
        // equality.
        if (url != null) {
            playingUrl.value = url
            return
        }
        // 开始等待音频生成
        waitingAudition.value = true
        start?.invoke()

        // Everything inside this block runs on the IO dispatcher, so end is called off the main
        // thread. LiveData updates here use postValue for the same reason.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // 创建音频任务并轮询结果
                val task = api.createAudioTask(request = dto)
                if (task.isSuccess()) {
                    // A successful response without a taskId is thrown and handled by the catch
                    // below, like any other failure.
                    val taskId = task.data?.taskId ?: throw Exception("语音任务创建失败")
                    val url = pollAudioTaskUntilReady(taskId)
                    if (url.isNullOrEmpty()) {
                        // On timeout the error is posted and end receives an empty string, as on
                        // the exception path.
                        error.postValue("试听超时，请稍后重试")
                        end?.invoke("")
                    } else {
                        // 缓存并播放音频
                        this@SpeechSynthesisRp.cacheAudition[dto] = url
                        this@SpeechSynthesisRp.playingUrl.postValue(url)
                        end?.invoke(url)
                    }
                } else if (task.code == 50011) {
                    // For code 50011 the message appends forbiddingMsg joined by commas, so "msg"
                    // with ["a","b"] becomes "msg:a,b".
                    throw Exception("${task.msg}:${task.data?.forbiddingMsg?.joinToString(",")}")
                } else {
                    throw Exception(task.msg)
                }
            } catch (e: Exception) {
                Timber.d("试听失败", e)
                error.postValue("试听失败: ${e.message}")
                end?.invoke("")
            }
            // This runs after both a success and a caught failure, so the waiting flag is cleared
            // on every path that reaches it.
            waitingAudition.postValue(false)
        }
    }

    /**
     * Submit for synthesis
     */
    fun submitSynthesis() {
        val text = synthesisText.value
        val person = selectedVoice.value
        val fileName = outputFileName.value
        // The local copy shadows the property, so the request below uses one snapshot of the
        // tuning.
        val voiceDto = voiceDto.value
        Timber.d("onClickSynthesizeClicked text: ${text}, voice: $person, fileName: $fileName")
        if (text.isEmpty()) {
            error.value = "请输入合成内容"
            return
        }
        if (person == null) {
            error.value = "请选择声音"
            return
        }
        if (fileName.isNullOrEmpty()) {
            error.value = "请输入声音文件名称"
            return
        }
        // The save request runs only after all three checks pass, so an invalid submit never sets
        // state 1.
        flow {
            emit(
                apiTimeOut.saveVoiceCloneAudioLog(
                    request = VoiceCloneAudioLogsSaveDto.Request(
                        audioMan = person.id,
                        speed = voiceDto.speed,
                        pitch = voiceDto.pitch,
                        slice = listOf(
                            VoiceCloneAudioLogsSaveDto.Request.Slice(
                                text,
                                null,
                                text
                            )
                        ),
                        filename = fileName,
                        volume = voiceDto.volume
                    )
                )
            )
        }.flowOn(Dispatchers.IO).onStart {
            synthesisState.value = 1
        }.onEach {
            Timber.d("onClickSynthesizeClicked response: $it")
            if (it.code == 0) {
                // State only advances from 1. A 2 or 0 set elsewhere in the meantime is left
                // alone.
                if (synthesisState.value == 1) {
                    synthesisState.value = 2
                }
                // The response is copied with full.name replaced by the user's file name. If full
                // is null it stays null.
                this@SpeechSynthesisRp.synthesisResult.value =
                    it.data?.copy(full = it.data?.full?.copy(name = fileName))
                "合成语音任务完成".toast()
            } else {
                if (synthesisState.value == 1) {
                    synthesisState.value = 0
                }
                this@SpeechSynthesisRp.error.value = (it.msg)
            }
        }.onCompletion { cause ->
            if (cause != null && synthesisState.value == 1) {
                synthesisState.value = 0
            }
        }.defCatch().launchIn(viewModelScope)
    }

}
