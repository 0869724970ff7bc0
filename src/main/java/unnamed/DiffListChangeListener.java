/*
 * After each list change reported by an AsyncListDiffer, the listener asks the adapter's d check
 * about the old list and the new list. It then sends at most one item notification, always for
 * position 0.
 */
package unnamed;

import androidx.recyclerview.widget.AsyncListDiffer;

import com.chad.library.adapter4.BaseDifferAdapter;

import java.util.List;

public final class DiffListChangeListener implements AsyncListDiffer.ListListener {
    public final BaseDifferAdapter adapter;

    public DiffListChangeListener(BaseDifferAdapter baseDifferAdapter) {
        this.adapter = baseDifferAdapter;
    }

    @Override
    public final void onCurrentListChanged(List previousList, List currentList) {
        int i = BaseDifferAdapter.s0;
        BaseDifferAdapter baseDifferAdapter = this.adapter;
        boolean d = baseDifferAdapter.d(previousList);
        boolean d2 = baseDifferAdapter.d(currentList);
        // There are four cases. True then false removes row 0 and scrolls to the top. False then
        // true inserts row 0. True both times refreshes row 0 with payload 0. False both times
        // sends nothing.
        if (d && !d2) {
            baseDifferAdapter.notifyItemRemoved(0);
            baseDifferAdapter.getRecyclerView().scrollToPosition(0);
        } else if (d2 && !d) {
            baseDifferAdapter.notifyItemInserted(0);
        } else if (d && d2) {
            baseDifferAdapter.notifyItemChanged(0, 0);
        }
    }
}
