/*
 * Wraps the item_player_view layout, whose root is itself a media3 PlayerView, so the binding has
 * no child fields. inflate hands the inflated root to bind, which checks for null and casts it.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class ItemPlayerViewBinding implements ViewBinding {
    /**
     * The PlayerView is both the layout root and the only view callers can reach through this
     * binding.
     */
    private final PlayerView rootView;

    private ItemPlayerViewBinding(PlayerView rootView) {
        this.rootView = rootView;
    }

    @Override
    public PlayerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlayerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the returned root the PlayerView itself, not parent. A true
        // attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.item_player_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlayerViewBinding bind(@NonNull View rootView) {
        // This is the only check in bind, because the layout has no children to look up.
        if (rootView == null) {
            MissingViewReporter.reportMissing("rootView");
            return null;
        }

        // The cast throws ClassCastException if the view is not a PlayerView.
        return new ItemPlayerViewBinding((PlayerView) rootView);
    }
}
