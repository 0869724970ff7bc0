/*
 * Gives typed access to the fourteen child views of the dialog_user_guide layout under a
 * RelativeLayout root. These include a media3 PlayerView, a GifImageView, card and constraint
 * containers, and the vLoading2 view. The inflate overloads inflate the layout and pass its root
 * to bind, which resolves every id in a fixed order and constructs the binding only if all are
 * present. When one is missing, bind stops at it, reports its resource name through
 * MissingViewReporter and returns null. Fields are final and assigned only in the private
 * constructor, so the references never change after binding.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;
import com.hjq.shape.view.ShapeTextView;

import pl.droidsonroids.gif.GifImageView;

import unnamed.MissingViewReporter;

public final class DialogUserGuideBinding implements ViewBinding {
    /**
     * The inflated root, returned by getRoot as the same RelativeLayout that bind received.
     */
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;
    @androidx.annotation.NonNull
    public final ShapeTextView btnCreateVideo;
    @androidx.annotation.NonNull
    public final AppCompatImageButton btnPlayer;
    @androidx.annotation.NonNull
    public final ShapeTextView btnUseVideo;
    @androidx.annotation.NonNull
    public final CardView cardView;
    @androidx.annotation.NonNull
    public final ConstraintLayout clContainer;
    @androidx.annotation.NonNull
    public final ConstraintLayout clTitleContainer;
    /**
     * Typed as GifImageView from pl.droidsonroids.gif, so the layout must use that class for this
     * id.
     */
    @androidx.annotation.NonNull
    public final GifImageView gifImageView;
    @androidx.annotation.NonNull
    public final ImageView ivClose;
    @androidx.annotation.NonNull
    public final AppCompatImageView ivDisplay;
    @androidx.annotation.NonNull
    public final LinearLayoutCompat llBottomContainer;
    /**
     * Typed as the media3 ui PlayerView; bind casts to it, so the view with this id must be that
     * class or a subclass.
     */
    @androidx.annotation.NonNull
    public final PlayerView playerView;
    @androidx.annotation.NonNull
    public final AppCompatTextView tvDesc;
    @androidx.annotation.NonNull
    public final AppCompatTextView tvTitle;
    /**
     * Held as a plain View, so this binding does not fix its concrete class in the layout.
     */
    @androidx.annotation.NonNull
    public final View vLoading2;

    /**
     * Called only from bind after every view has been found, so none of the arguments is null.
     */
    private DialogUserGuideBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull ShapeTextView btnCreateVideo,
            @androidx.annotation.NonNull AppCompatImageButton btnPlayer,
            @androidx.annotation.NonNull ShapeTextView btnUseVideo,
            @androidx.annotation.NonNull CardView cardView,
            @androidx.annotation.NonNull ConstraintLayout clContainer,
            @androidx.annotation.NonNull ConstraintLayout clTitleContainer,
            @androidx.annotation.NonNull GifImageView gifImageView,
            @androidx.annotation.NonNull ImageView ivClose,
            @androidx.annotation.NonNull AppCompatImageView ivDisplay,
            @androidx.annotation.NonNull LinearLayoutCompat llBottomContainer,
            @androidx.annotation.NonNull PlayerView playerView,
            @androidx.annotation.NonNull AppCompatTextView tvDesc,
            @androidx.annotation.NonNull AppCompatTextView tvTitle,
            @androidx.annotation.NonNull View vLoading2) {
        this.rootView = rootView;
        this.btnCreateVideo = btnCreateVideo;
        this.btnPlayer = btnPlayer;
        this.btnUseVideo = btnUseVideo;
        this.cardView = cardView;
        this.clContainer = clContainer;
        this.clTitleContainer = clTitleContainer;
        this.gifImageView = gifImageView;
        this.ivClose = ivClose;
        this.ivDisplay = ivDisplay;
        this.llBottomContainer = llBottomContainer;
        this.playerView = playerView;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
        this.vLoading2 = vLoading2;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static DialogUserGuideBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // No parent: the root is not attached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DialogUserGuideBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach but still receives parent so it can build matching
        // layout params. addView below does the attaching when attachToParent is true, so parent
        // must then be non-null.
        View root = inflater.inflate(R.layout.dialog_user_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogUserGuideBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Fourteen lookups run in field order, and each failure breaks out with id naming the
        // missing view, so only the first gap is reported. If btnCreateVideo and btnPlayer are
        // found but btnUseVideo is not, id ends as R.id.btnUseVideo and cardView and the rest are
        // never looked up.
        missingId: {
            id = R.id.btnCreateVideo;
            ShapeTextView btnCreateVideo = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnCreateVideo == null) {
                break missingId;
            }

            id = R.id.btnPlayer;
            AppCompatImageButton btnPlayer = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnPlayer == null) {
                break missingId;
            }

            id = R.id.btnUseVideo;
            ShapeTextView btnUseVideo = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnUseVideo == null) {
                break missingId;
            }

            id = R.id.cardView;
            CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.clContainer;
            ConstraintLayout clContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clContainer == null) {
                break missingId;
            }

            id = R.id.clTitleContainer;
            ConstraintLayout clTitleContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clTitleContainer == null) {
                break missingId;
            }

            id = R.id.gifImageView;
            GifImageView gifImageView = (GifImageView) ViewBindings.findChildViewById(rootView, id);
            if (gifImageView == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivDisplay;
            AppCompatImageView ivDisplay = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDisplay == null) {
                break missingId;
            }

            id = R.id.llBottomContainer;
            LinearLayoutCompat llBottomContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (llBottomContainer == null) {
                break missingId;
            }

            id = R.id.playerView;
            // A view with this id of a different class throws ClassCastException here rather than
            // being reported.
            PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            AppCompatTextView tvDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vLoading2;
            // There is no cast, so any view with this id satisfies the lookup.
            View vLoading2 = ViewBindings.findChildViewById(rootView, id);
            if (vLoading2 == null) {
                break missingId;
            }

            // Every child is non-null here; the cast requires the layout root to be a
            // RelativeLayout.
            return new DialogUserGuideBinding((RelativeLayout) rootView, btnCreateVideo, btnPlayer,
                    btnUseVideo, cardView, clContainer, clTitleContainer, gifImageView, ivClose,
                    ivDisplay, llBottomContainer, playerView, tvDesc, tvTitle, vLoading2);
        }
        // getResourceName gives the package:type/entry form of the failing id, which is used to
        // build the report message.
        String missingId = rootView.getResources().getResourceName(id);
        MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
        // Callers of bind get null, not an exception, when a required view is missing.
        return null;
    }
}
