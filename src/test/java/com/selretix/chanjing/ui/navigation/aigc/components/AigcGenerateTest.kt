package com.selretix.chanjing.ui.navigation.aigc.components

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.signInAs
import com.selretix.chanjing.ui.activity.SplashActivity
import com.selretix.chanjing.waitFor
import com.selretix.stubserver.StubServer
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 24: the generate dialog (AigcDialog1) picks its model in AigcModelCheck and prices the work at the server. */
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

    @Test
    fun generateDialogPicksAModelAndShowsItsPrice() {
        ApplicationProvider.getApplicationContext<android.content.Context>()
            .getSharedPreferences("app_preferences", 0).edit().putBoolean("privacy_agreed", true).commit()
        signInAs("13800000024")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)
            .setData(Uri.parse("https://www.studio.example/def/AigcDialog1?appId=51&tplId=1&source=DETAIL"))).setup().get()
        ActivityScenario.launch<android.app.Activity>(waitFor { shadowOf(splash).nextStartedActivity }!!).use {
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
        }
    }
}
