/*
 * Base RecyclerView holder that can keep a reference to the adapter binding it, read and written
 * through a plain getter and setter.
 */
package com.selretix.chanjing.ui.navigation.home.video.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter绑定的通用Holder
 */
public class RecyclerItemBaseHolder extends RecyclerView.ViewHolder {

    /**
     * Null until setRecyclerBaseAdapter is called; the constructor leaves it unset.
     */
    public RecyclerView.Adapter recyclerBaseAdapter;

    public RecyclerItemBaseHolder(View itemView) {
        super(itemView);
    }

    public RecyclerView.Adapter getRecyclerBaseAdapter() {
        return recyclerBaseAdapter;
    }

    public void setRecyclerBaseAdapter(RecyclerView.Adapter recyclerBaseAdapter) {
        this.recyclerBaseAdapter = recyclerBaseAdapter;
    }
}
