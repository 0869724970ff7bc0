/*
 * View holder wrapping the ImageView that shows one timeline frame; it adds no state.
 */
package com.selretix.widget.trim;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class FrameViewHolder extends RecyclerView.ViewHolder {
    public FrameViewHolder(ImageView itemView) {
        super(itemView);
    }
}
