/*
 * Binds the bean recharge screen's layout to typed view references, so callers reach its 27 child
 * views without repeated lookups. Both inflate overloads inflate activity_bean_recharge and hand
 * the result to bind, which looks up each required child by id in a fixed order and builds the
 * binding only when every one is present. The root must be a NestedScrollView, and that same
 * object is stored both as the private root and as the public nestedScrollView field. When a child
 * is missing, bind reports the resource name of the first absent id and returns null instead of a
 * binding.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

/**
 * Holds no state beyond view references fixed at construction: every field is final and is set
 * once by the private constructor, which only bind calls.
 */
public final class ActivityBeanRechargeBinding implements ViewBinding {
    public final TextView btnPay;
    public final ConstraintLayout clContent;
    public final ConstraintLayout clMyBean;
    public final ConstraintLayout clPayChannel;
    public final AppCompatEditText etRecommend;
    public final ImageView ivBack;
    public final ImageView ivBean;
    public final ImageView ivClear;
    public final ImageView ivPayChannel;
    public final LinearLayout llBottomBar;
    public final LinearLayout llChooseAmount;
    public final LinearLayout llRechargeNotice;
    public final TextView myBeanTitle;
    /**
     * Same object as rootView, because bind fills this field by casting the root instead of
     * searching for it among the children.
     */
    public final NestedScrollView nestedScrollView;
    public final RecyclerView rvProducts;
    /**
     * Returned by getRoot; it is the view passed to bind, so the layout's outermost element must
     * be a NestedScrollView.
     */
    private final NestedScrollView rootView;
    public final Toolbar toolbar;
    public final TextView tvAgreement;
    public final TextView tvBeanCount;
    public final TextView tvBeanDetail;
    public final TextView tvBeanInfo;
    public final TextView tvChooseAmount;
    public final TextView tvExchangePayChannel;
    public final TextView tvExpireBeanTip;
    public final TextView tvNoticeContent;
    public final TextView tvPayChannel;
    public final TextView tvRecommendTitle;
    public final TextView tvSelectedBeanInfo;
    public final TextView tvSelectedPrice;

    /**
     * Private so that instances come only from bind, after every lookup has succeeded; the
     * arguments are stored as given, with no null checks of their own.
     */
    private ActivityBeanRechargeBinding(NestedScrollView rootView, TextView btnPay, ConstraintLayout clContent, ConstraintLayout clMyBean, ConstraintLayout clPayChannel, AppCompatEditText etRecommend, ImageView ivBack, ImageView ivBean, ImageView ivClear, ImageView ivPayChannel, LinearLayout llBottomBar, LinearLayout llChooseAmount, LinearLayout llRechargeNotice, TextView myBeanTitle, NestedScrollView nestedScrollView, RecyclerView rvProducts, Toolbar toolbar, TextView tvAgreement, TextView tvBeanCount, TextView tvBeanDetail, TextView tvBeanInfo, TextView tvChooseAmount, TextView tvExchangePayChannel, TextView tvExpireBeanTip, TextView tvNoticeContent, TextView tvPayChannel, TextView tvRecommendTitle, TextView tvSelectedBeanInfo, TextView tvSelectedPrice) {
        this.rootView = rootView;
        this.btnPay = btnPay;
        this.clContent = clContent;
        this.clMyBean = clMyBean;
        this.clPayChannel = clPayChannel;
        this.etRecommend = etRecommend;
        this.ivBack = ivBack;
        this.ivBean = ivBean;
        this.ivClear = ivClear;
        this.ivPayChannel = ivPayChannel;
        this.llBottomBar = llBottomBar;
        this.llChooseAmount = llChooseAmount;
        this.llRechargeNotice = llRechargeNotice;
        this.myBeanTitle = myBeanTitle;
        this.nestedScrollView = nestedScrollView;
        this.rvProducts = rvProducts;
        this.toolbar = toolbar;
        this.tvAgreement = tvAgreement;
        this.tvBeanCount = tvBeanCount;
        this.tvBeanDetail = tvBeanDetail;
        this.tvBeanInfo = tvBeanInfo;
        this.tvChooseAmount = tvChooseAmount;
        this.tvExchangePayChannel = tvExchangePayChannel;
        this.tvExpireBeanTip = tvExpireBeanTip;
        this.tvNoticeContent = tvNoticeContent;
        this.tvPayChannel = tvPayChannel;
        this.tvRecommendTitle = tvRecommendTitle;
        this.tvSelectedBeanInfo = tvSelectedBeanInfo;
        this.tvSelectedPrice = tvSelectedPrice;
    }

