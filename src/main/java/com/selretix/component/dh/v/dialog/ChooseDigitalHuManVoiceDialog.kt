/*
 * Runs the voice picker's tabs, pages and search header. Each resume starts one collector on the
 * view model's state. On every emission it rebuilds the pager adapter and tab navigator from the
 * voice category and keeps the page the user was on. The search button fades the search view in
 * over the hidden tabs, and the two animator listeners in this package finish each swap when the
 * fade ends. Search keywords go to the view model, and each stop asks it to reload the category
 * voice list.
 */
package com.selretix.component.dh.v.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.lifecycleScope
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import com.selretix.component.dh.databinding.DhDialogChooseDigitalHumanVoiceBinding
import com.selretix.component.dh.entity.Style
import com.selretix.component.dh.utils.KeyboardWatcher
import com.selretix.component.dh.v.adapter.vp.DhDialogChooseVoicePagerAdapter
import com.selretix.component.dh.vm.CharacterSetupViewModel
import com.selretix.lib_base.BaseDialogFragment
import com.selretix.widget.tablayout.helper.ViewPagerHelper
import com.selretix.widget.tablayout.titles.ScaleTransitionPagerTitleView
import com.selretix.widget.utils.extension.dp2px
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * Bottom dialog for picking a voice. The tabs come from the view model's voice category, and
 * confirm calls the callback, if any, before dismissing. The defaults give the no-argument
 * constructor that the fragment manager recreates it with.
 */
