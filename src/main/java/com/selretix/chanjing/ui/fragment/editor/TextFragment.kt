/*
 * Runs a text-editing panel whose EditText and four tab pages share one TextViewModel scoped to
 * the host activity. Each edit in the EditText is written into uiState and pushed on with
 * syncStateToTextElement. Collectors of uiState and textElement write text back into the EditText
 * only when it differs, which stops the two directions from echoing each other. A TabLayout drives
 * a ViewPager2 that has swiping turned off. Tab 0 shows the soft keyboard; leaving it hides the
 * keyboard, opens the pager container and applies the page switch later through pendingTab and a
 * posted adapter refresh.
 */
package com.selretix.chanjing.ui.fragment.editor

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.databinding.PanelEditorTextBinding
import com.selretix.chanjing.repo.editor.EditorRepository
import com.selretix.chanjing.ui.activity.editor.VideoEditorActivity
import com.selretix.chanjing.ui.vm.editor.TextViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch
import unnamed.CompositeCallbackAdapter

class TextFragment : Fragment() {
    
    @JvmField var binding: PanelEditorTextBinding? = null
    
    /**
     * Set in onCreate from the activity's ViewModelProvider, so the pages under this fragment and
     * the activity receive the same instance.
     */
    lateinit var viewModel: TextViewModel
        private set
    
    /**
     * Index of the selected tab. selectTab updates it before calling TabLayout.selectTab, so the
     * listener that this call triggers sees an equal position and returns at once.
     */
    private var currentTab = 0
    /**
     * Written by setInitialTab and read once by the posted block in onNotifyDataSetChanged, which
     * then sets it to -1.
     */
    @JvmField internal var initialTab = 0
    private var rootView: LinearLayout? = null
    /**
     * Page waiting to be applied after the adapter refresh, or -1 when none is waiting.
     */
    private var pendingTab: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory supplies the EditorRepository, because TextViewModel is built with a
        // constructor argument.
        viewModel = ViewModelProvider(requireActivity(), TextViewModelFactory(EditorRepository()))
            .get(TextViewModel::class.java)
        
        // Text from the arguments seeds the state only on a fresh creation. After a recreation the
        // restored ViewModel text is kept rather than overwritten with the original argument.
        if (savedInstanceState == null) arguments?.getString(ARG_TEXT)?.let { text ->
            viewModel.updateUiState { it.copy(text = text) }
            viewModel.syncStateToTextElement()
        }
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PanelEditorTextBinding.inflate(inflater, container, false)
        rootView = binding?.root

