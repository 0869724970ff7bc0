/*
 * Hosts the subtitle editing panel: a two-page ViewPager2 with a text-style page and a font page,
 * switched only through its TabLayout because swiping is turned off. The panel's view model is
 * scoped to the activity, and the style page shares it. Font choices are written into the subtitle
 * element and pushed to the VideoEditorActivity's own view model. currentTab and initialTab
 * survive recreation through the saved-state bundle, and selectTab is the path that changes pages
 * and keeps currentTab in step.
 */
package com.selretix.chanjing.ui.fragment.editor

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.databinding.PanelEditorSubtitleBinding
import com.selretix.chanjing.repo.editor.EditorRepository
import com.selretix.chanjing.ui.activity.editor.VideoEditorActivity
import com.selretix.chanjing.ui.vm.editor.SubtitleEditorViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import kotlinx.coroutines.launch

import unnamed.CompositeCallbackAdapter

class SubtitleEditorFragment : Fragment() {

    private var _binding: PanelEditorSubtitleBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * outside the view's lifetime.
     */
    val binding: PanelEditorSubtitleBinding
        get() = _binding!!
    lateinit var viewModel: SubtitleEditorViewModel
        private set
    /**
     * Index of the page last switched to by selectTab. It starts at 0, which matches ViewPager2's
     * default first page.
     */
    private var currentTab = 0
    var initialTab: Int = 0
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 恢复状态
        savedInstanceState?.let {
            // These keys must match the ones written in onSaveInstanceState. Missing keys fall
            // back to page 0.
            currentTab = it.getInt("current_tab", 0)
            initialTab = it.getInt("initial_tab", 0)
        }

