package com.veldavan.face.ocr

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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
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
}
