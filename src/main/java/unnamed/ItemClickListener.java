/*
 * Turns a tap on a RecyclerView item, or on a child view inside it, into a call to a listener held
 * by the BaseQuickAdapter. The call passes the adapter, the clicked view and the holder's current
 * binding adapter position. Kind 0 handles whole-item clicks through the adapter's X listener. Any
 * other kind looks up a per-child listener in the adapter's Y sparse array by the clicked view's
 * id.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;

public final class ItemClickListener implements View.OnClickListener {
    public final BaseQuickAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final int kind;

    public ItemClickListener(RecyclerView.ViewHolder viewHolder, BaseQuickAdapter baseQuickAdapter, int i) {
        this.kind = i;
        this.holder = viewHolder;
        this.adapter = baseQuickAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int i = BaseQuickAdapter.g0;
                RecyclerView.ViewHolder viewHolder = this.holder;
                BaseQuickAdapter baseQuickAdapter = this.adapter;
                // The position is read at click time, not bind time, so an item moved since
                // binding reports where it is now.
                int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
                // -1 is RecyclerView.NO_POSITION, returned while the holder has no bound adapter
                // position; such clicks are dropped.
                if (bindingAdapterPosition != -1) {
                    BaseQuickAdapter.OnItemClickListener onItemClickListener = baseQuickAdapter.X;
                    if (onItemClickListener != null) {
                        onItemClickListener.g(baseQuickAdapter, view, bindingAdapterPosition);
                        return;
                    }
                    return;
                }
                return;
            default:
                int i2 = BaseQuickAdapter.g0;
                RecyclerView.ViewHolder viewHolder2 = this.holder;
                BaseQuickAdapter baseQuickAdapter2 = this.adapter;
                int bindingAdapterPosition2 = viewHolder2.getBindingAdapterPosition();
                if (bindingAdapterPosition2 != -1) {
                    SparseArray sparseArray = baseQuickAdapter2.Y;
                    // Keyed by view id: a click on a view with id 7 finds only a listener stored
                    // under 7. A missing array or key leaves nothing to call.
                    BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = sparseArray != null ? (BaseQuickAdapter.OnItemChildClickListener) sparseArray.get(view.getId()) : null;
                    if (onItemChildClickListener != null) {
                        onItemChildClickListener.a(baseQuickAdapter2, view, bindingAdapterPosition2);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
