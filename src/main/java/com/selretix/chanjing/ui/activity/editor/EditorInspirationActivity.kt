/*
 * Lists recommended hot topics in a pull-to-refresh list and hands a chosen topic to
 * SmartScriptActivity. onCreate reads three boolean flags from the intent, wires the refresh
 * layout and adapter, requests topics and collects listState. A loading state shows the indicator;
 * a finished refresh replaces the adapter items and publishes the topic names to
 * SharedInspirationViewModel. Start opens the script screen with request 1001 and the same flags,
 * and an OK result from it is relayed unchanged to this activity's caller before it finishes.
 */
package com.selretix.chanjing.ui.activity.editor

import android.app.Activity
import android.content.Intent
import com.selretix.chanjing.ui.activity.SmartScriptActivity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.base.ui.BaseAppThemeActivity
import com.selretix.chanjing.databinding.ActivityEditorInspirationBinding
import com.selretix.chanjing.ui.adapter.EditorHotspotAdapter
import com.selretix.chanjing.ui.vm.HomeHotspotViewModel
import com.selretix.chanjing.ui.vm.SharedInspirationViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.coroutines.launch

class EditorInspirationActivity : BaseAppThemeActivity<ActivityEditorInspirationBinding>(), OnRefreshListener, OnLoadMoreListener {

    /**
     * Scoped to this activity and created on first access, which is the getRecommendationTopics
     * call in onCreate.
     */
    private val homeHotspotViewModel: HomeHotspotViewModel by lazy {
        ViewModelProvider(this)[HomeHotspotViewModel::class.java]
    }

    /**
     * Receives the topic names after each refresh that delivers a list, in the same order as the
     * adapter's items.
     */
    private val sharedInspirationViewModel: SharedInspirationViewModel by viewModels()
    private var hotspotAdapter: EditorHotspotAdapter? = null

    // Custom intent extras
    private var fromEditor: Boolean = false
    private var fromEditorScript: Boolean = false
    private var fromSpeechSynthesis: Boolean = false
    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    companion object {
    }

    /**
     * Only request 1001 with RESULT_OK is acted on: its data intent becomes this activity's result
     * and the list closes. A cancel or any other request code leaves the list open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogPrinter.logMessage("EditorInspirationActivity.onActivityResult - requestCode: $requestCode, resultCode: $resultCode")
        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, data) // Pass along the received data
                finish()
            }
        }
    }
    override fun createViewBinding(): ActivityEditorInspirationBinding {
        return ActivityEditorInspirationBinding.inflate(layoutInflater)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated and set as content here, before the refresh layout, recycler
        // view and back button below are wired through the local binding.
        viewBinding = ActivityEditorInspirationBinding.inflate(layoutInflater)
        val binding = viewBinding
        setContentView(binding.root)

        val intent = intent
        fromEditor = intent.getBooleanExtra("extra_from_editor", false)
        fromEditorScript = intent.getBooleanExtra("extra_from_editor_script", false)
        fromSpeechSynthesis = intent.getBooleanExtra("EXTRA_FROM_SPEECH_SYNTHESIS", false)
        intent.getStringExtra("extra_template_id")

        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setOnLoadMoreListener(this)
        // With no item animator, the full reload by notifyDataSetChanged redraws without change
        // animations.
        binding.recyclerView.itemAnimator = null
        binding.ivBack.setOnClickListener { finish() }

        hotspotAdapter = EditorHotspotAdapter(this)
        binding.recyclerView.adapter = hotspotAdapter

        // Start writes a script on the topic: the script screen's result (1001) goes back to this screen's caller.
        hotspotAdapter?.onStartButtonClickListener = { position ->
            val hotspot = hotspotAdapter!!.items[position]
            startActivityForResult(Intent(this, SmartScriptActivity::class.java)
                .putExtra("extra_topic", hotspot.topicName)
                .putExtra("extra_from_editor", fromEditor)
                .putExtra("extra_from_editor_script", fromEditorScript)
                .putExtra("EXTRA_FROM_SPEECH_SYNTHESIS", fromSpeechSynthesis), 1001)
        }

        // Load initial data
        homeHotspotViewModel.getRecommendationTopics()

        lifecycleScope.launch {
            // Runs in lifecycleScope, so collection stops when the activity is destroyed. A new
            // collector is started on each onCreate.
            homeHotspotViewModel.listState.collect { state ->
                if (state.isLoading) {
                    showLoading("加载中")
                }
                if (!state.isLoading) {
                    hideLoading()
                    // Only null counts as no data; an empty list still clears the adapter and
                    // leaves the list empty.
                    val hasData = state.list != null
                    // A finished state that is not a refresh only hides the loading indicator; its
                    // list is not drawn.
                    if (state.isRefresh) {
                        // The arguments mean no delay, success when a list arrived, and no more
                        // data always set. For example, a null list gives finishRefresh(0, false,
                        // true).
                        binding.refreshLayout
                            .finishRefresh(0, hasData, /* noMoreData */ true)
                        if (hasData) {
                            val adapter = hotspotAdapter!!
                            adapter.items.clear()
                            adapter.items.addAll(state.list!!)
                            adapter.notifyDataSetChanged()
                            sharedInspirationViewModel.setInspirations(state.list!!.map { it.topicName })
                        }
                    }
                }
            }
        }
    }

    /**
     * There is no paging, so load-more only stops its indicator at once.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        refreshLayout.finishLoadMore()
    }

    /**
     * Pull-to-refresh repeats the initial topic request.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        homeHotspotViewModel.getRecommendationTopics()
    }
}
