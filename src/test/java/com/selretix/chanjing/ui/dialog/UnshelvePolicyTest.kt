package com.selretix.chanjing.ui.dialog

import com.selretix.chanjing.goOnline
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.entity.unshelvepolicy.ItemNotifyExpiringSoonEntity
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.stubserver.ApiMoney
import com.selretix.stubserver.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 57: the expiry reminder of public digital humans, and its "got it" reported to the server. */
@RunWith(RobolectricTestRunner::class)
class UnshelvePolicyTest {

    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    private fun <T> waitFor(get: () -> T?): T? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(100)
        }
        return null
    }

    @Test
    fun reminderShowsThePersonsAndReportsItWasRead() {
        val mobile = "13900000057"
        val token = StubServer.login(mobile)
        runBlocking { UserManager.updateUser { UserInfoData(token = token) } }
        waitFor { UserManager.token?.takeIf { it == token } }!!
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // As the home screen shows it (FunctionDispatcher case 2) for the persons dp_protocol/notify lists.
        val dialog = UnshelvePolicyDialog()
        dialog.setPersonData(0, "", "", listOf(ItemNotifyExpiringSoonEntity(personId = "7", personName = "小蝉", signingBegin = 0)))
        dialog.show(host.supportFragmentManager, "unshelvePolicyDialog")
        shadowOf(Looper.getMainLooper()).idle()
        val b = dialog.binding
        assertEquals("公共数字人到期提醒", b.tvUnshelvePolicyTitle.text.toString())
        assertEquals(1, b.rvBanner.adapter!!.itemCount)
        assertEquals("知道了", b.btnEnd.text.toString())

        b.btnEnd.performClick()
        assertTrue(waitFor { ApiMoney.closedPops(mobile).takeIf { it.isNotEmpty() } } != null)
        assertTrue(!dialog.isAdded)
    }
}
