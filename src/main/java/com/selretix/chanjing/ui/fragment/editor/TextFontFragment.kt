/*
 * Shows the editor's font list and applies the font the user picks to the current scene. The view
 * model's UI state drives the adapter's list, downloaded marks and selection. A pick bumps a
 * sequence on the activity's shared font-selection coordinator, then starts a coroutine that
 * fetches or reuses the font file, builds a Typeface and hands it to the listener. pendingRequest,
 * loadJob and fontSelection tie that coroutine to the fragment, so a newer pick or view
 * destruction cancels it and an older job cannot touch the loading indicator.
 */
package com.selretix.chanjing.ui.fragment.editor

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.selretix.chanjing.databinding.FragmentEditorTextFontBinding
import com.selretix.chanjing.entity.editor.EditorFontModel
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.repo.editor.EditorRepository
import com.selretix.chanjing.ui.activity.editor.VideoEditorActivity
import com.selretix.chanjing.ui.adapter.editor.FontAdapter
import com.selretix.chanjing.ui.vm.editor.EditorFontFileLoader
import com.selretix.chanjing.ui.vm.editor.EditorFontSelection
import com.selretix.chanjing.ui.vm.editor.TextFontViewModel
import com.selretix.chanjing.utils.FontPathUtils
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.TimeoutCancellationException
import okhttp3.OkHttpClient
import org.koin.java.KoinJavaComponent
import timber.log.Timber
import unnamed.ScrollToFontRunnable
import unnamed.SwitchLambdaFunction1

/**
 * 文本字体选择
 */
class TextFontFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so code that can run after the view is
     * gone reads it with safe calls.
     */
    internal var binding: FragmentEditorTextFontBinding? = null
    private lateinit var viewModel: TextFontViewModel
    internal lateinit var adapter: FontAdapter
    /**
     * Returns true when the font was applied; a false result or an unset listener makes the pick
     * count as failed.
     */
    private var fontSelectedListener: ((EditorFontModel, Typeface?) -> Boolean)? = null
    /**
     * Kept so it can be forwarded once the view model exists, and replaced after each successful
     * apply.
     */
    private var initialFontFileName: String? = null
    private var loadJob: Job? = null
    /**
     * Request owned by the latest load; the finally block compares against it so a superseded job
     * leaves the fields and spinner alone.
     */
    private var pendingRequest: EditorFontSelection.Request? = null
    private var fontSelection: EditorFontSelection? = null

    fun setFontSelectedListener(listener: (EditorFontModel, Typeface?) -> Boolean) {
        fontSelectedListener = listener
    }

    fun setInitialFont(fontFileName: String) {
        initialFontFileName = fontFileName
        // Before onViewCreated the value is only stored; onViewCreated forwards it.
        if (::viewModel.isInitialized) {
            viewModel.setInitialFont(fontFileName)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEditorTextFontBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Runs before super and before binding is nulled, so the job is cancelled and the spinner
        // reset while the view still exists.
        clearPendingLoad()
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 初始化 ViewModel
        val repository = EditorRepository()
        val factory = TextFontViewModel.Factory(repository)
        viewModel = ViewModelProvider(this, factory)[TextFontViewModel::class.java]
        initialFontFileName?.let { viewModel.setInitialFont(it) }

        // 初始化 Adapter
        adapter = FontAdapter { font ->
            onFontSelected(font)
        }
        val viewBinding = binding!!
        viewBinding.rvFonts.adapter = adapter

        // Snapshot taken at view creation and passed to the scroll runnable after every list
        // submission.
        val appliedFontFileName = initialFontFileName
        // Mutable flag shared across all collect emissions, so the runnable can record that
        // initial positioning already happened.
        val initialFontPositioned = Ref.BooleanRef()
        viewLifecycleOwner.lifecycleScope.launch {
            // 观察 UI 状态
            viewModel.uiState.collect { state ->
                // 更新列表
                adapter.submitList(state.fonts, ScrollToFontRunnable(this@TextFontFragment, viewBinding, initialFontPositioned, state, appliedFontFileName))
                adapter.setDownloadedFontFileNames(
                    state.downloadedFontFileNames
                )
                adapter.setSelectedFont(state.selectedFont?.id)
            }
        }

        // 加载字体列表
        viewModel.loadFonts()
    }

    private fun onFontSelected(model: EditorFontModel) {
        // Picks are ignored silently unless the host is VideoEditorActivity with a current scene.
        val editor = (activity as? VideoEditorActivity)?.viewModel ?: return
        val sceneKey = editor.scene?.key ?: return
        if (model.fileName.isBlank() || model.face.isBlank()) {
            toast("字体信息不完整，请重新加载")
            return
        }

        // Cancels and releases any earlier load before the new request is created.
        clearPendingLoad()
        val coordinator = editor.fontSelection
        // Bumps the shared sequence and makes the new request current. For example, a sequence of
        // 4 gives request 5, and a job still holding request 4 then fails the current-request
        // check.
        val request = coordinator.run {
            sequence += 1
            val created = EditorFontSelection.Request(sequence, sceneKey)
            currentRequest = created
            created
        }
        fontSelection = coordinator
        pendingRequest = request
        binding!!.lottieLoading.visibility = View.VISIBLE
        binding!!.lottieLoading.playAnimation()

        val appContext = requireContext().applicationContext
        loadJob = viewLifecycleOwner.lifecycleScope.launch(KoinJavaComponent.get(CoroutineExceptionHandler::class.java)) {
            try {
                // Bounds download and Typeface building at 120 seconds; on expiry the catch below
                // shows the timeout message.
                withTimeout(120_000L) {
                    val target = File(FontPathUtils.getFontPath(appContext, model.fileName))
                    val existing = withContext(Dispatchers.IO) {
                        // A missing or unreadable directory yields null from list(), which becomes
                        // an empty set, so existing is then null.
                        val files = File(appContext.filesDir, "editor_fonts").list()?.toSet().orEmpty()
                        FontPathUtils.resolveFontFileName(model, files)?.let {
                            File(FontPathUtils.getFontPath(appContext, it))
                        }
                    }
                    val loader = EditorFontFileLoader(KoinJavaComponent.get(OkHttpClient::class.java)) { file: File -> SwitchLambdaFunction1(21).invoke(file) }
                    loader.loadFont(target, model.ttf, existing)
                    val baseTypeface = withContext(Dispatchers.IO) {
                        // A null build result becomes an IllegalStateException, handled by the
                        // generic Exception branch.
                        Typeface.Builder(target).build() ?: error("字体文件无法加载")
                    }
                    // A newer pick or a scene switch ends the block without applying or toasting;
                    // the finally still releases the request.
                    if (coordinator.currentRequest != request || request.sceneKey != editor.scene?.key) return@withTimeout

                    // 只有仍是当前请求且场景未切换时才应用字体，无论结果如何都释放该请求
                    val currentSceneKey = editor.scene?.key
                    val applied = if (coordinator.currentRequest == request && request.sceneKey == currentSceneKey) {
                        try {
                            // The finally releases the coordinator slot even if the listener
                            // throws.
                            fontSelectedListener?.invoke(model, baseTypeface) == true
                        } finally {
                            coordinator.clearIfMatches(request)
                        }
                    } else {
                        coordinator.clearIfMatches(request)
                        false
                    }
                    // On success the file name goes into the fragment, the view model and the UI
                    // state, so the list shows it as downloaded and selected.
                    if (applied) {
                        initialFontFileName = model.fileName
                        viewModel.initialFont = model.fileName
                        viewModel.mutableUiState.update {
                            it.copy(
                                downloadedFontFileNames = it.downloadedFontFileNames + model.fileName,
                                selectedFont = model,
                            )
                        }
                    } else {
                        toast("字体未能应用，请重新选择")
                    }
                }
            } catch (e: TimeoutCancellationException) {
                if (pendingRequest == request && editor.scene?.key == request.sceneKey) toast("字体下载超时，请重试")
            } catch (e: CancellationException) {
                // Cancellation from clearPendingLoad or view destruction is rethrown so the
                // coroutine ends normally, with no toast.
                throw e
            } catch (e: Exception) {
                Timber.e(e, "字体应用失败")
                // Errors are shown only if this is still the fragment's pending request and the
                // scene has not changed.
                if (pendingRequest == request && editor.scene?.key == request.sceneKey) {
                    toast("字体下载或加载失败，请重试")
                }
            } finally {
                coordinator.clearIfMatches(request)
                // Only the latest job resets the fields and hides the spinner, so an older job
                // finishing late cannot hide a newer load's indicator.
                if (pendingRequest == request) {
                    pendingRequest = null
                    loadJob = null
                    binding?.lottieLoading?.run {
                        visibility = View.GONE
                        cancelAnimation()
                    }
                }
            }
        }
    }

    /**
     * Used before each new pick and on view destruction. It releases the request, cancels the job
     * and hides the spinner, so calling it with nothing pending is harmless.
     */
    internal fun clearPendingLoad() {
        pendingRequest?.let { fontSelection?.clearIfMatches(it) }
        pendingRequest = null
        loadJob?.cancel()
        loadJob = null
        binding?.lottieLoading?.run { visibility = View.GONE; cancelAnimation() }
    }

    companion object {
    }
}
