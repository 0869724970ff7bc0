/*
 * Returns the host activity's default view-model factory; requireActivity throws if the fragment
 * is detached.
 */
package com.selretix.chanjing.ui.activity.vip

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal fun activityViewModelFactory(fragment: Fragment): ViewModelProvider.Factory =
    fragment.requireActivity().defaultViewModelProviderFactory
