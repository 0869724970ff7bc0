/*
 * Shows a bottom sheet listing digital persons affected by an expiry or takedown, with the icon,
 * texts and buttons chosen by dialogType. Callers call setPersonData, and set onClickChange if
 * they need it, before showing the dialog, because onBindingDestroyed reads those fields to fill
 * the carousel and texts. Every button dismisses the dialog and then calls refreshPersonList,
 * which, only for type 0, asks the activity-scoped view model to report the read status.
 */
package com.selretix.chanjing.ui.dialog

import androidx.viewbinding.ViewBinding
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearSnapHelper
import com.selretix.chanjing.R
import com.selretix.chanjing.databinding.DialogUnshelvePolicyBinding
import com.selretix.chanjing.entity.unshelvepolicy.ItemNotifyExpiringSoonEntity
import com.selretix.chanjing.ui.adapter.unshelvepolicy.UnshelvePolicyAdapter
import com.selretix.chanjing.ui.vm.unshelvepolicy.UnshelvePolicyViewModel
import com.selretix.lib_base.BaseDialogFragment
import com.selretix.lib_utils.ext.setOnPressClick
import com.selretix.widget.layout.relativelayout.ScaleLayoutManager
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class UnshelvePolicyDialog : BaseDialogFragment<DialogUnshelvePolicyBinding>() {

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): DialogUnshelvePolicyBinding {
        return DialogUnshelvePolicyBinding.inflate(layoutInflater)
    }

    /**
     * The values 0, 1 and 2 each select a layout in onBindingDestroyed; any other value keeps the
     * layout's default texts and button visibility.
     */
    var dialogType: Int = 0
    var persons: List<ItemNotifyExpiringSoonEntity>? = null
    var personName: String? = null
    // Held by the activity: every button closes the dialog at once, and the read status it then
    // reports must outlive the dialog.
    private val viewModel: UnshelvePolicyViewModel by activityViewModel()

    /**
     * This id chooses the carousel's starting item and is also the second argument passed to
     * onClickChange.
     */
    var currentPersonId: String = ""
    /**
     * This receives the person name, or an empty string when it is null, together with
     * currentPersonId when btnEnd is pressed in types 1 and 2.
     */
    var onClickChange: ((String, String) -> Unit)? = null

    /**
     * @param type 0 公共数字人到期提醒，1 用户数字人下架，2，视频中的数字人被下架
     * @param person 数字人
     * @param id 当前数字人的id
     * @param list 展示的数字人列表
     */
    fun setPersonData(type: Int, person: String, id: String, list:List<ItemNotifyExpiringSoonEntity>) {
        persons = list
        dialogType = type
        personName = person
        currentPersonId = id
    }

    override fun onBindingStarted(binding: DialogUnshelvePolicyBinding) {
        binding.apply {
            btnStart.setOnPressClick {
                dismiss()
                refreshPersonList()
            }

            btnEnd.setOnPressClick {
                // For type 0, btnEnd only closes the dialog; types 1 and 2 hand the person to the
                // caller first.
                if (dialogType != 0) {
                    onClickChange?.invoke(personName ?: "", currentPersonId)
                }
                dismiss()
                refreshPersonList()
            }

            btnClose.setOnPressClick {
                dismiss()
                refreshPersonList()
            }
        }
    }

    var adapter: UnshelvePolicyAdapter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setStyle(STYLE_NO_TITLE, R.style.TransparentBottomSheetDialog)
    }

    override fun onStart() {
        super.onStart()
        // 设置对话框属性
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.apply {
            val layoutParams = attributes
            layoutParams.apply {
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            attributes = layoutParams
        }
    }

    // 只有到期提醒类型才调用视图模型
    fun refreshPersonList() {
        // The callback may run after the host has saved its state; unlike dismiss,
        // dismissAllowingStateLoss does not throw in that case.
        if (dialogType == 0) {
            viewModel.reportReadStatus {
                dismissAllowingStateLoss()
            }
        }
    }

    var scaleLayoutManager: ScaleLayoutManager? = null
    override fun onBindingDestroyed(binding: DialogUnshelvePolicyBinding) {
        // The list is used only once: persons is cleared after setup, so later calls rebuild only
        // the per-type texts and leave the carousel as it is.
        persons?.let { list ->
            adapter = UnshelvePolicyAdapter(list, 3)
            this.binding?.let {
                it.rvBanner.adapter = adapter
                scaleLayoutManager = ScaleLayoutManager(requireActivity())
                it.rvBanner.layoutManager = scaleLayoutManager
                it.rvBanner.adapter = adapter
                val width: Int = resources.displayMetrics.widthPixels
                // This pads both sides so one item sits centered in a window 45% of the screen
                // wide. For example, on a 1080 px screen, 1080 * 0.45 = 486, and (1080 - 486) / 2
                // = 297 px of padding per side.
                val padding = (width - (width * 0.45).toInt()) / 2
                it.rvBanner.setPadding(padding, 0, padding, 0);
                // Without this, the padding would clip the neighboring items instead of letting
                // them show at the edges.
                it.rvBanner.clipToPadding = false
                it.vIndicator.bindRecyclerView(it.rvBanner, scaleLayoutManager) {
                    list.size
                }

                val recyclerViewSnapHelper = LinearSnapHelper()
                //比较传入当前的id,并从数字人列表中找到id一样的索引
                val index = list.indexOfFirst { entity -> entity.personId == currentPersonId }
                it.rvBanner.apply {
                    scrollToPosition(index)
                    // This is deferred until after layout so the target item has a view. The snap
                    // helper measures how far that view is from its snap point, and scrollBy
                    // closes the gap that scrollToPosition leaves.
                    post {
                        // 将目标项对齐到吸附位置
                        val manager = layoutManager ?: return@post
                        val view = manager.findViewByPosition(index) ?: return@post
                        val distance = recyclerViewSnapHelper.calculateDistanceToFinalSnap(manager, view) ?: return@post
                        scrollBy(distance[0], distance[1])
                    }
                }

                // The snap helper is attached after the initial positioning so later flings also
                // settle with one item centered.
                recyclerViewSnapHelper.attachToRecyclerView(it.rvBanner)
            }
            // A single item needs no page indicator.
            binding.vIndicator.visibility = if (list.size > 1) View.VISIBLE else View.GONE
            persons = null
        }
        // btnClose and tvContent appear only for type 0. The when below never changes btnStart for
        // type 0, so its visibility there comes from the layout.
        binding.btnClose.visibility = if (dialogType == 0) View.VISIBLE else View.GONE
        binding.tvContent.visibility = if (dialogType == 0) View.VISIBLE else View.GONE
        // 根据不同的弹窗类型，设置相应的UI
        when (dialogType) {
            // 公共数字人到期提醒
            0 -> {
                binding.apply { // 替换图标
                    val drawable = requireActivity().getDrawable(R.drawable.icon_policy_warn)
                    tvUnshelvePolicyTitle.setCompoundDrawablesWithIntrinsicBounds(
                        drawable, null, null, null
                    )
                    tvUnshelvePolicyTitle.text = "公共数字人到期提醒"
                    tvUnshelvePolicyDesc.text = "你使用过以下数字人，将随肖像授权到期下架！"
                    btnEnd.visibility = View.VISIBLE
                    btnEnd.text = "知道了"
                }
            }
            // 使用的数字人已下架
            1 -> {
                binding.apply { // 替换图标
                    val drawable = requireActivity().getDrawable(R.drawable.ic_unshelve_policy_title)
                    tvUnshelvePolicyTitle.setCompoundDrawablesWithIntrinsicBounds(
                        drawable, null, null, null
                    )
                    tvUnshelvePolicyTitle.text = "您使用的数字人已下架"
                    tvUnshelvePolicyDesc.text =
                        "当前视频存在已下架的数字人（无法用于生成视频），请您替换如下数字人后重新提交。"
                    btnStart.visibility = View.VISIBLE
                    btnEnd.visibility = View.VISIBLE
                    btnEnd.text = "去替换"
                }
            }
            // 视频中的数字人已下架
            2 -> {
                binding.apply { // 替换图标
                    val drawable = requireActivity().getDrawable(R.drawable.ic_unshelve_policy_title)
                    tvUnshelvePolicyTitle.setCompoundDrawablesWithIntrinsicBounds(
                        drawable, null, null, null
                    )
                    tvUnshelvePolicyTitle.text = "该视频无法查看"
                    tvUnshelvePolicyDesc.text =
                        "该视频所使用的以下数字人已下架，不再支持保存和分享作品"
                    btnStart.visibility = View.VISIBLE
                    btnEnd.visibility = View.VISIBLE
                    btnEnd.text = "以此新建"
                }
            }
        }
    }

}
