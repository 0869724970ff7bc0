/*
 * Shows a staged loading screen while a script-generation request runs, then hands the generated
 * scripts to ScriptResultActivity. onViewCreated picks one of three submissions from the fragment
 * arguments: a streamed quick-modify call when the hosting SmartScriptActivity is in fromMyScript
 * mode, a streamed deep-think call, or a plain submit. Streamed bodies are read through a lenient
 * Moshi JsonReader and passed to helper handlers that receive this fragment. startProgressChecking
 * polls the repository, reveals placeholder sections through updateProgress and, once the detail
 * reaches status 2, opens the result screen. The lifecycle callbacks reset the flags, disposables
 * and polling job.
 */
package com.selretix.chanjing.ui.script

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.selretix.chanjing.R
import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.databinding.FragmentScriptLoadingBinding
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.ext.ioUp
import com.selretix.chanjing.ext.net.ResponseDto
import com.selretix.chanjing.ext.subscribeBy
import com.selretix.chanjing.repo.script.ScriptGenerationRepository
import com.selretix.chanjing.repo.script.SubmitQuickModifyRequest
import com.selretix.chanjing.repo.script.SubmitScriptV4Request
import com.selretix.chanjing.repo.script.ThinkResponse
import com.selretix.chanjing.ui.activity.SmartScriptActivity
import com.selretix.chanjing.ui.activity.vip.CommercializationReportData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.CloseableAction
import unnamed.ScriptLoadingErrorHandler
import unnamed.ScriptResponseHandler
import unnamed.ScriptResponseHandler2
import unnamed.ScriptResponseSubscriber
import unnamed.ScriptScrollRunnable
import java.lang.reflect.ParameterizedType

class ScriptLoadingFragment : Fragment() {
    /**
     * Holds the ScriptGenerationRepository object itself, with no constructor call, so every
     * fragment shares the same repository that the polling loop reads script detail from.
     */
    val repository = ScriptGenerationRepository
    /**
     * Backing field for binding. It is non-null only between onCreateView and onDestroyView, and
     * both destroy callbacks set it back to null.
     */
    private var _binding: FragmentScriptLoadingBinding? = null
    /**
     * Throws through !! when read outside the view's lifetime. This includes updateProgress and
     * appendThink if they run after the view is gone.
     */
    val binding: FragmentScriptLoadingBinding
        get() = _binding!!
    /**
     * The single polling coroutine. startProgressChecking cancels and replaces it, and
     * onDestroyView and onDestroy cancel it.
     */
    var checkProgressJob: Job? = null
    /**
     * Value passed to getScriptDetail. While it is null or empty, each polling pass skips the
     * request and only waits the 2 s delay.
     */
    var inputText: String? = null
    /**
     * Holds the Rx subscriptions from onViewCreated. clear() disposes them but leaves the
     * container usable, so a recreated view can add new ones.
     */
    val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * addLast puts the Kotlin reflection factory behind Moshi's built-in adapters, so it only
     * handles types those adapters do not.
     */
    val moshi: Moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()

    /**
     * A parameterized type is needed so Moshi keeps the ThinkResponse type argument, which would
     * be lost with the raw DataResponse class.
     */
    val type: ParameterizedType = Types.newParameterizedType(
        DataResponse::class.java,
        ThinkResponse::class.java
    )

