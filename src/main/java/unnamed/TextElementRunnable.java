/*
 * Runs one of three adjustments to a TextElement, with kind chosen at construction. Kind 0
 * measures the element again and lays it out at its current position. Kind 1 calls
 * updateCanvasBounds, and any other kind calls centerPivot.
 */
package unnamed;

import android.view.View;

import com.selretix.chanjing.ui.widget.editor.CanvasManager;
import com.selretix.chanjing.ui.widget.editor.TextElement;

public final class TextElementRunnable implements Runnable {
    public final int kind;
    public final TextElement element;

    public TextElementRunnable(TextElement textElement, int kind) {
        super();
        this.kind = kind;
        this.element = textElement;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                CanvasManager.Companion companion = CanvasManager.Companion;
                TextElement textElement = this.element;
                // Size 0 with mode UNSPECIFIED on both axes, so the element measures to its
                // content.
                textElement.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                // Left and top stay where they are, while right and bottom come from the new
                // measured size; left 10, top 20 and a measured 100 by 40 give layout(10, 20, 110,
                // 60).
                int n = textElement.getLeft();
                int n2 = textElement.getTop();
                int n3 = textElement.getLeft();
                int measuredWidth = textElement.getMeasuredWidth();
                int n5 = textElement.getTop();
                int measuredHeight = textElement.getMeasuredHeight();
                textElement.layout(n, n2, measuredWidth + n3, measuredHeight + n5);
                break;
            }
            case 1: {
                TextElement.updateCanvasBounds(this.element);
                break;
            }
            default: {
                TextElement.centerPivot(this.element);
            }
        }
    }
}
