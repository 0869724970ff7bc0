/*
 * Gives typed access to the views of the fragment_vip_subscribe layout: a ConstraintLayout root
 * with thirty-five required descendants, looked up by ID and each stored in a public final field.
 * Both inflate overloads build the tree and pass its root to bind. bind runs the lookups in one
 * fixed order and stops at the first ID that has no view. In that case it reports the ID's
 * resource name through MissingViewReporter and returns null, so no binding with only some fields
 * set is ever created. The private constructor takes the views in the same order as the fields.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;
import com.google.android.material.imageview.ShapeableImageView;

import unnamed.MissingViewReporter;

/**
 * Binding for R.layout.fragment_vip_subscribe: a ConstraintLayout root plus thirty-four required
 * child views. Each is stored in a public final field once bind succeeds.
 */
public final class FragmentVipSubscribeBinding implements ViewBinding {
    /**
     * Private and returned by getRoot typed as ConstraintLayout, the same object bind received.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView checkBox;

    @NonNull
    public final ConstraintLayout clBottomMenu;

    @NonNull
    public final ConstraintLayout clPayChannel;

    @NonNull
    public final ConstraintLayout clVipInfo;

    /**
     * Typed AppCompatEditText, so the view with this ID must be that class or a subclass.
     */
    @NonNull
    public final AppCompatEditText etRecommend;

    /**
     * Typed ShapeableImageView rather than ImageView, so callers can use its shape methods without
     * casting.
     */
    @NonNull
    public final ShapeableImageView ivAvatar;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivPayChannel;

    @NonNull
    public final ImageView ivVipLevel;

    @NonNull
    public final LinearLayout llMenu;

    @NonNull
    public final LinearLayout llOther;

    @NonNull
    public final LinearLayout llSubscribeTip;

    @NonNull
    public final LinearLayout lyUserInvite;

    /**
     * Only found here; views inside it are still bound directly, because the lookups search all
     * descendants of the root.
     */
    @NonNull
    public final NestedScrollView nestedScrollView;

    /**
     * Bound as found: bind sets no adapter or layout manager, so callers must configure it.
     */
    @NonNull
    public final RecyclerView rvProducts;

    @NonNull
    public final TextView tvContactUs;

    @NonNull
    public final TextView tvExchangePayChannel;

    @NonNull
    public final TextView tvPayChannel;

    @NonNull
    public final TextView tvReWrite;

    @NonNull
    public final TextView tvRecommendTitle;

    @NonNull
    public final TextView tvRedemptionCode;

    @NonNull
    public final TextView tvSubscribe;

    @NonNull
    public final TextView tvSubscribeTip;

    @NonNull
    public final TextView tvSupplyDes1;

    @NonNull
    public final TextView tvSupplyDes2;

    @NonNull
    public final TextView tvUserInviteMsg;

    @NonNull
    public final TextView tvUserInviteTips;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvVipExpireTime;

    @NonNull
    public final TextView tvVipManager;

    @NonNull
    public final ConstraintLayout clRecommend;

    @NonNull
    public final LinearLayout layoutInviteRecommend;

    @NonNull
    public final LinearLayout layoutProbation;

    @NonNull
    public final TextView tvRecommendName;

