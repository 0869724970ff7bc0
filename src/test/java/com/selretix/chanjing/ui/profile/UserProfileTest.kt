package com.selretix.chanjing.ui.profile

import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.signInBySms
import com.selretix.chanjing.waitFor
import com.selretix.stubserver.StubServer
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 13: the signed-in user changes the nickname and saves; the server keeps it. */
@RunWith(RobolectricTestRunner::class)
class UserProfileTest {

    @Before
    fun server() {
        StubServer.start()
        goOnline()
        MMKV.disableProcessModeChecker()
    }

    @Test
    fun newNicknameIsSaved() {
        signInBySms("13912340013")
        val page = Robolectric.buildActivity(UserProfileActivity::class.java).setup().get()
        val ui = page.viewBinding
        assertEquals("用户0013", waitFor { ui.etName.text.toString().takeIf { it.isNotEmpty() } })

        ui.etName.setText("新昵称abc")
        assertTrue(waitFor { ui.tvSave.isEnabled.takeIf { it } } == true)
        ui.tvSave.performClick()
        assertTrue(waitFor { page.isFinishing.takeIf { it } } == true)

        assertEquals("新昵称abc", waitFor { UserManager.userInfoState.value?.nickname?.takeIf { it == "新昵称abc" } })
    }
}
