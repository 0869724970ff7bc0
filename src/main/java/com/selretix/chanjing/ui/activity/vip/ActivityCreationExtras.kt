/*
 * Returns the producer's extras when a producer exists and yields non-null, otherwise the host
 * activity's default creation extras.
 */
package com.selretix.chanjing.ui.activity.vip

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal fun activityCreationExtras(
    extrasProducer: (() -> CreationExtras?)?,
    fragment: Fragment,
): CreationExtras {
    return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
