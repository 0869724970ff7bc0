/*
 * Covers nickname editing, entered from the settings screen. Each test taps 编辑资料, takes the intent
 * the main activity started, and builds UserProfileActivity from it by hand. It then edits the
 * name field through the view binding and taps save. waitFor polls each check, because loading and
 * saving finish asynchronously.
 */
package com.selretix.chanjing.ui.profile

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.ui.activity.onSettings
import com.selretix.chanjing.waitFor
import com.selretix.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job 13: from settings' 编辑资料, the signed-in user changes the nickname and saves; the server keeps it. */
@RunWith(RobolectricTestRunner::class)
class UserProfileTest {

    /**
     * onSettings is called on this rule.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    @Test
    fun newNicknameIsSaved() = compose.onSettings("13912340013") { main ->
        compose.onNodeWithText("编辑资料").performClick()
        // nextStartedActivity stays null until the tap has started the page. If it never starts,
        // !! fails the test.
        val opened = waitFor { shadowOf(main).nextStartedActivity }!!
        assertEquals(UserProfileActivity::class.java.name, opened.component?.className)
        val page = Robolectric.buildActivity(UserProfileActivity::class.java, opened).setup().get()
        val ui = page.viewBinding
        // The field fills after loading. takeIf turns an empty text into null, so waitFor keeps
        // polling.
        assertEquals("用户0013", waitFor { ui.etName.text.toString().takeIf { it.isNotEmpty() } })

        ui.etName.setText("新昵称abc")
        // takeIf turns false into null so polling continues. The == true check is there because
        // waitFor may give null.
        assertTrue(waitFor { ui.tvSave.isEnabled.takeIf { it } } == true)
        ui.tvSave.performClick()
        // The page finishing is the sign that the save went through.
        assertTrue(waitFor { page.isFinishing.takeIf { it } } == true)

        // Polls until the signed-in user's state holds the new nickname.
        assertEquals("新昵称abc", waitFor { UserManager.userInfoState.value?.nickname?.takeIf { it == "新昵称abc" } })
    }

    /** A name the app takes (2-24 characters) but the server refuses (over 20): the typed name stays in the field. */
    @Test
    fun aRefusedSaveKeepsTheTypedName() {
        // The name length, 22, falls in the gap between the app's 2-24 range and the server's 20
        // limit.
        val typed = "abcdefghij0123456789xy" // 22 characters
        // This is read after onSettings returns, outside its block.
        var kept: String? = null
        compose.onSettings("13912340113") { main ->
            compose.onNodeWithText("编辑资料").performClick()
            val page = Robolectric.buildActivity(UserProfileActivity::class.java, waitFor { shadowOf(main).nextStartedActivity }!!).setup().get()
            val ui = page.viewBinding
            waitFor { ui.etName.text.toString().takeIf { it.isNotEmpty() } }
            ui.etName.setText(typed)
            waitFor { ui.tvSave.isEnabled.takeIf { it } }
            ui.tvSave.performClick()
            // The refusal's toast comes after the page has handled the failure.
            waitFor { ShadowToast.showedToast("保存用户信息失败：昵称需为1-20个字符").takeIf { it } }
            // The field is read inside the block, while the page still exists.
            kept = ui.etName.text.toString()
        }
        assertEquals(typed, kept)
    }
}
