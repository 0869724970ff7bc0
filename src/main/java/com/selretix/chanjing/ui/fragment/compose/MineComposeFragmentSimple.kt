/*
 * Hosts a ComposeView whose content sits under fragment, image-loader and activity-scoped
 * view-model locals, and keeps user data fresh whenever the fragment becomes visible. Lifecycle
 * callbacks ask the user manager to reload user info from the server, and a repeating coroutine
 * refreshes the user level on every resume. A non-cancelable progress dialog follows the boolean
 * `doing` flow of the loading view model, shown while it is true and dismissed when it is false.
 * The dialog is built in onViewCreated, so the lateinit field must not be read before that.
 */
package com.selretix.chanjing.ui.fragment.compose

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import coil3.ImageLoader
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.common.locals.localImageLoader
import com.selretix.chanjing.databinding.DialogVideoEditProgressBinding
import com.selretix.chanjing.di.fetch.fetch.FetchFileManager
import com.selretix.chanjing.ext.defCatch
import com.selretix.chanjing.ext.dialog
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.资源加载中弹窗曝光
import com.selretix.chanjing.ext.api.MaterialApi
import com.selretix.chanjing.ext.itf.IClickView
import com.selretix.chanjing.ext.rp.LoadingEditVideoRp
import com.selretix.chanjing.ui.navigation.mine.MineCenterViewModel
import com.selretix.chanjing.ui.navigation.vm.HomeViewModel
import com.selretix.chanjing.ui.vm.UserCenterViewModel
import com.selretix.chanjing.ui.vm.record.AuthRealNameViewModel
import com.selretix.chanjing.ui.vm.unshelvepolicy.UnshelvePolicyViewModel
import com.selretix.chanjing.ui.vm.water.WaterViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.compat.SharedViewModelCompat
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent
import unnamed.UnderageLimitCollector
import timber.log.Timber

@AndroidEntryPoint
class MineComposeFragmentSimple : Hilt_MineComposeFragmentSimple()  {

    private val unlockLazy = lazy { requireActivity() }

    private val mineCenterViewModelLazy: Lazy<MineCenterViewModel> =
        SharedViewModelCompat.sharedViewModel(this, MineCenterViewModel::class.java)

    private val mineCenterViewModel: MineCenterViewModel get() = mineCenterViewModelLazy.value


    private val userCenterViewModel:UserCenterViewModel by activityViewModels()

    private val authRealNameViewModelLazy by viewModels<AuthRealNameViewModel>()

    private val unshelvePolicyViewModelLazy by viewModel<UnshelvePolicyViewModel>()

    private val waterViewModelLazy by viewModel<WaterViewModel>()

    private val homeViewModelLazy by viewModels<HomeViewModel>()

    /**
     * Exposes the lazily created HomeViewModel so other code can reach it through the fragment.
     */
    val viewModel: HomeViewModel get() = homeViewModelLazy

    private val loadingEditVideoRpLazy by viewModel<LoadingEditVideoRp>()
    val loadingEditVideoRp get() = loadingEditVideoRpLazy

    /**
     * Both are resolved from Koin while the fragment object is being constructed, not lazily.
     */
    val materialApi: MaterialApi = get()
    val mFetchFileManager: FetchFileManager = get()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, so a
            // recreated view gets a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                composeContent()
            }
        }
    }

    @Composable
    private fun composeContent() {
        // Composables placed in this block can read the fragment, share the Koin ImageLoader, and
        // get view models scoped to the activity from viewModel() calls.
        CompositionLocalProvider(
            LocalFragment provides this,
            localImageLoader provides KoinJavaComponent.get(ImageLoader::class.java),
            LocalViewModelStoreOwner provides requireActivity()
        ) {

        }
    }

    /**
     * Showing a fragment with a hide/show transaction does not call onResume, so this covers that
     * path and onResume covers the rest.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden.not() && isAdded) {
            UserManager.updateUserInfoFromServer()
        }
    }

    override fun onResume() {
        super.onResume()
        // Skips the refresh while hidden, so a hidden fragment resuming with its activity makes no
        // server call.
        if (isAdded && isHidden.not()) {
            UserManager.updateUserInfoFromServer()
        }
    }

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var progressDialog: AppCompatDialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        authRealNameViewModelLazy.collectDurationCount(UnderageLimitCollector(mineCenterViewModel, 0))
        // The scope is tied to the view, so this loop is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Runs on the fragment's own lifecycle, not the view's
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                Timber.d("MineComposeFragmentSimple resume")
                // repeatOnLifecycle reruns the block each time RESUMED is reached, so the level is
                // refreshed on every resume.
                mineCenterViewModel.refreshUserLevel()
            }
        }

        val inflate = DialogVideoEditProgressBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        // With cancelable false, back press and outside taps do not close it; only the control
        // click or a false value from doing does.
        progressDialog = requireActivity().dialog(
            inflate,
            cancelable = false
        ) { binding, dialog ->
            binding.control = DismissClickListener(this, dialog)
        }
        // Collected in the view's scope. The isShowing checks keep repeated true values from
        // re-showing the dialog or reporting the exposure event twice.
        loadingEditVideoRp.doing.onEach {
            if (it) {
                if (!progressDialog.isShowing) {
                    progressDialog.show()
                    reportEvent(资源加载中弹窗曝光)
                }
            } else {
                if (progressDialog.isShowing) {
                    progressDialog.dismiss()
                }
            }
        }.defCatch().launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object {}

    internal class DismissClickListener(
        private val simple: MineComposeFragmentSimple,
        private val dialog: Dialog
    ) : IClickView {
        /**
         * Only closes the dialog and leaves doing as it is, so the next true value emitted by
         * doing shows it again.
         */
        override fun onClick(view: View) {
            dialog.dismiss()
        }
    }
}
