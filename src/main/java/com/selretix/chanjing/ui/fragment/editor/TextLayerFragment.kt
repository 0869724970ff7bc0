/*
 * Shows the text-layer panel, whose four z-order buttons each get a click listener built from this
 * fragment and a distinct index from 0 to 3. The binding lives only from onCreateView until
 * onDestroyView. The view model comes from the parent when that is a TextFragment, and otherwise
 * from the activity.
 */
package com.selretix.chanjing.ui.fragment.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.selretix.chanjing.databinding.FragmentEditorTextLayerBinding
import com.selretix.chanjing.repo.editor.EditorRepository
import com.selretix.chanjing.ui.vm.editor.TextViewModel
import kotlinx.coroutines.launch
import unnamed.TextLayerZOrderClickListener

class TextLayerFragment : Fragment() {

    private var binding: FragmentEditorTextLayerBinding? = null
    private lateinit var viewModel: TextViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEditorTextLayerBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding leaves the fragment holding no view references once its view is
        // gone. Every binding!! use is valid only between onCreateView and this point.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 获取 ViewModel 实例
        viewModel = (parentFragment as? TextFragment)?.viewModel 
            ?: ViewModelProvider(
                requireActivity(),
                TextViewModel.Factory(EditorRepository())
            )[TextViewModel::class.java]

        // 设置点击事件
        binding!!.btnMoveUp.setOnClickListener(TextLayerZOrderClickListener(this, 0))
        // The indexes are given in the order up, top, down, bottom, and the listener type decides
        // what each index does.
        binding!!.btnMoveTop.setOnClickListener(TextLayerZOrderClickListener(this, 1))
        binding!!.btnMoveDown.setOnClickListener(TextLayerZOrderClickListener(this, 2))
        binding!!.btnMoveBottom.setOnClickListener(TextLayerZOrderClickListener(this, 3))

        // 观察状态变化
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                // 更新UI状态
            }
        }
    }

    companion object

}
