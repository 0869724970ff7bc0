/*
 * Re-measures a subtitle element, places it so that its centre sits on a given point, and
 * optionally reports the resulting transform to the canvas manager that owns it. All position and
 * size values are captured at construction and applied when the runnable runs.
 */
package unnamed;

import android.view.View;

import com.selretix.chanjing.ui.widget.editor.BaseCanvasView;
import com.selretix.chanjing.ui.widget.editor.CanvasManager;
import com.selretix.chanjing.ui.widget.editor.SubtitleElement;

public final class SubtitleLayoutRunnable implements Runnable {
    public final SubtitleElement element;
    public final float x;
    public final int width;
    public final float y;
    public final int height;
    public final boolean notifyCanvas;

    public SubtitleLayoutRunnable(SubtitleElement element, float x, int width, float y, int height, boolean notifyCanvas) {
        this.element = element;
        this.x = x;
        this.width = width;
        this.y = y;
        this.height = height;
        this.notifyCanvas = notifyCanvas;
    }

    @Override
    public void run() {
        // Mode UNSPECIFIED lets the element choose its own size.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        this.element.measure(widthSpec, heightSpec);
        // Laying out with the element's current bounds keeps its frame unchanged while applying
        // the fresh measurement.
        this.element.layout(this.element.getLeft(), this.element.getTop(), this.element.getRight(), this.element.getBottom());
        // Center the element on the given point.
        this.element.setX(this.x - this.width / 2.0F);
        this.element.setY(this.y - this.height / 2.0F);
        if (this.notifyCanvas) {
            CanvasManager manager = this.element.findCanvasManager();
            // Without a canvas manager the element is still repositioned; only the transform
            // update is skipped.
            if (manager != null) {
                BaseCanvasView.ContentInfo contentInfo = this.element.getCurrentRealContentLocationInfo();
                float contentWidth = contentInfo.getWidth();
                // The manager receives the content size multiplied by the current scale and
                // truncated, so a scale of 1.5 on a width of 101 gives 151; position and rotation
                // are truncated to int as well.
                int scaledWidth = (int) (this.element.getScaleX() * contentWidth);
                float contentHeight = contentInfo.getHeight();
                int scaledHeight = (int) (this.element.getScaleY() * contentHeight);
                manager.updateElementTransform(this.element, (int) this.element.getX(), (int) this.element.getY(), scaledWidth, scaledHeight, (int) this.element.getRotation());
            }
        }
    }
}
