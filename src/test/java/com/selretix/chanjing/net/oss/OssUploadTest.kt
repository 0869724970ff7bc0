/*
 * Exercises the app's OSS upload path against StubServer. One test uploads a small PNG through
 * uploadOralBackground and a file of just over 11 MiB through the Koin-provided OssUploader. It
 * downloads each returned URL and compares the bytes with the source. The other test checks that a
 * file over maxBytes and an upload after sign-out both fail. Sign-in writes a server-issued token
 * straight into UserManager, and the test waits until the token is visible before uploading.
 */
package com.selretix.chanjing.net.oss

import com.selretix.chanjing.goOnline
import android.net.ConnectivityManager
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.common.oss.OssUploadRequest
import com.selretix.chanjing.common.oss.OssUploadSource
import com.selretix.chanjing.common.oss.OssUploader
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.ui.navigation.oralcreation.data.uploadOralBackground
import com.selretix.stubserver.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import javax.imageio.ImageIO
import kotlin.random.Random

/** Job 63: uploads sign through common/v3/oss_sign and PUT the file (one part, or parts and a merge). */
@RunWith(RobolectricTestRunner::class)
class OssUploadTest {

    /** The device has internet (the app's NoNetworkInterceptor asks the ConnectivityManager). */
    private fun online() {
        goOnline()
    }

    @Before
    fun server() {
        StubServer.start()
        online()
    }

    /**
     * Logs in on the server, stores the user, then spins in 20 ms steps until UserManager.token
     * shows the new token, since it may not be visible right away.
     */
    private fun signIn(mobile: String) = runBlocking {
        val token = StubServer.login(mobile)
        UserManager.updateUser { UserInfoData(token = token, mobile = mobile) }
        while (UserManager.token != token) Thread.sleep(20)
    }

    private fun file(name: String, size: Int): File {
        val dir = ApplicationProvider.getApplicationContext<android.content.Context>().cacheDir
        // Random(size) is seeded with the size, so the same size always yields the same bytes.
        // Random content lets a wrong or reordered byte fail the comparison.
        return File(dir, name).apply { writeBytes(Random(size).nextBytes(size)) }
    }

    /**
     * Looked up from Koin on each access rather than held in a field.
     */
    private val uploader get() = KoinJavaComponent.get<OssUploader>(OssUploader::class.java)

    @Test
    fun oralBackgroundAndALargeFileReachTheServer() = runBlocking {
        signIn("13900000063")
        val png = File(ApplicationProvider.getApplicationContext<android.content.Context>().cacheDir, "bg.png")
        // A 64×48 RGB image, whose dimensions the next assertion expects back.
        ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", png)
        val bg = uploadOralBackground(Uri.fromFile(png)) {}
        // Pairs type, width and height so that one assertion checks all three.
        assertEquals("pic" to (64 to 48), bg.type2 to (bg.width to bg.height))
        assertTrue(bg.id.isNotBlank())
        // Downloading the returned URL proves the server stored exactly the uploaded bytes.
        assertArrayEquals(png.readBytes(), URL(bg.url).readBytes())

        // 11 × 1024 × 1024 + 17 = 11,534,353 bytes; the extra 17 keeps the size off a round
        // multiple.
        val large = file("large.mp4", 11 * 1024 * 1024 + 17)
        val url = uploader.upload(OssUploadRequest(OssUploadSource.LocalFile(large), service = "aigc"))
        assertArrayEquals(large.readBytes(), URL(url).readBytes())
    }

    @Test
    fun tooLargeOrSignedOutUploadsFail() = runBlocking {
        signIn("13900000064")
        val f = file("clip.mp4", 4000)
        // maxBytes is one below the 4000-byte file, so the limit is exceeded by exactly one byte.
        val tooBig = runCatching { uploader.upload(OssUploadRequest(OssUploadSource.LocalFile(f), "aigc", maxBytes = 3999)) }
        assertEquals("文件大小超出限制", tooBig.exceptionOrNull()?.message)
        // Clearing the user signs out before the second attempt.
        UserManager.updateUser { null }
        val signedOut = runCatching { uploader.upload(OssUploadRequest(OssUploadSource.LocalFile(f), "aigc")) }
        assertTrue(signedOut.isFailure)
    }
}
