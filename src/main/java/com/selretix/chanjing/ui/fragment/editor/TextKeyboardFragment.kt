/*
 * Shows the text-keyboard panel of the editor and ties it to the TextViewModel held by the host
 * activity. onCreateView inflates the layout without keeping the binding. onViewCreated then
 * fetches the shared view model and runs setupViews, then observeViewModel, which passes every
 * uiState value to updateUI. Both setupViews and updateUI only write a log line.
 */
package com.selretix.chanjing.ui.fragment.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.databinding.FragmentEditorTextKeyboardBinding
import com.selretix.chanjing.repo.editor.EditorRepository
import com.selretix.chanjing.ui.vm.editor.TextViewModel
import kotlinx.coroutines.launch

class TextKeyboardFragment : Fragment() {

    private lateinit var viewModel: TextViewModel
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentEditorTextKeyboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogPrinter.instance.logMessage("TextKeyboardFragment.onViewCreated")

        // 初始化 ViewModel
        val repository = EditorRepository()
        val factory = TextViewModel.Factory(repository)
        // The ViewModel is scoped to the activity, so every fragment of that activity asking for
        // TextViewModel gets the same instance. The factory and its new EditorRepository are used
        // only when no instance exists yet.
        viewModel = ViewModelProvider(requireActivity(), factory).get(TextViewModel::class.java)
        LogPrinter.instance.logMessage("TextKeyboardFragment.onViewCreated - viewModel initialized")
        setupViews()
        observeViewModel()
    }
    private fun setupViews() {
        LogPrinter.instance.logMessage("TextKeyboardFragment.setupViews")

    }
    private fun observeViewModel() {
        LogPrinter.instance.logMessage("TextKeyboardFragment.observeViewModel")
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // starts again with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                LogPrinter.instance.logMessage("TextKeyboardFragment.observeViewModel - State changed: $state")
                updateUI(state)
            }
        }
    }
    private fun updateUI(state: TextViewModel.UiState) {
        LogPrinter.instance.logMessage("TextKeyboardFragment.updateUI - state: $state")
    }

    companion object
}
