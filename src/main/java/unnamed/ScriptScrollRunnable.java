package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import com.selretix.chanjing.ui.script.ScriptLoadingFragment;

public final class ScriptScrollRunnable implements Runnable {
    public final int caseId;
    public final ScriptLoadingFragment fragment;

    public ScriptScrollRunnable(ScriptLoadingFragment scriptLoadingFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = scriptLoadingFragment;
    }

    @Override
    public final void run() {
        ScriptLoadingFragment fragment = this.fragment;
        switch (this.caseId) {
            case 0:
                // Scroll to the bottom of the last child
                try {
                    ViewGroup frame19120 = fragment.getBinding().frame19120;
                    // With no children, getChildAt(-1) returns null and no scroll happens.
                    View childAt = frame19120.getChildAt(frame19120.getChildCount() - 1);
                    if (childAt != null) {
                        NestedScrollView nestedScrollView = fragment.getBinding().nestedScrollView;
                        int bottom = childAt.getBottom();
                        // X returns to 0 and Y reaches the child's bottom: bottom 1200 with scrollY
                        // 300 scrolls by 900.
                        nestedScrollView.smoothScrollTo(0, bottom);
                    }
                } catch (Exception e) {
                    Log.e("ScriptLoadingFragment", "\u6eda\u52a8\u5931\u8d25: " + e.getMessage());
                }
                return;
            // Case 1 and the default both move the progress to its second stage (updateProgress(1)).
            case 1:
                fragment.updateProgress(1);
                return;
            default:
                fragment.updateProgress(1);
                return;
        }
    }
}
