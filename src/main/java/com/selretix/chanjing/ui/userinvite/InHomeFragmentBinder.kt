/*
 * Waits 100 ms, then passes every value of the view model's invite state flow to an
 * InHomeFragmentCollector bound to this fragment's activity and managers.
 */
package com.selretix.chanjing.ui.userinvite

import androidx.fragment.app.Fragment
import kotlinx.coroutines.delay

class InHomeFragmentBinder(
    private val fragment: Fragment,
    private val viewModel: UserInviteViewModel,
    private val requestLoginBlock: () -> Unit
) {
    suspend fun run() {
        delay(100)
        val childManager = fragment.childFragmentManager

        val parentManager = fragment.parentFragmentManager
        // collect does not return until the flow completes, so run occupies the calling coroutine
        // meanwhile.
        viewModel.mUserInviteBean.collect(
            InHomeFragmentCollector(
                viewModel,
                requestLoginBlock,
                fragment.activity,
                childManager,
                parentManager
            )
        )
    }
}
