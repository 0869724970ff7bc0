/*
 * Drives SplashActivity the way the launcher does and follows it into MainActivity. launch builds
 * the splash from an ACTION_MAIN intent, with the link as its data when one is given, and returns
 * it with the consent dialog it shows. next runs the main looper until the splash starts
 * something. agreed gives the preferences file that holds the "privacy_agreed" flag. main sets
 * that flag first, so the splash skips consent, then launches MainActivity in an ActivityScenario
 * from the exact intent the splash started. The tab and link tests therefore see whatever data the
 * splash forwarded.
 */
package com.selretix.chanjing.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.dialog.PrivacyPolicyDialog
import com.selretix.lib_base.environment.EnvironmentManager
import com.selretix.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs 1-3 from the launcher the manifest names: consent, the main shell's tabs, a deep link. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * The empty rule hosts no activity of its own; its queries reach the Compose content of the
     * MainActivity that main() launches through ActivityScenario.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun server() {
        // Only the server is started here; unlike the other tests, no goOnline call is made before
        // the splash runs.
        StubServer.start()
    }

    private fun launch(data: String? = null): Pair<SplashActivity, PrivacyPolicyDialog?> {
        // With no link, data?.let gives null and setData(null) leaves the intent without data, the
        // same as a plain launcher start.
        val intent = Intent(Intent.ACTION_MAIN).setData(data?.let(Uri::parse))
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        // A null latest dialog casts to null, meaning no consent was asked; a latest dialog of
        // another type would make the cast throw ClassCastException.
        return splash to ShadowDialog.getLatestDialog() as PrivacyPolicyDialog?
    }

    /** What the splash starts once App has the OAID (it answers through the main looper). */
    private fun next(splash: SplashActivity): Intent? {
        // Fifty rounds with a 100 ms sleep each bound the wait to about five seconds; null means
        // the splash started nothing.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            // nextStartedActivity removes the intent it returns, so each call yields a newer start
            // or null, never the same intent twice.
            shadowOf(splash).nextStartedActivity?.let { return it }
            Thread.sleep(100)
        }
        return null
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE; the tests read and write the flag in the same
     * "app_preferences" file the splash checks.
     */
    private fun agreed() = ApplicationProvider.getApplicationContext<android.content.Context>()
        .getSharedPreferences("app_preferences", 0)

    @Test
    fun consentAgreeOpensMainWithTheLaunchLink() {
        // The link is given at launch so the test can check that MainActivity later receives the
        // same data string after consent.
        val (splash, dialog) = launch("chanjing://jingXuan")
        val content = dialog!!.findViewById<TextView>(R.id.tv_content)!!
        println("first screen: " + dialog.findViewById<TextView>(R.id.tv_title)!!.text + " / " + content.text)
        val text = content.text as Spanned
        // The label's first index picks a character, and single() requires exactly one
        // ClickableSpan over it; a missing label (index -1) or overlapping spans make the call
        // throw.
        fun open(label: String): Intent {
            val at = text.indexOf(label)
            text.getSpans(at, at + 1, ClickableSpan::class.java).single().onClick(content)
            return shadowOf(splash).nextStartedActivity
        }
        // Each click consumes its own started intent, so the second open reads the user-agreement
        // start and not the privacy one.
        assertEquals(EnvironmentManager.privacyAgreementUrl, open("《隐私政策》").getStringExtra("url"))
        assertEquals(EnvironmentManager.serviceAgreementUrl, open("《用户协议》").getStringExtra("url"))

        dialog.findViewById<TextView>(R.id.btn_agree)!!.performClick()
        // The agree click alone does not start MainActivity; the start only appears once next has
        // run the looper.
        val main = next(splash)
        assertTrue(agreed().getBoolean("privacy_agreed", false))
        assertEquals(MainActivity::class.java.name, main?.component?.className)
        assertEquals("chanjing://jingXuan", main?.dataString)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun consentDisagreeCloses() {
        val (splash, dialog) = launch()
        // assertFalse with a false default passes whether the flag is absent or false, so it only
        // fails if disagreeing stored true.
        dialog!!.findViewById<TextView>(R.id.btn_disagree)!!.performClick()
        assertTrue(splash.isFinishing)
        assertFalse(agreed().getBoolean("privacy_agreed", false))
    }

    private fun main(data: String?): ActivityScenario<MainActivity> {
        // commit() writes synchronously, so the flag is already stored when SplashActivity is
        // built and reads it.
        agreed().edit().putBoolean("privacy_agreed", true).commit()
        val (splash, dialog) = launch(data)
        assertEquals(null, dialog)
        // The !! throws if the splash started nothing within next's wait; the scenario launches
        // MainActivity from that intent, keeping its data.
        return ActivityScenario.launch(next(splash)!!)
    }

    @Test
    fun mainShowsTheTabsTheServerConfigures() {
        // use closes the scenario when the block ends, which destroys MainActivity before the next
        // test.
        main(null).use {
            compose.waitUntil(5_000) { compose.onAllNodesWithText("我的").fetchSemanticsNodes().isNotEmpty() }
            val tabs = listOf("首页", "精选", "创意", "我的")
            // single() also checks each label appears exactly once, so the same text anywhere else
            // on the screen fails the test.
            tabs.forEach { compose.onAllNodesWithText(it).fetchSemanticsNodes().single() }
            println("first screen: tabs $tabs")
            // hasClickAction narrows the match to the clickable tab; selection is then awaited,
            // since it may change after the click returns.
            compose.onNode(hasText("我的") and hasClickAction()).performClick()
            compose.waitUntil(5_000) {
                compose.onAllNodes(hasText("我的") and isSelected()).fetchSemanticsNodes().isNotEmpty()
            }
        }
    }

    @Test
    fun deepLinkOpensItsTab() {
        main("chanjing://jingXuan").use {
            // No tab is clicked here, so 精选 can only be selected by the link the splash passed on.
            compose.waitUntil(5_000) {
                compose.onAllNodes(hasText("精选") and isSelected()).fetchSemanticsNodes().isNotEmpty()
            }
        }
    }

    /** An app link names its route: /def/AigcClt opens the tools tab. */
    @Test
    fun appLinkOpensItsRoute() {
        main("https://www.studio.example/def/AigcClt").use {
            compose.waitUntil(5_000) {
                compose.onAllNodes(hasText("创意") and isSelected()).fetchSemanticsNodes().isNotEmpty()
            }
        }
    }
}
