/*
 * Returns the host activity's ViewModelStore, so view models kept there are shared across its
 * fragments.
 */
package com.selretix.chanjing.ui.activity.vip

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal fun activityViewModelStore(fragment: Fragment): ViewModelStore =
    fragment.requireActivity().viewModelStore
