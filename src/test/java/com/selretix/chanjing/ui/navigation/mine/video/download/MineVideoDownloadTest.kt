package com.selretix.chanjing.ui.navigation.mine.video.download

import android.provider.MediaStore
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.click
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import com.selretix.chanjing.R
import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.ext.ui.PreviewEditVideoActivity
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.signInAs
import com.selretix.chanjing.ui.activity.editor.VideoEditorActivity
import com.selretix.chanjing.ui.navigation.mine.onMineTab
import com.selretix.chanjing.waitFor
import com.selretix.stubserver.ApiOral
import com.selretix.stubserver.StubServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Job 48: the Mine tab's videos and drafts: a draft opens in the editor, a video its preview, batch mode deletes, a video's download goes through the choice dialog and the progress page into the album. */
@RunWith(RobolectricTestRunner::class)
class MineVideoDownloadTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().size

    private fun call(path: String, body: JSONObject): String = HttpManager.createRequest(path).post2(body)
        .fetchParsed<DataResponse<Any>>(DataResponse::class.java, Any::class.java).data.toString()

    /** A project of the signed-in account, saved as the editor saves a draft; its id. */
    private fun draft(name: String) = Regex("id=(\\w+)").find(call("/project/mobile/save", JSONObject().put("name", name)))!!.groupValues[1]

    /** 下载 on the Mine tab's video [name], then [button] in the dialog that opens; the toast that tells of the download. */
    private fun downloadToast(name: String, button: String): String? {
        compose.waitUntil(10_000) { shown(name) == 1 }
        compose.onNodeWithContentDescription("下载").performClick()
        compose.waitUntil(5_000) { shown(button) > 0 }
        compose.onNodeWithText(button).performClick()
        return (1..3).firstNotNullOfOrNull {
            waitFor { compose.waitForIdle(); ShadowToast.getTextOfLatestToast()?.takeIf { "下载" in it } }
        }
    }

    /** A finished video of the signed-in account: a draft made, then polled until done. */
    private fun video(name: String) {
        call("/project/video/create_by_id_v4", JSONObject().put("id", draft(name)))
        repeat(3) { call("/project/mobile/list", JSONObject()) }
    }

    @Test
    fun aDraftOpensInTheEditorAndAVideoInItsPreview() {
        val mobile = "13800000148"
        signInAs(mobile)
        val id = draft("周末草稿")
        video("周报成片")
        compose.onMineTab(mobile, "视频") { main ->
            compose.waitUntil(10_000) { shown("周末草稿") == 1 && shown("周报成片") == 1 }
            compose.onNodeWithText("周末草稿").performClick()
            val editor = waitFor { shadowOf(main).nextStartedActivity }!!
            assertEquals(VideoEditorActivity::class.java.name, editor.component!!.className)
            assertEquals(id, editor.getStringExtra("extra_project_id"))
            // the first time, the rating dialog comes first; its 去反馈 opens the feedback form and closes it, the next tap opens the video
            compose.onNodeWithText("周报成片").performClick()
            val rating = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }!!
            val button = { id: Int -> rating.findViewById<TextView>(id)!! }
            assertEquals(listOf("去评价", "去反馈"), listOf(button(R.id.tv_comment).text.toString(), button(R.id.tv_feedback).text.toString()))
            button(R.id.tv_feedback).performClick()
            assertEquals("https://feedback.example/form", shadowOf(main).nextStartedActivity.dataString)
            assertFalse(rating.isShowing)
            compose.onNodeWithText("周报成片").performClick()
            assertEquals(PreviewEditVideoActivity::class.java.name, waitFor { shadowOf(main).nextStartedActivity }!!.component!!.className)
        }
    }

    @Test
    fun batchModeDeletesAChosenVideo() {
        val mobile = "13800000248"
        signInAs(mobile)
        draft("草稿甲")
        draft("草稿乙")
        compose.onMineTab(mobile, "视频") {
            compose.waitUntil(10_000) { shown("草稿甲") == 1 && shown("草稿乙") == 1 }
            // The batch-manage icon (no label) lies 14dp right of the filter icon.
            compose.onNodeWithContentDescription("筛选").performTouchInput { click(Offset(width + 14.dp.toPx() + 10.dp.toPx(), centerY)) }
            compose.onNodeWithText("草稿甲").performClick()
            compose.onNodeWithText("删除").performClick()
            compose.waitUntil(10_000) { shown("草稿甲") == 0 }
            assertEquals(1, shown("草稿乙"))
            assertEquals(false, call("/project/mobile/list", JSONObject()).contains("草稿甲"))
        }
    }

    @Test
    fun downloadWithoutTheAiLabelSavesTheVideo() {
        val mobile = "13800000048"
        signInAs(mobile)
        video("我的作品")
        compose.onMineTab(mobile, "视频") {
            assertEquals("视频已下载到本地相册", downloadToast("我的作品", "去除标识并下载"))
            // The album got a new video row.
            val rows = shadowOf(ApplicationProvider.getApplicationContext<android.content.Context>().contentResolver).insertStatements
            assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, rows.single().uri)
        }
    }

    /** A video made while the AI-label notice applies: the watermark notice's 我知道了 downloads it. */
    @Test
    fun theWatermarkNoticeAcknowledgedDownloadsTheVideo() {
        val mobile = "13800000348"
        signInAs(mobile)
        video("窗口内作品")
        // Made inside the notice's window (2025/07/25 to 2025/09/18).
        ApiOral.projects(mobile).single()["create_time"] = 1755648000L
        compose.onMineTab(mobile, "视频") {
            assertEquals("视频已下载到本地相册", downloadToast("窗口内作品", "我知道了"))
        }
    }
}
