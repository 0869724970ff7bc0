/*
 * Shows the user's saved scripts as a paged, pull-to-refresh list inside a fragment. Swipe
 * gestures call the view model. Four `onEach` subscriptions watch its async requests (list load,
 * load-more, update and delete), close the matching spinner or refresh indicator, and push
 * `state.myScriptList` into the controller. Row actions come back through the controller's
 * listener. They either change edit state in the controller, call update or delete on the view
 * model, or open another screen. `invalidate` only handles end-of-paging; list content changes
 * arrive through the subscriptions.
 */
package com.selretix.chanjing.ui.mine.script

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.selretix.chanjing.R
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.chanjing.compliance.utils.ComplianceLabelUtil
import com.selretix.chanjing.databinding.DialogCommonTipBinding
import com.selretix.chanjing.databinding.FragmentMyScriptBinding
import com.selretix.chanjing.ext.api.RetrofitThrowable
import com.selretix.chanjing.ext.checkUserCost
import com.selretix.chanjing.ext.db.entity.MyScriptEntity
import com.selretix.chanjing.ext.dialog
import com.selretix.chanjing.ext.my_text_change_click
import com.selretix.chanjing.ext.my_text_copy_click
import com.selretix.chanjing.ext.my_text_edite_click
import com.selretix.chanjing.ext.my_text_video_click
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.ui.CopywritingActivity
import com.selretix.chanjing.ui.activity.editor.VideoEditorLauncher
import com.selretix.chanjing.ui.activity.SmartScriptActivity
import com.selretix.chanjing.ui.activity.vip.CommercializationReportData
import com.selretix.chanjing.ui.dialog.UnderageUpperLimitReminderDialog
import com.selretix.chanjing.ui.vm.record.AuthRealNameViewModel
import com.selretix.chanjing.utils.InputUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class MyScriptFragment : Hilt_MyScriptFragment<FragmentMyScriptBinding>() {

    /**
     * Mavericks view model scoped to this fragment; its state feeds `invalidate` and every
     * subscription in `onViewCreated`.
     */
    private val viewModel: MyScriptViewModel by fragmentViewModel()
    /**
     * Created on first access, which only happens inside `onAiEdit`, and scoped to this fragment
     * through `ViewModelProvider`.
     */
    private val authViewModel: AuthRealNameViewModel by lazy {
        ViewModelProvider(this)[AuthRealNameViewModel::class.java]
    }

    /**
     * A field rather than a view-bound object, so it is reused if the view is recreated; its
     * listener is reassigned in each `onViewCreated`.
     */
    private val controller = MyScriptController()

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMyScriptBinding {
        return FragmentMyScriptBinding.inflate(inflater, container, false)
    }

    /**
     * Runs on state changes. When `isLastPage` is true it puts the footer into the no-more-data
     * state; nothing here clears that state when `isLastPage` is false.
     */
    override fun invalidate() {
        withState(viewModel) {
            if (it.isLastPage) {
                binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callbacks below capture this non-null local instead of re-reading the nullable
        // `binding` property.
        val binding = binding!!
        controller.listener = object : MyScriptModel.OnItemActionListener {

            // Holds the most recent reminder dialog; each blocked rewrite attempt replaces it with
            // a new instance.
            private var reminderDialog: UnderageUpperLimitReminderDialog? = null

            override fun onAiEdit(entity: MyScriptEntity) {
                // `obtainDurationCount` suspends, so the check runs in a coroutine tied to the
                // fragment's lifecycle.
                lifecycleScope.launch {
                    val underage = authViewModel.obtainDurationCount()
                    // A true result blocks the rewrite: the reminder is shown and the coroutine
                    // returns before any event is reported or cost checked.
                    if (underage) {
                        reminderDialog = UnderageUpperLimitReminderDialog()
                        reminderDialog?.show(
                            childFragmentManager,
                            "underageUpperLimitReminderDialog"
                        )
                        return@launch
                    }
                    reportEvent(my_text_change_click)
                    // `SmartScriptActivity` is started only from this trailing callback, so the
                    // rewrite depends on `checkUserCost` invoking it; the report data pairs the
                    // entry label with the benefit label.
                    requireActivity().checkUserCost(
                        2,
                        CommercializationReportData(
                            "入口" to "智能脚本",
                            "一级权益" to "一键改写"
                        )
                    ) {
                        // 与文案库页一致：带着文案打开智能脚本改写
                        startActivity(
                            Intent(requireContext(), SmartScriptActivity::class.java)
                                .putExtra("extra_topic", entity.text)
                                .putExtra("extra_from_my_script", true)
                        )
                    }
                }
            }

            override fun onAddNew() {
                requireContext().startActivity(Intent(requireContext(), CopywritingActivity::class.java))
            }

            // Always leaves edit mode first. A row with a nonzero id goes through
            // `updateMyScript`, whose outcome arrives via `updateRequest`. A row with id 0 has
            // nothing to update, so the controller just rebuilds to drop its edit state. The
            // keyboard is hidden in both cases.
            override fun onSave(isTemple: Boolean, text: String, entity: MyScriptEntity) {
                controller.updateEditingId(0, false)
                if (entity.id != 0L) {
                    viewModel.updateMyScript(entity, text)
                } else {
                    controller.requestModelBuild()
                }
                InputUtils.hideKeyboard(requireContext(), binding.root)
            }

            override fun onDelete(entity: MyScriptEntity) {
                val context = requireContext()
                // Confirmation dialog; deletion runs only from `btn2`, which dismisses the dialog
                // before calling the view model, and the result arrives via `deleteRequest`.
                context.dialog(DialogCommonTipBinding.inflate(LayoutInflater.from(context))) { binding, dialog ->
                    binding.tvTitle.text = "删除文案"
                    binding.tvDesc.text = "删除后此文案便不会再出现于文案库"
                    binding.btn2.setOnClickListener {
                        dialog.dismiss()
                        viewModel.deleteMyScript(entity)
                    }
                }.show()
            }

            // Marks this entity's id as the one being edited; `onSave` later resets it to 0.
            override fun onEdit(entity: MyScriptEntity) {
                reportEvent(my_text_edite_click)
                controller.updateEditingId(entity.id, true)
            }

            override fun onCopy(entity: MyScriptEntity) {
                reportEvent(my_text_copy_click)
                ComplianceLabelUtil.copyTextToClipboard(requireActivity(), entity.text)
            }

            // Opens the video editor with source `script` and the script text as its initial
            // content.
            override fun onCreateVideo(entity: MyScriptEntity) {
                reportEvent(my_text_video_click)
                LogPrinter.d("onCreateVideoClick - Starting editor from HOME with script: ${entity.text}")

                // 使用 VideoEditorLauncher.create()
                VideoEditorLauncher.create()
                    .apply { setSourceFromName("script") } // 设置来源
                    .setInitialScript(entity.text) // 设置脚本内容
                    .start(requireContext()) // 启动
            }
        }
        // Setting `itemAnimator` to null means list rebuilds replace rows without change
        // animations.
        binding.rvList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = controller.adapter
            setController(controller)
            itemAnimator = null
        }
        // Pull-down reloads from the first page; pull-up asks the view model for the next page.
        binding.refreshLayout.run {
            setOnRefreshListener { viewModel.refresh() }
            setOnLoadMoreListener { viewModel.loadMoreMyScriptList() }
        }

        // `uniqueOnly` delivers each distinct request state once. The blocking spinner on
        // `Loading` depends on `state.showLoading`, so some reloads show only the refresh header.
        // `Success` and `Fail` both end the refresh animation, but only `Success` replaces the
        // list.
        viewModel.onEach(
            MyScriptViewState::myScriptListRequest,
            uniqueOnly(),
        ) {
            when (it) {
                is Loading -> {
                    withState(viewModel) { state ->
                        if (state.showLoading) {
                            showLoading(getString(R.string.loading))
                        }
                    }
                }

                is Success -> {
                    hideLoading()
                    binding.refreshLayout.finishRefresh()
                    withState(viewModel) { state ->
                        controller.updateMyScriptList(state.myScriptList)
                    }
                }

                is Fail -> {
                    hideLoading()
                    binding.refreshLayout.finishRefresh()
                    Timber.d("fetch fail ,e:${it.error}")
                }

                else -> {
                }
            }
        }

        // Load-more has no `Loading` branch. A result only ends the footer animation and, on
        // success, pushes the combined list from state into the controller.
        viewModel.onEach(
            MyScriptViewState::loadMoreMyScriptListRequest,
            uniqueOnly(),
        ) {
            when (it) {
                is Success -> {
                    hideLoading()
                    binding.refreshLayout.finishLoadMore()
                    withState(viewModel) { state ->
                        controller.updateMyScriptList(state.myScriptList)
                    }
                }

                is Fail -> {
                    hideLoading()
                    binding.refreshLayout.finishLoadMore()
                    Timber.d("fetch more fail ,e:${it.error}")
                }

                else -> {}
            }
        }

        // On failure, a `RetrofitThrowable` shows its own `msg`; any other error shows a generic
        // retry toast. The controller then rebuilds from its current list, since no new list is
        // pushed.
        viewModel.onEach(
            MyScriptViewState::updateRequest,
            uniqueOnly(),
        ) {
            when (it) {
                is Loading -> {
                    showLoading("更新中...")
                }

                is Success -> {
                    hideLoading()
                    ToastUtil.showToast("更新成功")
                    withState(viewModel) { state ->
                        controller.updateMyScriptList(state.myScriptList)
                    }
                }

                is Fail -> {
                    hideLoading()
                    val t = it.error
                    if (t is RetrofitThrowable) {
                        ToastUtil.showToast(t.msg)
                    } else {
                        ToastUtil.showToast("更新失败，请重试")
                    }
                    controller.requestModelBuild()
                }

                else -> {}
            }
        }

        // A failed delete leaves the controller's list as it was; only `Success` pushes the list
        // from state.
        viewModel.onEach(MyScriptViewState::deleteRequest, uniqueOnly()) {
            when (it) {
                is Loading -> {
                    showLoading("删除中...")
                }

                is Success -> {
                    hideLoading()
                    ToastUtil.showToast("删除成功")
                    withState(viewModel) { state ->
                        controller.updateMyScriptList(state.myScriptList)
                    }
                }

                is Fail -> {
                    hideLoading()
                    ToastUtil.showToast("删除失败，请重试")
                }

                else -> {}
            }
        }
    }
}
