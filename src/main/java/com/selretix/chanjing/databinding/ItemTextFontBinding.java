/*
 * Wraps the item_text_font layout, whose root is a CardView, and exposes that card along with a
 * download hint image and a font name text view. inflate builds the view tree and defers to bind.
 * bind casts the root, finds the two children by id in order and creates the holder. When a child
 * is absent, bind reports its resource name and returns null.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class ItemTextFontBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView icTipDownload;

    @NonNull
    public final TextView tvFontName;

    private ItemTextFontBinding(@NonNull CardView rootView, @NonNull CardView cardView,
            @NonNull ImageView icTipDownload, @NonNull TextView tvFontName) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.icTipDownload = icTipDownload;
        this.tvFontName = tvFontName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTextFontBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTextFontBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_text_font, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTextFontBinding bind(@NonNull View rootView) {
        // cardView is the root itself, not a child found by id, so it is cast first and needs no
        // presence check; rootView and cardView in the holder refer to the same object.
        CardView cardView = (CardView) rootView;

        int id;
        // A failed lookup jumps past the return with id still set to the view it looked for, for
        // example tvFontName if only icTipDownload exists.
        missingId: {
            id = R.id.icTipDownload;
            ImageView icTipDownload = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icTipDownload == null) {
                break missingId;
            }

            id = R.id.tvFontName;
            TextView tvFontName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFontName == null) {
                break missingId;
            }

            return new ItemTextFontBinding((CardView) rootView, cardView, icTipDownload, tvFontName);
        }
        // The report uses the full resource name of the first absent id.
        String missingId = rootView.getResources().getResourceName(id);
        MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
