/*
 * Hosts the main screen and requires two back presses within two seconds to leave it; the first
 * press only shows a toast. The companion holds a conflated channel of OralCreation requests
 * reachable through the class.
 */
package com.selretix.chanjing.ui.activity

import android.os.SystemClock
import androidx.activity.OnBackPressedCallback
import com.selretix.chanjing.R
import com.selretix.chanjing.common.ui.CommonActivity
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.nav.OralCreation
import kotlinx.coroutines.channels.Channel

class MainActivity : CommonActivity() {

    companion object {
        /**
         * CONFLATED keeps only the newest unreceived value, so a send never suspends and replaces
         * any older pending request.
         */
        internal val oralCreationRequests = Channel<OralCreation>(Channel.CONFLATED)
    }

    init {
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            private var lastBackPressTime: Long = 0
            override fun handleOnBackPressed() {
                val currentTime = SystemClock.elapsedRealtime()
                // Presses at 10000 ms and 11500 ms differ by 1500, so the second one passes
                // through; a second press at 12500 ms instead shows the toast again and restarts
                // the window.
                if (currentTime - lastBackPressTime < 2 * 1000) {
                    lastBackPressTime = 0
                    // Disabling this callback before re-dispatching lets the dispatcher fall
                    // through to the next handler instead of calling this one again. Resetting the
                    // time to 0 and re-enabling means a later return needs two presses again.
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                } else {
                    getString(R.string.str_press_again_to_exit).toast()
                    lastBackPressTime = currentTime
                }
            }
        })
    }
}
