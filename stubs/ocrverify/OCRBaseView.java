// Stands in for the OCR SDK's ocrverify.OCRBaseView (vendor SDK, not served): a FrameLayout that inflates the
// layout its subclass names (getLayoutID) into itself and keeps it as rootView.
package ocrverify;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public abstract class OCRBaseView extends FrameLayout {
    protected View rootView;

    public OCRBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rootView = LayoutInflater.from(context).inflate(getLayoutID(), this, true);
    }

    public abstract int getLayoutID();
}
