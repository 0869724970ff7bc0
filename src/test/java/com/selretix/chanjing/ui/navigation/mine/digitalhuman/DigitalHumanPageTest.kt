package com.selretix.chanjing.ui.navigation.mine.digitalhuman

import android.Manifest
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.click
import androidx.compose.ui.geometry.Offset
import com.selretix.chanjing.R
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.waitFor
import com.selretix.component.dh.v.activity.DigitalMakeStateActivity
import com.selretix.chanjing.ui.navigation.mine.onMineTab
import com.selretix.stubserver.ApiMine
import com.selretix.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 43: the user's own digital humans on the Mine tab (custom_dp/list): a card opens its detail, whose 创建视频 opens the oral creation (a failed person its make-state page, one still being made its detail too); its menu renames and deletes. */
@RunWith(RobolectricTestRunner::class)
class DigitalHumanPageTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().size

    private fun menu(action: String) {
        // The icon's throttleClickable drops a click within 600 ms (wall clock) of the last one.
        Thread.sleep(600)
        compose.onNodeWithContentDescription("更多").performClick()
        compose.onNodeWithText(action).performClick()
        compose.waitForIdle()
    }

    @Test
    fun myDigitalHumanIsListedRenamedAndDeleted() {
        val mobile = "13800000043"
        ApiMine.customPerson(mobile, "主播小林")
        compose.onMineTab(mobile, "数字人") {
            compose.waitUntil(10_000) { shown("主播小林") == 1 }

            // The card's cover, above its name, opens the person's detail sheet.
            compose.onNodeWithText("主播小林").performTouchInput { click(Offset(centerX, -40f)) }
            compose.waitUntil(10_000) { shown("创建视频") == 1 }
            compose.onNodeWithContentDescription("关闭").performClick()
            compose.waitUntil(5_000) { shown("创建视频") == 0 }

            menu("重命名")
            val rename = ShadowDialog.getLatestDialog()
            rename.findViewById<EditText>(R.id.et_name)!!.setText("主播小王")
            rename.findViewById<View>(R.id.confirm_button)!!.performClick()
            compose.waitUntil(10_000) { shown("主播小王") == 1 }
            assertEquals(listOf("主播小王"), ApiMine.customPersonNames(mobile))
            rename.dismiss()

            // Deleting asks first; the card goes once the server has deleted the person.
            menu("删除")
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm)!!.performClick()
            compose.waitUntil(10_000) { shown("主播小王") == 0 }
            assertEquals(emptyList<Any>(), ApiMine.customPersonNames(mobile))
        }
    }

    @Test
    fun myDigitalHumansDetailCreatesAVideoWithIt() {
        val mobile = "13800000143"
        ApiMine.customPerson(mobile, "主播小周")
        compose.onMineTab(mobile, "数字人") {
            compose.waitUntil(10_000) { shown("主播小周") == 1 }
            compose.onNodeWithText("主播小周").performTouchInput { click(Offset(centerX, -40f)) }
            compose.waitUntil(10_000) { shown("创建视频") == 1 }
            // The sheet reaches below the small test screen, so the button is clicked by its action.
            compose.onNodeWithText("创建视频").performSemanticsAction(SemanticsActions.OnClick)
            // The oral creation opens with the person in place of the sheet.
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("下一步") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
            assertEquals(0, shown("创建视频"))
        }
    }

    @Test
    fun aFailedPersonOpensTheMakeStatePageWithItsReason() {
        val mobile = "13800000243"
        ApiMine.failedPerson(mobile, "主播小吴", "视频中人脸不清晰")
        ApiMine.makingPerson(mobile, "主播小郑")
        // Notifications are allowed, so Home does not ask for them while a person is in the making.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        compose.onMineTab(mobile, "数字人") { main ->
            compose.waitUntil(10_000) { shown("主播小吴") == 1 }
            // A person still being made opens its detail, not the make-state page.
            compose.onNodeWithText("主播小郑").performTouchInput { click(Offset(centerX, -40f)) }
            compose.waitUntil(10_000) { shown("创建视频") == 1 }
            assertEquals(null, shadowOf(main).nextStartedActivity)
            compose.onNodeWithContentDescription("关闭").performClick()
            compose.waitUntil(5_000) { shown("创建视频") == 0 }
            compose.onNodeWithText("主播小吴").performTouchInput { click(Offset(centerX, -40f)) }
            val page = waitFor { shadowOf(main).nextStartedActivity }!!
            assertEquals(DigitalMakeStateActivity::class.java.name, page.component!!.className)
            val state = Robolectric.buildActivity(DigitalMakeStateActivity::class.java, page).setup().get()
            assertEquals("视频中人脸不清晰", state.findViewById<TextView>(R.id.tvFailureReason)!!.text.toString())
        }
    }
}