    /**
     * Adapter for DataResponse<ThinkResponse> JSON, built once from the type above.
     */
    val adapter: JsonAdapter<DataResponse<ThinkResponse>> = moshi.adapter(type)
    /**
     * Guards against submitting a second generation request when onViewCreated runs again. Only
     * the destroy callbacks reset it.
     */
    var generationStarted = false
    /**
     * Loop condition for polling. It goes false on a terminal status, a failed response code, or
     * too many errors, and is checked both at the loop head and before each delay.
     */
    var progressChecking = false
    /**
     * Polls script detail about every 2 s in lifecycleScope until progressChecking goes false or
     * the coroutine is cancelled. Each pass collects the detail flow to completion before waiting,
     * so requests never overlap.
     */
    fun startProgressChecking() {
        // Cancelling the old job first keeps at most one poller writing to the shared
        // progressChecking and the views.
        checkProgressJob?.cancel()
        checkProgressJob = lifecycleScope.launch {
            progressChecking = true
            Log.d("ScriptLoadingFragment", "startProgressChecking")
            // One counter for all three tolerated failure kinds. Because errorCount++ > 3 compares
            // the value before incrementing, errors 1 to 4 (old values 0 to 3) pass silently and
            // the fifth shows the error and stops.
            var errorCount = 0
            // 每2秒检查一次进度
            while (isActive && progressChecking) {
                try {
                    Log.d("ScriptLoadingFragment", "onWhile:$inputText")
                    if (!inputText.isNullOrEmpty()) {
                        // collect suspends until the flow completes, so the 2 s delay below starts
                        // only after this response has been handled.
                        repository.getScriptDetail(inputText!!)
                            .catch { e ->
                                if (errorCount++ > 3) {
                                    showError("获取进度失败：${e.message}")
                                    progressChecking = false

                                }
                            }
                            .collect { response ->
                                Log.d("ScriptLoadingFragment", "response:$response")
                                // A code of 0 is treated as success. Any other code goes to the
                                // else branch, which stops polling at once.
                                if (response.code == 0) {
                                    val data = response.data
                                    if (data != null) {
                                        when (data.status) {

                                            // Status 3 shows the server's statusReason as the
                                            // error. showError also triggers back navigation, and
                                            // polling ends.
                                            3 -> {
                                                showError(data.statusReason)
                                                progressChecking = false

                                            }

                                            // Status 2 reveals every section, then navigates to
                                            // the result screen.
                                            2 -> {
                                                // updateProgress(2) returns at once. Its own
                                                // coroutine shows the output section after 1000 ms.
                                                updateProgress(2)
                                                // The 1500 ms wait gives that 1000 ms reveal time to
                                                // run before this fragment is popped.
                                                delay(1500L)
                                                // Each task is copied with id set to the detail's
                                                // id. Null tasks give an empty list. An ArrayList is
                                                // required by putParcelableArrayListExtra.
                                                val scripts = ArrayList(
                                                    data.tasks?.map { task ->
                                                        task.copy(
                                                            id = data.id
                                                        )
                                                    } ?: emptyList())
                                                // These keys are written by newInstance:
                                                // arg_from_editor holds its isExtra parameter and
                                                // EXTRA_FROM_SPEECH_SYNTHESIS holds its isFromEditor
                                                // parameter.
                                                val fromEditor =
                                                    arguments?.getBoolean("arg_from_editor", false)
                                                        ?: false
                                                val fromEditorScript =
                                                    arguments?.getBoolean(
                                                        "arg_from_editor_script",
                                                        false
                                                    )
                                                        ?: false
                                                val extraFromSpeechSynthesis =
                                                    arguments?.getBoolean(
                                                        "EXTRA_FROM_SPEECH_SYNTHESIS",
                                                        false
                                                    ) ?: false
                                                LogPrinter.logMessage("ScriptLoadingFragment.navigateToResult - fromEditor: $fromEditor, fromEditorScript: $fromEditorScript")
                                                LogPrinter.logMessage("ScriptLoadingFragment.navigateToResult - fragment arguments: $arguments")
                                                activity?.let { activity ->
                                                    val source = when {
                                                        // The first true flag wins. For example, if both
                                                        // fromEditor and fromEditorScript are true, the
                                                        // source is VIDEO_EDITOR. If none is set, the source
                                                        // falls back to SCRIPT_EDITOR.
                                                        fromEditor -> ScriptSource.VIDEO_EDITOR
                                                        fromEditorScript -> ScriptSource.SCRIPT_EDITOR
                                                        extraFromSpeechSynthesis -> ScriptSource.EXTRA_FROM_SPEECH_SYNTHESIS
                                                        else -> ScriptSource.SCRIPT_EDITOR // 默认为脚本编辑器来源
                                                    }
                                                    // fromMyScript is read from the host activity's
                                                    // intent, not from the fragment arguments.
                                                    val fromMyScript = activity.intent.getBooleanExtra("extra_from_my_script", false)
                                                    val topic = arguments?.getString("arg_topic")
                                                    // getString returns null for a missing key, so tone
                                                    // falls back whether the key or the whole bundle is
                                                    // missing.
                                                    val tone = arguments?.getString("arg_tone") ?: "通用"
                                                    // Bundle.getInt returns 0 for a missing key. The ?:
                                                    // defaults here only apply when arguments itself is
                                                    // null, so a missing arg_text_words gives 0, not
                                                    // 100.
                                                    val totalWords = arguments?.getInt("arg_text_words") ?: 100
                                                    val createNum = arguments?.getInt("arg_create_num") ?: 2
                                                    val templateId = arguments?.getInt("arg_role_id") ?: 8
                                                    val templateName =
                                                        arguments?.getString("arg_hotspot")


                                                    // 从Fragment arguments获取深度思考参数并传递给ScriptResultActivity
                                                    val hasDeepThinking = arguments?.getBoolean("arg_is_deep_think") == true
                                                    // Forwards the original request parameters alongside
                                                    // the scripts so the result screen has the same
                                                    // settings.
                                                    val intent = Intent(
                                                        activity,
                                                        ScriptResultActivity::class.java
                                                    ).apply {
                                                        putExtra("extra_source", source)
                                                        putExtra("extra_from_editor", fromEditor)
                                                        putExtra("extra_from_my_script", fromMyScript)
                                                        putExtra("extra_from_editor_script", fromEditorScript)
                                                        putExtra(
                                                            "EXTRA_FROM_SPEECH_SYNTHESIS",
                                                            extraFromSpeechSynthesis
                                                        )
                                                        putParcelableArrayListExtra(
                                                            "extra_scripts",
                                                            scripts
                                                        )
                                                        putExtra("extra_topic", topic)
                                                        putExtra("extra_tone", tone)
                                                        putExtra("extra_text_words", totalWords)
                                                        putExtra("extra_create_num", createNum)
                                                        putExtra("extra_role_id", templateId)
                                                        putExtra("extra_hotspot", templateName)
                                                        putExtra("arg_is_deep_think", hasDeepThinking)
                                                    }
                                                    // Started from the activity, so the 1002 result is
                                                    // delivered to the activity rather than this
                                                    // fragment. Popping the back stack then removes this
                                                    // loading screen.
                                                    activity.startActivityForResult(intent, 1002)
                                                    parentFragmentManager.popBackStack()
                                                    // In fromMyScript mode the host activity is closed
                                                    // as well, which matches what onDestroy does.
                                                    if (activity is SmartScriptActivity) {
                                                        if (activity.scriptParams.fromMyScript) {
                                                            activity.finish()
                                                        }
                                                    }
                                                }
                                                // Ends the loop. The break below then exits before
                                                // another 2 s wait.
                                                progressChecking = false

                                            }

                                            else -> {
                                                // Any other status, such as 0 or 1, drives the
                                                // staged reveal. A null status is ignored and
                                                // polling continues.
                                                val status = data.status
                                                if (status != null) {
                                                    updateProgress(status)
                                                }
                                            }
                                        }
                                    } else {
                                        // A success code with null data counts as a tolerated
                                        // error, sharing the five-strike limit.
                                        if (errorCount++ > 3) {
                                            showError("获取进度失败：数据为空")
                                            progressChecking = false
                                        }
                                    }
                                } else {
                                    // 请求失败
                                    showError("获取进度失败：${response.msg}")
                                    // A non-zero response code stops polling immediately, unlike
                                    // the null-data and exception paths, which tolerate four
                                    // failures first.
                                    progressChecking = false
                                }
                            }
                    }
                    // Checked before the delay so a terminal status does not cost an extra 2 s.
                    if (!progressChecking) break
                    // 等待下一次检查
                    delay(2000L)
                } catch (e: CancellationException) {
                    // Rethrown so that cancelling the job really ends the coroutine rather than
                    // being counted as a polling error.
                    throw e
                } catch (e: Exception) {
                    // Exceptions outside the flow's own catch, such as from getScriptDetail
                    // itself, share the same error counter.
                    if (errorCount++ > 3) {
                        showError("获取进度失败：${e.message}")
                        progressChecking = false
                    }
                }
            }
        }
    }