        // The view model is scoped to the activity, so other fragments in the same activity get
        // this same instance. The factory is used only when no instance exists yet.
        viewModel = ViewModelProvider(
            requireActivity(),
            SubtitleEditorViewModel.Factory(EditorRepository())
        ).get(SubtitleEditorViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PanelEditorSubtitleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // 保存状态
        outState.putInt("current_tab", currentTab)
        // initialTab is saved next to currentTab so the delayed switch in onViewCreated targets
        // the same page after recreation.
        outState.putInt("initial_tab", initialTab)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // 确认按钮
            btnConfirm.setOnClickListener {
            }

            // 初始化ViewPager2
            viewPager.apply {
                // 设置触摸拦截的最小移动距离（以像素为单位）
                try {
                    // Reads ViewPager2's private field k0 reflectively, then the mTouchSlop field
                    // declared on that object's superclass, and multiplies it by 4 (for example, 8
                    // px becomes 32 px). If any lookup fails, the exception is printed and the
                    // default slop stays.
                    val touchSlopField = ViewPager2::class.java.getDeclaredField("k0")
                    touchSlopField.isAccessible = true
                    val touchSlopValue = touchSlopField.get(this)
                    val touchSlopField2 = touchSlopValue::class.java.superclass.getDeclaredField("mTouchSlop")
                    touchSlopField2.isAccessible = true
                    val currentSlop = touchSlopField2.get(touchSlopValue) as Int
                    touchSlopField2.set(touchSlopValue, currentSlop * 4)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // With swiping off, pages change only through setCurrentItem calls from selectTab
                // and setInitialTab.
                isUserInputEnabled = false  // 禁用左右滑动
                // Passing this fragment as host makes the page fragments children of this fragment
                // rather than of the activity.
                adapter = object : FragmentStateAdapter(this@SubtitleEditorFragment) {
                    // Page 0 is the style page and page 1 is the font page. The tab setup below
                    // relies on this count.
                    override fun getItemCount(): Int = 2

                    override fun createFragment(position: Int): Fragment {
                        return when (position) {
                            0 -> TextStyleFragment().apply {
                                // The style page receives this panel's view model, so its edits
                                // and this fragment observe the same state.
                                setStyleViewModel(this@SubtitleEditorFragment.viewModel) // 共享同一个ViewModel
                            }

                            else -> TextFontFragment().apply {
                                // Throws ClassCastException if this panel is hosted by any
                                // activity other than VideoEditorActivity.
                                val editor = this@SubtitleEditorFragment.requireActivity() as VideoEditorActivity
                                val vm = editor.viewModel
                                // The scene key is captured once, when the page is created. Font
                                // changes are always written to that scene.
                                val sceneKey = vm.scene?.key
                                // 同屏监听：当字体选中时同步到 ViewModel/UI
                                val currentSubtitleElement = this@SubtitleEditorFragment.viewModel.subtitleElement.value
                                // Copies the font's fileName and face into the element's current
                                // style and applies it with the typeface. It then pushes the
                                // element to the activity's view model and records the file name
                                // in that view model's UI state. The listener returns the result
                                // of updateSubtitleStyle.
                                setFontSelectedListener { font, typeface ->
                                    currentSubtitleElement?.let { el ->
                                        val applied = el.updateSubtitleStyle(
                                            el.currentStyle.copy(fontFileName = font.fileName, fontFamily = font.face),
                                            true,
                                            typeface
                                        )
                                        vm.updateSubtitle(sceneKey, el)
                                        vm.updateUiState { it.copy(fontFileName = font.fileName) }
                                        applied
                                    } ?: false
                                }
                                LogPrinter.i("\u5b57\u5e55.setInitialFont - fontFileName: ${this@SubtitleEditorFragment.viewModel.uiState.value.fontFileName}")
                                // The font page gets an initial selection only when the panel's UI
                                // state already holds a file name.
                                this@SubtitleEditorFragment.viewModel.uiState.value.fontFileName?.let { setInitialFont(it) }
                            }
                        }
                    }
                }


                // 绑定TabLayout
                TabLayoutMediator(
                    tabLayout,
                    viewPager,
                    CompositeCallbackAdapter(14)
                ).attach()

                // 设置tab字体大小
                repeat(tabLayout.tabCount) { position ->
                    tabLayout.getTabAt(position)?.let { tab ->
                        val textView = tab.view.findViewById<TextView>(android.R.id.text1)
                        // If the tab has no text1 view, only the padding reset below applies.
                        textView?.apply {
                            setTextSize(14f)
                            gravity = Gravity.START
                        }
                        // 设置 tab item 的 padding
                        tab.view.setPadding(0, 0, 0, 0)
                    }
                }
                // Tab taps go through selectTab, so currentTab stays in sync with the visible
                // page.
                tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        val position = tab.getPosition()
                        selectTab(position)
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab) {
                    }

                    override fun onTabReselected(tab: TabLayout.Tab) {
                    }
                })
            }
        }

        // 延迟切换到初始tab
        view.post {
            // The switch is posted so it runs after the first layout pass. If initialTab equals
            // currentTab (for example, 0 and 0 on a fresh start), selectTab does nothing.
            selectTab(initialTab)
        }
    }

    // 设置初始tab
    fun setInitialTab(position: Int) {
        // Takes effect immediately only if the view exists, jumping without animation. Otherwise
        // the stored value is used by the posted selectTab in onViewCreated. currentTab is not
        // changed here.
        initialTab = position
        _binding?.viewPager?.setCurrentItem(position, false)
    }

    internal fun selectTab(position: Int) {
        // This early return also stops re-entry: tabLayout.selectTab below fires onTabSelected,
        // which calls selectTab again with the already-recorded position.
        if (position == currentTab) {
            return // 如果点击的是当前选中的tab，不需要切换
        }
        // currentTab is set before the view calls so that the re-entrant call from the tab
        // listener hits the early return.
        currentTab = position
        // Uses the non-null binding, so calling this after onDestroyView throws.
        binding.apply {
            viewPager.setCurrentItem(position, true)  // 启用动画效果
            tabLayout.selectTab(tabLayout.getTabAt(position), true)
        }
    }

    // 收集 UI 状态，暂不做处理
    private fun observeViewModel() {
        lifecycleScope.launch {
            viewModel.uiState.collect {
            }
        }
    }

    companion object {
    }
}
