/*
 * Declares the data-binding class for the copywriting screen, which holds its location tip, tab
 * strip and pager views plus two bindable variables: a control handler and a CopywritingRp view
 * model. The class is abstract, so the setters for both variables are left to a subclass, while
 * the getters read the protected fields that subclass fills. Every factory delegates to
 * ViewDataBinding with the activity_copywriting layout, and the overloads without a component
 * argument pass DataBindingUtil's default component.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selretix.chanjing.R;
import com.selretix.chanjing.ext.itf.IActivityCopyrightView;
import com.selretix.chanjing.ext.rp.CopywritingRp;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityCopywritingBinding extends ViewDataBinding {
    public final ImageView icLocationClose;
    public final ImageView icLocationTip;
    public final ConstraintLayout llLocationTip;

    /**
     * Written only through the abstract setControl; getControl returns whatever value that setter
     * last stored.
     */
    @Bindable
    protected IActivityCopyrightView mControl;

    @Bindable
    protected CopywritingRp mVm;
    public final Space spacer0;
    public final View spacerLocationTip;
    public final TabLayout tabLayout;
    public final Space toolbar;
    public final TextView txtLocationTip;
    public final ViewPager2 viewPager;

    @Deprecated
    public static ActivityCopywritingBinding bind(View view, Object obj) {
        // The layout id lets ViewDataBinding check that the view was inflated from
        // activity_copywriting before it returns the matching binding, so the cast to this type
        // relies on that id.
        return (ActivityCopywritingBinding) bind(obj, view, R.layout.activity_copywriting);
    }

    @Deprecated
    public static ActivityCopywritingBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (ActivityCopywritingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_copywriting, null, false, obj);
    }

    public abstract void setControl(IActivityCopyrightView iActivityCopyrightView);

    public abstract void setVm(CopywritingRp copywritingRp);

    public IActivityCopyrightView getControl() {
        return this.mControl;
    }

    public CopywritingRp getVm() {
        return this.mVm;
    }

    /**
     * The int is passed to ViewDataBinding as the number of observable local fields the subclass
     * tracks; the view arguments come from the subclass's own lookups.
     */
    public ActivityCopywritingBinding(Object obj, View view, int i, ImageView icLocationClose, ImageView icLocationTip, ConstraintLayout llLocationTip, Space spacer0, View spacerLocationTip, TabLayout tabLayout, Space toolbar, TextView txtLocationTip, ViewPager2 viewPager) {
        super(obj, view, i);
        this.icLocationClose = icLocationClose;
        this.icLocationTip = icLocationTip;
        this.llLocationTip = llLocationTip;
        this.spacer0 = spacer0;
        this.spacerLocationTip = spacerLocationTip;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.txtLocationTip = txtLocationTip;
        this.viewPager = viewPager;
    }

    public static ActivityCopywritingBinding bind(View view) {
        // The default component is null unless DataBindingUtil.setDefaultComponent was called, in
        // which case that component is used for any binding adapters it provides.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCopywritingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCopywritingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // Unlike the view-binding classes, attaching is not done here: z goes straight to
        // inflateInternal, which forwards it to the inflater as attachToRoot.
        return (ActivityCopywritingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_copywriting, viewGroup, z, obj);
    }

    public static ActivityCopywritingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }
}
