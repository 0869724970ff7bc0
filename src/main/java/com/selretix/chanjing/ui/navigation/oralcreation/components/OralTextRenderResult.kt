package com.selretix.chanjing.ui.navigation.oralcreation.components

import android.graphics.Bitmap
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralTextRenderRequest
import org.json.JSONObject

/**
 * 口播文字渲染输出。
 *
 * The bitmap is reference counted: it is recycled once the result has been
 * discarded and no holder is left.
 */
data class OralTextRenderResult(
    val request: OralTextRenderRequest,
    val bitmap: Bitmap,
    val measurement: JSONObject,
    val pixelsPerUnit: Float
) {
    /**
     * Starts true. Holders are counted separately, so the bitmap can outlive discard() while any
     * acquire() is unmatched.
     */
    private var held = true
    private var refCount = 0

    @Synchronized
    fun acquire() {
        // Acquiring after the bitmap has been recycled throws.
        check(!bitmap.isRecycled)
        refCount += 1
    }

    @Synchronized
    fun discard() {
        held = false
        // With no holders, discard recycles at once. Otherwise the last release() does it.
        if (refCount == 0 && !bitmap.isRecycled) bitmap.recycle()
    }

    @Synchronized
    fun release() {
        check(refCount > 0)
        refCount -= 1
        // Releasing never recycles before discard(), even when the count reaches zero.
        if (!held && refCount == 0 && !bitmap.isRecycled) bitmap.recycle()
    }
}
