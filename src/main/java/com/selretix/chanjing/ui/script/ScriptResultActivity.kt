/*
 * Shows a list of generated scripts, lets the user edit, copy, save, dislike or regenerate them,
 * and hands a chosen script back to whichever screen opened it. onCreate reads the intent extras
 * and gives each task a local UUID. It passes the tasks that have text to the controller, replays
 * any actions the view model has queued, and then starts collecting the view model's script flow.
 * Regeneration goes through the repository with RxJava: it submits the request, then watches the
 * parent task. The shared generating LiveData drives model rebuilds and closes the loading dialog
 * when it turns false. controller.scriptTaskList is the list on screen; scriptTasks keeps the
 * tasks as received.
 */
package com.selretix.chanjing.ui.script

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.selretix.chanjing.R
import com.selretix.chanjing.app.basic.App
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.chanjing.compliance.utils.ComplianceLabelUtil
import com.selretix.chanjing.ext.aiscript_result_cancel_save
import com.selretix.chanjing.ext.aiscript_result_copy
import com.selretix.chanjing.ext.aiscript_result_generate
import com.selretix.chanjing.ext.aiscript_result_limit_show
import com.selretix.chanjing.ext.aiscript_result_save
import com.selretix.chanjing.ext.aiscript_result_show
import com.selretix.chanjing.ext.aiscript_result_use
import com.selretix.chanjing.ext.aiscript_result_write
import com.selretix.chanjing.ext.homepage_exceed_limit_show
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.rp.UserRp
import com.selretix.chanjing.ext.ui.SpeechSynthesisActivity
import com.selretix.chanjing.repo.script.ScriptTask
import com.selretix.chanjing.repo.script.generateScriptAsync
import com.selretix.chanjing.repo.script.watchScriptTaskStatus
import com.selretix.chanjing.ui.activity.editor.VideoEditorLauncher
import com.selretix.chanjing.ui.dialog.UnderageUpperLimitReminderDialog
import com.selretix.chanjing.ui.script.controler.ScriptResultController
import com.selretix.chanjing.ui.vm.record.AuthRealNameViewModel
import com.hjq.toast.Toaster
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.jvm.internal.Ref

/**
 * Acts as the adapter's item listener, so every button on a script card calls back into one of the
 * override methods below.
 */
@dagger.hilt.android.AndroidEntryPoint
class ScriptResultActivity : com.selretix.chanjing.ui.script.Hilt_ScriptResultActivity(), com.selretix.chanjing.ui.script.adapter.ScriptResultAdapter.OnItemActionListener {
    
    /**
     * Assigned at the start of onCreate; any use before that throws.
     */
    lateinit var binding: com.selretix.chanjing.databinding.ActivityScriptResultBinding
    /**
     * Dismissed and cleared by the generating observer when generation ends, and dismissed again
     * in onDestroy.
     */
    @JvmField internal var loadingDialog: com.selretix.chanjing.ui.dialog.LoadingDialog? = null
    /**
     * Cancelled before startPolling launches a new collector and in onDestroy, so at most one
     * collector job is kept here.
     */
    private var pollingJob: kotlinx.coroutines.Job? = null
    
    // 记录从编辑器跳转过来的标识
    private var fromEditor = false
    // 记录从脚本编辑器跳转过来的标识
    private var fromEditorScript = false
    // 记录从我的脚本页进来的标识
    private var fromMyScript = false
    // 记录从语音合成跳转过来的标识
    private var fromSpeechSynthesis = false
    // 记录来源
    private lateinit var source: com.selretix.chanjing.ui.script.ScriptSource
    // 防止重复开始轮询
    internal var isPolling: Boolean = false
    
    /**
     * pollScript only fetches details while this is non-empty; when it is null or empty, each
     * round just waits.
     */
    internal var pendingText: String? = null
    /**
     * After onCreate every entry has a non-empty currentLocalUUID. Text edits change only
     * controller.scriptTaskList, so this list keeps the text as received.
     */
    internal var scriptTasks: ArrayList<ScriptTask> = ArrayList()
    internal val controller = ScriptResultController()
    