    /**
     * Reveals text sections in a new coroutine and returns at once. Status 0 shows the first
     * section. Status 1 shows the first three at 0, 500 and 1500 ms. Status 2 shows those three
     * together, then the output section after 1000 ms. Any other value changes nothing.
     */
    fun updateProgress(status: Int) {
        lifecycleScope.launch {
            // Captured once at launch, so every step after a delay uses the same binding object.
            val binding = binding
            when (status) {
                0 -> {
                    // 显示第一段文本
                    binding.apply {
                        // The visibility check makes repeat calls harmless. Polling may send the
                        // same status every 2 s without restarting anything.
                        if (llTopicAnalysisText.visibility != VISIBLE) {
                            llTopicAnalysisText.visibility = VISIBLE
                            // Stops the fade started in onViewCreated before hiding the skeleton.
                            skeleton1.clearAnimation()
                            skeleton1.visibility = GONE
                        }
                    }
                }

                1 -> {
                    // 显示第一段文本
                    binding.apply {
                        if (llTopicAnalysisText.visibility != VISIBLE) {
                            llTopicAnalysisText.visibility = VISIBLE
                            skeleton1.clearAnimation()
                            skeleton1.visibility = GONE
                        }
                    }

                    // The staggered delays make the sections appear one after another instead of
                    // all at once.
                    delay(500)

                    // 显示第二段文本
                    binding.apply {
                        if (llHotspotAnalysisText.visibility != VISIBLE) {
                            llHotspotAnalysisText.visibility = VISIBLE
                            skeleton2.clearAnimation()
                            skeleton2.visibility = GONE
                        }
                    }

                    delay(1000)

                    // 显示第三段文本
                    binding.apply {
                        if (llContentStructureText.visibility != VISIBLE) {
                            llContentStructureText.visibility = VISIBLE
                            skeleton3.clearAnimation()
                            skeleton3.visibility = GONE
                        }
                    }
                }

                // Status 2 also covers a jump straight from 0 or from nothing, because every
                // section is checked again here.
                2 -> {
                    // 同时显示前三段文本
                    binding.apply {
                        if (llTopicAnalysisText.visibility != VISIBLE) {
                            llTopicAnalysisText.visibility = VISIBLE
                            skeleton1.clearAnimation()
                            skeleton1.visibility = GONE
                        }
                        if (llHotspotAnalysisText.visibility != VISIBLE) {
                            llHotspotAnalysisText.visibility = VISIBLE
                            skeleton2.clearAnimation()
                            skeleton2.visibility = GONE
                        }
                        if (llContentStructureText.visibility != VISIBLE) {
                            llContentStructureText.visibility = VISIBLE
                            skeleton3.clearAnimation()
                            skeleton3.visibility = GONE
                        }
                    }

                    // The output section waits 1000 ms. The polling loop waits 1500 ms after
                    // calling this, so the reveal lands before navigation.
                    delay(1000)

                    // 显示输出标题和容器
                    binding.apply {
                        if (llScriptOutputText.visibility != VISIBLE) {
                            llScriptOutputText.visibility = VISIBLE
                            skeleton4.clearAnimation()
                            skeleton4.visibility = GONE
                        }
                    }

                }
            }
        }
    }


