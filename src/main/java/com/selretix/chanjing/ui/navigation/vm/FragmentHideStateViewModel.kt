/*
 * Holds one hide flag that starts false; code in this module writes mutableHideState, while others
 * read mHideState.
 */
package com.selretix.chanjing.ui.navigation.vm

import com.selretix.chanjing.common.vm.CommonVM

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class FragmentHideStateViewModel : CommonVM() {
    internal val mutableHideState = MutableStateFlow(false)
    val mHideState = mutableHideState.asStateFlow()
}
