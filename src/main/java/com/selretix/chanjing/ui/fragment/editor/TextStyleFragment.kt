package com.selretix.chanjing.ui.fragment.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.selretix.chanjing.R
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.repo.editor.EditorRepository
import com.selretix.chanjing.ui.adapter.editor.TextStyleAdapter
import com.selretix.chanjing.ui.adapter.editor.TextStylePagerAdapter
import com.selretix.chanjing.ui.vm.editor.BaseStyleViewModel
import com.selretix.chanjing.ui.vm.editor.SubtitleEditorViewModel
import com.selretix.chanjing.ui.vm.editor.TextViewModel
import com.selretix.chanjing.entity.editor.TextStyleOption
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch

/**
 * 文字样式工具Fragment
 * 包含样式列表、字体样式和颜色设置
 */
class TextStyleFragment : Fragment() {
    
    lateinit var viewPager: ViewPager2
    lateinit var tabLayout: TabLayout
    lateinit var styleAdapter: TextStyleAdapter
    var viewModel: Any? = null
    
    /**
     * May return null, a TextViewModel or a SubtitleEditorViewModel, so callers must check the
     * type.
     */
    fun getCurrentViewModel(): Any? {
        LogPrinter.instance.logMessage("TextStyleFragment.getCurrentViewModel - type: ${viewModel?.javaClass?.simpleName}")
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogPrinter.instance.logMessage("TextStyleFragment.onCreate")
        
        // 只在未设置ViewModel时尝试获取默认ViewModel
        if (viewModel == null) {
            val parentFrag = parentFragment
            LogPrinter.instance.logMessage("TextStyleFragment.onCreate - Parent fragment type: ${parentFrag?.javaClass?.simpleName}")
            
            // The parent's type decides which view model the style pages edit. Any other parent
            // gets the activity-scoped TextViewModel.
            viewModel = when (parentFrag) {
                is TextFragment -> {
                    LogPrinter.instance.logMessage("  Parent is TextFragment, using TextViewModel")
                    parentFrag.viewModel
                }
                is SubtitleEditorFragment -> {
                    LogPrinter.instance.logMessage("  Parent is SubtitleEditorFragment, using SubtitleEditorViewModel")
                    parentFrag.viewModel
                }
                else -> {
                    LogPrinter.instance.logMessage("  Using default TextViewModel")
                    ViewModelProvider(requireActivity(), TextViewModel.Factory(EditorRepository())).get(TextViewModel::class.java)
                }
            }
        }
        
        LogPrinter.instance.logMessage("TextStyleFragment.onCreate - Using ViewModel: ${viewModel?.javaClass?.simpleName}")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_text_style, container, false)
    }

    /**
     * Takes child listeners off the view model before the view goes, so the view model no longer
     * calls into fragments whose views are destroyed. Only the two known view model types are
     * handled.
     */
    override fun onDestroyView() {
        // 清理所有子Fragment的监听器
        childFragmentManager.fragments.forEach { fragment ->
            if (fragment is StyleUpdateListener) {
                when (viewModel) {
                    is TextViewModel -> {
                        // The cast to BaseStyleViewModel is what gives access to
                        // listeners.
                        val model: BaseStyleViewModel = viewModel as TextViewModel
                        LogPrinter.instance.logMessage("BaseStyleViewModel.removeStyleUpdateListener - listener: ${fragment.javaClass.simpleName}")
                        model.listeners.remove(fragment)
                    }
                    is SubtitleEditorViewModel -> {
                        val model: BaseStyleViewModel = viewModel as SubtitleEditorViewModel
                        LogPrinter.instance.logMessage("BaseStyleViewModel.removeStyleUpdateListener - listener: ${fragment.javaClass.simpleName}")
                        model.listeners.remove(fragment)
                    }
                }
            }
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogPrinter.instance.logMessage("TextStyleFragment.onViewCreated")
        
        viewPager = view.findViewById(R.id.vp_style_tools)
        tabLayout = view.findViewById(R.id.tb_style_tools)
        
        // setupTextStyles looks its RecyclerView up through `view`, which is set only after
        // onCreateView returns. That is why it runs here and not in onCreate.
        setupTextStyles()
        setupViews()
        observeViewModel()

        // 延迟调用
        viewPager.post {
            // 默认显示字体颜色页面
            viewPager.setCurrentItem(1, false)
        }
        
        LogPrinter.instance.logMessage("TextStyleFragment.onViewCreated - Setup completed")
    }

    private fun setupTextStyles() {
        LogPrinter.instance.logMessage("TextStyleFragment.setupTextStyles - Starting setup")

        styleAdapter = TextStyleAdapter { style ->
            when (val vm = viewModel) {
                is TextViewModel -> vm.applyTextStyle(style)
                is SubtitleEditorViewModel -> vm.applyTextStyle(style)
            }
        }

        val recyclerView = view?.findViewById<RecyclerView>(R.id.rv_text_styles)
        if (recyclerView == null) {
            LogPrinter.instance.logError("TextStyleFragment.setupTextStyles - RecyclerView not found", null)
        } else {
            recyclerView.adapter = styleAdapter
            LogPrinter.instance.logMessage("TextStyleFragment.setupTextStyles - Adapter set to RecyclerView")
            val defaultStyles = TextStyleOption.getDefaultStyles()
            LogPrinter.instance.logMessage("TextStyleFragment.setupTextStyles - Submitting ${defaultStyles.size} default styles")
            styleAdapter.submitList(defaultStyles)
        }
    }

    private fun setupViews() {
        LogPrinter.instance.logMessage("TextStyleFragment.setupViews - Current ViewModel type: ${viewModel?.javaClass?.simpleName}")
        setupViewPager()
        setupTabLayout()
    }

    private fun setupViewPager() {
        LogPrinter.instance.logMessage("TextStyleFragment.setupViewPager - Starting setup")
        
        // The adapter gets the view model current at setup time. Later replacements reach existing
        // pages through updateChildFragments.
        val pagerAdapter = TextStylePagerAdapter(this, viewModel)
        viewPager.apply {
            adapter = pagerAdapter
            // Pages change only through the tabs.
            isUserInputEnabled = false  // 禁用滑动
            // Keeps up to two pages on each side alive. Their fragments then stay in
            // childFragmentManager and receive view model updates and listener cleanup.
            offscreenPageLimit = 2
        }
        
        LogPrinter.instance.logMessage("TextStyleFragment.setupViewPager - Setup completed with ViewModel: ${viewModel?.javaClass?.simpleName}")
    }

    private fun setupTabLayout() {
        LogPrinter.instance.logMessage("TextStyleFragment.setupTabLayout - Starting setup")

        // Tabs are given no text here. Tabs without a custom view get no selected styling in
        // updateTabSelection.
        TabLayoutMediator(tabLayout, viewPager) { _, _ ->
            // 不设置tab标题
        }.attach()

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                LogPrinter.instance.logMessage("TextStyleFragment.onTabSelected - position: ${tab.position}")
                viewPager.setCurrentItem(tab.position, false)  // 禁用动画
                // 更新选中状态
                tab.customView?.post {
                    updateTabSelection(tab)
                }
            }
            
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        LogPrinter.instance.logMessage("TextStyleFragment.setupTabLayout - Setup completed")
    }

    private fun updateTabSelection(tab: TabLayout.Tab) {
        // A tab without a custom view is left as it is.
        val customView = tab.customView ?: return
        val textView = customView.findViewById<TextView>(R.id.tv_tab_text)
        val colorBg = customView.findViewById<View>(R.id.color_bg)
        
        customView.isSelected = true
        textView?.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        colorBg?.visibility = View.VISIBLE
    }

    private fun observeViewModel() {
        LogPrinter.instance.logMessage("TextStyleFragment.observeViewModel - Starting observation")
        
        // The collection is tied to the view lifecycle and is cancelled in onDestroyView. The view
        // model type is checked once at launch, so a later setStyleViewModel does not change which
        // flow is observed.
        viewLifecycleOwner.lifecycleScope.launch {
            // 根据不同类型的ViewModel设置相应的观察
            when (viewModel) {
                is TextViewModel -> {
                    LogPrinter.instance.logMessage("  Observing TextViewModel")
                    (viewModel as TextViewModel).uiState.collect { state ->
                        LogPrinter.instance.logMessage("  TextViewModel state updated: $state")
                    }
                }
                is SubtitleEditorViewModel -> {
                    LogPrinter.instance.logMessage("  Observing SubtitleEditorViewModel")
                    (viewModel as SubtitleEditorViewModel).uiState.collect { state ->
                        LogPrinter.instance.logMessage("  SubtitleEditorViewModel state updated: $state")
                    }
                }
                else -> {
                    LogPrinter.instance.logMessage("  Unknown ViewModel type: ${viewModel?.javaClass?.simpleName}")
                }
            }
        }
    }

    // 设置ViewModel的方法
    fun setStyleViewModel(vm: Any) {
        LogPrinter.instance.logMessage("TextStyleFragment.setStyleViewModel - vm: ${vm.javaClass.simpleName}")
        viewModel = vm
        
        // 通知子Fragment更新ViewModel
        updateChildFragments(vm)
    }

    private fun updateChildFragments(vm: Any) {
        LogPrinter.instance.logMessage("TextStyleFragment.updateChildFragments")
        
        // 检查Fragment是否已经附加到context
        if (!isAdded) {
            LogPrinter.instance.logMessage("  Fragment not attached yet, skipping update")
            return
        }
        
        // 遍历所有子Fragment并更新ViewModel
        childFragmentManager.fragments.forEach { fragment ->
            when (fragment) {
                is TextStyleColorFragment -> {
                    fragment.viewModel = vm
                    // setupColorRecyclerView needs the lateinit recyclerView from onViewCreated. A
                    // child without a view picks up the new field when its view is created.
                    if (fragment.view != null) {
                        fragment.setupColorRecyclerView()
                    }
                }
                is TextStyleStrokeFragment -> {
                    LogPrinter.instance.logMessage("TextStyleStrokeFragment.updateViewModel - vm: ${vm.javaClass.simpleName}")
                    fragment.viewModel = vm
                    if (fragment.view != null) {
                        fragment.setupColorRecyclerView()
                    }
                }
                is TextStyleFillFragment -> {
                    LogPrinter.instance.logMessage("TextStyleFillFragment.updateViewModel - vm: ${vm.javaClass.simpleName}")
                    fragment.viewModel = vm
                    if (fragment.view != null) {
                        fragment.setupColorRecyclerView()
                    }
                }
            }
        }
    }

    companion object
}
