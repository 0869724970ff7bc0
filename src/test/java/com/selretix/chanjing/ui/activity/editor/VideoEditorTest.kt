package com.selretix.chanjing.ui.activity.editor

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.entity.editor.EditorSceneModel
import com.selretix.chanjing.entity.editor.EditorWorkspaceModel
import com.selretix.chanjing.entity.editor.ProjectSaveV2Request
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.repo.editor.ProjectRepository
import com.selretix.chanjing.signInAs
import com.selretix.chanjing.waitFor
import com.selretix.stubserver.ApiNonui
import com.selretix.stubserver.StubServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 36: the editor opens a saved project, takes a new script and saves it on the way out. */
@RunWith(RobolectricTestRunner::class)
class VideoEditorTest {
    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    @Test
    fun editedScriptIsSavedToTheProject() {
        signInAs("13900003636")
        // A one-scene draft saved earlier (as the editor saves one).
        val id = runBlocking {
            ProjectRepository().saveProject(ProjectSaveV2Request(workspace = EditorWorkspaceModel(scene = listOf(EditorSceneModel(key = "s1")))), UserManager.token)
                .first().data!!.id
        }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        VideoEditorLauncher.create().setProjectId(id).setIsCopy(false).launch(host)
        val editor = Robolectric.buildActivity(VideoEditorActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        waitFor { editor.viewModel.workspaceModel.value }!!
        editor.binding.scriptEditor.editScript.setText("春天的第一场雨，落在城市的屋顶上")
        editor.showExitDialog()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(waitFor { editor.isFinishing.takeIf { it } } == true)
        waitFor { ApiNonui.received("project").single().toString().takeIf { it.contains("落在城市的屋顶上") } }!!
    }
}
