package com.selretix.chanjing.ui.navigation.mine.video.download

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.signInAs
import com.selretix.chanjing.ui.activity.MainActivity
import com.selretix.chanjing.ui.activity.SplashActivity
import com.selretix.chanjing.waitFor
import com.selretix.stubserver.ApiNonui
import com.selretix.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job 48: a finished video's download, through the choice dialog and the progress page, into the album. */
@RunWith(RobolectricTestRunner::class)
class MineVideoDownloadTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    @Test
    fun downloadWithoutTheAiLabelSavesTheVideo() {
        signInAs("13800000048")
        val video = ApiNonui.storeFile("work48.mp4", ByteArray(64 * 1024) { it.toByte() })
        val link = Uri.parse("https://www.studio.example/def/MineVideoDownloadCheck").buildUpon()
            .appendQueryParameter("projectId", "p48").appendQueryParameter("projectName", "我的作品")
            .appendQueryParameter("videoPath", video).build()
        ApplicationProvider.getApplicationContext<android.content.Context>()
            .getSharedPreferences("app_preferences", 0).edit().putBoolean("privacy_agreed", true).commit()
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN, link)).setup().get()
        ActivityScenario.launch<MainActivity>(waitFor { shadowOf(splash).nextStartedActivity }!!).use {
            compose.waitUntil(5_000) { compose.onAllNodesWithText("去除标识并下载").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("去除标识并下载").performClick()
            val toast = (1..3).firstNotNullOfOrNull {
                waitFor { compose.waitForIdle(); ShadowToast.getTextOfLatestToast()?.takeIf { "下载" in it } }
            }
            assertEquals("视频已下载到本地相册", toast)
            // The album got a new video row.
            val rows = shadowOf(ApplicationProvider.getApplicationContext<android.content.Context>().contentResolver).insertStatements
            assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, rows.single().uri)
        }
    }
}
