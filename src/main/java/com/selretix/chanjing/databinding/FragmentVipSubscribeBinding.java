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
 * Binding for R.layout.fragment_vip_subscribe: a ConstraintLayout root plus thirty required child
 * views. Each is stored in a public final field once bind succeeds.
 */
public final class FragmentVipSubscribeBinding implements ViewBinding {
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

    @NonNull
    public final AppCompatEditText etRecommend;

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

    @NonNull
    public final NestedScrollView nestedScrollView;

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

    /**
     * Parameter order must match the argument list in bind. Many neighbours share a type
     * (ImageView, LinearLayout, TextView), so a swap there still compiles but puts the wrong view
     * into a field.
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
            @NonNull TextView tvVipExpireTime, @NonNull TextView tvVipManager) {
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
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returned as ConstraintLayout rather than View, so callers get the concrete root type
        // without a cast.
        return rootView;
    }

    @NonNull
    public static FragmentVipSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVipSubscribeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed, so the inflater returns the root itself. When attachToParent is
        // true, the root is added afterwards by addView, and parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_vip_subscribe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVipSubscribeBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed, case-sensitive name order: tvReWrite comes before
        // tvRecommendTitle because 'W' sorts before 'c'. Only the first view that comes back null
        // is reported, and the lookups after it are not tried.
        missingId: {
            // id is updated before every lookup so that, after a break, it still names the view
            // that failed.
            id = R.id.checkBox;
            // Each cast throws ClassCastException if the layout declares a view under this id with
            // an incompatible class.
            ImageView checkBox = (ImageView) ViewBindings.a(R.id.checkBox, rootView);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.clBottomMenu;
            ConstraintLayout clBottomMenu = (ConstraintLayout) ViewBindings.a(R.id.clBottomMenu, rootView);
            if (clBottomMenu == null) {
                break missingId;
            }

            id = R.id.clPayChannel;
            ConstraintLayout clPayChannel = (ConstraintLayout) ViewBindings.a(R.id.clPayChannel, rootView);
            if (clPayChannel == null) {
                break missingId;
            }

            id = R.id.clVipInfo;
            ConstraintLayout clVipInfo = (ConstraintLayout) ViewBindings.a(R.id.clVipInfo, rootView);
            if (clVipInfo == null) {
                break missingId;
            }

            id = R.id.etRecommend;
            // Needs an AppCompatEditText or a subclass; a plain EditText under this id fails the
            // cast.
            AppCompatEditText etRecommend = (AppCompatEditText) ViewBindings.a(R.id.etRecommend, rootView);
            if (etRecommend == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            // Requires a material ShapeableImageView or a subclass; a plain ImageView under this
            // id fails the cast.
            ShapeableImageView ivAvatar = (ShapeableImageView) ViewBindings.a(R.id.ivAvatar, rootView);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivClear;
            ImageView ivClear = (ImageView) ViewBindings.a(R.id.ivClear, rootView);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = (ImageView) ViewBindings.a(R.id.ivClose, rootView);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivPayChannel;
            ImageView ivPayChannel = (ImageView) ViewBindings.a(R.id.ivPayChannel, rootView);
            if (ivPayChannel == null) {
                break missingId;
            }

            id = R.id.ivVipLevel;
            ImageView ivVipLevel = (ImageView) ViewBindings.a(R.id.ivVipLevel, rootView);
            if (ivVipLevel == null) {
                break missingId;
            }

            id = R.id.llMenu;
            LinearLayout llMenu = (LinearLayout) ViewBindings.a(R.id.llMenu, rootView);
            if (llMenu == null) {
                break missingId;
            }

            id = R.id.llOther;
            LinearLayout llOther = (LinearLayout) ViewBindings.a(R.id.llOther, rootView);
            if (llOther == null) {
                break missingId;
            }

            id = R.id.llSubscribeTip;
            LinearLayout llSubscribeTip = (LinearLayout) ViewBindings.a(R.id.llSubscribeTip, rootView);
            if (llSubscribeTip == null) {
                break missingId;
            }

            id = R.id.lyUserInvite;
            LinearLayout lyUserInvite = (LinearLayout) ViewBindings.a(R.id.lyUserInvite, rootView);
            if (lyUserInvite == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            // NestedScrollView and RecyclerView come from androidx.core and androidx.recyclerview.
            // The layout must declare these classes or subclasses of them.
            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.a(R.id.nestedScrollView, rootView);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.rvProducts;
            RecyclerView rvProducts = (RecyclerView) ViewBindings.a(R.id.rvProducts, rootView);
            if (rvProducts == null) {
                break missingId;
            }

            id = R.id.tvContactUs;
            TextView tvContactUs = (TextView) ViewBindings.a(R.id.tvContactUs, rootView);
            if (tvContactUs == null) {
                break missingId;
            }

            id = R.id.tvExchangePayChannel;
            TextView tvExchangePayChannel = (TextView) ViewBindings.a(R.id.tvExchangePayChannel, rootView);
            if (tvExchangePayChannel == null) {
                break missingId;
            }

            id = R.id.tvPayChannel;
            TextView tvPayChannel = (TextView) ViewBindings.a(R.id.tvPayChannel, rootView);
            if (tvPayChannel == null) {
                break missingId;
            }

            id = R.id.tvReWrite;
            TextView tvReWrite = (TextView) ViewBindings.a(R.id.tvReWrite, rootView);
            if (tvReWrite == null) {
                break missingId;
            }

            id = R.id.tvRecommendTitle;
            TextView tvRecommendTitle = (TextView) ViewBindings.a(R.id.tvRecommendTitle, rootView);
            if (tvRecommendTitle == null) {
                break missingId;
            }

            id = R.id.tvRedemptionCode;
            TextView tvRedemptionCode = (TextView) ViewBindings.a(R.id.tvRedemptionCode, rootView);
            if (tvRedemptionCode == null) {
                break missingId;
            }

            id = R.id.tvSubscribe;
            TextView tvSubscribe = (TextView) ViewBindings.a(R.id.tvSubscribe, rootView);
            if (tvSubscribe == null) {
                break missingId;
            }

            id = R.id.tvSubscribeTip;
            TextView tvSubscribeTip = (TextView) ViewBindings.a(R.id.tvSubscribeTip, rootView);
            if (tvSubscribeTip == null) {
                break missingId;
            }

            id = R.id.tvSupplyDes1;
            TextView tvSupplyDes1 = (TextView) ViewBindings.a(R.id.tvSupplyDes1, rootView);
            if (tvSupplyDes1 == null) {
                break missingId;
            }

            id = R.id.tvSupplyDes2;
            TextView tvSupplyDes2 = (TextView) ViewBindings.a(R.id.tvSupplyDes2, rootView);
            if (tvSupplyDes2 == null) {
                break missingId;
            }

            id = R.id.tvUserInviteMsg;
            TextView tvUserInviteMsg = (TextView) ViewBindings.a(R.id.tvUserInviteMsg, rootView);
            if (tvUserInviteMsg == null) {
                break missingId;
            }

            id = R.id.tvUserInviteTips;
            TextView tvUserInviteTips = (TextView) ViewBindings.a(R.id.tvUserInviteTips, rootView);
            if (tvUserInviteTips == null) {
                break missingId;
            }

            id = R.id.tvUserName;
            TextView tvUserName = (TextView) ViewBindings.a(R.id.tvUserName, rootView);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.tvVipExpireTime;
            TextView tvVipExpireTime = (TextView) ViewBindings.a(R.id.tvVipExpireTime, rootView);
            if (tvVipExpireTime == null) {
                break missingId;
            }

            // This is the last lookup; once it passes, every field can be filled and the
            // constructor below runs.
            id = R.id.tvVipManager;
            TextView tvVipManager = (TextView) ViewBindings.a(R.id.tvVipManager, rootView);
            if (tvVipManager == null) {
                break missingId;
            }

            // The root cast runs only after every child was found. It throws ClassCastException if
            // the layout's root is not a ConstraintLayout.
            return new FragmentVipSubscribeBinding((ConstraintLayout) rootView, checkBox,
                    clBottomMenu, clPayChannel, clVipInfo, etRecommend, ivAvatar, ivClear, ivClose,
                    ivPayChannel, ivVipLevel, llMenu, llOther, llSubscribeTip, lyUserInvite,
                    nestedScrollView, rvProducts, tvContactUs, tvExchangePayChannel, tvPayChannel,
                    tvReWrite, tvRecommendTitle, tvRedemptionCode, tvSubscribe, tvSubscribeTip,
                    tvSupplyDes1, tvSupplyDes2, tvUserInviteMsg, tvUserInviteTips, tvUserName,
                    tvVipExpireTime, tvVipManager);
        }
        // Reached only by a break. The message carries the full resource name of the first missing
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        MissingViewReporter.reportMissingView("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
