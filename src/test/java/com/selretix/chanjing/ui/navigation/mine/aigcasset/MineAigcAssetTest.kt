/*
 * Creates an AI image task for one account through the app's own HttpManager, then opens the Mine
 * tab's AI素材 page. The test checks that the finished image appears under 全部 and 图片 but not under
 * 视频. The server work happens before onMineTab, so the page's first load already finds the
 * finished image.
 */
package com.selretix.chanjing.ui.navigation.mine.aigcasset

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.signInAs
import com.selretix.chanjing.ui.navigation.mine.onMineTab
import com.selretix.stubserver.StubServer
import org.json.JSONObject
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Mine tab's AI素材 page: the user's finished AI images, by kind (all, images, videos). */
@RunWith(RobolectricTestRunner::class)
class MineAigcAssetTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    /**
     * The parsed response is discarded. Only the server-side effect of the post matters here.
     */
    private fun post(path: String, body: JSONObject) =
        HttpManager.createRequest(path).post2(body).fetchParsed<DataResponse<Any>>(DataResponse::class.java, Any::class.java)

    private fun count(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().size

    @Test
    fun madeImagesShowUnderAllAndImagesButNotVideos() {
        val mobile = "13800000049"
        // Signed in before the direct posts below, so they are made as this account.
        signInAs(mobile)
        post("ai_creation/task/submit", JSONObject().put("ref_prompt", "海边").put("creation_type", 1).put("tag_code", "many_image"))
        repeat(3) { post("ai_creation/task/page", JSONObject()) } // the server finishes it after a few polls
        compose.onMineTab(mobile, "AI素材") {
            // 全部 showing once, with neither the empty nor the signed-out placeholder present,
            // means the image list has loaded.
            compose.waitUntil(10_000) { count("全部") == 1 && count("暂无AI素材") == 0 && count("登录后查看AI素材") == 0 }
            compose.onNode(hasText("图片") and hasClickAction()).performClick()
            compose.waitUntil(10_000) { count("暂无AI素材") == 0 }
            // The Mine tab also has a 视频 tab, so more than one clickable node reads 视频. onLast
            // takes the last one, the filter.
            compose.onAllNodes(hasText("视频") and hasClickAction()).onLast().performClick()
            // Only an image was made, so the video filter shows the empty placeholder.
            compose.waitUntil(10_000) { count("暂无AI素材") == 1 }
        }
    }
}
