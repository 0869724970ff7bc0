/*
 * Holder for the more-list button row, built from a context and an inflated item view; it stores
 * no fields of its own.
 */
package com.selretix.chanjing.ui.navigation.home.video.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selretix.chanjing.R;

public class RecyclerMoreButtonHolder extends RecyclerView.ViewHolder {

    public RecyclerMoreButtonHolder(Context context, View itemView) {
        super(itemView);
        TextView buttonMore = itemView.findViewById(R.id.button_more_list);
        LinearLayout llButtonMore = itemView.findViewById(R.id.ll_more_list);
    }

}
