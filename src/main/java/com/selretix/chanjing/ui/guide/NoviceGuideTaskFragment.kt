/*
 * Shows a bottom sheet that lists reward tasks from rewardList through an Epoxy controller.
 * Opening it reports an exposure event, and the close icon and the more-task button both only
 * dismiss it. Tapping a task reports a click event carrying the task's itemName, then routes the
 * activity by its itemCode through CJActionRouterHelper. Models are built once, when the list is
 * set up, so rewardList must be assigned before the view is created.
 */
package com.selretix.chanjing.ui.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import com.airbnb.epoxy.EpoxyRecyclerView
import com.selretix.chanjing.base.ui.MvRxBottomSheetDialogFragment
import com.selretix.chanjing.base.ui.epoxy.BaseEpoxyController
import com.selretix.chanjing.databinding.DialogNoviceGuideTaskBinding
import com.selretix.chanjing.entity.user.UserActivityReward
import com.selretix.chanjing.ext.功能路径入口新手任务活动弹窗点击任务去完成
import com.selretix.chanjing.ext.功能路径入口新手任务活动弹窗曝光
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ui.guide.model.noviceGuideTask
import com.selretix.chanjing.utils.CJActionRouterHelper

import timber.log.Timber

class NoviceGuideTaskFragment : MvRxBottomSheetDialogFragment<DialogNoviceGuideTaskBinding>() {

    var pendingTitle: String = ""
    /**
     * Read only by buildModels. Changing it after the view is created shows nothing until another
     * model build is requested.
     */
    var rewardList: List<UserActivityReward> = emptyList()

    companion object {
    }

    /**
     * Declared inner so it can read rewardList and reach the enclosing fragment for its activity.
     */
    inner class NoviceTaskController : BaseEpoxyController() {
        override fun buildModels() {
            rewardList.forEach {
                noviceGuideTask {
                    // Each reward's id becomes the model id, so ids should be distinct within
                    // rewardList.
                    id(it.id)
                    title(it.itemName)
                    itemCode(it.itemCode)
                    beanCount(it.rewardAmount)
                    status(it.status)
                    clickCallback {
                        // Passes the enclosing fragment so the handler can call requireActivity on
                        // it.
                        this@NoviceTaskController.handleRewardClick(it, this@NoviceGuideTaskFragment)
                    }
                }
            }
        }


        override fun onClear() {
        }


        private fun handleRewardClick(
            reward: UserActivityReward,
            fragment: NoviceGuideTaskFragment
        ) {
            Timber.d("点击任务:$reward")
            // Copies the shared event with optValue set to the tapped task's itemName, leaving the
            // other fields as they are.
            reportEvent(功能路径入口新手任务活动弹窗点击任务去完成.copy(
                optValue = reward.itemName

            ))
            // The reward's itemCode is the route key handed to the router, with null as the third
            // argument.
            CJActionRouterHelper().action(
                fragment.requireActivity(),
                reward.itemCode,
                null
            )


        }
    }
    /**
     * Created with the fragment, so the same controller is reused by the list each time the view
     * is set up.
     */
    private val controller = NoviceTaskController()

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogNoviceGuideTaskBinding {
        return DialogNoviceGuideTaskBinding.inflate(inflater, container, false)
    }

    /**
     * Turns off dragging that the base bottom sheet would otherwise allow.
     */
    override var isDraggable = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        reportEvent(功能路径入口新手任务活动弹窗曝光)
        binding.ivClose.setOnClickListener { this.dismiss() }

        setupRecyclerView(binding.rvList)

        binding.tvMoreTask.setOnClickListener {
            this.dismiss()
        }
    }

    private fun setupRecyclerView(view: EpoxyRecyclerView) {
        view.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = controller.adapter
            // The controller is attached and asked to build here, and this is the only build
            // request in the fragment.
            setController(controller)
            controller.requestModelBuild()
        }

    }

}
