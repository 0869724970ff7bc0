/*
 * Drives the script preparation form: three tag rows (purpose, duration or word count, language
 * style) built from the view model's option lists, a direction field capped at 50 characters, a
 * deep-thinking switch, a random button and a hotspot row. State flows from
 * SmartScriptPrepareViewModel into views through several onEach subscriptions and invalidate, and
 * taps flow back through updateState, setDeepThink, generateConfig and getScriptDirection. On
 * generate, a quota check on the activity-scoped AuthRealNameViewModel runs first, and only then
 * are the current state and field text handed to SmartScriptActivity.checkCostAndGenerate. onStart
 * binds the Compose entry once per view, and onDestroyView clears that record so a recreated view
 * is bound again.
 */
package com.selretix.chanjing.ui.activity.smartscript

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.selretix.chanjing.R
import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.chanjing.databinding.FragmentSmartScriptPrepareBinding
import com.selretix.chanjing.ext.aiscript_deepseek_click
import com.selretix.chanjing.ext.aiscript_purpose_click
import com.selretix.chanjing.ext.aiscript_style_click
import com.selretix.chanjing.ext.aiscript_time_click
import com.selretix.chanjing.ext.dp
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ui.activity.SmartScriptActivity
import com.selretix.chanjing.ui.dialog.UnderageUpperLimitReminderDialog
import com.selretix.chanjing.ui.script.positioning.AccountPositioningRp
import com.selretix.chanjing.ui.script.positioning.bindAccountPositioning
import com.selretix.chanjing.ui.vm.record.AuthRealNameViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SmartScriptPrepareFragment : Hilt_SmartScriptPrepareFragment<FragmentSmartScriptPrepareBinding>() {

    companion object {}

    /**
     * Scoped to this fragment, unlike the two activity-scoped view models further down.
     */
    val viewModel: SmartScriptPrepareViewModel by fragmentViewModel()

    override fun createViewBinding(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): FragmentSmartScriptPrepareBinding {
        // Passing false leaves attaching to the fragment container; true would add the view to the
        // parent a second time.
        return FragmentSmartScriptPrepareBinding.inflate(inflater, group, false)
    }

    override fun initView() {
        // The state subscription below writes isChecked back from state; a CompoundButton only
        // calls this listener when the checked value actually changes, so that write does not
        // loop.
        binding!!.switchGenerate.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setDeepThink(isChecked)
        }

        binding!!.btnGenerate.setOnClickListener {
            // Runs in the view lifecycle scope, so the suspended quota check is cancelled with the
            // view and the binding reads after it do not run once the view is gone.
            viewLifecycleOwner.lifecycleScope.launch {
                // 先检查是否超出额度，超出则弹窗提示，否则交给 Activity 生成脚本
                val isLimitExceeded = authRealNameViewModelLazy.value.obtainDurationCount()
                Log.e("isLimitExceeded", "isLimitExceeded")
                // When the quota is exceeded, only the dialog appears: no event is reported and
                // nothing is generated.
                if (isLimitExceeded) {
                    underageUpperLimitDialog = UnderageUpperLimitReminderDialog()
                    underageUpperLimitDialog?.show(childFragmentManager, "underageUpperLimitReminderDialog")
                    return@launch
                }
                // Reported only after the quota check passes, so it counts attempts that go on to
                // the activity.
                reportEvent(aiscript_deepseek_click)
                val activity = activity
                // If the host is any other activity, the tap does nothing beyond the event.
                if (activity is SmartScriptActivity) {
                    // withState reads one snapshot, so all eight arguments come from the same
                    // state.
                    withState(viewModel) { ss ->
                        val deepThinking = ss.isDeepThinking
                        // The topic comes from the field, not from state: typing does not write
                        // targetScriptDirection, so the field holds the newer text. length gets
                        // videoDurationWordCount, not the visible duration label.
                        val content = binding!!.etScriptDirection.text.toString().trim()
                        activity.checkCostAndGenerate(
                            topic = content,
                            analysis = deepThinking,
                            aiTopic = ss.hotspot,
                            goal = ss.scriptPurpose,
                            length = ss.videoDurationWordCount,
                            style = ss.languageStyle,
                            plotCount = ss.userType,
                            outputStyle = ss.userSecondType
                        )
                    }
                }
            }
        }
        // Refetches the config; its Success handler below calls setRandomCheckConfig, which picks
        // a new random purpose, duration and style.
        binding!!.tvRandom.setOnClickListener { viewModel.generateConfig() }
        binding!!.clHotpot.setOnClickListener {
            // The clear button removes this listener, so after clearing, the row no longer fetches
            // a direction until the view is recreated.
            viewModel.getScriptDirection()
        }
    }


    /**
     * A tag counts as checked when its text equals the state value. Each of the three rows is
     * handled the same way.
     */
    override fun invalidate() = withState(viewModel) { state ->


        //设置脚本目的
        binding!!.llScriptPurpose.children.forEach {
            if (it is TextView) {
                // An empty scriptPurpose (for example when the config list was empty) leaves every
                // non-empty tag unchecked.
                val checked = state.scriptPurpose == it.text
                applyTagStyle(it, checked)
            }
        }

        //设置视频时长/字数
        binding!!.llVideoDuration.children.forEach {
            if (it is TextView) {
                val checked = state.videoDuration == it.text
                applyTagStyle(it, checked)
            }
        }
        //设置语言风格
        binding!!.llLanguageStyle.children.forEach {
            if (it is TextView) {
                val checked = state.languageStyle == it.text
                applyTagStyle(it, checked)
            }
        }
        // This runs only when the direction in state changes and moves the cursor to the end. The
        // watcher also runs here and trims anything over 50 chars.
        if (renderedScriptDirection != state.targetScriptDirection) {
            renderedScriptDirection = state.targetScriptDirection
            binding!!.etScriptDirection.setText(state.targetScriptDirection)
            binding!!.etScriptDirection.setSelection(binding!!.etScriptDirection.text.length)
        }


    }

    /** 上次由状态写入输入框的方向 */
    private var renderedScriptDirection: String? = null

    /**
     * 按选中状态设置标签的文字颜色、背景和字重。
     */
    fun applyTagStyle(tv: TextView, checked: Boolean) {
        // This and createTagView are the only places that set tag styles; the unselected branch
        // matches the look a new tag starts with.
        if (checked) {
            tv.setTextColor(
                requireContext().getColor(R.color.aigc_start_detail_selected_tag_text)
            )
            tv.setBackgroundResource(
                R.drawable.bg_tag_selected
            )
            tv.typeface = Typeface.DEFAULT_BOLD
        } else {
            tv.setTextColor(
                requireContext().getColor(R.color.aigc_start_detail_unselected_tag_text)
            )
            tv.setBackgroundResource(
                R.drawable.bg_tag_unselected
            )
            tv.typeface = Typeface.DEFAULT
        }
    }

    var underageUpperLimitDialog: UnderageUpperLimitReminderDialog? = null


    /**
     * New tags always start unselected; the caller restyles them through invalidate after the rows
     * are rebuilt.
     */
    fun createTagView(text: String): TextView = TextView(requireContext()).apply {
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // Adds an 8dp gap to the right of each tag in its row.
            this.setMargins(0, 0, 8.dp.toInt(), 0);
        }
        // Gives each dynamically created tag its own id, since these tags have no id from the
        // layout.
        id = View.generateViewId()
        this.text = text
        textSize = 14f
        setPadding(12.dp.toInt(), 7.dp.toInt(), 12.dp.toInt(), 7.dp.toInt())
        setTextColor(requireContext().getColor(R.color.aigc_start_detail_unselected_tag_text))
        setBackgroundResource(R.drawable.bg_tag_unselected)
    }


    /**
     * Lazy so that requireActivity runs only on first use, after the fragment is attached;
     * activity scope shares the instance with the rest of the host activity.
     */
    private val authRealNameViewModelLazy = lazy { ViewModelProvider(requireActivity())[AuthRealNameViewModel::class.java] }

    private val accountPositioningRpLazy = lazy {
        ViewModelProvider(requireActivity())[AccountPositioningRp::class.java]
    }

    /**
     * invalidateSession runs on the shared activity-scoped object each time this view is
     * destroyed, even though that object outlives the fragment.
     */
    override fun onDestroyView() {
        accountPositioningRpLazy.value.invalidateSession()
        accountPositioningView = null
        super.onDestroyView()
    }

    /** 已设置过 Compose 内容的视图 */
    var accountPositioningView: ComposeView? = null

    // 同一个视图只设置一次 Compose 内容
    override fun onStart() {
        super.onStart()
        // onStart runs again every time the screen returns to the foreground. The identity check
        // stops it from setting content twice on the same view, while a new binding after
        // onDestroyView still passes.
        if (accountPositioningView === binding!!.accountPositioningEntry) return
        accountPositioningView = binding!!.accountPositioningEntry
        val value = accountPositioningRpLazy.value
        // The composition is disposed when the view tree's lifecycle is destroyed, which here is
        // the fragment view's lifecycle.
        binding!!.accountPositioningEntry.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        bindAccountPositioning(binding!!.accountPositioningEntry, value)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()


        // The button is disabled only while Loading; Success, Fail and the uninitialized state all
        // enable it.
        viewModel.onEach(SmartScriptPrepareViewState::generateRequest) { request ->
            when (request) {
                is Loading -> {
                    binding!!.btnGenerate.isEnabled = false
                }

                is Success -> {
                    binding!!.btnGenerate.isEnabled =true
                }

                else -> {
                    binding!!.btnGenerate.isEnabled =true
                }
            }
        }
        // 1. 处理config拉取请求
        viewModel.onEach(
            SmartScriptPrepareViewState::configRequest,
            uniqueOnly()
        ) { request ->
            when (request) {
                is Loading -> {
                    showLoading("请稍候...")
                }

                is Success -> {
                    hideLoading()
                    // The config comes from state at this moment. Because the subscription is
                    // uniqueOnly, a Success already handled is not handled again when the view is
                    // recreated, so existing selections are not re-randomized.
                    withState(viewModel) { state ->
                        state.configRequest()?.let { viewModel.setRandomCheckConfig(it) }
                    }
                }

                is Fail -> {
                    hideLoading()
                }

                else -> { /* Uninitialized */
                }
            }
        }


        // 2. 处理热点方向拉取请求
        viewModel.onEach(
            SmartScriptPrepareViewState::scriptDirectionRequest,
            uniqueOnly()
        ) { request ->
            when (request) {
                is Loading -> {
                    showLoading("请稍候...")
                }

                is Success -> {
                    hideLoading()
                    // The view model keeps the previous targetScriptDirection when the result
                    // carries no direction, so a Success with an empty result rewrites the old
                    // text.
                    withState(viewModel) { state ->
                        binding!!.etScriptDirection.setText(state.targetScriptDirection)
                        binding!!.etScriptDirection.setSelection(binding!!.etScriptDirection.text.length) // 将光标移到最后
                    }
                }

                is Fail -> {
                    hideLoading()
                }

                else -> {}
            }
        }

        // setText inside afterTextChanged calls this watcher again with the cut text, which then
        // takes the short path and only updates the counter.
        binding!!.etScriptDirection.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                var content = s.toString()
                val limit = 50

                // Example: pasting 60 characters shows the toast, keeps the first 50, puts the
                // cursor at 50 and shows "50/50".
                if (content.length > limit) {
                    ToastUtil.showToast("最多输入50个字")
                    content = content.substring(0, limit)
                    binding!!.etScriptDirection.setText(content)
                    binding!!.etScriptDirection.setSelection(binding!!.etScriptDirection.text.length) // 将光标移到最后
                }
                // The count is String.length, so characters outside the BMP count as two.
                binding!!.tvLengthLimit.setText("${content.length}/50")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Clears the field, restores the input box background and disables the hotspot row's tap
        // in one step.
        binding!!.ivClearHotpot.setOnClickListener {
            // 将输入框内容清空
            binding!!.etScriptDirection.setText("")
            // 将ConstraintLayout重置为初始样式
            binding!!.clHotpot.setBackgroundResource(R.drawable.bg_smart_script_input_box)
            // The direction is also cleared in the view model, so a later render does not bring
            // it back.
            viewModel.updateState { copy(targetScriptDirection = "") }
            // initView sets this listener again only when the view is recreated.
            binding!!.clHotpot.setOnClickListener(null)
        }

        // Restyles only the purpose row when scriptPurpose changes. Tags match by text, so options
        // with the same text are checked together.
        viewModel.onEach(SmartScriptPrepareViewState::scriptPurpose, uniqueOnly()) { p ->
            val flow = binding!!.llScriptPurpose
            for (i in 0 until flow.childCount) {
                val v = flow.getChildAt(i)
                if (v is TextView) applyTagStyle(v, p == v.text)
            }
        }
        viewModel.onEach(SmartScriptPrepareViewState::videoDuration, uniqueOnly()) { p ->
            val flow = binding!!.llVideoDuration
            for (i in 0 until flow.childCount) {
                val v = flow.getChildAt(i)
                if (v is TextView) applyTagStyle(v, p == v.text)
            }
        }
        viewModel.onEach(SmartScriptPrepareViewState::languageStyle, uniqueOnly()) { p ->
            val flow = binding!!.llLanguageStyle
            for (i in 0 until flow.childCount) {
                val v = flow.getChildAt(i)
                if (v is TextView) applyTagStyle(v, p == v.text)
            }
        }

        // 深度思考开关、随机按钮与热点行随状态刷新
        viewModel.onEach { state ->
            binding!!.switchGenerate.isChecked = state.isDeepThinking
            binding!!.tvRandom.text = state.tvRandomButtonTitle
            binding!!.tvRandom.isVisible = !state.hideRandom
            // Exactly one of the hotspot row and the length counter is shown.
            binding!!.clHotpot.isVisible = !state.hideHotspot
            binding!!.tvLengthLimit.isVisible = state.hideHotspot
            // With an empty hotspot, the label shows only the prefix.
            binding!!.tvHotpotName.text = "热点: ${state.hotspot}"
        }

        // The three tag rows are rebuilt whenever their option lists change; invalidate restyles
        // the checked ones.
        viewModel.onEach(
            SmartScriptPrepareViewState::purposeList,
            SmartScriptPrepareViewState::videoDurationList,
            SmartScriptPrepareViewState::styleList
        ) { purposes, lengths, styles ->
            binding!!.llScriptPurpose.removeAllViews()
            // removeAllViews drops the old tags together with their click listeners before the new
            // ones are added.
            binding!!.llVideoDuration.removeAllViews()
            binding!!.llLanguageStyle.removeAllViews()
            purposes.forEach { purpose ->
                binding!!.llScriptPurpose.addView(createTagView(purpose).apply {
                    setOnClickListener {
                        reportEvent(aiscript_purpose_click)
                        // Only state changes here; the scriptPurpose subscription and invalidate
                        // restyle the row.
                        viewModel.updateState { copy(scriptPurpose = purpose) }
                    }
                })
            }
            lengths.forEach { length ->
                binding!!.llVideoDuration.addView(createTagView(length.length).apply {
                    setOnClickListener {
                        reportEvent(aiscript_time_click)
                        // The label and its word count are stored together, because generate sends
                        // the word count while the row compares the label.
                        viewModel.updateState { copy(videoDuration = length.length, videoDurationWordCount = length.wordCount) }
                    }
                })
            }
            styles.forEach { style ->
                binding!!.llLanguageStyle.addView(createTagView(style).apply {
                    setOnClickListener {
                        reportEvent(aiscript_style_click)
                        viewModel.updateState { copy(languageStyle = style) }
                    }
                })
            }
            // New tags start unselected, and the per-row uniqueOnly subscriptions do not fire
            // again if the selected text is unchanged, so invalidate applies the checked style
            // here.
            invalidate()
        }

        // 监听热点方向变化，更新UI
        viewModel.onEach(
            SmartScriptPrepareViewState::targetScriptDirection,
            uniqueOnly()
        ) { direction ->
            binding!!.etScriptDirection.setText(direction)
            // This also fires when the clear button sets an empty direction; the field is already
            // empty then, so the text stays empty and the counter reads "0/50".
            binding!!.etScriptDirection.setSelection(binding!!.etScriptDirection.text.length)
        }

    }


}