    // 生成参数：优先使用传入的值，否则使用默认值
    internal var topic: String = ""
    /**
     * Overwritten in onCreate by the tone extra, or by unlimitedLabel when the extra is missing or
     * empty.
     */
    internal var tone: String = "通用"
    /**
     * Defaults here match the defaults onCreate uses for missing extras, so the values are the
     * same whether or not the caller sent them.
     */
    internal var textWords: Int = 100
    internal var createNum: Int = 2
    internal var roleId: Int = 8
    
    /**
     * Read from the intent; performRegeneration sends an empty hotspot rather than this value.
     */
    internal var hotspot: String? = null // 热点参数
    
    // 生成中状态
    @JvmField
    val generating = MutableLiveData(false)
    internal val scriptRepository = com.selretix.chanjing.repo.script.ScriptGenerationRepository
    /**
     * Holds both the submit subscription and the status-watch subscription; it is cleared in
     * onDestroy.
     */
    private val compositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()
    internal var underageReminderDialog: UnderageUpperLimitReminderDialog? = null

    private val userRp: UserRp by viewModels()
    internal val viewModel: com.selretix.chanjing.ui.script.ScriptResultViewModel by viewModels()
    internal val authRealNameViewModel: AuthRealNameViewModel by viewModels()

    /**
     * KotlinJsonAdapterFactory is added last, so Moshi's built-in adapters are tried first and
     * reflection only handles the remaining Kotlin classes.
     */
    val moshi = com.squareup.moshi.Moshi.Builder()
        .addLast(com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory())
        .build()
    /**
     * A ParameterizedType is needed so the adapter knows the generic argument of DataResponse; a
     * plain class token would lose ThinkResponse.
     */
    val type: java.lang.reflect.ParameterizedType =
        com.squareup.moshi.Types.newParameterizedType(
            com.selretix.chanjing.entity.DataResponse::class.java,
            com.selretix.chanjing.repo.script.ThinkResponse::class.java
        )
    val jsonAdapter: com.squareup.moshi.JsonAdapter<com.selretix.chanjing.entity.DataResponse<com.selretix.chanjing.repo.script.ThinkResponse>> =
        moshi.adapter(type)

    companion object {
        // Static entry point that moves the controller to the given generation step with empty
        // text, so callers outside the instance can update the progress display.
        @JvmStatic
        fun applyGenerateStep(activity: ScriptResultActivity, it: Int) {
            activity.controller.updateGenerateStep(it, "")
        }
    }

