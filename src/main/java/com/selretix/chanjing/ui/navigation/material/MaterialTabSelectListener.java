/*
 * A tab-click handler for the material screen. It passes a pager coroutine body for the clicked
 * index to BuildersKt.d in the captured scope, then reports a click event for that tab.
 */
package com.selretix.chanjing.ui.navigation.material;

import androidx.compose.foundation.pager.PagerState;

import com.selretix.chanjing.ext.ExtensionKt;
import com.selretix.chanjing.ext.report.SimpleReport;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class MaterialTabSelectListener implements Function1 {
    public final CoroutineScope $scope;
    public final PagerState $pagerState;

    public MaterialTabSelectListener(PagerState pagerState, CoroutineScope coroutineScope) {
        this.$scope = coroutineScope;
        this.$pagerState = pagerState;
    }

    @Override
    public final Object invoke(Object obj) {
        int iIntValue = ((Integer) obj).intValue();
        BuildersKt.d(this.$scope, null, null, new MaterialScreenKt$MaterialScreen$1$3$1$1$1(this.$pagerState, iIntValue, null), 3);
        // Indices 0, 1 and 2 report the human, audio and template click events; any other index
        // still submits the pager body but reports nothing.
        if (iIntValue == 0) {
            ExtensionKt.reportEvent(SimpleReport.INSTANCE.getMaterialTabHumanClick());
        } else if (iIntValue == 1) {
            ExtensionKt.reportEvent(SimpleReport.INSTANCE.getMaterialTabAudioClick());
        } else if (iIntValue == 2) {
            ExtensionKt.reportEvent(SimpleReport.INSTANCE.getMaterialTabTemplateClick());
        }
        return Unit.INSTANCE;
    }
}
