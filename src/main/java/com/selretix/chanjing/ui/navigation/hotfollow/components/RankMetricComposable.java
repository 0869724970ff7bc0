/*
 * Deferred call that draws a rank metric icon: it captures the metric type, modifier and two
 * change-flag ints, and each invoke with a Composer passes them unchanged to drawMetricIcon. The
 * second invoke argument is not read, so the flags fixed at construction are always the ones
 * forwarded.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class RankMetricComposable implements Function2 {
    public final RankMetricType metricType;
    public final Modifier modifier;
    public final int changed;
    public final int changed1;

    public RankMetricComposable(RankMetricType metricType, Modifier modifier, int changed, int changed1) {
        this.metricType = metricType;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        return HotFollowComponentsKt.drawMetricIcon(this.metricType, this.modifier, composer, this.changed, this.changed1);
    }
}
