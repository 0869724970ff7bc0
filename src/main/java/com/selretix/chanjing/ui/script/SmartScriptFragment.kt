/*
 * Lets the user enter a topic, fetch an inspiration topic and hotspot suggestions from
 * InspirationRepository, then open ScriptLoadingFragment with the topic and the selected hotspot.
 * getInspiration writes a fetched topic into the input and chains into recommendHotspots.
 * recommendHotspots and changeBatch each collect a repository flow inside lifecycleScope and post
 * the result to showHotspots. hotspotAdapter's items and selectedIndex are the shared state:
 * showHotspots and the clear button rewrite them, item clicks copy a hotspot into the input, and
 * startScriptGeneration reads the selection. Every handler reads binding, so each assumes the view
 * is alive.
 */
package com.selretix.chanjing.ui.script

import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selretix.chanjing.R
import com.selretix.chanjing.app.basic.LazyViewBindingFragment
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.databinding.FragmentBlankCreationBinding
import com.selretix.chanjing.repo.inspiration.InspirationRepository
import com.selretix.chanjing.ui.adapter.HotspotAdapter
import kotlinx.coroutines.launch
import kotlin.random.Random

class SmartScriptFragment : LazyViewBindingFragment<FragmentBlankCreationBinding>() {

    /**
     * Exposed as a plain public field. It holds the hotspot rows and the selection index that
     * showHotspots resets.
     */
    @JvmField
    val hotspotAdapter = HotspotAdapter()
    /**
     * Each fragment instance builds its own repository, so nothing here is shared between
     * instances.
     */
    private val inspirationRepository = InspirationRepository()

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBlankCreationBinding {
        // attachToParent is false because the fragment machinery adds the returned view to its
        // container itself.
        return FragmentBlankCreationBinding.inflate(inflater, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    /**
     * Wires every listener and, when "arg_topic" was passed, pre-fills the topic and immediately
     * requests hotspots for it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // 获取跳转时携带的话题参数
        arguments?.getString("arg_topic")?.let { topic ->
            binding.etTopic.setText(topic)
            // Putting the cursor at the text length places it after the last character, for
            // example at 3 for a three-character topic.
            binding.etTopic.setSelection(topic.length)
            // The TextWatcher is registered only further down, so this setText does not reach it
            // and the counter must be set by hand.
            binding.tvCount.text = "${topic.length}/30"

            // 如果有话题，自动获取热点推荐
            recommendHotspots()
        }

        binding.ivBack.setOnClickListener {
            // Going through the dispatcher lets registered callbacks and the back stack entry
            // added by startScriptGeneration handle the press.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        //  文本监听
        binding.etTopic.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The count is the raw character count; 30 is only shown next to it, and this
                // watcher does not trim the text.
                binding.tvCount.text = "${s?.length ?: 0}/30"
            }
        })

        //  清除所有输入事件
        binding.tvClear.setOnClickListener {
            // By now the watcher is registered, so clearing the text also resets the counter to
            // 0/30.
            binding.etTopic.setText("")
        }

        // 获取灵感按钮点击事件
        binding.tvGetInspiration.setOnClickListener {
            getInspiration()
        }

        // 热点推荐列表 RecyclerView
        binding.rvHotspot.apply {
            layoutManager = LinearLayoutManager(context)
            // This is the same adapter instance that showHotspots and the clear button mutate in
            // place.
            adapter = hotspotAdapter

            // 设置热点点击事件
            hotspotAdapter.onItemClickListener = { item ->
                binding.etTopic.setText(item)
                binding.etTopic.setSelection(item.length)
                binding.tvCount.text = "${item.length}/30"
            }

            // 添加间距
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Only the bottom offset is set, so every row, including the last, gets a gap
                    // below it.
                    val spacing = resources.getDimensionPixelSize(R.dimen.dp_12)
                    outRect.bottom = spacing
                }
            })
        }

        // 换一批按钮事件
        binding.tvChangeBatch.setOnClickListener {
            changeBatch()
        }

        binding.btnGenerate.setOnClickListener {
            startScriptGeneration()
        }

        // 清除热点推荐
        binding.ivClearHotspot.setOnClickListener {
            hotspotAdapter.items.clear()
            // The adapter is not told which rows went away, so a full refresh is the only
            // notification that fits an in-place clear.
            hotspotAdapter.notifyDataSetChanged()
            Toast.makeText(context, "已清除热点", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Opens the loading screen that generates scripts for the topic and the selected hotspot. An
     * empty topic only shows a toast.
     */
    private fun startScriptGeneration() {
        val topic = binding.etTopic.text.toString()
        if (topic.isEmpty()) {
            Toast.makeText(requireContext(), "请输入话题", Toast.LENGTH_SHORT).show()
            return
        }
        val selectedHotspot = hotspotAdapter.getSelectedHotspot()
        // Both flags fall back to false when there are no arguments or the key is absent.
        val fromEditor = arguments?.getBoolean("arg_from_editor", false) ?: false
        val fromEditorScript = arguments?.getBoolean("arg_from_editor_script", false) ?: false
        LogPrinter.logMessage("SmartScriptFragment.startScriptGeneration - fromEditor: $fromEditor, fromEditorScript: $fromEditorScript")
        LogPrinter.logMessage("SmartScriptFragment.startScriptGeneration - topic: $topic, hotspot: $selectedHotspot")
        val loadingFragment = ScriptLoadingFragment.newInstance(
            topic, 100, 2, 8, "通用", selectedHotspot, fromEditor, fromEditorScript
        )
        LogPrinter.logMessage("SmartScriptFragment.startScriptGeneration - Created loading fragment with args: ${loadingFragment.arguments}")
        // The safe calls skip the transaction when no activity is attached. addToBackStack lets
        // back return to this screen with its state.
        activity?.supportFragmentManager?.beginTransaction()
            ?.replace(R.id.container, loadingFragment)
            ?.addToBackStack(null)
            ?.commit()
    }

    /**
     * Replaces the hotspot list in place, clears the selection, and with reveal also shows the
     * list.
     */
    private fun showHotspots(hotspots: List<String>, reveal: Boolean) {
        hotspotAdapter.items.clear()
        hotspotAdapter.items.addAll(hotspots)
        hotspotAdapter.selectedIndex = -1
        hotspotAdapter.notifyDataSetChanged()
        if (reveal) binding.rvHotspot.visibility = View.VISIBLE
    }

    private fun getInspiration() {
        // The coroutine is tied to the fragment's lifecycle. Every response the flow emits is
        // handled in turn.
        lifecycleScope.launch {
            try {
                LogPrinter.logMessage("开始获取灵感推荐")

                inspirationRepository.getRecommendationTopics().collect { response ->
                    if (response.code == 0 && response.data != null) {
                        val topics = response.data.list
                        if (topics.isNotEmpty()) {
                            // Only the first topic is used, and setting it re-runs the counter
                            // through the watcher.
                            val topic = topics[0]
                            LogPrinter.logMessage("获取到灵感推荐：$topic")

                            // 填充到输入框
                            binding.etTopic.setText(topic)
                            binding.etTopic.setSelection(topic.length)
                            binding.tvCount.text = "${topic.length}/30"

                            // 自动获取相关热点
                            recommendHotspots()
                        } else {
                            Toast.makeText(context, "暂无灵感推荐", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(context, response.msg.ifEmpty { "获取灵感失败" }, Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: Exception) {
                // Exceptions thrown by the request or the flow end up here and are logged and
                // shown as a toast.
                LogPrinter.logThrowable("获取灵感失败", e)
                Toast.makeText(context, "获取灵感失败: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun recommendHotspots() {
        // This text is not trimmed, so a whitespace-only topic passes this check, while
        // changeBatch rejects it.
        val topic = binding.etTopic.text.toString()
        if (topic.isEmpty()) {
            Toast.makeText(requireContext(), "请输入话题", Toast.LENGTH_SHORT).show()
            return
        }

        lifecycleScope.launch {
            try {
                LogPrinter.logMessage("开始获取热点推荐，话题：$topic")

                // The first argument is 2 here and 8 in changeBatch. The rest of the handling
                // matches.
                inspirationRepository.getRecommendationHotspots(2, topic).collect { response ->
                    if (response.code == 0) {
                        val hotspots = response.data?.list
                        if (!hotspots.isNullOrEmpty()) {
                            // 随机选择1-2个热点显示
                            val randomCount = Random.nextInt(1, 3) // 1到2个
                            // Shuffling returns a new list. For example, with five hotspots and a
                            // count of 2, two distinct entries at random positions are kept.
                            val randomHotspots = hotspots.shuffled().take(randomCount)

                            LogPrinter.logMessage("随机选择了 $randomCount 个热点：$randomHotspots")

                            // 在RecyclerView中显示热点
                            binding.rvHotspot.post { showHotspots(randomHotspots, reveal = true) }
                        } else {
                            Toast.makeText(context, "暂无相关热点推荐", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(context, response.msg.ifEmpty { "获取热点推荐失败" }, Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: Exception) {
                LogPrinter.logThrowable("获取热点推荐失败", e)
                Toast.makeText(context, "获取热点推荐失败: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun changeBatch() {
        // Trimming rejects topics made only of spaces, and the trimmed text is what gets sent.
        val topic = binding.etTopic.text.toString().trim()
        if (topic.isEmpty()) {
            Toast.makeText(requireContext(), "话题为空", Toast.LENGTH_SHORT).show()
            return
        }

        lifecycleScope.launch {
            try {
                LogPrinter.logMessage("开始换一批热点，话题：$topic")

                // Unlike recommendHotspots, a successful reply here replaces the list without
                // changing its visibility.
                inspirationRepository.getRecommendationHotspots(8, topic).collect { response ->
                    if (response.code == 0) {
                        val hotspots = response.data?.list
                        if (!hotspots.isNullOrEmpty()) {
                            // The whole page is shown here, while recommendHotspots shows only a
                            // random pick of one or two.
                            binding.rvHotspot.post { showHotspots(hotspots, reveal = false) }
                        } else {
                            Toast.makeText(context, "暂无更多热点推荐", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(context, response.msg.ifEmpty { "换一批失败" }, Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: Exception) {
                LogPrinter.logThrowable("换一批失败", e)
                Toast.makeText(context, "换一批失败: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun lazyLoad() {
    }

    /**
     * A view holds only one click listener, so whichever of this and initView sets ivBack last is
     * the one that stays.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