    /**
     * Reads every intent extra before setting up the controller, because the controller's
     * fromEditor flag and the source depend on them. Queued actions are replayed before polling
     * starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        binding = com.selretix.chanjing.databinding.ActivityScriptResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        LogPrinter.log("ScriptResultActivity.onCreate - Creating activity")
        
        // 获取传入的脚本数据
        fromEditor = intent.getBooleanExtra("extra_from_editor", false)
        fromMyScript = intent.getBooleanExtra("extra_from_my_script", false)
        fromEditorScript = intent.getBooleanExtra("extra_from_editor_script", false)
        // The speech-synthesis flag uses an upper-case key, unlike the other three flags.
        fromSpeechSynthesis = intent.getBooleanExtra("EXTRA_FROM_SPEECH_SYNTHESIS", false)
        
        // A missing extra becomes an empty list, so the filters and loops below never see null.
        val receivedScripts = intent.getParcelableArrayListExtra<ScriptTask>("extra_scripts") ?: arrayListOf()
        // Keeps an existing UUID and generates a random one only when it is empty. For example,
        // two received tasks with empty UUIDs get two different keys, which onEditScript and
        // onTextUpdated need in order to find the edited item.
        val assigned = receivedScripts.map { t ->
            val key = if (t.currentLocalUUID.isEmpty()) java.util.UUID.randomUUID().toString() else t.currentLocalUUID
            t.copy(currentLocalUUID = key)
        }
        scriptTasks = ArrayList(assigned)
        
        // topic 为空时使用"不限"
        topic = intent.getStringExtra("extra_topic")?.let { 
            // unlimitedLabel is declared further down, but onCreate runs after construction, so
            // the property is already initialised here.
            if (it.isEmpty()) unlimitedLabel else it 
        } ?: unlimitedLabel
        
        tone = intent.getStringExtra("extra_tone")?.let { 
            if (it.isEmpty()) unlimitedLabel else it 
        } ?: unlimitedLabel
        
        textWords = intent.getIntExtra("extra_text_words", 100)
        // 生成数量：使用传入值，如果没有则默认为2
        createNum = intent.getIntExtra("extra_create_num", 2)
        roleId = intent.getIntExtra("extra_role_id", 8)
        hotspot = intent.getStringExtra("extra_hotspot")
        // Get source enum safely (may be null from different starters)
        val sourceExtra = intent.getSerializableExtra("extra_source") as? ScriptSource

        // An explicit source extra wins. Otherwise the flags are checked in order, so fromEditor
        // and fromSpeechSynthesis both true with no extra gives VIDEO_EDITOR, and no flag gives
        // HOME.
        source = sourceExtra ?: when {
            fromEditor -> ScriptSource.VIDEO_EDITOR
            fromEditorScript -> ScriptSource.SCRIPT_EDITOR
            fromSpeechSynthesis -> ScriptSource.EXTRA_FROM_SPEECH_SYNTHESIS
            else -> ScriptSource.HOME
        }
        
        LogPrinter.log("ScriptResultActivity.onCreate - fromEditor: $fromEditor, fromEditorScript: $fromEditorScript")
        LogPrinter.log("ScriptResultActivity.onCreate - scripts size: ${scriptTasks.size}")
        LogPrinter.log("ScriptResultActivity.onCreate - source: $source")
        LogPrinter.log("ScriptResultActivity.onCreate - topic: $topic")
        LogPrinter.log("ScriptResultActivity.onCreate - intent extras: ${intent.extras}")
        
        // 初始化 EpoxyRecyclerView 与适配器
        controller.listener = this
        controller.viewModel = viewModel
        controller.isGenerating = generating
        // True for editor, script-editor and speech-synthesis entry; coming from My Scripts leaves
        // it false.
        controller.fromEditor = fromEditor || fromEditorScript || fromSpeechSynthesis
        binding.rvScripts.layoutManager = LinearLayoutManager(this)
        binding.rvScripts.adapter = controller.adapter
        binding.rvScripts.setController(controller)
        // Set data
        controller.scriptTaskList = scriptTasks.filter { it.text.isNotEmpty() && it.title.isNotEmpty() }
        controller.requestModelBuild()
        
        // 初始化返回按钮
        binding.ivBack.setOnClickListener {
            // Only the My Scripts caller receives RESULT_OK on back; every other caller gets the
            // default result.
            if (fromMyScript) {
                setResult(RESULT_OK)
            }
            finish()
        }
        
        // 初始化重新生成按钮
        binding.btnRegenerate.setOnClickListener {
            // 如果是从AI脚本相关页面来的，回调到前一页重新生成
            if (source == ScriptSource.VIDEO_EDITOR
                || source == ScriptSource.SCRIPT_EDITOR
                || source == ScriptSource.EXTRA_FROM_SPEECH_SYNTHESIS) {
                // Editor sources do not regenerate here; they get the shown tasks back and
                // regenerate on their own screen.
                reportEvent(aiscript_result_generate)
                var tasks = scriptTasks.filter { it.text.isNotEmpty() && it.title.isNotEmpty() }
                if(tasks.isNotEmpty()){
                    // Drops any task whose childTaskId is missing or not numeric and marks the
                    // rest as mine. For example, ids "12" and "x" keep only the first.
                    tasks = tasks.mapNotNull { task ->
                        val id = task.childTaskId?.toLongOrNull()
                        if (id != null) {
                            task.copy(isMine = true)
                        } else {
                            null
                        }
                    }
                }
                val intent = Intent().apply {
                    putParcelableArrayListExtra("EXTRA_SCRIPTS", ArrayList(tasks))
                }
                // Result key is "EXTRA_SCRIPTS"; if no task survives the filters, an empty list is
                // still sent.
                setResult(RESULT_OK, intent)
                finish()
            } else {
                // 其余来源调用接口重新生成
                performRegeneration()
            }
        }
        
        // Save / remove results of the view model: loading dialog and toasts.
        lifecycleScope.launch { observeUiEffects() }
        // 监听生成状态
        generating.observe(this, Observer { isGen ->
            controller.requestModelBuild()
            // Models are rebuilt on every change because the controller reads this same LiveData;
            // the loading dialog is only closed once the value is false.
            if (!isGen) {
                loadingDialog?.dismiss()
                loadingDialog = null
            }
        })
        // 处理待处理的操作后开始轮询
        lifecycleScope.launch {
            // 遍历脚本任务列表，检查子任务ID并处理待处理的操作
            scriptTasks.forEach { scriptTask ->
                val childTaskId = scriptTask.childTaskId
                // 检查子任务ID是否为有效数字且大于0
                if (!childTaskId.isNullOrEmpty() && childTaskId != "null" && (childTaskId.toIntOrNull() ?: 0) > 0) {
                    // 获取待处理的操作队列
                    val queue = viewModel.pendingActions[childTaskId]
                    // 如果操作队列不为空
                    queue?.forEach { action ->
                        // 根据操作类型执行不同的操作
                        when (action) {
                            // 收藏脚本操作
                            "onSaveScript" -> {
                                // This replay runs only for tasks whose childTaskId parses to an
                                // Int above 0 and is not the literal text "null".
                                onSaveScript(scriptTask)
                            }
                            "onLikeScript" -> {
                                // A queued "onLikeScript" action is replayed through onDislike,
                                // which submits state 1 and sets the task's stateMaps entry to 0.
                                onDislike(scriptTask)
                            }
                        }
                    }
                }
            }
            // 开始轮询
            startPolling()
        }
    }
    
    /**
     * 开始轮询脚本生成状态并持续更新列表
     */
    internal fun startPolling() {
        // showToast resets isPolling to false, so after an error toast this method can launch a
        // fresh collector.
        if (isPolling) return
        isPolling = true
        pollingJob?.cancel()
        pollingJob = lifecycleScope.launch {
            // Each emission is a pair whose first element is the full task list from the view
            // model.
            viewModel.scriptsFlow.collect { pair ->
                val allScriptTasks = pair.first
                // isListEmpty starts true and becomes false as soon as any shown task's first
                // component is not a key in stateMaps. It therefore stays true for an empty list
                // or when every shown task has a stored state.
                val currentTasks = controller.scriptTaskList
                var isListEmpty = true
                currentTasks.forEach { (k) ->
                    if (!viewModel.stateMaps.containsKey(k)) {
                        isListEmpty = false
                    }
                }
                // Replaces the shown list when the new list has items and either isListEmpty holds
                // or the shown list is smaller than the new size plus the stateMaps size. Example:
                // 2 shown, 3 new, 0 states gives 2 < 3, so the list is replaced; 4 shown, 2 new, 1
                // state gives 4 < 3, which is false.
                if (allScriptTasks.isNotEmpty() && (isListEmpty || currentTasks.size < allScriptTasks.size + viewModel.stateMaps.size)
                ) {
                    controller.scriptTaskList = allScriptTasks
                    controller.requestModelBuild()
                    postRecyclerRefresh()
                }
            }
        }
    }
    
