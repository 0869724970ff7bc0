package com.selretix.chanjing.ui.script.oral

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.launchMain
import com.selretix.chanjing.signInAs
import com.selretix.chanjing.ui.activity.NewBeanRechargeActivity
import com.selretix.chanjing.waitFor
import com.selretix.chanjing.ui.navigation.madeCustomPerson
import com.selretix.stubserver.ApiMine
import com.selretix.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 35: the script step's AI button writes a script for a topic, and using it puts it into the draft; with too few beans its recharge row opens the recharge page (56). */
@RunWith(RobolectricTestRunner::class)
class OralAiTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    private fun button(text: String) = (hasText(text) and isEnabled() and hasClickAction()).also { node ->
        compose.waitUntil(20_000) { compose.onAllNodes(node).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun click(text: String) = compose.onAllNodes(button(text)).onFirst().performClick()

    /** From the home's 做口播视频: the person, 下一步, then the script step's AI button. */
    private fun openOralAi() {
        compose.waitUntil(10_000) { compose.onAllNodes(hasContentDescription("做口播视频")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("做口播视频").performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("小美")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasClickAction() and hasContentDescription(""))[0].performClick()
        click("下一步")
        click("不会写？让 AI 帮你写")
    }

    @Test
    fun tooFewBeansOfferTheRechargePage() {
        signInAs("13900000351")
        madeCustomPerson("小美", "https://cdn.example/xiaomei.jpg")
        ApiMine.spent("13900000351")
        launchMain().use { main ->
            openOralAi()
            click("蝉豆不足，去充值 · 输入将保留")
            main.onActivity {
                assertEquals(NewBeanRechargeActivity::class.java.name, waitFor { shadowOf(it).nextStartedActivity }!!.component!!.className)
            }
        }
    }

    @Test
    fun theAiScriptIsAppliedToTheDraft() {
        signInAs("13900000350")
        madeCustomPerson("小美", "https://cdn.example/xiaomei.jpg")
        launchMain().use {
            openOralAi()
            button("生成（2蝉豆）")
            compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("咖啡店开业")
            click("生成（2蝉豆）")
            // The task runs on the server for a few polls, then its script shows and is used.
            click("使用")
            // Back on the script step, the draft's script is the AI result.
            val script = hasSetTextAction() and hasText("开场：咖啡店开业", substring = true)
            compose.waitUntil(10_000) {
                compose.onAllNodes(hasText("不会写？让 AI 帮你写")).fetchSemanticsNodes().isNotEmpty() &&
                    compose.onAllNodes(script).fetchSemanticsNodes().isNotEmpty()
            }
        }
    }
}
