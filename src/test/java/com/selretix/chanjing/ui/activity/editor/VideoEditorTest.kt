package com.selretix.chanjing.ui.activity.editor

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.launchMain
import com.selretix.chanjing.signInAs
import com.selretix.chanjing.waitFor
import com.selretix.stubserver.ApiNonui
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
import org.robolectric.shadows.ShadowDialog

/** Job 36: the editor, opened on a template from the Material tab (做同款), takes a new script and saves the project on the way out. */
@RunWith(RobolectricTestRunner::class)
class VideoEditorTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    private fun shows(text: String) =
        compose.waitUntil(8_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun editedScriptIsSavedToTheProject() {
        signInAs("13900003636")
        var next: Intent? = null
        launchMain("chanjing://jingXuan").use { main ->
            compose.onNode(hasText("模板") and hasClickAction()).performClick()
            shows("带货模板3")
            compose.onNodeWithText("带货模板3").performClick()
            shows("做同款")
            compose.onNode(hasText("做同款") and hasClickAction()).performClick()
            main.onActivity { next = waitFor { shadowOf(it).nextStartedActivity } }
        }
        assertEquals(VideoEditorActivity::class.java.name, next!!.component!!.className)
        val editor = Robolectric.buildActivity(VideoEditorActivity::class.java, next).setup().get()
        waitFor { editor.viewModel.workspaceModel.value }!!
        editor.binding.scriptEditor.editScript.setText("春天的第一场雨，落在城市的屋顶上")
        editor.showExitDialog()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(waitFor { editor.isFinishing.takeIf { it } } == true)
        waitFor { ApiNonui.received("project").single().toString().takeIf { it.contains("落在城市的屋顶上") } }!!
    }
}
