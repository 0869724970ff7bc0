package com.selretix.chanjing.ui.navigation.hotfollow

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.click
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.performTextInput
import org.robolectric.shadows.ShadowToast
import androidx.compose.ui.test.isEnabled
import androidx.test.core.app.ApplicationProvider
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.common.oss.OssUploadRequest
import com.selretix.chanjing.common.oss.OssUploadSource
import com.selretix.chanjing.common.oss.OssUploader
import com.selretix.chanjing.signInAs
import com.selretix.chanjing.launchMain
import com.selretix.chanjing.ui.navigation.routeLink
import com.selretix.stubserver.StubServer
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner

/** Job 29: the hot-follow entry parses the linked video, writes its script and submits the remake. */
@RunWith(RobolectricTestRunner::class)
class HotFollowTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    @Test
    fun remakesTheLinkedVideo() {
        signInAs("13900000290")
        val clip = File(ApplicationProvider.getApplicationContext<android.content.Context>().cacheDir, "clip.mp4")
            .apply { writeBytes(ByteArray(4000) { it.toByte() }) }
        val url = runBlocking {
            KoinJavaComponent.get<OssUploader>(OssUploader::class.java).upload(OssUploadRequest(OssUploadSource.LocalFile(clip), service = "aigc"))
        }
        launchMain(routeLink("HotFollow", "videoUrl" to url, "inputText" to "换成我的咖啡店")).use {
            // Sending opens up once the server has parsed the video and the idea text passed its check.
            compose.waitUntil(10_000) {
                compose.onAllNodes(hasText("↑") and isEnabled()).fetchSemanticsNodes().isNotEmpty()
            }
            // Sending writes the script; its page leads on to the config page, which submits the remake.
            compose.onNode(hasText("↑") and isEnabled()).performClick()
            // The config page is ready once it shows the models the stand-in lists for the remake.
            for ((ready, step) in listOf("下一步" to "下一步", "跟拍视频" to "立即生成")) {
                compose.waitUntil(20_000) { compose.onAllNodes(hasText(ready)).fetchSemanticsNodes().isNotEmpty() }
                if (step == "立即生成") {
                    // The AI-material sheet's pick shows in its row.
                    compose.onNodeWithText("AI素材设置").performClick()
                    compose.waitUntil(5_000) { compose.onAllNodesWithText("最多10个图片分镜，更省蝉豆").fetchSemanticsNodes().isNotEmpty() }
                    compose.onNodeWithText("图片分镜").performClick()
                    compose.waitUntil(5_000) { compose.onAllNodesWithText("最多10个图片分镜，更省蝉豆").fetchSemanticsNodes().isEmpty() }
                    compose.onNodeWithText("图片分镜").assertExists()
                    // The voice row opens the voice picker on its first tab (推荐): a voice's name selects it,
                    // its cover hands it back, and the row shows it.
                    compose.onNodeWithText("声音").performClick()
                    compose.waitUntil(10_000) { compose.onAllNodesWithText("声音3").fetchSemanticsNodes().isNotEmpty() }
                    compose.onNodeWithText("声音3").performTouchInput { click(bottomCenter - Offset(0f, 4f)) }
                    compose.onNodeWithText("声音3").performTouchInput { click(topCenter + Offset(0f, 4f)) }
                    compose.waitUntil(5_000) { compose.onAllNodesWithText("选择声音").fetchSemanticsNodes().isEmpty() }
                    compose.waitUntil(5_000) { compose.onAllNodesWithText("声音3").fetchSemanticsNodes().isNotEmpty() }
                    // The music row (AI匹配) opens the music picker over the page; its confirmed track shows in the row.
                    compose.onNodeWithText("背景音乐").performScrollTo().performClick()
                    compose.waitUntil(10_000) { compose.onAllNodesWithText("舒缓音乐3").fetchSemanticsNodes().isNotEmpty() }
                    compose.onNode(hasText("舒缓音乐3") and hasClickAction()).performClick()
                    compose.onNode(hasContentDescription("确认")).performClick()
                    compose.waitUntil(5_000) { compose.onAllNodesWithText("AI匹配").fetchSemanticsNodes().isEmpty() }
                    compose.onNodeWithText("舒缓音乐3").assertExists()
                    // The resolution row opens its sheet under the title 分辨率; picking an option closes it.
                    compose.onNodeWithText("分辨率").performScrollTo().performClick()
                    compose.waitUntil(5_000) { compose.onAllNodesWithText("生成更快，适合日常预览").fetchSemanticsNodes().isNotEmpty() }
                    org.junit.Assert.assertEquals(2, compose.onAllNodesWithText("分辨率").fetchSemanticsNodes().size)
                    compose.onNodeWithText("生成更快，适合日常预览").performClick()
                    compose.waitUntil(5_000) { compose.onAllNodesWithText("生成更快，适合日常预览").fetchSemanticsNodes().isEmpty() }
                }
                compose.waitUntil(5_000) { compose.onAllNodes(hasText(step) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
                compose.onNode(hasText(step) and isEnabled()).performClick()
            }
            // The submit runs on the server in real time: give it that time, idling the screen between looks.
            val done = "作品生成中，可在「我的视频」中查看进度"
            repeat(40) { if (!ShadowToast.showedToast(done)) { Thread.sleep(500); compose.waitForIdle() } }
            org.junit.Assert.assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.showedToast(done))
        }
    }

    /** The link page hands the pasted link back to the entry, which parses Douyin links only. */
    @Test
    fun linkPageHandsItsLinkToTheEntry() {
        signInAs("13900000291")
        launchMain(routeLink("HotFollow")).use {
            val linkEntry = hasText("链接") and hasClickAction()
            compose.waitUntil(10_000) { compose.onAllNodes(linkEntry).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(linkEntry).performClick()
            compose.waitUntil(5_000) { compose.onAllNodesWithText("请输入视频链接").fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasSetTextAction()).performTextInput("看看 https://www.example.com/v/1")
            compose.onNode(hasText("开始转码") and hasClickAction()).performClick()
            compose.waitUntil(5_000) { ShadowToast.getTextOfLatestToast() == "请输入有效的抖音视频链接" }
            compose.onAllNodesWithText("上传视频或粘贴链接，AI解析爆点、脚本和分镜，支持添加想法二创。").fetchSemanticsNodes().single()
        }
    }

    /** More hot videos opens the rank; the picked video goes back to the entry, which parses it. */
    @Test
    fun picksAVideoFromTheRank() {
        signInAs("13900000292")
        launchMain(routeLink("HotFollow", "inputText" to "换成我的咖啡店")).use {
            compose.waitUntil(10_000) { compose.onAllNodesWithText("更多热门视频 ›").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("更多热门视频 ›").performClick()
            compose.waitUntil(10_000) { compose.onAllNodesWithText("做同款").fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodesWithText("做同款")[0].performClick()
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("↑") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
