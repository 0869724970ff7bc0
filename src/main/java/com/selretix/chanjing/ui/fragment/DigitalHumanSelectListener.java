/*
 * A Kotlin one-argument callback bound to a HomeFragmentNew. It takes a CustomDigitalPersonItem
 * and wraps it, with the fragment, in a new HomeFragmentNew$setupDigitalHuman$2$2$1. That object
 * goes to BuildersKt.d under the fragment's lifecycle scope, and the callback then returns Unit.
 */
package com.selretix.chanjing.ui.fragment;

import androidx.lifecycle.LifecycleOwnerKt;

import com.selretix.chanjing.entity.custom.CustomDigitalPersonItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

public final class DigitalHumanSelectListener implements Function1 {
    public final HomeFragmentNew fragment;

    public DigitalHumanSelectListener(HomeFragmentNew homeFragmentNew) {
        this.fragment = homeFragmentNew;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // An argument of any other type throws ClassCastException here, while null passes the
        // cast.
        CustomDigitalPersonItem it = (CustomDigitalPersonItem) obj;
        HomeFragmentNew.Companion companion = HomeFragmentNew.Companion;
        HomeFragmentNew homeFragmentNew = this.fragment;
        BuildersKt.d(LifecycleOwnerKt.getLifecycleScope(homeFragmentNew), null, null, new HomeFragmentNew$setupDigitalHuman$2$2$1(it, homeFragmentNew, null), 3);
        return Unit.INSTANCE;
    }
}
