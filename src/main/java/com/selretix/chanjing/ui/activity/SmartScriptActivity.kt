/*
 * Hosts the smart script screen, which shows SmartScriptPrepareFragment or, for a "my script"
 * entry that already has a topic, goes straight to a paid generation request. onCreate builds
 * ScriptParams either from one parcelable extra or from several separate extras, then adds the
 * prepare fragment only on first creation; after recreation it picks up the instance restored by
 * the fragment manager. checkCostAndGenerate wraps StartScriptGeneration in checkUserCost. Results
 * with request code 1002 clear isGenerating and swap the fragments back, and any RESULT_OK result
 * that carries data is passed on to this activity's caller. The reward list from
 * NoviceGuideTaskViewModel is re-fetched on each onResume and mirrored into activityRewards.
 */
package com.selretix.chanjing.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.selretix.chanjing.R
import com.selretix.chanjing.databinding.ActivitySmartScriptBinding
import com.selretix.chanjing.entity.user.UserActivityReward
import com.selretix.chanjing.ext.aiscript_show
import com.selretix.chanjing.ext.checkUserCost
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ui.activity.smartscript.Argument
import com.selretix.chanjing.ui.activity.smartscript.SmartScriptPrepareFragment
import com.selretix.chanjing.ui.activity.vip.CommercializationReportData
import com.selretix.chanjing.ui.guide.NoviceGuideTaskViewModel
import com.selretix.chanjing.ui.script.ScriptEntryType
import com.selretix.chanjing.ui.script.ScriptLoadingFragment
import com.selretix.chanjing.ui.script.ScriptParams
import com.selretix.chanjing.ui.script.ScriptSource
import com.selretix.chanjing.utils.CJActionRouterHelper
import com.selretix.chanjing.app.kit.LogPrinter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.DeferredActionRunner
import unnamed.StartScriptGeneration

@AndroidEntryPoint
class SmartScriptActivity : Hilt_SmartScriptActivity<ActivitySmartScriptBinding>() {

    /**
     * Assigned in every onCreate, and replaced by the restored instance when savedInstanceState is
     * present, so updateFragments always acts on the fragment that is actually attached.
     */
    lateinit var prepareFragment: SmartScriptPrepareFragment
    /**
     * lateinit, so updateFragments(showPrepare = false) throws
     * UninitializedPropertyAccessException unless this has been assigned first.
     */
    lateinit var loadingFragment: ScriptLoadingFragment
    lateinit var scriptParams: ScriptParams
    /**
     * Gates the cancel branch in onBackPressed; it is cleared both on a 1002 result and when back
     * cancels a running generation.
     */
    var isGenerating = false
    /**
     * Overwritten by each emission of viewModel.newUserActivityRewardList; it starts empty until
     * the first emission.
     */
    var activityRewards: List<UserActivityReward> = emptyList()

    val viewModel: NoviceGuideTaskViewModel by viewModels()

