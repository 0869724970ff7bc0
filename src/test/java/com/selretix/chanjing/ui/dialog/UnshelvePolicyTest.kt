/*
 * Drives the home's reminder dialog against the stub server. An account is signed in and seeded
 * before the main activity opens. The dialog is then awaited among the activity's fragments, and
 * its title, banner count and button text are checked. Finally the button click is followed until
 * the server records a closed pop and the dialog is no longer added.
 */
package com.selretix.chanjing.ui.dialog

import com.selretix.chanjing.goOnline
import com.selretix.chanjing.launchMain
import com.selretix.chanjing.signInAs
import com.selretix.chanjing.waitFor
import com.selretix.stubserver.ApiMoney
import com.selretix.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 57: the home's expiry reminder of public digital humans, and its "got it" reported to the server. */
@RunWith(RobolectricTestRunner::class)
class UnshelvePolicyTest {

    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    @Test
    fun reminderShowsThePersonsAndReportsItWasRead() {
        val mobile = "13900000057"
        signInAs(mobile)
        // The seeding comes after sign-in and before launchMain, so the data is already there when
        // the home first loads.
        ApiMoney.expiring(mobile, "7", "小蝉")
        launchMain().use { scenario ->
            scenario.onActivity { main ->
                // The home shows it for the persons dp_protocol/notify lists.
                val dialog = waitFor {
                    main.supportFragmentManager.fragments.firstOrNull { it is UnshelvePolicyDialog && it.view != null } as UnshelvePolicyDialog?
                }!!
                val b = dialog.binding
                assertEquals("公共数字人到期提醒", b.tvUnshelvePolicyTitle.text.toString())
                assertEquals(1, b.rvBanner.adapter!!.itemCount)
                assertEquals("知道了", b.btnEnd.text.toString())

                b.btnEnd.performClick()
                assertTrue(waitFor { ApiMoney.closedPops(mobile).takeIf { it.isNotEmpty() } } != null)
                assertTrue(!dialog.isAdded)
            }
        }
    }
}
