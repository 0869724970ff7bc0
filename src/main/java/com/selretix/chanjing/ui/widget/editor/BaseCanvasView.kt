/*
 * Contract shared by canvas elements, each of which must be a View because the default methods
 * cast this to View to read or write position, scale, rotation and pivot. TransformInfo snapshots
 * those seven properties and setTransformInfo writes them back, so a saved snapshot restores an
 * element. ContentInfo carries position, integer size and rotation, and both data classes get
 * Moshi-generated adapters. findCanvasManager reaches the editor's CanvasManager only through the
 * view's context.
 */
package com.selretix.chanjing.ui.widget.editor

import android.graphics.RectF
import android.view.View
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.editor.EditorObjModel
import com.selretix.chanjing.entity.editor.EditorTrackModel
import com.selretix.chanjing.ui.activity.editor.VideoEditorActivity
import com.squareup.moshi.JsonClass

interface BaseCanvasView {
    /**
     * View 是否处于激活状态
     */
    var isActive: Boolean

    @JsonClass(generateAdapter = true)
    data class TransformInfo(
        val x: Float,
        val y: Float,
        val scaleX: Float,
        val scaleY: Float,
        val rotation: Float,
        val pivotX: Float,
        val pivotY: Float
    )

    fun getTrackKey(): String?

    fun getObjModel(): EditorObjModel?

    fun setTransformInfo(value: TransformInfo) {
        // 将TransformInfo中的属性应用到View
        val view = this as View
        /**
         * The cast above throws ClassCastException for a non-View implementer; setting x stores x
         * minus the layout left as translationX, so left 50 and x 120 gives translationX 70.
         */
        view.x = value.x
        view.y = value.y
        view.scaleX = value.scaleX
        view.scaleY = value.scaleY
        view.rotation = value.rotation
        view.pivotX = value.pivotX
        view.pivotY = value.pivotY
    }

    /**
     * Reads back the same seven properties that setTransformInfo writes, so the two calls
     * round-trip a View's transform.
     */
    fun getTransformInfo(): TransformInfo {
        val view = this as View
        return TransformInfo(
            x = view.x,
            y = view.y,
            scaleX = view.scaleX,
            scaleY = view.scaleY,
            rotation = view.rotation,
            pivotX = view.pivotX,
            pivotY = view.pivotY
        )
    }


    val currentContentInfo: ContentInfo

    @JsonClass(generateAdapter = true)
    data class ContentInfo(
        val x: Float,
        val y: Float,
        val width: Int,
        val height: Int,
        val rotation: Float
    )

    /**
     * 获取当前真实内容区域的位置、尺寸和旋转信息。
     * ContentInfo
     */
    fun getCurrentRealContentLocationInfo(): ContentInfo {
        /**
         * The rectangle is centered on the pivot point, and sizes are truncated by toInt, so width
         * 100 at scale 0.555 reports 55.
         */
        val view = this as View
        val centerX = view.x + view.pivotX
        val centerY = view.y + view.pivotY
        val scaledWidth = view.width * view.scaleX
        val scaledHeight = view.height * view.scaleY

        val left = centerX - scaledWidth / 2
        val top = centerY - scaledHeight / 2

        return ContentInfo(left, top, scaledWidth.toInt(), scaledHeight.toInt(), view.rotation)
    }

    /**
     * 获取当前真实内容区域的边界。
     *
     * @return RectF 对象，表示内容区域的边界。
     */
    fun getCurrentRealContentBounds(): RectF

    /**
     * Builds the rectangle from the implementer's currentContentInfo rather than from the View's
     * live transform; this default always returns a non-null rectangle.
     */
    fun getContentBounds(): RectF? {
        val contentInfo = currentContentInfo
        LogPrinter.logMessage("BaseCanvasView.getContentBounds - ContentInfo: $contentInfo")
        val rect = RectF(
            contentInfo.x,
            contentInfo.y,
            contentInfo.x + contentInfo.width,
            contentInfo.y + contentInfo.height
        )
        LogPrinter.logMessage("BaseCanvasView.getContentBounds - Returning bounds: $rect")
        return rect
    }

    /**
     * 配置属性：最小缩放
     */
    var minScale: Float

    /**
     * 配置属性：最大缩放
     */
    var maxScale: Float

    /**
     * 配置属性：控制点尺寸
     */
    var controlSize: Int

    var trackModel: EditorTrackModel?

    fun findCanvasManager(): CanvasManager? {
        val context = (this as? View)?.context
        // Only succeeds when the view's context is the activity itself; a view built with a
        // wrapping context gets null.
        if (context != null && context is VideoEditorActivity) {
            return context.canvasManager
        }
        return null
    }

    /**
     * Empty, but gives companion extension functions a target such as BaseCanvasView.someHelper().
     */
    companion object
}
