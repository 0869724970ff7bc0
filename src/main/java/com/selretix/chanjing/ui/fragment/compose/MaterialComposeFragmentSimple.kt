/*
 * Hosts a Compose material screen inside a Fragment and reports the fragment's hidden or shown
 * state to it. onCreateView builds a ComposeView that gives the composition an image loader from
 * Koin, the activity as view model owner and this fragment's hide-state view model.
 * onHiddenChanged then writes each new hidden flag into that same view model, so composables
 * reading localHideStateViewModel see the change.
 */
package com.selretix.chanjing.ui.fragment.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

import coil3.ImageLoader

import com.selretix.chanjing.common.locals.localImageLoader
import com.selretix.chanjing.nav.Material
import com.selretix.chanjing.ui.navigation.material.MaterialScreen
import com.selretix.chanjing.ui.navigation.vm.FragmentHideStateViewModel
import com.selretix.chanjing.ui.theme.ChanJingTheme

import kotlinx.coroutines.flow.update

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent

class MaterialComposeFragmentSimple : Fragment() {


    /**
     * Scoped to this fragment; this one instance is both provided to the composition and updated
     * in onHiddenChanged.
     */
    val mHideStateViewModel: FragmentHideStateViewModel by viewModel<FragmentHideStateViewModel>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(context = requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so it follows
            // the fragment's view lifecycle.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ChanJingTheme {
                    // Because the activity is the owner, view models obtained inside
                    // MaterialScreen are activity-scoped.
                    CompositionLocalProvider(
                        localImageLoader provides KoinJavaComponent.get(ImageLoader::class.java),
                        LocalViewModelStoreOwner provides requireActivity(),
                        localHideStateViewModel provides mHideStateViewModel
                    ) {
                        MaterialScreen(initialTab = Material())
                    }
                }
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Called on fragment hide or show, not on creation.
        mHideStateViewModel.mutableHideState.update {
            hidden
        }
    }


}
