/*
 * Gives typed access to the views of the fragment_vip_subscribe_confirm layout: a ConstraintLayout
 * root with a ProgressBar, two TextViews and a WebView, all required. inflate builds the tree and
 * passes its root to bind. bind finds the four children by ID in order and creates the binding
 * only if all exist. Otherwise it names the first missing ID through MissingViewReporter and
 * returns null.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class FragmentVipSubscribeConfirmBinding implements ViewBinding {
    /**
     * Private; getRoot returns it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvTitle;

    /**
     * Bound as found; bind applies no WebView settings, client or content.
     */
    @NonNull
    public final WebView webView;

    private FragmentVipSubscribeConfirmBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar progress, @NonNull TextView tvConfirm, @NonNull TextView tvTitle,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.progress = progress;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVipSubscribeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is not attached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVipSubscribeConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root; attaching is done below,
        // so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_vip_subscribe_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVipSubscribeConfirmBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run progress, tvConfirm, tvTitle, webView; the first null stops the search, so
        // at most one ID is reported per call.
        missingId: {
            id = R.id.progress;
            ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress);
            if (progress == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvConfirm);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            // tvConfirm and tvTitle are both TextViews, so only their IDs tell them apart, both
            // here and in the constructor call.
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = (WebView) ViewBindings.findChildViewById(rootView, R.id.webView);
            if (webView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other type throws ClassCastException.
            return new FragmentVipSubscribeConfirmBinding((ConstraintLayout) rootView, progress,
                    tvConfirm, tvTitle, webView);
        }
        // id holds the ID of the lookup that failed, and its resource name completes the message.
        String missingId = rootView.getResources().getResourceName(id);
        MissingViewReporter.reportMissingView("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
