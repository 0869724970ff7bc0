/*
 * Follows a finished work from Home to the album. The test signs in, creates and starts a video
 * project through the app's HTTP manager, and registers androidx startup so the process lifecycle
 * runs. It launches the main screen and scrolls Home to the generation sheet, opening the work
 * once polling marks it done. The first tap on "查看" meets a rating dialog, which is dismissed; the
 * second starts the preview. In the preview, download with the label must toast the album message
 * and add one video to MediaStore.
 */
package com.selretix.chanjing.ext.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ProviderInfo
import android.os.Bundle
import android.provider.MediaStore
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToIndex
import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.startup.InitializationProvider
import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.launchMain
import org.json.JSONObject
import org.robolectric.shadows.ShadowDialog
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.signInAs
import com.selretix.chanjing.waitFor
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

/** Job 37: a finished work, opened from Home's generation sheet, previews and downloads (with its AI label) to the album. */
@RunWith(RobolectricTestRunner::class)
class ExportPreviewTest {
    /**
     * An empty compose rule starts no activity of its own; it finds compose nodes in the
     * activities the test launches.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    /**
     * Parses the answer with data typed as Any and returns data's toString, which the test then
     * searches with a regex.
     */
    private fun call(path: String, body: JSONObject): String = HttpManager.createRequest(path).post2(body)
        .fetchParsed<DataResponse<Any>>(DataResponse::class.java, Any::class.java).data.toString()

    /**
     * Substring match: true when at least one node's text contains the given text.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun finishedWorkOpensItsPreviewAndDownloadsKeepingTheLabel() {
        signInAs("13900003737")
        // Takes the word characters after "id=" in the saved project's data. For example, "{id=p1,
        // name=周报口播}" yields p1; no match makes !! throw.
        val id = Regex("id=(\\w+)").find(call("/project/mobile/save", JSONObject().put("name", "周报口播")))!!.groupValues[1]
        // Starts video generation for that project, so Home's polls later see it in the making.
        call("/project/video/create_by_id_v4", JSONObject().put("id", id))
        // the process lifecycle follows the activities (the manifest's startup provider, which Robolectric does not run)
        val info = ProviderInfo().apply {
            // androidx startup finds initializers through meta-data entries whose value is
            // "androidx.startup" on its provider. This entry names ProcessLifecycleInitializer.
            name = InitializationProvider::class.java.name; packageName = app.packageName; authority = app.packageName + ".androidx-startup"
            metaData = Bundle().apply { putString(ProcessLifecycleInitializer::class.java.name, "androidx.startup") }
        }
        // The provider must be known to the package manager before setupContentProvider creates it
        // under that authority.
        shadowOf(app.packageManager).addOrUpdateProvider(info)
        Robolectric.setupContentProvider(InitializationProvider::class.java, info.authority)
        // Notification permission is granted before the main screen opens.
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)

        // Assigned inside onActivity, so it is a var read after the scenario has closed.
        var next: Intent? = null
        // use closes the scenario when the block ends, after the started intent has been captured.
        launchMain().use { main ->
            compose.waitUntil(8_000) { shown("行业爆款") }
            // Scrolls the first scrollable container to index 1, where the generation sheet's
            // entry is.
            compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToIndex(1)
            // in the making; the sheet lists it, done once Home's polls find it so
            compose.waitUntil(10_000) { shown("视频制作中") }
            // onFirst because the text can match more than one node.
            compose.onAllNodesWithText("视频制作中", substring = true).onFirst().performClick()
            // Up to 30 seconds, since the item turns done only through Home's repeated polls.
            compose.waitUntil(30_000) { compose.onAllNodesWithText("查看").fetchSemanticsNodes().isNotEmpty() }
            // the first time, the rating dialog comes first; closed, the next tap opens the work
            compose.onNodeWithText("查看").performClick()
            // !! fails the test if no dialog is showing within ten seconds.
            waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }!!.dismiss()
            compose.onNodeWithText("查看").performClick()
            // onActivity runs on the main thread; the intent the second tap started is read there.
            main.onActivity { next = waitFor { shadowOf(it).nextStartedActivity } }
        }
        assertEquals(PreviewEditVideoActivity::class.java.name, next!!.component!!.className)
        // The preview is built directly from that intent, outside the closed scenario.
        val preview = Robolectric.buildActivity(PreviewEditVideoActivity::class.java, next).setup().get()

        preview.mBinding.btnDownload.performClick()
        // Tapping download offers options; the keep-label option must appear within five seconds.
        compose.waitUntil(5_000) { shown("保留标识下载") }
        compose.onNodeWithText("保留标识下载").performClick()

        // Waits for a toast that mentions the album, then checks its exact text.
        assertEquals("视频已下载到本地相册", waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it.contains("相册") } })
        // Exactly one row in the external video table shows the download reached the album.
        app.contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null).use {
            assertEquals(1, it?.count)
        }
    }
}
