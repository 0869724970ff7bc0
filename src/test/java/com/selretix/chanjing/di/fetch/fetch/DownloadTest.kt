/*
 * Checks the whole download path for one file. The test stores 300,000 known bytes on the stub
 * server and downloads them through the FetchFileManager taken from Koin, checking the file byte
 * for byte. A second request for the same URL must answer at once with the same path. albumSync
 * must then add exactly one video to MediaStore. download() turns the manager's callbacks into a
 * list and polls until a final status arrives or the time runs out.
 */
package com.selretix.chanjing.di.fetch.fetch

import com.selretix.chanjing.goOnline
import android.os.Looper
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import com.selretix.chanjing.ext.albumSync
import com.selretix.stubserver.ApiNonui
import com.selretix.stubserver.StubServer
import com.tonyodev.fetch2.Status
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Job 64: a video downloads through FetchFileManager (Fetch2), is remembered, and is saved to the
 * album (File.albumSync).
 */
@RunWith(RobolectricTestRunner::class)
class DownloadTest {

    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    /** Runs a download task and returns the callbacks up to the first final one. */
    private fun download(manager: FetchFileManager, url: String): List<Pair<Status, String?>> {
        // Records every callback, progress included, as a status with its path.
        val seen = mutableListOf<Pair<Status, String?>>()
        manager.addDownloadTask(url, "") { status, _, path -> seen += status to path }
        // Waits up to 200 rounds of 50 ms, about ten seconds. Each round idles the main looper,
        // where the callbacks may be posted.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // Returns as soon as any COMPLETED or FAILED has been seen, along with everything seen
            // before it.
            if (seen.any { it.first == Status.COMPLETED || it.first == Status.FAILED }) return seen
            Thread.sleep(50)
        }
        // On timeout the partial list is returned, so the caller's check of last() fails with
        // whatever status came last.
        return seen
    }

    @Test
    fun videoDownloadsOnceIsRememberedAndReachesTheAlbum() {
        // The bytes repeat the pattern 0..250 (as signed bytes), so a dropped or shifted chunk
        // shows up in assertArrayEquals.
        val bytes = ByteArray(300_000) { (it % 251).toByte() }
        // storeFile gives back the URL the download task fetches.
        val stored = ApiNonui.storeFile("video-64.mp4", bytes)
        // The manager comes from Koin, so its stored records survive between the two downloads
        // below.
        val manager = KoinJavaComponent.get<FetchFileManager>(FetchFileManager::class.java)

        val first = download(manager, stored)
        assertEquals(Status.COMPLETED, first.last().first)
        val file = File(first.last().second!!)
        assertArrayEquals(bytes, file.readBytes())

        // A second task for the same URL finds the stored record and the file at once.
        val again = download(manager, stored)
        // Exactly one callback, COMPLETED with the first file's path: nothing is fetched a second
        // time.
        assertEquals(listOf(Status.COMPLETED to file.path), again)

        val album = runBlocking { file.albumSync() }
        // The error message of a failed save becomes the assertion message.
        assertTrue(album.errorMsg, album.success)
        // Exactly one row in the external video table shows the file reached the album.
        ApplicationProvider.getApplicationContext<android.app.Application>().contentResolver
            .query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null).use { assertEquals(1, it?.count) }
    }
}
