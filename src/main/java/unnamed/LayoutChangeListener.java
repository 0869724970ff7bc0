/*
 * A View layout listener that reacts in one of six ways, chosen by variant, after casting its
 * stored target to the type that way needs. Three ways act only when any of the new left, top,
 * right or bottom edges differs from the old one. The PreviewView way compares size only. Two ways
 * act on every call.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.camera.view.PreviewView;
import androidx.media3.ui.PlayerControlView;

import com.selretix.chanjing.ui.activity.editor.VideoEditorActivity;
import com.selretix.chanjing.ui.adapter.ProductSelectionVisibility;
import com.google.android.material.carousel.CarouselLayoutManager;

import kotlinx.coroutines.channels.ProducerScope;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final Object target;
    public final int variant;

    public LayoutChangeListener(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        switch (this.variant) {
            case 0:
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) this.target;
                if (i != i5 || i2 != i6 || i3 != i7 || i4 != i8) {
                    // The CarouselLayoutManager work is posted to the view's message queue rather
                    // than run inside this layout callback, so it runs after the current layout
                    // pass returns.
                    view.post(new ResourceReleaseTask(carouselLayoutManager, 18));
                    break;
                }
                break;
            case 1:
                ProducerScope producerScope = (ProducerScope) this.target;
                if (i != i5 || i3 != i7 || i2 != i6 || i4 != i8) {
                    Rect rect = new Rect();
                    // The view's visible rectangle in global coordinates is measured after the
                    // change and sent to the producer scope. An unchanged layout sends nothing.
                    view.getGlobalVisibleRect(rect);
                    producerScope.h(rect);
                    break;
                }
                break;
            case 2:
                PlayerControlView.a((PlayerControlView) this.target, view, i, i2, i3, i4, i5, i6, i7, i8);
                break;
            case 3:
                PreviewView previewView = (PreviewView) this.target;
                PreviewView.ImplementationMode implementationMode = PreviewView.x0;
                // Only width and height are compared. Moving from (0,0,100,50) to (10,10,110,60)
                // keeps the size at 100x50 and does nothing, while a change to 100x60 calls b()
                // and then a(true).
                if ((i3 - i) != (i7 - i5) || (i4 - i2) != (i8 - i6)) {
                    previewView.b();
                    previewView.a(true);
                    break;
                }
                break;
            case 4:
                ((ProductSelectionVisibility) this.target).pendingScrollPosition = null;
                break;
            default:
                VideoEditorActivity videoEditorActivity = (VideoEditorActivity) this.target;
                int i9 = VideoEditorActivity.mode;
                // A pure move without a resize still triggers onLayoutChanged, because all four
                // edges are compared separately.
                if (i != i5 || i2 != i6 || i3 != i7 || i4 != i8) {
                    videoEditorActivity.getCanvasManager().onLayoutChanged();
                    break;
                }
                break;
        }
    }
}