class ChooseDigitalHuManVoiceDialog constructor(
    private val hasVoice: Boolean = false,
    val videoPath: String = "",
    val onItemClickCallBack: OnItemClickCallBack? = null,
) : BaseDialogFragment<DhDialogChooseDigitalHumanVoiceBinding>(),
    KeyboardWatcher.SoftKeyboardStateListener,
    MavericksView {
    /**
     * Scoped to this fragment; its stateFlow feeds the collector in onBindingResumed, and its
     * search and reload calls come from the listeners below.
     */
    private val viewModel: CharacterSetupViewModel by fragmentViewModel()

    /**
     * Replaced by a new adapter on every state emission.
     */
    private var pagerAdapter: DhDialogChooseVoicePagerAdapter? = null

    /**
     * Kept so that a later resume cancels the running collector and does not add a second one.
     */
    private var stateJob: Job? = null

    /**
     * Built lazily on the first state emission, once the fragment is attached and requireActivity
     * can succeed; with adjust mode off, tabs keep their own width and can scroll.
     */
    private val commonNavigator by lazy {
        CommonNavigator(requireActivity()).apply {
            setAdjustMode(false)
        }
    }

    /**
     * Left empty because the collector in onBindingResumed drives the views.
     */
    override fun invalidate() {}

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DhDialogChooseDigitalHumanVoiceBinding =
        DhDialogChooseDigitalHumanVoiceBinding.inflate(inflater, container, false)

    override fun onBindingCreated(binding: DhDialogChooseDigitalHumanVoiceBinding) {
        // The listener is set only after a 500 ms delay; if the lifecycle ends first, the
        // coroutine is cancelled and no listener is registered.
        lifecycleScope.launch {
            delay(500)
            KeyboardWatcher.with(requireActivity()).setListener(this@ChooseDigitalHuManVoiceDialog)
        }
        binding.btnClose.setOnClickListener { this@ChooseDigitalHuManVoiceDialog.dismiss() }
        binding.btnConfirm.setOnClickListener {
            onItemClickCallBack?.invoke()
            this@ChooseDigitalHuManVoiceDialog.dismiss()
        }
        // The tabs and search button go away at once, while the search view fades in from 0 to 1;
        // focus and keyboard are handled when the fade ends.
        binding.btnSearch.setOnClickListener {
            binding.magicIndicator.visibility = View.GONE
            binding.btnSearch.visibility = View.GONE
            binding.searchView.visibility = View.VISIBLE
            binding.searchView.alpha = 0f
            binding.searchView.animate().alpha(1f)
                .setListener(ExpandSearchViewAnimatorListener(this@ChooseDigitalHuManVoiceDialog))
                .start()
        }
        // Only fades out here; the listener restores the tabs and hides the search view when the
        // fade finishes.
        binding.searchView.setCancelListener {
            binding.searchView.animate().alpha(0f)
                .setListener(CollapseSearchViewAnimatorListener(this@ChooseDigitalHuManVoiceDialog))
                .start()
        }
        // A null keyword is dropped; any other value starts a search in the view model.
        binding.searchView.searchListener = searchListener@{ keyword ->
            if (keyword == null) {
                return@searchListener
            }
            viewModel.searchVoice(keyword)
        }
    }

    override fun onBindingResumed(viewBinding: DhDialogChooseDigitalHumanVoiceBinding) {
        // Stops the collector from an earlier resume so that only one rebuilds the views.
        stateJob?.cancel()
        stateJob = lifecycleScope.launch {
            viewModel.stateFlow.collect {
                // Prepend the fixed "all" and "mine" tabs to a copy of the category styles
                val data = it.voiceCategory?.let { voiceCategory ->
                    voiceCategory.copy(style = ArrayList(voiceCategory.style).apply {
                        add(0, Style("100", "全部", ""))
                        add(1, Style("101", "我的", ""))
                    })
                }
                // Read before the adapter is swapped and restored below without animation, so a
                // new emission does not send the user back to the first tab.
                val currentItem = binding?.viewpager?.currentItem ?: 0
                pagerAdapter = DhDialogChooseVoicePagerAdapter(
                    childFragmentManager, lifecycle, data, hasVoice, videoPath
                )
                binding?.viewpager?.adapter = pagerAdapter

                commonNavigator.adapter = object : CommonNavigatorAdapter() {
                    // Counts from the same list the pager adapter gets, so a title's index matches
                    // its page.
                    override fun getCount(): Int = data?.style?.size ?: 0

                    override fun getTitleView(context: Context?, index: Int): IPagerTitleView =
                        ScaleTransitionPagerTitleView(requireActivity()).apply {
                            text = data?.style?.get(index)?.name ?: ""
                            textSize = 16f
                            normalColor = Color.parseColor("#C9CDD4")
                            selectedColor = Color.parseColor("#F7F8FA")
                            minScale = 0.8f
                            // A tapped title moves the pager to that index.
                            setOnClickListener { binding.viewpager.currentItem = index }
                        }

                    override fun getIndicator(context: Context?): IPagerIndicator =
                        LinePagerIndicator(requireActivity()).apply {
                            // Sizes are given in dp and converted to pixels.
                            lineHeight = dp2px(4F)
                            lineWidth = dp2px(16F)
                            roundRadius = dp2px(10F)
                            yOffset = dp2px(5F)
                            startInterpolator = AccelerateInterpolator()
                            endInterpolator = DecelerateInterpolator(1.6f)
                            mode = LinePagerIndicator.MODE_EXACTLY
                            setColors(Color.parseColor("#FB6A3C"))
                        }
                }
                binding?.magicIndicator?.navigator = commonNavigator
                // Ties the indicator to the pager after both the navigator and the new adapter are
                // set.
                ViewPagerHelper.bind(binding.magicIndicator, binding.viewpager)
                binding?.viewpager?.setCurrentItem(currentItem, false)
                binding.viewpager.registerOnPageChangeCallback(object : androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {

                })
            }
        }
    }

    override fun onBindingStopped(binding: DhDialogChooseDigitalHumanVoiceBinding) {
        // Each time the view stops, the view model is asked to reload the category voice list.
        viewModel.getCategoryVoiceList()
    }

    override fun onStart() {
        super.onStart()
        // Pins the dialog to the bottom at full width and content height; attributes is assigned
        // back so the window picks up the changes.
        dialog?.window?.apply {
            val params = attributes
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = params
        }
        // ADJUST_NOTHING keeps the window from resizing under the keyboard, and STATE_HIDDEN keeps
        // the keyboard closed when the dialog appears.
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.with(this).init()
    }

    /**
     * Receives no arguments, so confirm passes no choice to the caller.
     */
    interface OnItemClickCallBack {
        fun invoke()
    }
}
