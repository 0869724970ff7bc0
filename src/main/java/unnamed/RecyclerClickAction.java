/*
 * Click listener over a RecyclerNormalAdapter, with behavior set by the constructor used. The
 * one-argument constructor gives kind 0, which hides the more button, refreshes the list and
 * notifies the overscroll listener. The three-argument constructor gives kind 1, which forwards
 * the click to the item listener's onTemplateClick. Without the relevant listener, a click does
 * nothing.
 */
package unnamed;

import android.view.View;

import com.selretix.chanjing.ui.navigation.home.video.RecyclerNormalAdapter;
import com.selretix.component.dh.entity.Elements;

public final class RecyclerClickAction implements View.OnClickListener {
    public final int kind;
    public final RecyclerNormalAdapter adapter;

    public RecyclerClickAction(RecyclerNormalAdapter adapter) {
        this.kind = 0;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        RecyclerNormalAdapter adapter = this.adapter;
        switch (this.kind) {
            case 0:
                // The listener is checked first, so without one the more button stays visible. The
                // flag is set and the list refreshed before the callback fires.
                if (adapter.onOverscrollListener != null) {
                    adapter.moreButtonHidden = true;
                    adapter.notifyDataSetChanged();
                    adapter.onOverscrollListener.onOverscroll();
                    return;
                }
                return;
            default:
                // The listener is read into a local once, so the null check and the call use the
                // same reference.
                RecyclerNormalAdapter.OnItemClickListener listener = adapter.onItemClickListener;
                if (listener != null) {
                    listener.onTemplateClick();
                    return;
                }
                return;
        }
    }

    public RecyclerClickAction(RecyclerNormalAdapter adapter, int startingOffset, Elements newLifetime) {
        this.kind = 1;
        this.adapter = adapter;
    }
}
