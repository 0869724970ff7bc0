/*
 * The resume callback for a LifecycleResumePauseEffectScope on the material screen. On each resume
 * it finds the Material route on the navigator and turns its initial tab name into a pager index.
 * If an index is found, it hands a tab-selection coroutine body for that index to BuildersKt.d in
 * the captured scope. It returns the pause-or-dispose handle built from the effect scope, the
 * resulting Job or null, and the ExoPlayer, so pause handling gets both the job and the player.
 */
package com.selretix.chanjing.ui.navigation.material;

import androidx.compose.foundation.pager.PagerState;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;
import androidx.media3.exoplayer.ExoPlayer;

import com.selretix.chanjing.common.nav.Navigator;
import com.selretix.chanjing.nav.Material;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class MaterialScreenLifecycleEffect implements Function1 {

    public final Navigator $navigator;

    public final CoroutineScope $scope;

    public final PagerState $pagerState;

    public final ExoPlayer $player;

    public MaterialScreenLifecycleEffect(Navigator navigator, CoroutineScope coroutineScope, PagerState pagerState, ExoPlayer exoPlayer) {
        this.$navigator = navigator;
        this.$scope = coroutineScope;
        this.$pagerState = pagerState;
        this.$player = exoPlayer;
    }

    @Override
    public final Object invoke(Object obj) {
        LifecycleResumePauseEffectScope lifecycleResumePauseEffect = (LifecycleResumePauseEffectScope) obj;
        Job job;
        // The route is kept only if it is a Material; anything else becomes null, and a null route
        // passes a null tab name into tabIndexFromName.
        Object objA = this.$navigator.findRoute(Reflection.a.b(Material.class));
        if (!(objA instanceof Material)) {
            objA = null;
        }
        Material material = (Material) objA;
        Number numTabIndexFromName = MaterialScreenKt.tabIndexFromName(material != null ? material.getInitialTab() : null);
        // A null index means no tab selection is started, and job stays null for the pause handle.
        if (numTabIndexFromName != null) {
            int iIntValue = numTabIndexFromName.intValue();
            CoroutineScope coroutineScope = this.$scope;
            PagerState pagerState = this.$pagerState;
            job = BuildersKt.d(coroutineScope, null, null, new MaterialScreenKt$MaterialScreen$1$2$1$trySelectJob$1$1(iIntValue, pagerState, null), 3);
        } else {
            job = null;
        }
        return new MaterialScreenKt$MaterialScreen$lambda$0$2$0$$inlined$onPauseOrDispose$1(lifecycleResumePauseEffect, job, this.$player);
    }
}
