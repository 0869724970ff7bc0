package com.veldavan.face.ocr

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.selretix.chanjing.R
import com.veldavan.face.ocr.ui.OCRActivity
import com.veldavan.face.utils.ClientConfigUtil
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 67: the face SDK's OCR page (no screen of the app opens it; the face SDK, not rebuilt, would)
 * takes a card photo from the album and hands it to recognition, which answers not available.
 */
@RunWith(RobolectricTestRunner::class)
class OcrPhotoTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun albumPhotoGoesToRecognition() {
        ClientConfigUtil.enabledFeatures.add("OCR_SOURCE_ALBUM")
        val page = Robolectric.buildActivity(OCRActivity::class.java).setup().get()
        idle()
        // Tapping the card shows the source chooser; the album is asked for an image.
        page.findViewById<View>(R.id.iv_front_taken)!!.performClick()
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.view_ocr_content_photo_source_choose_overlay)!!.visibility)
        page.findViewById<View>(R.id.doc_ocr_choose_title4)!!.performClick()
        val pick = shadowOf(page).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)

        val photo = File(page.cacheDir, "card.png")
        photo.outputStream().use { Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        idle()

        assertNotNull(page.ocrController.photoBitmap)
        val failed = page.findViewById<View>(R.id.view_ocr_content_photo_require_dialog)!!
        assertEquals(View.VISIBLE, failed.visibility)
        assertEquals("识别失败", failed.findViewById<TextView>(R.id.title)!!.text.toString())
    }

    @Test
    fun backTwiceOnTheCameraPageClosesIt() {
        ClientConfigUtil.enabledFeatures.add("OCR_SOURCE_ALBUM")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val page = Robolectric.buildActivity(OCRActivity::class.java).setup().get()
        idle()
        page.findViewById<View>(R.id.iv_front_taken)!!.performClick()
        page.findViewById<View>(R.id.doc_ocr_choose_title3)!!.performClick()
        idle()
        val camera = page.findViewById<View>(R.id.view_ocr_content_take_photo_container)!!
        assertEquals(View.VISIBLE, camera.visibility)

        // The second back comes while the page still slides out (250 ms).
        page.onBackPressed()
        page.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.INVISIBLE, camera.visibility)
    }
}