    /**
     * Used as the topic and tone when the caller sends none.
     */
    internal val unlimitedLabel = "不限"

    /**
     * 延迟刷新列表
     */
    internal fun postRecyclerRefresh() {
        // Only redraws the RecyclerView after 300 ms; it does not rebuild the models.
        binding.rvScripts.postDelayed({
            binding.rvScripts.invalidate()
        }, 300)
    }

    /**
     * 在主线程刷新列表
     */
    fun postOnMainThread() {
        // Posts the rebuild to the main thread, so it can be called from any thread.
        AndroidSchedulers.mainThread().scheduleDirect {
            controller.requestModelBuild()
        }
    }

    /**
     * 重新生成脚本
     */
    private fun performRegeneration() {
        // Sets the flag before the request starts, so a second tap during submission returns here.
        if (generating.value == true) return
        
        generating.value = true
        
        // Only topic, createNum, textWords and roleId come from this screen. Every other field is
        // fixed, and no parent or child task id is sent, so each call starts a new task.
        val params = com.selretix.chanjing.repo.script.ScriptGenerationParams(
            status = "5",
            roleType = "1",
            // topic: 使用用户输入，空则为"不限"
            topic = topic.ifEmpty { "不限" },
            type = "1",
            tone = "",
            // createNum: 生成数量
            createNum = createNum,
            // textWords: 文本字数
            textWords = textWords.toString(),
            roleId = roleId.toString(),
            isMine = true,
            parentTaskId = null,
            childTaskId = null,
            hotspot = ""
        )

        
        LogPrinter.log("ScriptResultActivity.performRegeneration - params: $params")
        
        // 调用异步生成接口
        compositeDisposable.add(scriptRepository.generateScriptAsync(params)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { submitResult ->
                    LogPrinter.log("ScriptResultActivity.performRegeneration - submit result: $submitResult")
                    // A successful submit only returns a parent id; the scripts themselves come
                    // from watching that parent task.
                    if (submitResult.isSuccess) {
                        val parentTaskId = submitResult.parentTaskId
                        LogPrinter.log("ScriptResultActivity.performRegeneration - parentTaskId: $parentTaskId")
                        
                        if (parentTaskId != null) {
                            val parentId = parentTaskId.toLongOrNull()
                            // If the parent id is not numeric (for example "abc"), generating ends
                            // and the outer callback returns without a toast.
                            compositeDisposable.add(scriptRepository.watchScriptTaskStatus(parentId?.toInt() ?: run { generating.value = false; return@subscribe })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                { tasks ->

                                    if (tasks.isEmpty()) {
                                        // 任务失败
                                        LogPrinter.log("ScriptResultActivity.performRegeneration - task failed")
                                        generating.value = false
                                        showToast(getString(R.string.toast_regeneration_failed))
                                    } else {
                                        // No rebuild is requested here; setting generating to
                                        // false on the next line triggers the observer, which
                                        // rebuilds with the new list.
                                        controller.scriptTaskList = tasks
                                        // 任务成功，获取生成的脚本
                                        generating.value = false
                                    }
                                },
                                { error ->
                                    // 检查是否是实名认证错误码10001
                                    val errorMessage = error.message ?: ""
                                    // A real-name failure is recognised by code 10001 or by the
                                    // message text. In this path it is logged, generating ends, and
                                    // no toast is shown.
                                    if (errorMessage.contains("10001") || errorMessage.contains("实名认证") || errorMessage.contains("真实姓名")) {
                                        // 实名认证错误
                                        LogPrinter.log("ScriptResultActivity.performRegeneration - 实名认证错误: $errorMessage")
                                        generating.value = false
                                    } else {
                                        // 其他错误
                                        LogPrinter.log("ScriptResultActivity.performRegeneration - query failed: ${error.message}")
                                        // showToast also ends generating and resets the controller
                                        // to step 1.
                                        showToast(error.message ?: getString(R.string.toast_regeneration_failed))
                                    }
                                }
                            ))
                        } else {
                            // A successful submit without a parent id ends generating silently.
                            generating.value = false
                        }
                    } else if (submitResult.isLimitReached) {
                        // 生成上限提醒
                        val submitException = submitResult.exceptionOrNull()
                        reportEvent(aiscript_result_limit_show)
                        // Maps the limit code to a label for the dialog. For example,
                        // "RATE_LIMIT_MONTHLY_CREATE" gives "quarter",
                        // "MONTHLY_CREATE_LIMIT_REACHED" gives "month", and an unknown or missing
                        // message gives "".
                        val label = when (submitException?.message) {
                            "RATE_LIMIT_DAILY_CREATE_USER", "RATE_LIMIT_DAILY_CREATE" -> "day"
                            "RATE_LIMIT_MONTHLY_CREATE_USER", "RATE_LIMIT_MONTHLY_CREATE" -> "quarter"
                            "MONTHLY_CREATE_LIMIT_REACHED" -> "month"
                            else -> ""
                        }
                        // The dialog is skipped if the activity is finishing or destroyed;
                        // generating is still reset on the next lines.
                        if (!this.isFinishing && !this.isDestroyed) showUnderageUpperLimitReminderDialog(label)
                        LogPrinter.log("ScriptResultActivity.performRegeneration - limit reached: ${submitException?.message}")
                        generating.value = false
                    } else {
                        // 异步请求失败
                        LogPrinter.log("ScriptResultActivity.performRegeneration - submit failed: ${submitResult.exceptionOrNull()?.message}")
                        generating.value = false
                    }
                },
                { error ->
                    // 异步请求失败
                    LogPrinter.log("ScriptResultActivity.performRegeneration - submit error: ${error.message}")
                    // Generating ends before the toast, and showToast then resets it again.
                    generating.value = false
                    
                    // 检查是否是实名认证错误码10001
                    val errorMessage = error.message ?: ""
                    // Any error mentioning code 10001 or either real-name phrase gets the
                    // real-name message; everything else gets the generic failure text.
                    if (errorMessage.contains("10001") || errorMessage.contains("实名认证") || errorMessage.contains("真实姓名")) {
                        // 实名认证错误
                        showToast(getString(R.string.real_name_auth_required))
                    } else {
                        showToast(getString(R.string.toast_regeneration_failed))
                    }
                }
            ))
    }

    /**
     * Besides showing the message, this resets screen state: generation ends, polling may restart,
     * and the controller goes back to step 1. The toast and its dismiss handler are kept in
     * ToastUtil's shared fields, so the next call can cancel this one first.
     */
    fun showToast(msg: String){
        generating.value = false
        isPolling = false
        generating.value = false
        controller.updateGenerateStep(1, "")
        controller.requestModelBuild()
        postRecyclerRefresh()
        // 取消上一条提示
        ToastUtil.dismissRunnable?.let { runnable ->
            ToastUtil.handler?.removeCallbacks(runnable)
        }
        // Any earlier toast is hidden, and its pending auto-dismiss was removed just above, so
        // only one custom toast shows at a time.
        ToastUtil.toast?.cancel()
        // Inflated with the application context; the text is set only when the layout's root is a
        // TextView.
        val view = LayoutInflater.from(App.instance).inflate(R.layout.custom_toast, null)
        (view as? TextView)?.text = msg
        val toast = Toast(App.instance)
        // Shown at the top centre, 200 pixels down.
        toast.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, 200)
        // LENGTH_LONG is the platform duration; the runnable posted below also cancels it after 5
        // seconds.
        toast.duration = Toast.LENGTH_LONG
        toast.view = view
        ToastUtil.toast = toast
        // A fresh main-thread handler is stored each time, and the posted dismiss runs on it.
        ToastUtil.handler = Handler(App.instance.mainLooper)
        ToastUtil.dismissRunnable = Runnable { ToastUtil.toast?.cancel() }
        ToastUtil.toast?.show()
        // 5 秒后自动关闭
        ToastUtil.dismissRunnable?.let { runnable ->
            ToastUtil.handler?.postDelayed(runnable, 5000L)
        }
    }

    /**
     * 显示年龄上限提醒对话框
     */
    private fun showUnderageUpperLimitReminderDialog(type: String) {
        // When the today limit is already flagged, only a generic failure toast is shown, and only
        // if the activity is not finishing.
        if (UnderageUpperLimitReminderDialog.limitToday) {
            if (!isFinishing) {
                Toaster.show(getString(R.string.toast_regeneration_failed))
            }
            return
        }
        reportEvent(homepage_exceed_limit_show)
        // The dialog is kept in a field so the two handlers below can be attached after showing
        // it.
        underageReminderDialog = UnderageUpperLimitReminderDialog.newInstance(type)
        underageReminderDialog?.show(supportFragmentManager, "underage_upper_limit_reminder")
        // Dismissing the dialog and finishing its buttons both end generating, so either way out
        // unblocks regeneration.
        underageReminderDialog?.setOnDismissListener {
            generating.value = false
        }
        underageReminderDialog?.setOnButtonsFinishedHandler {
            generating.value = false
        }
    }

    /**
     * Clearing the disposables stops the Rx callbacks from touching views after destruction;
     * clear() leaves the container reusable, unlike dispose().
     */
    override fun onDestroy() {
        super.onDestroy()
        pollingJob?.cancel()
        loadingDialog?.dismiss()
        compositeDisposable.clear()
    }

    override fun onPostResume() {
        super.onPostResume()
        // Runs after every resume, so each return to this screen reports the show event again.
        reportEvent(aiscript_result_show)
    }

    /**
     * 适配器回调：进入编辑并使用当前脚本内容
     */
    override fun onCreateVideoClick(scriptTask: ScriptTask) {
        // What happens with the chosen text depends on the source worked out in onCreate.
        reportEvent(aiscript_result_use)
        Timber.d("onCreateVideoClick script:${source.name}")
        when(source) {
            ScriptSource.HOME -> {
                LogPrinter.log("ScriptResultActivity.onCreateVideoClick - Starting editor from HOME with script: ${scriptTask.text}")
                // 从首页进入：直接进入编辑器
                VideoEditorLauncher.create().apply {
                    // From the home screen the editor is opened with the script, and this screen
                    // closes.
                    setSourceFromName("script")
                    setInitialScript(scriptTask.text)
                    start(this@ScriptResultActivity)
                }
                this.finish()
            }
            ScriptSource.VIDEO_EDITOR -> {
                LogPrinter.log("ScriptResultActivity.onCreateVideoClick - Returning result to editor with script: ${scriptTask.text}")
                val resultIntent = Intent().apply {
                    putExtra("extra_script_content", scriptTask.text)
                }
                // The editor caller gets the text under "extra_script_content" and resumes when
                // this screen finishes.
                setResult(RESULT_OK, resultIntent)
                this.finish()
            }
            ScriptSource.SCRIPT_EDITOR -> {
                LogPrinter.log("ScriptResultActivity.onCreateVideoClick - Starting editor from SCRIPT_EDITOR with script: ${scriptTask.text}")
                val resultIntent = Intent().apply {
                    putExtra("extra_script_content", scriptTask.text)
                }
                // Sets the result and opens a new editor, but does not finish, so this screen
                // stays on the back stack.
                setResult(RESULT_OK, resultIntent)
                // 直接进入当前脚本
                VideoEditorLauncher.create().run {
                    setSourceFromName("script")
                    setInitialScript(scriptTask.text)
                    start(this@ScriptResultActivity)
                }
            }
            ScriptSource.EXTRA_FROM_SPEECH_SYNTHESIS -> {
                LogPrinter.log("ScriptResultActivity.onCreateVideoClick - Returning result to editor with script: ${scriptTask.text}")
                // FLAG_ACTIVITY_CLEAR_TOP brings back an existing SpeechSynthesisActivity in the
                // task and removes the screens above it. The same intent is also used as this
                // screen's result.
                val intent = Intent(this, SpeechSynthesisActivity::class.java).apply {
                    putExtra("extra_script_content", scriptTask.text)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                setResult(RESULT_OK, intent)
                startActivity(intent)
                finish()
            }

            else -> {}
        }
    }

    override fun onCopyScript(scriptTask: ScriptTask) {
        reportEvent(aiscript_result_copy)
        // Copies only the script text, not its title.
        ComplianceLabelUtil.copyTextToClipboard(this, scriptTask.text)
    }

    override fun onEditScript(scriptTask: ScriptTask) {
        reportEvent(aiscript_result_write)
        // Regenerate is hidden while editing and comes back in onTextUpdated. The edited card is
        // identified by the UUID that onCreate made sure exists.
        binding.btnRegenerate.isVisible = false
        controller.editingCurrentLocalUUID = (scriptTask.currentLocalUUID)
        controller.requestModelBuild()
    }

    override fun onTextUpdated(newText: String, confirm: Boolean) {
        binding.btnRegenerate.isVisible = true
        // On cancel the list is kept; in both cases editing ends and the card is rebuilt.
        if (confirm) {
            val newList = controller.scriptTaskList.map { item ->
                if (item.currentLocalUUID == controller.editingCurrentLocalUUID) {
                    item.copy(text = newText)
                } else {
                    item
                }
            }
            // Only the shown list gets the new text; scriptTasks still holds the original, which
            // is what the editor-source regenerate path returns.
            controller.scriptTaskList = newList
        }
        controller.editingCurrentLocalUUID = ""
        controller.requestModelBuild()
    }

    override fun onSaveScript(scriptTask: ScriptTask) {
        reportEvent(aiscript_result_save)
        // Runs in the view model's scope on the IO dispatcher, so the save is not tied to this
        // activity's lifecycle.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.addMyScript(scriptTask)
        }
    }

    override fun onCancelSave(scriptTask: ScriptTask) {
        reportEvent(aiscript_result_cancel_save)
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // Same scope and dispatcher as saving, so a remove can run at the same time as an
            // earlier add.
            viewModel.removeMyScript(scriptTask)
        }
    }

    override fun onDislike(scriptTask: ScriptTask) {
        // Submits with second argument 1 and no callback; onVerifyRealName uses 0. A missing
        // childTaskId is sent as an empty string.
        authRealNameViewModel.submitLikeState(
            4,
            1,
            scriptTask.childTaskId.orEmpty(),
            null
        )
        Toaster.show("成功点踩")
        // The toast and this state update happen at once, without waiting for the submit. The 0
        // entry feeds the stateMaps checks in startPolling.
        viewModel.stateMaps[scriptTask.childTaskId.orEmpty()] = 0
        controller.requestModelBuild()
    }

    override fun onVerifyRealName(
        scriptTask: ScriptTask,
    ) {
        // Same submission as onDislike, but with 0 as the second argument and an empty callback;
        // it does not show a toast or change stateMaps.
        authRealNameViewModel.submitLikeState(
            4,
            0,
            scriptTask.childTaskId.orEmpty(),
            {}
        )
    }
}

