/*
 * Gives typed access to the views of the fragment_dh_dialog_choose_voice layout: a
 * SmartRefreshLayout, a RecyclerView and a text view. The inflate methods build the tree and pass
 * its root to bind. bind looks up the three children in order and wraps them with the root when
 * all are found. Otherwise it reports the first missing ID's resource name through
 * MissingViewReporter.reportMissing.
 */
package com.selretix.component.dh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.component.dh.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.MissingViewReporter;

public final class FragmentDhDialogChooseVoiceBinding implements ViewBinding {
    /**
     * bind casts the given view to FrameLayout, so this root type must match the layout's root
     * element.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvVoice;

    @NonNull
    public final AppCompatTextView tvEmpty;

    private FragmentDhDialogChooseVoiceBinding(@NonNull FrameLayout rootView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvVoice,
            @NonNull AppCompatTextView tvEmpty) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.rvVoice = rvVoice;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDhDialogChooseVoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDhDialogChooseVoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes the parent for layout params but attaches separately. A true attachToParent needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.fragment_dh_dialog_choose_voice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDhDialogChooseVoiceBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run refresh_layout, rv_voice, tv_empty. id keeps the one in progress, so a break
        // reports the first missing view in that order.
        missingId: {
            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.refresh_layout);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_voice;
            // Found by searching all descendants of the root, so rv_voice may sit inside
            // refresh_layout rather than directly under the root.
            RecyclerView rvVoice = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_voice);
            if (rvVoice == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            AppCompatTextView tvEmpty = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_empty);
            if (tvEmpty == null) {
                break missingId;
            }

            // Reached only when all three views are found. The root is cast last.
            return new FragmentDhDialogChooseVoiceBinding((FrameLayout) rootView, refreshLayout, rvVoice, tvEmpty);
        }
        // If rv_voice were missing, for example, the message would carry its full name, of the
        // form package:id/rv_voice, and tv_empty would not be looked up.
        String missingId = rootView.getResources().getResourceName(id);
        MissingViewReporter.reportMissing("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
