/*
 * Runs when a lifecycle resume-pause effect resumes. It looks up an AigcClt route on the navigator
 * and reads its try-app code. When a code is present, it starts a coroutine in the given scope
 * that receives the pager state, the try-app state and the code. The started job, or null when
 * none was started, goes into the pause-or-dispose result handed back to the effect.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.State;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;

import com.selretix.chanjing.common.nav.Navigator;
import com.selretix.chanjing.nav.AigcClt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class AigcListTrySelectEffect implements Function1 {

    public final Navigator navigator;
    public final CoroutineScope scope;
    public final PagerState pagerState;
    public final State tryAppState;

    public AigcListTrySelectEffect(Navigator navigator, CoroutineScope coroutineScope, PagerState pagerState, State state) {
        this.navigator = navigator;
        this.scope = coroutineScope;
        this.pagerState = pagerState;
        this.tryAppState = state;
    }

    @Override
    public final Object invoke(Object obj) {
        LifecycleResumePauseEffectScope lifecycleResumePauseEffectScope = (LifecycleResumePauseEffectScope) obj;
        KClass routeClass = Reflection.a.b(AigcClt.class);
        Navigator navigator = this.navigator;
        String trimmedCode = null;
        // If the route is not an AigcClt, or there is no route at all, the code stays null and no
        // job starts.
        Object route = navigator.findRoute(routeClass);
        Job job = null;
        AigcClt aigcClt = route instanceof AigcClt ? (AigcClt) route : null;
        String tryAppCode = aigcClt != null ? aigcClt.getTryAppCode() : null;
        String trimmed = tryAppCode != null ? String.valueOf(StringsKt.f0(tryAppCode)) : null;
        // A blank try-app code is treated as absent
        if (trimmed == null || trimmed.length() != 0) {
            trimmedCode = trimmed;
        }
        if (trimmedCode != null) {
            job = BuildersKt.d(this.scope, null, null, new AigcListScreenKt$AigcListScreen$2$1$trySelectJob$2$1(this.pagerState, this.tryAppState, trimmedCode, null), 3);
        }
        // The job is still null when no usable code was found, so the pause-or-dispose result must
        // accept a missing job.
        return new AigcListScreenKt$AigcListScreen$lambda$12$0$$inlined$onPauseOrDispose$1(lifecycleResumePauseEffectScope, job);
    }
}
