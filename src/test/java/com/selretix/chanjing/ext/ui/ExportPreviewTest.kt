package com.selretix.chanjing.ext.ui

import android.app.Activity
import android.app.Application
import android.provider.MediaStore
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.signInAs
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

/** Job 37: a finished work's preview page downloads the video (with its AI label) to the album. */
@RunWith(RobolectricTestRunner::class)
class ExportPreviewTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    @Test
    fun downloadKeepingTheLabelSavesTheVideoToTheAlbum() {
        signInAs("13900003737")
        val video = ByteArray(4096) { it.toByte() }
        val url = ApiNonui.storeFile("work.mp4", video)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        PreviewEditVideoActivity.start(host, projectId = "p37", isFirst = false, mode = 0, videoPath = url, projectName = "作品")
        val preview = Robolectric.buildActivity(PreviewEditVideoActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()

        preview.mBinding.btnDownload.performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("保留标识下载").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("保留标识下载").performClick()

        assertEquals("视频已下载到本地相册", waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it.contains("相册") } })
        app.contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null).use {
            assertEquals(1, it?.count)
        }
    }
}
