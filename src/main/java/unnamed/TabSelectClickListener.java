/*
 * Makes a TextView act as one tab in a single-selection row. On a click it clears the selected
 * flag on every child of the tab's parent, marks the clicked tab selected, then invokes the
 * onSelected callback. Each branch runs these same steps.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selretix.chanjing.ui.fragment.editor.MusicFragment;

import kotlin.jvm.functions.Function0;

public final class TabSelectClickListener implements View.OnClickListener {
    public final Function0 onSelected;
    public final TextView tab;
    public final int branch;

    public TabSelectClickListener(TextView textView, Function0 onSelected, int i) {
        this.branch = i;
        this.tab = textView;
        this.onSelected = onSelected;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TextView tab = this.tab;
        Function0 onSelected = this.onSelected;
        switch (this.branch) {
            case 0: {
                // When the parent is not a LinearLayout, the clearing loop is skipped, so sibling
                // tabs keep their selected state and only this tab changes.
                LinearLayout p = tab.getParent() instanceof LinearLayout ? (LinearLayout) tab.getParent() : null;
                if (p != null) {
                    int n = p.getChildCount();
                    for (int i = 0; i < n; i++) {
                        p.getChildAt(i).setSelected(false);
                    }
                }
                // This must come after the loop, which also clears this tab because it is one of
                // the parent's children; in the reverse order no tab would stay selected.
                tab.setSelected(true);
                // The callback runs only after the selection flags are updated, so it can read the
                // new selection from the views.
                onSelected.invoke();
                return;
            }
            case 1: {
                int musicFlags = MusicFragment.flags;
                LinearLayout p = tab.getParent() instanceof LinearLayout ? (LinearLayout) tab.getParent() : null;
                if (p != null) {
                    int n = p.getChildCount();
                    for (int i = 0; i < n; i++) {
                        p.getChildAt(i).setSelected(false);
                    }
                }
                tab.setSelected(true);
                onSelected.invoke();
                return;
            }
            default: {
                LinearLayout p = tab.getParent() instanceof LinearLayout ? (LinearLayout) tab.getParent() : null;
                if (p != null) {
                    int n = p.getChildCount();
                    for (int i = 0; i < n; i++) {
                        p.getChildAt(i).setSelected(false);
                    }
                }
                tab.setSelected(true);
                onSelected.invoke();
                return;
            }
        }
    }
}
