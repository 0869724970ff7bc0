package com.selretix.chanjing.ui.vm

import com.selretix.chanjing.goOnline
import android.os.Looper
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.stubserver.ApiNonui
import com.selretix.stubserver.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 5: while the main page shows, MainViewModel polls message/list, acks receipt and shows each message; a click acks it read. */
@RunWith(RobolectricTestRunner::class)
class MessagesTest {

    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    private fun <T> await(what: () -> T?): T? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    private fun acks(type: Long) = ApiNonui.received("message_ack").filter { (it["ack_type"] as Number).toLong() == type }.flatMap { it["message_ids"] as List<*> }

    @Test
    fun newAccountsWelcomeIsShownAckedAndRead() {
        // A new account gets a welcome message from the server.
        val token = StubServer.login("13900000005")
        runBlocking { UserManager.updateUser { UserInfoData(token = token, mobile = "13900000005") } }
        while (UserManager.token != token) Thread.sleep(20)
        val model = KoinJavaComponent.get<MainViewModel>(MainViewModel::class.java)
        model.onPageVisibilityChanged(true)

        val shown = await { model.uiEffectList.value.filterIsInstance<UIEffect.ShowTopNotification>().firstOrNull() }!!
        assertEquals("欢迎", shown.userMessage.extConfig?.title)
        assertEquals(listOf(shown.userMessage.id.toLong()), await { acks(1).ifEmpty { null } }?.map { (it as Number).toLong() })

        shown.clickCallback!!.invoke()
        assertEquals(listOf(shown.userMessage.id.toLong()), await { acks(2).ifEmpty { null } }?.map { (it as Number).toLong() })
        model.onPageVisibilityChanged(false)
    }
}
