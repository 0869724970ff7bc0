package com.selretix.chanjing.ui.navigation.hotfollow

import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.test.core.app.ApplicationProvider
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.common.oss.OssUploadRequest
import com.selretix.chanjing.common.oss.OssUploadSource
import com.selretix.chanjing.common.oss.OssUploader
import com.selretix.chanjing.signInAs
import com.selretix.chanjing.ui.navigation.openRoute
import com.selretix.stubserver.StubServer
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import com.selretix.chanjing.net.ControllerQualifier
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowEntryRp
import org.koin.core.context.loadKoinModules
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner

/** Job 29: the hot-follow entry parses the video its link names and checks the idea text. */
@RunWith(RobolectricTestRunner::class)
class HotFollowTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun server() {
        StubServer.start()
        goOnline()
        // The entry's view model as the app's merged Koin factory builds it; di/VmModule.kt lacks it (needs-creative.txt).
        loadKoinModules(module {
            viewModel { p -> HotFollowEntryRp(p.get(), get(), get(ControllerQualifier.FileUploadController.qualifier), get(), get()) }
        })
    }

    @Test
    fun entryParsesTheLinkedVideo() {
        signInAs("13900000290")
        val clip = File(ApplicationProvider.getApplicationContext<android.content.Context>().cacheDir, "clip.mp4")
            .apply { writeBytes(ByteArray(4000) { it.toByte() }) }
        val url = runBlocking {
            KoinJavaComponent.get<OssUploader>(OssUploader::class.java).upload(OssUploadRequest(OssUploadSource.LocalFile(clip), service = "aigc"))
        }
        openRoute("HotFollow?videoUrl=" + Uri.encode(url) + "&inputText=" + Uri.encode("换成我的咖啡店")).use {
            // Sending opens up once the server has parsed the video and the idea text passed its check.
            compose.waitUntil(10_000) {
                compose.onAllNodes(hasText("↑") and isEnabled()).fetchSemanticsNodes().isNotEmpty()
            }
        }
    }
}
