package com.selretix.chanjing.ui.navigation.aigc.components

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.launchMain
import com.selretix.chanjing.signInAs
import com.selretix.chanjing.ui.activity.SplashActivity
import com.selretix.chanjing.ui.navigation.routeLink
import com.selretix.chanjing.waitFor
import com.selretix.stubserver.StubServer
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.db.dao.AigcDao
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.koin.java.KoinJavaComponent
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 24: the generate dialog (AigcDialog1) picks its model in AigcModelCheck and prices the work at the server; a
 * history task of a two-image app reopens in its dialog (AigcDialog2) and is made again.
 */
@RunWith(RobolectricTestRunner::class)
class AigcGenerateTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    private fun launch(link: String): ActivityScenario<android.app.Activity> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)
            .setData(Uri.parse("https://www.studio.example/def/$link"))).setup().get()
        return ActivityScenario.launch(waitFor { shadowOf(splash).nextStartedActivity }!!)
    }

    @Test
    fun generateDialogPicksAModelAndShowsItsPrice() {
        ApplicationProvider.getApplicationContext<android.content.Context>()
            .getSharedPreferences("app_preferences", 0).edit().putBoolean("privacy_agreed", true).commit()
        signInAs("13800000024")
        // The tools tab, shown once, keeps the user's AIGC state (AigcTplRp).
        launch("AigcClt").use { compose.waitUntil(8_000) { shown("写真") } }
        launch("AigcDialog1?appId=51&tplId=1&source=DETAIL").use {
            compose.waitUntil(8_000) { shown("选择模型") }
            compose.onNode(hasText("上传照片并生成") and isEnabled()).assertDoesNotExist()
            compose.onNode(hasText("选择模型")).performClick()
            // aigc/models/list: the image models; picking one answers the dialog.
            compose.waitUntil(8_000) { shown("图片生成") }
            compose.onAllNodes(hasText("图片生成") and hasClickAction(), useUnmergedTree = false)[0].performClick()
            compose.waitUntil(8_000) { shown("2") }
            compose.onNode(hasText("图片生成") and hasClickAction()).assertExists()
            // aigc/models/calculate_price: the model's price of 2 beans is on the enabled generate button.
            compose.onNode(hasText("上传照片并生成") and hasText("2") and isEnabled()).assertExists()
            // First use: the avatar instruction comes before the photo picker, and agreeing is stored.
            compose.onNode(hasText("上传照片并生成")).performClick()
            compose.waitUntil(5_000) { shown("选择一张正脸清晰照片") }
            compose.onNode(hasText("确定")).performClick()
            compose.waitUntil(5_000) {
                runBlocking { KoinJavaComponent.get<AigcDao>(AigcDao::class.java).getUserState(UserManager.userId!!) }
                    ?.aigcAgreeAvatarInstruction == true
            }
        }
    }

    private fun post(path: String, body: JSONObject) =
        HttpManager.createRequest(path).post2(body).fetchParsed<DataResponse<Any>>(DataResponse::class.java, Any::class.java).data

    @Test
    fun historyReEditOpensTheTwoImageDialogAndSubmits() {
        signInAs("13800000224")
        // A picture task of the 舞蹈 app (input type 2: two images), made with the image model.
        val model = ((post("aigc/models/list", JSONObject().put("model_type", "person_image")) as Map<*, *>)["models"] as List<*>)[0] as Map<*, *>
        val images = ((post("aigc/tags/list", JSONObject()) as Map<*, *>)["list"] as List<*>).take(2).map { (it as Map<*, *>)["cover"] as String }
        post("ai_creation/task/submit", JSONObject().put("tag_code", "video").put("creation_type", 1)
            .put("model_id", (model["id"] as Number).toLong()).put("ref_img_url", JSONArray(images)))
        launchMain(routeLink("AigcClt")).use {
            compose.waitUntil(8_000) { shown("写真") }
            compose.onNode(hasContentDescription("历史记录")).performClick()
            compose.waitUntil(8_000) { shown("重新编辑") }
            compose.onNode(hasText("重新编辑")).performClick()
            // The dialog holds the task's two images and its model (the image model, preloaded), priced at 2 beans.
            compose.waitUntil(8_000) { compose.onAllNodes(hasText("立即生成") and hasText("2") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasText("图片生成") and hasClickAction()).assertExists()
            compose.onNode(hasText("立即生成")).performClick()
            compose.waitUntil(8_000) { !shown("立即生成") }
        }
        val tasks = (post("ai_creation/task/page", JSONObject()) as Map<*, *>)["list"] as List<*>
        assertEquals(2, tasks.size)
        for (task in tasks) assertEquals(listOf("video", images), listOf((task as Map<*, *>)["tag_code"], task["ref_img_url"]))
    }

    /**
     * Jobs 24/25: a history task of an input-type-1 app (写真) reopens in its dialog (AigcDialog3); the polish button puts
     * the AI rewrite of the typed text in its place, and the polished prompt is submitted.
     */
    @Test
    fun historyReEditOpensDialog3AndSubmitsThePolishedPrompt() {
        signInAs("13800000324")
        // A picture task of the 写真 app (input type 1: a prompt), made with the image model.
        val model = ((post("aigc/models/list", JSONObject().put("model_type", "person_image")) as Map<*, *>)["models"] as List<*>)[0] as Map<*, *>
        post("ai_creation/task/submit", JSONObject().put("tag_code", "person_image").put("creation_type", 1)
            .put("model_id", (model["id"] as Number).toLong()).put("ref_prompt", "海边的女孩"))
        val submit = hasText("立即生成") and hasText("2") and isEnabled()
        launchMain(routeLink("AigcClt")).use {
            compose.waitUntil(8_000) { shown("写真") }
            compose.onNode(hasContentDescription("历史记录")).performClick()
            compose.waitUntil(8_000) { shown("重新编辑") }
            compose.onNode(hasText("重新编辑")).performClick()
            // The dialog holds the task's prompt and its model, priced at 2 beans.
            compose.waitUntil(8_000) { compose.onAllNodes(submit).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasSetTextAction()).assert(hasText("海边的女孩"))
            compose.onNode(hasSetTextAction()).performTextReplacement("海边的女孩。夕阳很美。")
            // The polish button (the one square button): ai_create/context answers the typed sentences in the other order.
            compose.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)
                and SemanticsMatcher("square") { it.size.width == it.size.height }).performClick()
            compose.waitUntil(8_000) { shown("夕阳很美。海边的女孩。") }
            compose.waitForIdle()
            compose.waitUntil(8_000) { compose.onAllNodes(submit).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasText("立即生成")).performClick()
            compose.waitUntil(8_000) { !shown("立即生成") }
        }
        val tasks = (post("ai_creation/task/page", JSONObject()) as Map<*, *>)["list"] as List<*>
        assertEquals(setOf("海边的女孩", "夕阳很美。海边的女孩。"), tasks.map { (it as Map<*, *>)["ref_prompt"] }.toSet())
        for (task in tasks) assertEquals("person_image", (task as Map<*, *>)["tag_code"])
    }
}