/**
 * Loops while both the scope and the polling flag are active, fetching details for pendingText and
 * waiting 2 s between rounds. After an exception it retries at once without the delay. The count
 * is compared before it is increased, so failures one to four pass; the fifth (4 > 3) shows the
 * toast and stops polling.
 */
private suspend fun ScriptResultActivity.pollScript(scope: CoroutineScope) {
    // Shared with the collector so it can see and update the failure count
    val errorCount = Ref.IntRef()

    while (scope.isActive && isPolling) {
        try {
            pendingText?.takeIf { it.isNotEmpty() }?.let { text ->
                scriptRepository.getScriptDetail(text)
                    .collect(ScriptResultActivityPollCollector(this, errorCount))
            }

            if (isPolling) {
                delay(2000L)
            }
        } catch (e: Exception) {
            // Give up after repeated failures
            if (errorCount.element++ > 3) {
                val errorMsg = "获取进度失败：${e.message}"
                showToast(errorMsg)
                isPolling = false
            }
        }
    }
}

/**
 * Suspends the caller for the given time, then launches the block on the main dispatcher as a
 * child of this scope. It returns without waiting for the block to finish.
 */
suspend fun CoroutineScope.delayThenMain(millis: Long, block: suspend CoroutineScope.() -> Unit) {
    delay(millis)
    launch(Dispatchers.Main) {
        block()
    }
}