    /**
     * Neither transaction is added to the back stack, so backStackEntryCount does not change here.
     * The true branch adds a new fragment each time it runs, while the false branch only toggles
     * the visibility of fragments that are already added.
     */
    fun updateFragments(showPrepare: Boolean) {
        if (showPrepare) {
            // Mảng 1: Khi hiển thị prepareFragment
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, prepareFragment)
                .commit()

        } else {
            // Mảng 2: Hiển thị lại prepareFragment, ẩn loadingFragment
            supportFragmentManager.beginTransaction()
                .show(prepareFragment)
                .hide(loadingFragment)
                .commit()
        }
    }

    companion object {
        /**
         * The two extra keys are the ones onCreate reads back: "extra_params" becomes
         * scriptParams, and "mavericks:arg" is copied into the prepare fragment's arguments under
         * the same key.
         */
        fun createIntent(context: Context, params: ScriptParams, arg: Argument): Intent =
            Intent(context, SmartScriptActivity::class.java).apply {
                putExtra("extra_params", params)
                putExtra("mavericks:arg", arg)
            }

        fun createIntentWithDefaultArgument(context: Context, params: ScriptParams): Intent {
            val defaultArg = Argument()
            return createIntent(context, params, defaultArg)
        }
    }

    /**
     * Left empty because all view setup is done in onCreate.
     */
    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarAppearance(false)
        window.navigationBarColor = Color.parseColor("#080C14")
        // The slide-up enter animation pairs with the slide-down exit that finish() applies.
        overridePendingTransition(R.anim.anim_slide_in_up, R.anim.anim_slide_out_none)
        // The parcelable extra wins when present. Otherwise the source is chosen in order, editor
        // first: with extra_from_editor=true and EXTRA_FROM_SPEECH_SYNTHESIS=true the source is
        // VIDEO_EDITOR, and with neither flag set it is HOME.
        scriptParams =
            intent.getParcelableExtra<ScriptParams>("extra_params")
                ?: run {
                    val topic = intent.getStringExtra("extra_topic")
                    val fromEditor =
                        intent.getBooleanExtra("extra_from_editor", false)
                    val fromEditorScript =
                        intent.getBooleanExtra("extra_from_editor_script", false)
                    val fromMyScript =
                        intent.getBooleanExtra("extra_from_my_script", false)
                    val fromSpeechSynthesis =
                        intent.getBooleanExtra("EXTRA_FROM_SPEECH_SYNTHESIS", false)
                    ScriptParams(
                        source = when {
                            fromEditor -> ScriptSource.VIDEO_EDITOR
                            fromSpeechSynthesis -> ScriptSource.EXTRA_FROM_SPEECH_SYNTHESIS
                            else -> ScriptSource.HOME
                        },
                        entryType = ScriptEntryType.SMART_SCRIPT,
                        topic = topic,
                        fromEditor = fromEditor,
                        fromEditorScript = fromEditorScript,
                        fromSpeechSynthesis = fromSpeechSynthesis,
                        fromMyScript = fromMyScript
                    )
                }

        // The back icon sends its press through the dispatcher, the same path the system back
        // button takes.
        with(viewBinding as ActivitySmartScriptBinding) {
            ivBack.setOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
        }

        // A fresh fragment is built each time, and it is given arguments only when the intent
        // carries a "mavericks:arg" extra.
        prepareFragment = SmartScriptPrepareFragment()
        // Pass argument from intent to fragment
        intent.getParcelableExtra<Argument>("mavericks:arg")?.let { arg ->
            prepareFragment.arguments = bundleOf("mavericks:arg" to arg)
        }


        // On recreation the fragment manager restores the fragments itself, so adding again here
        // would stack a second prepare fragment in the container.
        if (savedInstanceState == null) {
        // Only a "my script" entry with a non-empty topic skips the prepare screen. Its generation
        // uses fixed values: analysis on, no AI topic, length 200 and empty goal, style, plot
        // count and output style.
        if (scriptParams.fromMyScript) {
            if (scriptParams.topic.isNullOrEmpty()) {
                updateFragments(showPrepare = true)
            } else {
                checkCostAndGenerate(
                    topic = scriptParams.topic!!, analysis = true, aiTopic = null,
                    goal = "", length = 200, style = "",
                    plotCount = "",
                    outputStyle = ""
                )
            }
        } else
            updateFragments(showPrepare = true)
        } else {
            // The fragment manager restored the prepare screen; later show/hide calls act on it.
            supportFragmentManager.fragments.filterIsInstance<SmartScriptPrepareFragment>().firstOrNull()
                ?.let { prepareFragment = it }
        }

        // Runs on Dispatchers.IO, so activityRewards is written off the main thread; collectLatest
        // keeps only the newest list, and the job ends when lifecycleScope is cancelled.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.newUserActivityRewardList.collectLatest { rewards ->
                activityRewards = rewards
            }
        }
    }

    override fun createViewBinding() = ActivitySmartScriptBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {}

    fun checkCostAndGenerate(
        topic: String,
        analysis: Boolean,
        aiTopic: String?,
        goal: String,
        length: Int,
        style: String,
        plotCount: String,
        outputStyle: String,
    ) {
        // The generation action runs only through checkUserCost. Note that StartScriptGeneration
        // takes its arguments in a different order from this method's parameters: topic, aiTopic,
        // length, style, analysis, goal, plotCount, outputStyle.
        checkUserCost(
            2,
            commercializationReportData = CommercializationReportData(
                "入口" to "智能脚本",
                "一级权益" to "生成脚本",
            ),
            action = {
                StartScriptGeneration(
                    this, topic, aiTopic, length, style, analysis, goal, plotCount, outputStyle
                ).invoke()
            },
            cancelAction = { DeferredActionRunner(this, 13).invoke() }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogPrinter.logMessage("SmartScriptActivity.onActivityResult - requestCode: $requestCode, resultCode: $resultCode")

        // Any result for request 1002, whether ok or cancelled, resets the state and shows the
        // prepare fragment again.
        if (requestCode == 1002) {
            // Reset generation state
            isGenerating = false
            updateFragments(showPrepare = false)
        }

        // If result is RESULT_OK, forward it to SmartScriptActivity's caller
        if (resultCode == android.app.Activity.RESULT_OK && data != null) {
            LogPrinter.logMessage("SmartScriptActivity.onActivityResult - Forwarding result to caller")
            // Set the result for SmartScriptActivity so that calling activity can retrieve it
            setResult(android.app.Activity.RESULT_OK, data)
            // Finish SmartScriptActivity after handling the result
            finish()
        }
    }

    /**
     * The exit animation is set after super.finish(), so every path that finishes this activity
     * slides down, including the back and forwarded-result paths.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.anim_slide_none, R.anim.anim_slide_out_down)
    }

    /**
     * The checks run in order. A "my script" entry finishes at once, even while generating; next,
     * a visible loading fragment is cancelled; then the back stack is popped; only when the stack
     * is empty does the default back handling run.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {

        if (scriptParams.fromMyScript) {
            finish()
            return
        }

        // Check if currently generating
        if (isGenerating) {
            // If the container holds anything other than ScriptLoadingFragment, the press falls
            // through to the back-stack check even while isGenerating is true.
            val currentFragment =
                supportFragmentManager.findFragmentById(R.id.fragment_container)
            if (currentFragment is ScriptLoadingFragment) {
                // Cancel generation and go back
                LogPrinter.logMessage("SmartScriptActivity - canceling script generation")

                // The safe call skips the cancel when no progress job exists.
                currentFragment.checkProgressJob?.cancel()

                supportFragmentManager.popBackStack()
                updateFragments(showPrepare = false)
                // Reset generation state
                isGenerating = false
                return
            }
        }

        // Check if fragment stack has fragments
        if (supportFragmentManager.backStackEntryCount > 0) {
            // Pop fragment back stack
            LogPrinter.logMessage("SmartScriptActivity - popping fragment back stack")
            supportFragmentManager.popBackStack()
        } else {
            // Normal back press behavior (finish activity)
            LogPrinter.logMessage("SmartScriptActivity - normal back pressed")
            super.onBackPressed()
        }
    }

    /**
     * Runs after every resume, so the show event is reported again each time the user returns from
     * a child screen.
     */
    override fun onPostResume() {
        super.onPostResume()
        reportEvent(aiscript_show)

    }

    override fun onResume() {
        super.onResume()
        // Refreshes the reward list on each resume; the results arrive through the flow that
        // onCreate collects.
        viewModel.fetchNewUserActivity(CJActionRouterHelper.ACTION.AI_WRITE.action)
    }
}
