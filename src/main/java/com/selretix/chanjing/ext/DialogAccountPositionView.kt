/*
 * Handles the account-position bottom sheet's close, confirm, reset and tag actions, with a detail
 * sheet for choosing tags. Confirm merges the preset labels whose codes appear in mBinding.clt
 * with the custom labels held in vm.tempLabels, then sends them through addOrEditLabel and
 * dismisses the sheet. The tag action loads all labels first and opens the detail sheet only after
 * that succeeds. In the detail sheet, flows keep the title selection and the left and right lists
 * in step, and each collection job is cancelled when that sheet closes. vm is the shared state:
 * tagsUiState feeds both lists, and tempLabels holds custom labels until confirm or reset.
 */
package com.selretix.chanjing.ext

import kotlinx.coroutines.flow.callbackFlow
import android.content.Context
import android.view.LayoutInflater

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.selretix.chanjing.databinding.DialogAccountPositionBinding
import com.selretix.chanjing.databinding.DialogAccountPositionDetailBinding
import com.selretix.chanjing.ext.itf.IAccountPositionView
import com.selretix.chanjing.ext.net.LabelsAddDto
import com.selretix.chanjing.ext.rp.CopywritingRp
import com.google.android.material.bottomsheet.BottomSheetDialog

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

class DialogAccountPositionView(
    private val mDialog: BottomSheetDialog,
    private val vm: CopywritingRp,
    private val context: Context,
    private val binding: DialogAccountPositionBinding,
    private val lifecycleOwner: LifecycleOwner,
    private val mBinding: DialogAccountPositionBinding
) : IAccountPositionView {

    override fun onCloseClick() {
        mDialog.dismiss()
    }

    /**
     * Selection is read from mBinding.clt; if clt or its value is null, no preset label matches,
     * so only tempLabels are sent.
     */
    override fun onConfirmClick() {
        with(receiver = vm) {
                    Timber.d("onConfirmClick clt:${mBinding.clt?.value}")

                    // 1. 先将所有标签扁平化为一个列表
                    val allAvailableLabels = tagsUiState.value.flatMap { it.list }
                    
                    // 2. 通过 `contains` 筛选出被选中的标签
                    val selectedLabels = allAvailableLabels.filter { label ->
                        mBinding.clt?.value?.contains(label.code) == true
                    }
                    
                    // 3. 将筛选出的预设标签转换为 API 所需格式 (LabelsAddDto.Request.Label)
                    val presetRequestLabels = selectedLabels.map {
                        LabelsAddDto.Request.Label(
                            name = it.name,
                            code = it.code,
                            saveWay = 1
                        )
                    }
            
                    // 4. 合并新选择的预设标签和已在临时区的自定义标签
                    val mergedLabels = presetRequestLabels + tempLabels.value

            val labels = mergedLabels
            Timber.d("addOrEditLabel request:${labels}")
            // The request is launched in lifecycleOwner's scope before the dismiss below, and
            // ConfirmClickErrorHandler receives the completion cause, which is null on success.
            addOrEditLabel(LabelsAddDto.Request(labels)).onCompletion { ConfirmClickErrorHandler(vm)(this, it) }.launchIn(lifecycleOwner.lifecycleScope)
        }
        mDialog.dismiss()
    }

    override fun onResetClick() {
        // Reset clears the text and the custom labels only; preset selections held in clt are left
        // untouched.
        mBinding.txt?.value = ""
        vm.tempLabels.value = emptyList()
    }

    override fun onTagClick() {
        reportEvent(homepage_industry_way1_click) // 埋点：第一种方式调起标签弹窗
        // The detail sheet opens only from the success callback; on failure a toast is shown
        // instead and nothing opens.
        vm.getAllLabels({
            showDetailDialog(context, binding, lifecycleOwner, mBinding, mDialog, vm)
        }, {
            showNetworkErrorToast()
        })
    }

    companion object {

        private fun showDetailDialog(
            context: Context,
            binding: DialogAccountPositionBinding,
            lifecycleOwner: LifecycleOwner,
            mBinding: DialogAccountPositionBinding,
            mDialog: BottomSheetDialog,
            vm: CopywritingRp,
        ) {
            val view = DialogAccountPositionDetailBinding.inflate(LayoutInflater.from(context))
            // Inside the builder, the receiver is passed as the detail binding and the lambda
            // argument as the detail dialog, so binding happens once both exist.
            context.bottomDialog(view, 0.945f, false) {
                bindDetailDialog(
                    binding,
                    lifecycleOwner,
                    mBinding,
                    mDialog,
                    vm,
                    this,
                    it
                )
            }.show()
        }

        private fun bindDetailDialog(
            binding: DialogAccountPositionBinding,
            lifecycleOwner: LifecycleOwner,
            mBinding: DialogAccountPositionBinding,
            mDialog: BottomSheetDialog,
            vm: CopywritingRp,
            view: DialogAccountPositionDetailBinding,
            mDetailDialog: BottomSheetDialog
        ) {
            // 左侧列表随标题刷新时共享的位置状态
            val positionRef = Ref.IntRef()
            // 详情弹窗关闭时取消其收集任务
            val detailJobs = mutableListOf<Job>()
            // Every collection below is added to detailJobs, so dismissing the detail sheet stops
            // them. Without this they would keep running for as long as their lifecycle scope
            // lives.
            mDetailDialog.setOnDismissListener { detailJobs.forEach { it.cancel() } }
            with(receiver = view) {
                this.clt = binding.clt
                this.lifecycleOwner = lifecycleOwner
                control = AccountPositionDetailListener(
                    mDetailDialog,
                    mDialog,
                    mBinding
                )

                // 功能1: 响应标题选中变化
            val titleSelectedFlow = mBinding.cltTitle!!.processTagIndices(vm)
            // cltTitle ids become group indices, with -1 for ids missing from tagsUiState. Those
            // indices pass through FilteredIntFlow1 to ScrollToTopHandler on the detail view.
            FilteredIntFlow1(titleSelectedFlow)
                .onEach(
                    ScrollToTopHandler(view)
                )
                .launchIn(mBinding.lifecycleOwner!!.lifecycleScope).also(detailJobs::add)

            // This is the reverse direction: values produced from the detail view inside
            // callbackFlow pass through FilteredIntFlow2 to TagTitleSelector, which acts on
            // mBinding.
            val labelsFlow = callbackFlow { ScrollPositionProducer(view)(this) }
            FilteredIntFlow2(labelsFlow)
                .onEach(
                    TagTitleSelector(mBinding)
                )
                .launchIn(view.lifecycleOwner!!.lifecycleScope).also(detailJobs::add)

                // 配置左侧标签列表
                val leftTagAdapter = LeftTagAdapter(mBinding)
            left.adapter = leftTagAdapter
            left.decoration(4.dp.toInt(), 0)
            left.itemAnimator = null

            // Each cltTitle change reaches TagSelectionNotifier together with positionRef, so the
            // left list and its notifier share one position.
            mBinding.cltTitle!!
                .onEach(
                    TagSelectionNotifier(leftTagAdapter, positionRef)
                )
                .launchIn(view.lifecycleOwner!!.lifecycleScope).also(detailJobs::add)
            // The left and right lists each collect tagsUiState separately, so one state update
            // refreshes both adapters.
            vm.tagsUiState
                .onEach(
                    TagListSubmitter(
                        leftTagAdapter,
                        mBinding
                    )
                )
                .launchIn(view.lifecycleOwner!!.lifecycleScope).also(detailJobs::add)

                // 配置右侧详细标签列表
                val rightTagAdapter = TagRowAdapter(mBinding, vm)
            right.adapter = rightTagAdapter
            right.decoration(4.dp.toInt(), 0)
            right.itemAnimator = null

            vm.tagsUiState
                .onEach(
                    TagRowSubmitter(rightTagAdapter)
                )
                .launchIn(view.lifecycleOwner!!.lifecycleScope).also(detailJobs::add)
            }
        }

        private fun showNetworkErrorToast() {
            toast("网络不佳，请稍后重试")
        }
    }
}
