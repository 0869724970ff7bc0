/*
 * Supplies the fragment's view model through the Mavericks delegate-provider hook, producing the
 * view model by calling the given factory with the fragment itself.
 */
package com.selretix.chanjing.ui.activity.vip

import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.lifecycleAwareLazy
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

// Provides the VipSubscribeViewModel delegate for VipSubscribeFragment.
class VipSubscribeFragmentViewModelDelegate(
    val viewModelClass: KClass<VipSubscribeViewModel>,
    forExistingViewModel: Boolean,
    val keyFactory: (VipSubscribeFragment) -> VipSubscribeViewModel,
    val stateClass: KClass<*>?,
) : MavericksDelegateProvider<VipSubscribeFragment, VipSubscribeViewModel>() {
    /**
     * The factory runs once, on first access or when the fragment's lifecycle reaches created, and
     * its result is cached afterwards.
     */
    override operator fun provideDelegate(
        thisRef: VipSubscribeFragment,
        property: KProperty<*>
    ): Lazy<VipSubscribeViewModel> = lifecycleAwareLazy(thisRef) { keyFactory(thisRef) }
}
