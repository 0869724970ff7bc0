package com.selretix.chanjing.ui.activity.editor

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.launchMain
import com.selretix.chanjing.repo.custom.CustomAudioManRepository
import com.selretix.chanjing.repo.editor.EditorRepository
import com.selretix.chanjing.signInAs
import com.selretix.chanjing.ui.vm.editor.AudioManViewModel
import com.selretix.chanjing.ui.vm.editor.TextViewModel
import com.selretix.chanjing.ui.widget.editor.TextElement
import com.selretix.chanjing.waitFor
import com.selretix.stubserver.ApiMine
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
import java.time.Duration
import unnamed.VideoEditorClickListener

/** Job 36: the editor, opened on a template from the Material tab (做同款), takes a new script, saves the project on the way out and generates its video. */
@RunWith(RobolectricTestRunner::class)
class VideoEditorTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    @Test
    fun editedScriptIsSavedToTheProject() {
        val editor = openTemplateEditor(compose, "13900003636")
        editor.binding.scriptEditor.editScript.setText("春天的第一场雨，落在城市的屋顶上")
        editor.showExitDialog()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(waitFor { editor.isFinishing.takeIf { it } } == true)
        waitFor { ApiNonui.received("project").singleOrNull()?.toString()?.takeIf { it.contains("落在城市的屋顶上") } }!!
    }

    @Test
    fun generateSubmitsTheVideoAtTheSavedProjectsPrice() {
        val editor = openTemplateEditor(compose, "13900003637")
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(4))
        editor.binding.scriptEditor.editScript.setText("夏天的午后，一杯冰咖啡")
        // The edit is saved after a pause; the saved project's price then shows in the top bar.
        waitFor { looper.idleFor(Duration.ofSeconds(4)); editor.binding.topBar.txtCost.takeIf { it.isVisible } }!!
        editor.binding.topBar.btnGenerate.performClick()
        waitFor { editor.supportFragmentManager.findFragmentByTag("VideoCreateDialogFragment") }!!
        // The project left the drafts (status 0): its video is being made.
        assertTrue(ApiNonui.received("project").any { (it["status"] as Number).toInt() > 0 })
    }

    @Test
    fun aTextsFillColourIsSavedToItsTextInfo() {
        val editor = openTemplateEditor(compose, "13900003638")
        // The editor's add-text action puts a default text, with no fill ("transparent"), on the scene.
        VideoEditorClickListener(editor, 4).onClick(editor.binding.bottomToolbar.btnText)
        val track = editor.viewModel.scene!!.tracks!!.single { it.type == "text" }
        // The text's element, as the canvas makes it, bound to the text panel's view model as selecting it does.
        val element = TextElement(editor).apply { trackModel = track }
        val texts = ViewModelProvider(editor, TextViewModel.Factory(EditorRepository()))[TextViewModel::class.java]
        texts.syncFromTextElement(element)
        texts.updateFillColor("#FF0000")
        val prop = editor.viewModel.scene!!.tracks!!.single { it.key == track.key }.obj.single().prop!!
        assertEquals("#FF0000", editor.viewModel.propAdapter.value.fromJson(prop)!!.textInfo.backgroundColor)
    }

    @Test
    fun aPickedVoiceStaysPickedWhenItsListLoadsAgain() {
        val mobile = "13900003639"
        ApiMine.clonedVoice(mobile, "旁白男声")
        val editor = openTemplateEditor(compose, mobile)
        // The voice panel's view model, made as AudioManFragment makes it; it opens on the user's own voices.
        val voices = ViewModelProvider(editor, AudioManViewModel.Factory(EditorRepository(), CustomAudioManRepository, editor.applicationContext))[AudioManViewModel::class.java]
        val voice = waitFor { voices.uiState.value.audioMans.firstOrNull { it.name == "旁白男声" } }!!
        voices.selectAudioMan(voice)
        voices.loadAudioManList("my", true)
        assertEquals(voice.id, waitFor { voices.uiState.value.takeIf { !it.isLoading }?.selectedAudioMan?.id })
    }
}

/** Signs in as [mobile] and opens the editor as a user does: 精选 → 模板 → a template → 做同款. */
internal fun openTemplateEditor(compose: ComposeTestRule, mobile: String): VideoEditorActivity {
    signInAs(mobile)
    var next: Intent? = null
    launchMain("chanjing://jingXuan").use { main ->
        compose.onNode(hasText("模板") and hasClickAction()).performClick()
        compose.waitUntil(8_000) { compose.onAllNodesWithText("带货模板3").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("带货模板3").performClick()
        compose.waitUntil(8_000) { compose.onAllNodesWithText("做同款").fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText("做同款") and hasClickAction()).performClick()
        main.onActivity { next = waitFor { shadowOf(it).nextStartedActivity } }
    }
    assertEquals(VideoEditorActivity::class.java.name, next!!.component!!.className)
    val editor = Robolectric.buildActivity(VideoEditorActivity::class.java, next).setup().get()
    waitFor { editor.viewModel.workspaceModel.value }!!
    return editor
}
