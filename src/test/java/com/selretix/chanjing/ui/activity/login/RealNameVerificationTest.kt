/*
 * Drives real-name verification from the Mine tab's settings, through account binding, to the ID
 * form. The name and ID number are submitted, and the test waits for the toast that the face check
 * is unavailable. It then checks that the form is back, loading is hidden and the user is still
 * unverified. shows waits up to ten seconds for a text to appear.
 */
package com.selretix.chanjing.ui.activity.login

import com.selretix.chanjing.goOnline
import android.view.View
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.waitFor
import com.selretix.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.selretix.chanjing.ui.activity.onSettings

/** Job 12: real-name verification, from the Mine tab's settings and account binding, up to the face check, which is not available here. */
@RunWith(RobolectricTestRunner::class)
class RealNameVerificationTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    private fun shows(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun submitReachesTheFaceCheckAndShowsItIsNotAvailable() {
        compose.onSettings("13900005521") { main ->
            shows("账号绑定")
            // performScrollTo brings the entry on screen before the tap.
            compose.onNode(hasText("账号绑定") and hasClickAction()).performScrollTo().performClick()
            // 未认证 must show before the real-name entry is tapped, so the page reflects an
            // unverified user.
            shows("未认证")
            compose.onNode(hasText("实名认证") and hasClickAction()).performClick()
            val opened = waitFor { shadowOf(main).nextStartedActivity }!!
            assertEquals(IDAuthenticationActivity::class.java.name, opened.component?.className)

            // Built from the intent the settings page started, since Robolectric does not launch
            // it.
            val ui = Robolectric.buildActivity(IDAuthenticationActivity::class.java, opened).setup().get().binding
            ui.editTextName.setText("张三")
            ui.editTextId.setText("110101199003077777")
            ui.btnNext.performClick()
            // The server started the verification (code 200 and a certify id); the face SDK then answers "not available".
            assertEquals("-1-face verification is not available in this build",
                waitFor { ShadowToast.getTextOfLatestToast() })
            // After the failure, the form is visible again and the loading group is hidden.
            assertEquals(View.VISIBLE, ui.groupInfo.visibility)
            assertEquals(View.GONE, ui.groupLoading.visibility)
            // A failed face check must not mark the user as verified.
            assertFalse(UserManager.userInfoState.value!!.isRealNameAuth)
        }
    }
}