    /**
     * Narrows the ViewBinding return type to NestedScrollView, so callers need no cast when they
     * use the root as a scroll view.
     */
    @Override // androidx.viewbinding.ViewBinding
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and the returned
     * binding's root is unattached.
     */
    public static ActivityBeanRechargeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passes false as attachToRoot to the inflater, so viewGroup only supplies layout params for
     * the root; the root is added to viewGroup by hand only when z is true, and binding runs after
     * that, so the lookups see the same children either way.
     */
    public static ActivityBeanRechargeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_bean_recharge, viewGroup, false);
        // With z true, addView appends the inflated root as the container's last child.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Walks the children in a fixed order, and each lookup is guarded by a null check, so the
     * constructor runs only when every one is found and the first missing id stops the walk.
     */
    public static ActivityBeanRechargeBinding bind(View view) {
        // id of the view currently being looked up, reported if it is missing
        int i = R.id.btnPay;
        // Each found view is cast to its declared widget type; a view with the right id but a
        // different class throws ClassCastException here and never reaches the missing-view
        // report.
        TextView btnPay = (TextView) ViewBindings.findChildViewById(view, R.id.btnPay);
        if (btnPay != null) {
            // i is updated before each lookup, not after, so at the failure point it names the
            // view that was not found rather than the last one that was.
            i = R.id.cl_content;
            ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_content);
            if (clContent != null) {
                i = R.id.clMyBean;
                ConstraintLayout clMyBean = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clMyBean);
                if (clMyBean != null) {
                    i = R.id.cl_pay_channel;
                    ConstraintLayout clPayChannel = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_pay_channel);
                    if (clPayChannel != null) {
                        i = R.id.et_recommend;
                        AppCompatEditText etRecommend = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.et_recommend);
                        if (etRecommend != null) {
                            i = R.id.iv_back;
                            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
                            if (ivBack != null) {
                                i = R.id.ivBean;
                                ImageView ivBean = (ImageView) ViewBindings.findChildViewById(view, R.id.ivBean);
                                if (ivBean != null) {
                                    i = R.id.ivClear;
                                    ImageView ivClear = (ImageView) ViewBindings.findChildViewById(view, R.id.ivClear);
                                    if (ivClear != null) {
                                        i = R.id.iv_pay_channel;
                                        ImageView ivPayChannel = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_pay_channel);
                                        if (ivPayChannel != null) {
                                            i = R.id.llBottomBar;
                                            LinearLayout llBottomBar = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llBottomBar);
                                            if (llBottomBar != null) {
                                                i = R.id.ll_choose_amount;
                                                LinearLayout llChooseAmount = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_choose_amount);
                                                if (llChooseAmount != null) {
                                                    i = R.id.llRechargeNotice;
                                                    LinearLayout llRechargeNotice = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llRechargeNotice);
                                                    if (llRechargeNotice != null) {
                                                        i = R.id.my_bean_title;
                                                        TextView myBeanTitle = (TextView) ViewBindings.findChildViewById(view, R.id.my_bean_title);
                                                        if (myBeanTitle != null) {
                                                            // The root is cast here instead of being looked up,
                                                            // because findChildViewById searches beneath the
                                                            // given view; this cast throws if the root is not a
                                                            // NestedScrollView, before any later lookup runs.
                                                            NestedScrollView nestedScrollView = (NestedScrollView) view;
                                                            // The order of lookups matters only when several
                                                            // views are missing: the first one in this order is
                                                            // the one reported.
                                                            i = R.id.rv_products;
                                                            RecyclerView rvProducts = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_products);
                                                            if (rvProducts != null) {
                                                                i = R.id.toolbar;
                                                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                                                if (toolbar != null) {
                                                                    i = R.id.tvAgreement;
                                                                    TextView tvAgreement = (TextView) ViewBindings.findChildViewById(view, R.id.tvAgreement);
                                                                    if (tvAgreement != null) {
                                                                        i = R.id.tvBeanCount;
                                                                        TextView tvBeanCount = (TextView) ViewBindings.findChildViewById(view, R.id.tvBeanCount);
                                                                        if (tvBeanCount != null) {
                                                                            i = R.id.tvBeanDetail;
                                                                            TextView tvBeanDetail = (TextView) ViewBindings.findChildViewById(view, R.id.tvBeanDetail);
                                                                            if (tvBeanDetail != null) {
                                                                                i = R.id.tvBeanInfo;
                                                                                TextView tvBeanInfo = (TextView) ViewBindings.findChildViewById(view, R.id.tvBeanInfo);
                                                                                if (tvBeanInfo != null) {
                                                                                    i = R.id.tv_choose_amount;
                                                                                    TextView tvChooseAmount = (TextView) ViewBindings.findChildViewById(view, R.id.tv_choose_amount);
                                                                                    if (tvChooseAmount != null) {
                                                                                        i = R.id.tvExchangePayChannel;
                                                                                        TextView tvExchangePayChannel = (TextView) ViewBindings.findChildViewById(view, R.id.tvExchangePayChannel);
                                                                                        if (tvExchangePayChannel != null) {
                                                                                            i = R.id.tvExpireBeanTip;
                                                                                            TextView tvExpireBeanTip = (TextView) ViewBindings.findChildViewById(view, R.id.tvExpireBeanTip);
                                                                                            if (tvExpireBeanTip != null) {
                                                                                                i = R.id.tv_notice_content;
                                                                                                TextView tvNoticeContent = (TextView) ViewBindings.findChildViewById(view, R.id.tv_notice_content);
                                                                                                if (tvNoticeContent != null) {
                                                                                                    i = R.id.tv_pay_channel;
                                                                                                    TextView tvPayChannel = (TextView) ViewBindings.findChildViewById(view, R.id.tv_pay_channel);
                                                                                                    if (tvPayChannel != null) {
                                                                                                        i = R.id.tvRecommendTitle;
                                                                                                        TextView tvRecommendTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvRecommendTitle);
                                                                                                        if (tvRecommendTitle != null) {
                                                                                                            i = R.id.tvSelectedBeanInfo;
                                                                                                            TextView tvSelectedBeanInfo = (TextView) ViewBindings.findChildViewById(view, R.id.tvSelectedBeanInfo);
                                                                                                            if (tvSelectedBeanInfo != null) {
                                                                                                                i = R.id.tvSelectedPrice;
                                                                                                                TextView tvSelectedPrice = (TextView) ViewBindings.findChildViewById(view, R.id.tvSelectedPrice);
                                                                                                                if (tvSelectedPrice != null) {
                                                                                                                    // Reached only when all 27 lookups succeeded; the
                                                                                                                    // root is cast again for the rootView parameter, so
                                                                                                                    // rootView and nestedScrollView reference the same
                                                                                                                    // object.
                                                                                                                    return new ActivityBeanRechargeBinding((NestedScrollView) view, btnPay, clContent, clMyBean, clPayChannel, etRecommend, ivBack, ivBean, ivClear, ivPayChannel, llBottomBar, llChooseAmount, llRechargeNotice, myBeanTitle, nestedScrollView, rvProducts, toolbar, tvAgreement, tvBeanCount, tvBeanDetail, tvBeanInfo, tvChooseAmount, tvExchangePayChannel, tvExpireBeanTip, tvNoticeContent, tvPayChannel, tvRecommendTitle, tvSelectedBeanInfo, tvSelectedPrice);
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null, and i then holds the id of that first missing
        // view. For example, if clMyBean is absent, i was set to R.id.clMyBean just before its
        // lookup, getResourceName yields a name ending in id/clMyBean, and that name is appended
        // to the fixed message prefix.
        MissingViewReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        // Both inflate overloads return bind's result directly, so this null passes unchanged to
        // their callers.
        return null;
    }
}
