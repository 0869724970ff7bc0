/*
 * Pager callback that unboxes a page index and builds a
 * MineAigcAssetScreenKt$MineAigcAssetScreen$4$2$1$1 block from it and the stored PagerState. It
 * passes that block to BuildersKt.d together with the stored scope and exception handler.
 */
package com.selretix.chanjing.ui.navigation.mine.aigcasset;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;

public final class AigcAssetPageScrollAction implements Function1 {

    public final CoroutineScope scope;
    public final CoroutineExceptionHandler exceptionHandler;
    public final PagerState pagerState;

    public AigcAssetPageScrollAction(CoroutineScope coroutineScope, CoroutineExceptionHandler coroutineExceptionHandler, PagerState pagerState) {
        this.scope = coroutineScope;
        this.exceptionHandler = coroutineExceptionHandler;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing means a null or non-Integer argument throws before BuildersKt.d is reached.
        int intValue = (Integer) obj;
        // Unlike the tab callback in the mine package, the stored exception handler goes in the
        // second argument position and the final int is 2 instead of 3.
        BuildersKt.d(this.scope, this.exceptionHandler, null, new MineAigcAssetScreenKt$MineAigcAssetScreen$4$2$1$1(this.pagerState, intValue, null), 2);
        return Unit.INSTANCE;
    }
}
