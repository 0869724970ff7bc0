/*
 * Shows a list of Elements as RecyclerView cards. Each card uses either the large or the normal
 * item layout, chosen by useLargeLayout, and drawing of each card is delegated to
 * RecyclerItemNormalHolder.bindVideo. A more-button holder is handled as well: binding shows or
 * hides it according to moreButtonHidden. Clicking it calls the template-click listener and then
 * the overscroll listener, each only if set. setListData replaces the whole list and rebinds
 * everything.
 */
package com.selretix.chanjing.ui.navigation.home.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selretix.chanjing.R;
import com.selretix.chanjing.ui.navigation.home.video.holder.RecyclerItemNormalHolder;
import com.selretix.chanjing.ui.navigation.home.video.holder.RecyclerMoreButtonHolder;
import com.selretix.component.dh.entity.Elements;

import java.util.ArrayList;
import java.util.List;

public class RecyclerNormalAdapter extends RecyclerView.Adapter {
    /**
     * This Boolean is unboxed when choosing a layout, so a null value throws NullPointerException
     * in onCreateViewHolder.
     */
    public final Boolean useLargeLayout;
    public final Context context;
    /**
     * The constructor overwrites this initial list with the caller's list reference, so later
     * changes the caller makes to that list are seen by the adapter.
     */
    public List items = new ArrayList();

    // 添加点击事件接口
    public interface OnItemClickListener {
        void onTemplateClick();
    }

    public OnItemClickListener onItemClickListener;

    // 添加滚动到底部监听接口
    public interface OnOverscrollListener {
        void onOverscroll();
    }

    public OnOverscrollListener onOverscrollListener = null;

    // 添加控制占位卡片显示的标志位
    public boolean moreButtonHidden = false;  // 是否隐藏更多按钮

    public RecyclerNormalAdapter(Context context, List<Elements> items, Boolean useLargeLayout) {
        this.items = items;
        this.useLargeLayout = useLargeLayout;
        this.context = context;
    }

    @Override
    public final int getItemViewType(int position) {
        // Every position reports view type 1, so onCreateViewHolder takes its normal-card branch
        // for each item.
        return 1;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = this.context;
        if (viewType == 2) {
            // 创建占位卡片 holder
            View moreButtonView = LayoutInflater.from(context).inflate(R.layout.recycler_widget_more_button_item, parent, false);
            return new RecyclerMoreButtonHolder(context, moreButtonView);
        } else {
            // 正常视图 holder
            View normalView = LayoutInflater.from(context).inflate(useLargeLayout ? R.layout.recycler_widget_normal_item_large : R.layout.recycler_widget_normal_item, parent, false);
            return new RecyclerItemNormalHolder(context, normalView);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The branch is chosen by the holder's class, not by the position's view type.
        if (holder instanceof RecyclerMoreButtonHolder) {
            // 创建展开按钮
            RecyclerMoreButtonHolder expandHolder = (RecyclerMoreButtonHolder) holder;

            // 如果占位卡片被隐藏，则不显示
            if (moreButtonHidden) {
                // Both branches set visibility explicitly, because a recycled holder may still
                // carry the other state.
                expandHolder.itemView.setVisibility(View.GONE);
            } else {
                expandHolder.itemView.setVisibility(View.VISIBLE);
                // 设置点击事件，点击后触发滚动到底部
                expandHolder.itemView.setOnClickListener((e) -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onTemplateClick();
                    }
                    if (onOverscrollListener != null) {
                        onOverscrollListener.onOverscroll();
                    }
                });
            }


        } else if (holder instanceof RecyclerItemNormalHolder) {
            RecyclerItemNormalHolder normalHolder = (RecyclerItemNormalHolder) holder;
            // The holder gets its back-reference to this adapter before bindVideo runs.
            normalHolder.setRecyclerBaseAdapter(this);
            // position must be inside items, otherwise List.get throws IndexOutOfBoundsException.
            normalHolder.bindVideo(position, (Elements) this.items.get(position));
            Elements item = (Elements) this.items.get(position);

            // 为正常卡片设置点击事件
            holder.itemView.setOnClickListener((e) -> {
                // 点击正常卡片的处理逻辑
            });
        }
    }

    public void setListData(List<Elements> data) {
        this.items = data;
        // notifyDataSetChanged rebinds all visible rows, with no diffing between the old and new
        // lists.
        this.notifyDataSetChanged();
    }

    // 设置点击事件监听器
    public void setOnTemplateClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    // 设置滚动到底部监听器
    public void setOnOverscrollListener(OnOverscrollListener listener) {
        this.onOverscrollListener = listener;
    }
}