        // 添加键盘高度变化监听，在弹出和收回时都执行
        rootView?.viewTreeObserver?.addOnGlobalLayoutListener {
            checkKeyboardVisibility()
        }
        return binding!!.root
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        rootView = null
    }
    
    override fun onPause() {
        super.onPause()
        // Hide keyboard when fragment is paused
        if (currentTab == 0) {
            // Only tab 0 gives the EditText focus, so the keyboard is closed only when that tab is
            // current.
            binding?.etText?.let { it.clearFocus(); hiddenKeyboard(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        // SOFT_INPUT_ADJUST_NOTHING keeps the window from resizing or panning when the keyboard
        // appears.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        binding?.apply {
            val viewPager = this.viewPager

            // 使用反射设置触摸滑动阈值为默认值的4倍，以过滤轻微触摸
            try {
                // Reads a private ViewPager2 field by name, then the mTouchSlop field declared in
                // that object's superclass, and multiplies its value by 4. For example, a slop of
                // 8 px becomes 32 px. Any failure, such as a missing field or a value that is not
                // an Int, is caught and printed, and the pager keeps its default slop.
                val touchSlopField = ViewPager2::class.java.getDeclaredField("k0")
                touchSlopField.isAccessible = true
                val recyclerView = touchSlopField.get(viewPager)
                val touchSlopField2 = recyclerView.javaClass.superclass.getDeclaredField("mTouchSlop")
                touchSlopField2.isAccessible = true
                val currentTouchSlop = touchSlopField2.get(recyclerView) as Int
                touchSlopField2.set(recyclerView, currentTouchSlop * 4) // 设置为默认值的4倍
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // 完全禁用用户输入，只允许通过 TabLayout 切换
            viewPager.isUserInputEnabled = false
            
            // Setup ViewPager2 with adapter
            viewPager.adapter = object : FragmentStateAdapter(this@TextFragment) {
                // The count must match the positions handled below; any other position throws.
                override fun getItemCount(): Int = 4

                override fun createFragment(position: Int): Fragment {
                    return when (position) {
                        0 -> TextKeyboardFragment()
                        1 -> TextStyleFragment()
                        2 -> TextFontFragment().apply {
                            // The font page is wired to the activity and TextViewModel when it is
                            // created, and it receives the current fontFileName only when that
                            // value is not null.
                            bindFontListener(this)

                            // Debug: 打印初始字体文件名
                            val initialFontFile = this@TextFragment.viewModel.uiState.value.fontFileName
                            LogPrinter.instance.d("文本.setInitialFont - fontFileName: $initialFontFile")
                            if (initialFontFile != null) {
                                setInitialFont(initialFontFile)
                            }
                        }
                        3 -> TextLayerFragment()
                        else -> throw IllegalArgumentException("Invalid position: $position")
                    }
                }
            }
            
            // Pages that FragmentStateAdapter restores from saved state are not built through
            // createFragment, so any TextFontFragment already held by childFragmentManager is
            // bound here as well.
            childFragmentManager.fragments.filterIsInstance<TextFontFragment>().forEach { bindFontListener(it) }

            // Connect TabLayout with ViewPager2
            TabLayoutMediator(tabLayout, viewPager, CompositeCallbackAdapter(15)).attach()
            
            // Handle tab selection
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    selectTab(tab.position)
                }
                
                override fun onTabUnselected(tab: TabLayout.Tab?) {}
                
                override fun onTabReselected(tab: TabLayout.Tab?) {
                    // Tapping the already selected input tab reopens the keyboard.
                    if (tab?.position == 0) {
                        showSoftKeyboard()
                    }
                }
            })
            
            // Setup keyboard input
            etText.apply {
                setText(viewModel.uiState.value.text)
                setOnClickListener { showSoftKeyboard() }
                // Every focus change, gained or lost, triggers a recheck of the keyboard height.
                setOnFocusChangeListener { _, _ ->
                    checkKeyboardVisibility()
                }
                
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        // A null Editable is ignored. Otherwise the full text replaces the state
                        // text, and syncStateToTextElement passes it on.
                        val newText = s?.toString() ?: return
                        viewModel.updateUiState { it.copy(text = newText) }
                        viewModel.syncStateToTextElement()
                    }
                })
            }
            
            // Setup confirm button
            btnConfirm.setOnClickListener {
                checkKeyboardVisibility()
            }
            
            // Observe ViewModel state changes
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.uiState.collect { 
                    // The cursor position is read before setText, because setText resets the
                    // selection. It is restored only if it still fits the new text. For example, a
                    // cursor at 5 with new text of length 3 is not restored.
                    val selectionStart = binding!!.etText.selectionStart
                    // Text is written only when it differs. Writing equal text would fire
                    // afterTextChanged again and send the same value back round the loop.
                    if (binding!!.etText.text.toString() != it.text) {
                        binding!!.etText.setText(it.text)
                        if (selectionStart >= 0 && selectionStart <= it.text.length) {
                            binding!!.etText.setSelection(selectionStart)
                        }
                    }
                }
            }
            
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.textElement.collect {
                    // A null element is skipped. Otherwise the text is handled in the same way as
                    // the uiState collector above.
                    it ?: return@collect
                    val selectionStart = binding!!.etText.selectionStart
                    if (binding!!.etText.text.toString() != it.text) {
                        binding!!.etText.setText(it.text)
                        if (selectionStart >= 0 && selectionStart <= it.text.length) {
                            binding!!.etText.setSelection(selectionStart)
                        }
                    }
                }
            }
            
            // Posting delays the check until after the first layout, when the visible frame has
            // real sizes.
            view.post {
                checkKeyboardVisibility()
            }
        }
    }
    
    fun setInitialTab(tabIndex: Int) {
        initialTab = tabIndex
        // Jumps without animation when the view exists; the stored initialTab is also read by the
        // next onNotifyDataSetChanged.
        binding?.viewPager?.setCurrentItem(tabIndex, false)
    }
    
    fun selectTab(position: Int) {
        if (position == currentTab) return
        when(position){
            0 -> {
                // When the pager container is already open, the switch animates and is followed by
                // a refresh whose pendingTab of 0 reopens the keyboard.
                if (binding!!.viewPagerContainer.visibility == View.VISIBLE) {
                    binding?.viewPager?.setCurrentItem(position, true)
                    binding?.viewPager?.post { pendingTab = position; onNotifyDataSetChanged() }
                } else {
                    binding?.viewPager?.setCurrentItem(position, false)

                }
                currentTab = position
                binding?.tabLayout?.selectTab(binding?.tabLayout?.getTabAt(position))
                showSoftKeyboard()
            }
            else -> {
                if (currentTab == 0) {
                    binding?.etText?.let { it.clearFocus(); hiddenKeyboard(it) }
                    binding?.viewPagerContainer?.visibility = View.VISIBLE

                    // 300 dp converted to pixels; for example, a density of 2.75 gives 825 px for
                    // the pager height.
                    val desiredHeight = (300 * resources.displayMetrics.density).toInt()
                    binding?.viewPager?.let { vp ->
                        val lp = vp.layoutParams
                        lp.height = desiredHeight
                        vp.layoutParams = lp
                    }
                    // Leaving tab 0 does not move the pager here. The target page is stored and
                    // applied in the posted refresh, after the new height has taken effect.
                    binding?.viewPager?.post {
                        pendingTab = position
                        onNotifyDataSetChanged()
                    }
                } else {
                    binding?.viewPager?.setCurrentItem(position, true)
                }
                currentTab = position
                binding?.tabLayout?.selectTab(binding?.tabLayout?.getTabAt(position))
            }
        }
    }

    private fun onNotifyDataSetChanged() {
        // After the adapter data is reset, the page change and keyboard handling are posted so
        // that they run after the pager has processed the refresh.
        binding?.viewPager?.adapter?.notifyDataSetChanged()

        binding?.viewPager?.post {
            //不知道为什么 getCurrentItem()==pendingTab居然不成立，所以这里判断是不是0就好了
            if (initialTab != 0 && pendingTab >= 0) {
                binding?.viewPager?.setCurrentItem(pendingTab, false)
                currentTab = pendingTab
                binding?.tabLayout?.selectTab(binding?.tabLayout?.getTabAt(pendingTab))
            }

            // 焦点与键盘
            if (pendingTab == 0) {
                showSoftKeyboard()
            } else {
                binding?.etText?.let { hiddenKeyboard(it) }
            }

            // Both markers are cleared, so a later refresh without a new pendingTab neither jumps
            // nor shows the keyboard.
            pendingTab = -1
            initialTab = -1
        }
    }
    
    fun showSoftKeyboard() {
        binding?.etText?.apply {
            requestFocus()
            // Places the cursor at the end of the text before the keyboard is asked for, using
            // SHOW_IMPLICIT.
            setSelection(text.length)
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    private fun bindFontListener(page: TextFontFragment) {
        // Casting the activity throws if the fragment is hosted by any activity other than
        // VideoEditorActivity.
        val editorViewModel = (requireActivity() as VideoEditorActivity).viewModel
        // Set callback to update TextElement when font file changes; the scene key and text
        // element are read each time a font is chosen.
        page.setFontSelectedListener { font, typeface ->
            val sceneKey = editorViewModel.scene?.key
            // Both keys are read when a font is chosen. The activity-level font update is skipped
            // if either key is null, while the TextViewModel update below always runs.
            val trackKey = viewModel.textElement.value?.trackModel?.key
            if (sceneKey != null && trackKey != null) {
                editorViewModel.updateTextElementFontInfo(
                    sceneKey, trackKey, font.fileName, font.face
                )
            }
            // Update ViewModel with the font
            viewModel.updateUiState { it.copy(fontFileName = font.fileName, fontFamily = font.face) }
            // The typeface is passed along so that the text element can use the chosen face
            // directly.
            viewModel.syncStateToTextElement(typeface)
        }
    }

    private fun hiddenKeyboard(view: View){
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The window token is taken from the given view, so the view must be attached for the
        // keyboard to close.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
    
    private fun checkKeyboardVisibility() {
        val rect = Rect()
        rootView?.getWindowVisibleDisplayFrame(rect)
        
        // A panel that is not attached gives a height of 0, and the difference below is then
        // measured against 0.
        val screenHeight = rootView?.rootView?.height ?: 0
        
        // 计算键盘高度差
        val keypadHeight = screenHeight - rect.bottom
        
        // The keyboard counts as shown when the hidden height exceeds 15% of the screen. For
        // example, a screen of 2000 px with a visible bottom of 1400 px gives 600 px, which is
        // more than 300 px.
        val keyboardVisible = keypadHeight > screenHeight * 0.15
        
    }
    
    /**
     * ViewPager adapter for text tabs
     */
    inner class TextPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = 4
        
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> TextKeyboardFragment()
                1 -> TextStyleFragment()
                2 -> TextFontFragment()
                else -> TextLayerFragment()
            }
        }
    }
    
    companion object {
        private const val ARG_TEXT = "arg_text"
        
        /**
         * The text is stored under ARG_TEXT, and onCreate reads it only on a fresh creation.
         */
        fun newInstance(text: String): TextFragment {
            return TextFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TEXT, text)
                }
            }
        }
    }
    
    
    class TextViewModelFactory(private val repository: EditorRepository) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any requested class that TextViewModel can be assigned to receives a new
            // TextViewModel; every other class throws.
            if (modelClass.isAssignableFrom(TextViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return TextViewModel(repository) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
