/*
 * Checks the feedback paths on Robolectric with StubServer. The first test fills the complaint
 * form, checks that sending stays disabled until the content is filled, and then reads back what
 * the server stored for this mobile. The second test taps the Mine tab's feedback icon. It feeds
 * the started intent back to the main screen as a new intent and expects the in-app web page with
 * the form link.
 */
package com.selretix.chanjing.ui.complaint

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.platform.app.InstrumentationRegistry
import com.selretix.chanjing.ui.activity.webview.NewWebViewActivity
import com.selretix.chanjing.ui.navigation.mine.onMineTab
import org.junit.Rule
import org.robolectric.Shadows.shadowOf
import com.selretix.chanjing.databinding.ActivityComplaintBinding
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.signInAs
import com.selretix.chanjing.waitFor
import com.selretix.stubserver.ApiMine
import com.selretix.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Job 53: the Mine tab's feedback icon opens the feedback form; a complaint is sent to complaint/addV2 once its email and content are filled. */
@RunWith(RobolectricTestRunner::class)
class ComplaintTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    @Test
    fun complaintIsSentOnceEmailAndContentAreFilled() {
        val mobile = "13800000053"
        signInAs(mobile)
        val activity = Robolectric.buildActivity(ComplaintActivity::class.java).setup().get()
        val form = activity.viewBinding
        form.etName.setText("张三")
        form.etEmail.setText("zhang@example.com")
        // A condition that holds at once, used to let pending work run before the disabled check.
        waitFor { true }
        // Name and email alone do not enable sending.
        assertFalse(form.tvUpload.isEnabled)
        form.etContent.setText("视频侵犯了我的肖像权")
        assertTrue(waitFor { form.tvUpload.isEnabled.takeIf { it } } == true)
        form.tvUpload.performClick()
        assertEquals("提交成功", waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it.startsWith("提交") } })
        // A successful send closes the form.
        assertTrue(activity.isFinishing)
        val sent = ApiMine.feedback(mobile).single()
        // Compares the three stored fields, in order, with what was typed.
        assertEquals(listOf("张三", "zhang@example.com", "视频侵犯了我的肖像权"), listOf(sent["name"], sent["email"], sent["detail"]))
    }

    @Test
    fun mineTabFeedbackIconOpensTheFeedbackFormInTheAppsWebPage() {
        compose.onMineTab("13800000530", "数字人") { main ->
            compose.onNodeWithContentDescription("意见反馈").performClick()
            // The form link goes to the main screen, which opens web links in the app's web page.
            val launch = main.intent
            // Hands the started intent back to the main screen through onNewIntent, the way the
            // system would for a web link.
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, shadowOf(main).nextStartedActivity)
            // The main screen answers that new intent by starting the web page.
            val page = waitFor { shadowOf(main).nextStartedActivity }!!
            assertEquals(NewWebViewActivity::class.java.name, page.component?.className)
            assertTrue(page.extras!!.toString().contains("https://forms.example/share/base/form/feedback"))
            main.intent = launch // the scenario knows its activity by the launch intent
        }
    }
}