    /**
     * Appends a chunk of thinking text, showing both thinking views on the first chunk. It touches
     * views directly, so it must be called on the main thread while the view exists.
     */
    fun appendThink(think: String) {
        binding.apply {
            if (thinkingText.visibility != VISIBLE) {
                thinkingText.visibility = VISIBLE
                tvThink.visibility = VISIBLE
            }
            // A null text is treated as empty. String concatenation turns the existing
            // CharSequence into plain text before adding the new chunk.
            tvThink.text = "${tvThink.text ?: ""}${think}"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentScriptLoadingBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Repeats onDestroyView's cleanup for the case where the instance is destroyed. In
     * fromMyScript mode it also finishes SmartScriptActivity, so leaving this screen closes the
     * host.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
        checkProgressJob?.cancel()
        generationStarted = false
        _binding = null
        val activity = activity
        if (activity != null && activity is SmartScriptActivity) {
            if (activity.scriptParams.fromMyScript) {
                activity.finish()
            }
        }
    }

    /**
     * Disposing the streams and cancelling polling here stops late callbacks from reading the
     * binding after it is nulled. Resetting generationStarted lets a recreated view submit again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
        checkProgressJob?.cancel()
        generationStarted = false
        _binding = null
    }


    /**
     * Resets the placeholder UI, then starts exactly one submission, chosen by the host activity's
     * mode and the deep-think argument.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Log.d("ScriptLoading", "Fragment created")

        // 初始化所有文本区域的显示状态
        binding.apply {
            // 初始隐藏所有文本区域
            llTopicAnalysisText.visibility = GONE
            // Every text section starts hidden, so updateProgress can reveal them in order.
            llHotspotAnalysisText.visibility = GONE
            llContentStructureText.visibility = GONE
            thinkingText.visibility = GONE
            tvThink.visibility = GONE
            llScriptOutputText.visibility = GONE

            // 初始显示所有骨架屏
            skeleton1.visibility = VISIBLE
            skeleton2.visibility = VISIBLE
            skeleton3.visibility = VISIBLE
            skeleton4.visibility = VISIBLE

            // 启动骨架屏闪烁动画
            val fadeAnimation = AnimationUtils.loadAnimation(
                requireContext(),
                R.anim.skeleton_fade
            )
            // One Animation instance is shared, so all four skeletons fade in step.
            skeleton1.startAnimation(fadeAnimation)
            skeleton2.startAnimation(fadeAnimation)
            skeleton3.startAnimation(fadeAnimation)
            skeleton4.startAnimation(fadeAnimation)
        }
        val activity = requireActivity()
        if (activity is SmartScriptActivity) {
            // The fromMyScript branch always returns below, even when generation has already
            // started, so the normal submission never runs in this mode.
            if (activity.scriptParams.fromMyScript) {
                // 使用arguments中的arg_topic参数，如果没有则使用"不限"
                if (!generationStarted) {
                    generationStarted = true
                    lifecycleScope.launch {
                        // Passing the default to getInt here covers a missing key, unlike the
                        // result-intent code.
                        val createNum = arguments?.getInt("arg_create_num", 2) ?: 2
                        val from = CommercializationReportData(
                            "入口" to "智能脚本",
                            "一级权益" to "生成脚本"
                        )
                        val topic: String? = arguments?.getString("arg_topic")
                        // A missing or empty topic is replaced with the placeholder text.
                        val request = SubmitQuickModifyRequest(
                            text = if (topic.isNullOrEmpty()) "不限" else topic
                        )

                        // Shows the first section before the request, so the screen changes
                        // immediately.
                        updateProgress(0)
                        // The response body's source() is wrapped in a lenient JsonReader, then
                        // turned into a Flowable by ScriptResponseSubscriber. BUFFER keeps every
                        // emitted item rather than dropping any. The reader is handed to
                        // CloseableAction when the stream terminates. Results are observed on the
                        // main thread, and the disposable is kept so destroy callbacks can stop
                        // the stream.
                        HttpManager.controller.submitQuickModify(request = request).ioUp()
                            .doOnSubscribe { _ ->
                                AndroidSchedulers.mainThread()
                                    .scheduleDirect(ScriptScrollRunnable(this@ScriptLoadingFragment, 1))
                            }
                            .map { JsonReader.of(it.source()).apply { isLenient = true } }.flatMap { reader ->
                                Flowable.create(
                                    ScriptResponseSubscriber(
                                        reader,
                                        this@ScriptLoadingFragment,
                                        0
                                    ), BackpressureStrategy.BUFFER
                                )
                                    .doOnTerminate(CloseableAction(reader, 0))
                            }
                            .doOnEach { Log.d("ScriptLoadingFragment", "doOnItem:$it") }
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeBy(
                                onError = ScriptLoadingErrorHandler(this@ScriptLoadingFragment, 0) as (Throwable) -> Unit,
                                onNext = ScriptResponseHandler(
                                    this@ScriptLoadingFragment,
                                    createNum,
                                    from,
                                    3
                                ) as (Any) -> Unit
                            ).also { disposables.add(it) }

                    }
                }
                // Skips the standard generation path entirely.
                return
            }
        }

        // 如果生成任务已经在进行中，不重复发起请求
        if (generationStarted) {
            // The early return stops a second submission when the view is recreated while
            // generationStarted is still true.
            return
        }

        generationStarted = true

        // 启动脚本生成流程
        lifecycleScope.launch {
            val from = CommercializationReportData(
                "入口" to "智能脚本",
                "一级权益" to "生成脚本"
            )
            // This catch only covers building the request and subscribing. Stream failures arrive
            // later in ScriptLoadingErrorHandler instead.
            try {
                // 从arguments获取所有参数
                val createNum = arguments?.getInt("arg_create_num", 2) ?: 2
                // With explicit defaults, a missing key gives 100 words and role 8.
                val totalWords = arguments?.getInt("arg_text_words", 100)?: 100
                val templateId = arguments?.getInt("arg_role_id", 8) ?: 8
                // A missing or empty tone, topic or hotspot becomes the same placeholder text. For
                // example, tone "" and tone missing both send the placeholder.
                val tone = arguments?.getString("arg_tone")?.let { tone ->
                    if (tone.isEmpty()) "不限" else tone
                } ?: "不限"
                val topic = arguments?.getString("arg_topic")?.let { topic ->
                    if (topic.isEmpty()) "不限" else topic
                } ?: "不限"
                val templateName = arguments?.getString("arg_hotspot")?.let { hotspot ->
                    if (hotspot.isEmpty()) "不限" else hotspot
                } ?: "不限"
                // These three fall back to "" only when the key is missing. newInstance always
                // writes them, with "" as its own default.
                val createPurpose = arguments?.getString("arg_create_purpose", "") ?: ""
                val userSecondType = arguments?.getString("arg_user_second_type", "") ?: ""
                val userType = arguments?.getString("arg_user_type", "") ?: ""
                // Arguments are positional, so their order must match the SubmitScriptV4Request
                // constructor. Key words are always empty, and the version label is a fixed
                // string.
                val request = SubmitScriptV4Request(
                    createNum,
                    totalWords,
                    "",  // key_words保持为空
                    templateId,
                    tone,
                    topic,
                    templateName,
                    userType,
                    createPurpose,
                    "lingGanVersion",
                    userSecondType
                )
                // The read default here is false, although newInstance defaults hasDeepThinking to
                // true.
                val hasDeepThinking = arguments?.getBoolean("arg_is_deep_think", false) ?: false
                // Deep thinking uses the same streamed pipeline as the quick-modify call.
                // Otherwise submitV4 is subscribed on the io scheduler and its single
                // ResponseDto<String> result goes to ScriptResponseHandler2 in mode 1.
                if (hasDeepThinking) {
                    // Shows the first section right away, before the stream produces anything.
                    updateProgress(0)
                    Log.d("ScriptLoadingFragment", "submitScriptV4Think: $request")
                    // The integer arguments differ from the quick-modify pipeline and select the
                    // helpers' behaviour for this path. The response handler also receives the
                    // request.
                    HttpManager.controller.submitV4Think(request = request).ioUp()
                        .doOnSubscribe { _ ->
                            AndroidSchedulers.mainThread()
                                .scheduleDirect(ScriptScrollRunnable(this@ScriptLoadingFragment, 2))
                        }
                        .map { JsonReader.of(it.source()).apply { isLenient = true } }
                        .flatMap { reader ->
                            Flowable.create(
                                ScriptResponseSubscriber(
                                    reader,
                                    this@ScriptLoadingFragment,
                                    1
                                ), BackpressureStrategy.BUFFER
                            )
                                .doOnTerminate(CloseableAction(reader, 1))
                        }
                        .doOnEach { Log.d("ScriptLoadingFragment", "doOnItem:$it") }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                            onError = ScriptLoadingErrorHandler(this@ScriptLoadingFragment, 1) as (Throwable) -> Unit,
                            onNext = ScriptResponseHandler2(
                                this@ScriptLoadingFragment,
                                request,
                                from,
                                0
                            ) as (Any) -> Unit
                        ).also { disposables.add(it) }
                } else {
                    // 调用接口开始生成
                    HttpManager.controller.submitV4(request = request)
                        .subscribeOn(Schedulers.io())
                        .doOnEach { Log.d("ScriptLoadingFragment", "doOnEach:$it") }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                            onError = ScriptLoadingErrorHandler(this@ScriptLoadingFragment, 2) as (Throwable) -> Unit,
                            onNext = ScriptResponseHandler2(
                                this@ScriptLoadingFragment,
                                request,
                                from,
                                1
                            ) as (ResponseDto<String>) -> Unit
                        ).also { disposables.add(it) }
                }
            } catch (e: Exception) {
                // Reports synchronous failures the same way as polling errors: a toast, then back
                // navigation.
                showError("生成失败：${e.message}")
            }
        }
    }

    /**
     * Every error both shows a short toast and calls the activity's back handling, so an error
     * always leaves this screen when an activity is attached.
     */
    fun showError(message: String?) {
        Log.d("ScriptLoadingFragment", "showError:$message")
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        activity?.onBackPressed()
    }

    companion object {
        /**
         * Packs the parameters into the argument keys that onViewCreated and the polling loop read
         * back. Null strings are stored as null, and the readers replace them with defaults or the
         * placeholder. isExtra is stored under arg_from_editor and isFromEditor under
         * EXTRA_FROM_SPEECH_SYNTHESIS.
         */
        fun newInstance(
            topic: String? = null,
            textWords: Int,
            createNum: Int,
            templateId: Int,
            tone: String? = null,
            templateName: String? = null,
            isExtra: Boolean = false,
            fromEditorScript: Boolean = false,
            isFromEditor: Boolean = false,
            hasDeepThinking: Boolean = true,
            createPurpose: String = "",
            userSecondType: String = ""
        ): ScriptLoadingFragment {
            return ScriptLoadingFragment().apply {
                arguments = Bundle().apply {
                    putString("arg_topic", topic)
                    putInt("arg_text_words", textWords)
                    putInt("arg_create_num", createNum)
                    putInt("arg_role_id", templateId)  // 使用templateId参数
                    putString("arg_tone", tone)
                    putString("arg_hotspot", templateName)
                    putBoolean("arg_from_editor", isExtra)
                    putBoolean("arg_from_editor_script", fromEditorScript)
                    putBoolean("EXTRA_FROM_SPEECH_SYNTHESIS", isFromEditor)
                    putBoolean("arg_is_deep_think", hasDeepThinking)
                    putString("arg_create_purpose", createPurpose)
                    putString("arg_user_second_type", userSecondType)
                }
            }
        }
    }
}