    /**
     * Private, called only from bind; many parameters share a type, so swapping two TextView
     * arguments would compile but put views in the wrong fields.
     */
    private FragmentVipSubscribeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView checkBox, @NonNull ConstraintLayout clBottomMenu,
            @NonNull ConstraintLayout clPayChannel, @NonNull ConstraintLayout clVipInfo,
            @NonNull AppCompatEditText etRecommend, @NonNull ShapeableImageView ivAvatar,
            @NonNull ImageView ivClear, @NonNull ImageView ivClose, @NonNull ImageView ivPayChannel,
            @NonNull ImageView ivVipLevel, @NonNull LinearLayout llMenu,
            @NonNull LinearLayout llOther, @NonNull LinearLayout llSubscribeTip,
            @NonNull LinearLayout lyUserInvite, @NonNull NestedScrollView nestedScrollView,
            @NonNull RecyclerView rvProducts, @NonNull TextView tvContactUs,
            @NonNull TextView tvExchangePayChannel, @NonNull TextView tvPayChannel,
            @NonNull TextView tvReWrite, @NonNull TextView tvRecommendTitle,
            @NonNull TextView tvRedemptionCode, @NonNull TextView tvSubscribe,
            @NonNull TextView tvSubscribeTip, @NonNull TextView tvSupplyDes1,
            @NonNull TextView tvSupplyDes2, @NonNull TextView tvUserInviteMsg,
            @NonNull TextView tvUserInviteTips, @NonNull TextView tvUserName,
            @NonNull TextView tvVipExpireTime, @NonNull TextView tvVipManager,
            @NonNull ConstraintLayout clRecommend, @NonNull LinearLayout layoutInviteRecommend,
            @NonNull LinearLayout layoutProbation, @NonNull TextView tvRecommendName) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.clBottomMenu = clBottomMenu;
        this.clPayChannel = clPayChannel;
        this.clVipInfo = clVipInfo;
        this.etRecommend = etRecommend;
        this.ivAvatar = ivAvatar;
        this.ivClear = ivClear;
        this.ivClose = ivClose;
        this.ivPayChannel = ivPayChannel;
        this.ivVipLevel = ivVipLevel;
        this.llMenu = llMenu;
        this.llOther = llOther;
        this.llSubscribeTip = llSubscribeTip;
        this.lyUserInvite = lyUserInvite;
        this.nestedScrollView = nestedScrollView;
        this.rvProducts = rvProducts;
        this.tvContactUs = tvContactUs;
        this.tvExchangePayChannel = tvExchangePayChannel;
        this.tvPayChannel = tvPayChannel;
        this.tvReWrite = tvReWrite;
        this.tvRecommendTitle = tvRecommendTitle;
        this.tvRedemptionCode = tvRedemptionCode;
        this.tvSubscribe = tvSubscribe;
        this.tvSubscribeTip = tvSubscribeTip;
        this.tvSupplyDes1 = tvSupplyDes1;
        this.tvSupplyDes2 = tvSupplyDes2;
        this.tvUserInviteMsg = tvUserInviteMsg;
        this.tvUserInviteTips = tvUserInviteTips;
        this.tvUserName = tvUserName;
        this.tvVipExpireTime = tvVipExpireTime;
        this.tvVipManager = tvVipManager;
        this.clRecommend = clRecommend;
        this.layoutInviteRecommend = layoutInviteRecommend;
        this.layoutProbation = layoutProbation;
        this.tvRecommendName = tvRecommendName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVipSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVipSubscribeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root rather than the parent;
        // attaching is done below, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_vip_subscribe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup writes id before it searches, so when the labelled block is left early, id names
     * the first view that was not found.
     */
    @NonNull
    public static FragmentVipSubscribeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // A view with this ID that is not an ImageView throws ClassCastException here; only a
            // null result takes the missing-view path.
            id = R.id.checkBox;
            ImageView checkBox = (ImageView) ViewBindings.findChildViewById(rootView, R.id.checkBox);
            if (checkBox == null) {
                break missingId;
            }

            // These three ConstraintLayout lookups are nested layouts under the root, not the root
            // itself.
            id = R.id.clBottomMenu;
            ConstraintLayout clBottomMenu = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clBottomMenu);
            if (clBottomMenu == null) {
                break missingId;
            }

            id = R.id.clPayChannel;
            ConstraintLayout clPayChannel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clPayChannel);
            if (clPayChannel == null) {
                break missingId;
            }

            id = R.id.clVipInfo;
            ConstraintLayout clVipInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clVipInfo);
            if (clVipInfo == null) {
                break missingId;
            }

            // Any AppCompatEditText subclass passes this cast; a plain EditText does not.
            id = R.id.etRecommend;
            AppCompatEditText etRecommend = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.etRecommend);
            if (etRecommend == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            ShapeableImageView ivAvatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.ivAvatar);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivClear;
            ImageView ivClear = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivClear);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivClose);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivPayChannel;
            ImageView ivPayChannel = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivPayChannel);
            if (ivPayChannel == null) {
                break missingId;
            }

            id = R.id.ivVipLevel;
            ImageView ivVipLevel = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivVipLevel);
            if (ivVipLevel == null) {
                break missingId;
            }

            // Four LinearLayout lookups follow; any one missing ends the search there.
            id = R.id.llMenu;
            LinearLayout llMenu = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llMenu);
            if (llMenu == null) {
                break missingId;
            }

            id = R.id.llOther;
            LinearLayout llOther = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llOther);
            if (llOther == null) {
                break missingId;
            }

            id = R.id.llSubscribeTip;
            LinearLayout llSubscribeTip = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llSubscribeTip);
            if (llSubscribeTip == null) {
                break missingId;
            }

            id = R.id.lyUserInvite;
            LinearLayout lyUserInvite = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lyUserInvite);
            if (lyUserInvite == null) {
                break missingId;
            }

            // If two descendants share an ID, only one of them is bound, so IDs must be unique
            // within this layout.
            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.nestedScrollView);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.rvProducts;
            RecyclerView rvProducts = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvProducts);
            if (rvProducts == null) {
                break missingId;
            }

            // Fifteen TextView lookups follow, through tvVipManager, each typed as the base
            // TextView so any subclass passes the cast.
            id = R.id.tvContactUs;
            TextView tvContactUs = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvContactUs);
            if (tvContactUs == null) {
                break missingId;
            }

            id = R.id.tvExchangePayChannel;
            TextView tvExchangePayChannel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvExchangePayChannel);
            if (tvExchangePayChannel == null) {
                break missingId;
            }

            id = R.id.tvPayChannel;
            TextView tvPayChannel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvPayChannel);
            if (tvPayChannel == null) {
                break missingId;
            }

            // Up to tvVipManager, lookups follow the ASCII order of ID names, so tvReWrite comes
            // before tvRecommendTitle because uppercase letters sort first.
            id = R.id.tvReWrite;
            TextView tvReWrite = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvReWrite);
            if (tvReWrite == null) {
                break missingId;
            }

            id = R.id.tvRecommendTitle;
            TextView tvRecommendTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvRecommendTitle);
            if (tvRecommendTitle == null) {
                break missingId;
            }

            id = R.id.tvRedemptionCode;
            TextView tvRedemptionCode = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvRedemptionCode);
            if (tvRedemptionCode == null) {
                break missingId;
            }

            id = R.id.tvSubscribe;
            TextView tvSubscribe = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSubscribe);
            if (tvSubscribe == null) {
                break missingId;
            }

            id = R.id.tvSubscribeTip;
            TextView tvSubscribeTip = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSubscribeTip);
            if (tvSubscribeTip == null) {
                break missingId;
            }

            // tvSupplyDes1 and tvSupplyDes2 are separate IDs; each is required.
            id = R.id.tvSupplyDes1;
            TextView tvSupplyDes1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSupplyDes1);
            if (tvSupplyDes1 == null) {
                break missingId;
            }

            id = R.id.tvSupplyDes2;
            TextView tvSupplyDes2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSupplyDes2);
            if (tvSupplyDes2 == null) {
                break missingId;
            }

            id = R.id.tvUserInviteMsg;
            TextView tvUserInviteMsg = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvUserInviteMsg);
            if (tvUserInviteMsg == null) {
                break missingId;
            }

            id = R.id.tvUserInviteTips;
            TextView tvUserInviteTips = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvUserInviteTips);
            if (tvUserInviteTips == null) {
                break missingId;
            }

            id = R.id.tvUserName;
            TextView tvUserName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvUserName);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.tvVipExpireTime;
            TextView tvVipExpireTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvVipExpireTime);
            if (tvVipExpireTime == null) {
                break missingId;
            }

            // Last of the sorted run; the four lookups after it fall outside that order.
            id = R.id.tvVipManager;
            TextView tvVipManager = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvVipManager);
            if (tvVipManager == null) {
                break missingId;
            }

            // The recommend-code views: the entry row, the recommender row, the trial row and the
            // recommender's name.
            id = R.id.clRecommend;
            // These four come last, so with every other view present and only tvRecommendName
            // missing, all thirty-four earlier lookups run first and the report names
            // tvRecommendName.
            ConstraintLayout clRecommend = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clRecommend);
            if (clRecommend == null) {
                break missingId;
            }

            id = R.id.layoutInviteRecommend;
            LinearLayout layoutInviteRecommend = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutInviteRecommend);
            if (layoutInviteRecommend == null) {
                break missingId;
            }

            id = R.id.layoutProbation;
            LinearLayout layoutProbation = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutProbation);
            if (layoutProbation == null) {
                break missingId;
            }

            id = R.id.tvRecommendName;
            TextView tvRecommendName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvRecommendName);
            if (tvRecommendName == null) {
                break missingId;
            }

            // Reached only when all thirty-five lookups succeeded; the root cast needs the view
            // passed in to be a ConstraintLayout.
            return new FragmentVipSubscribeBinding((ConstraintLayout) rootView, checkBox,
                    clBottomMenu, clPayChannel, clVipInfo, etRecommend, ivAvatar, ivClear, ivClose,
                    ivPayChannel, ivVipLevel, llMenu, llOther, llSubscribeTip, lyUserInvite,
                    nestedScrollView, rvProducts, tvContactUs, tvExchangePayChannel, tvPayChannel,
                    tvReWrite, tvRecommendTitle, tvRedemptionCode, tvSubscribe, tvSubscribeTip,
                    tvSupplyDes1, tvSupplyDes2, tvUserInviteMsg, tvUserInviteTips, tvUserName,
                    tvVipExpireTime, tvVipManager, clRecommend, layoutInviteRecommend,
                    layoutProbation, tvRecommendName);
        }
        // The message is the fixed prefix followed by the "package:type/entry" name of the failed
        // ID.
        String missingId = rootView.getResources().getResourceName(id);
        MissingViewReporter.reportMissingView("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
