/*
 * Deferred call that draws one rank row: it captures the row name, metric type, modifier and two
 * change-flag ints, and each invoke hands them with the supplied Composer to drawRankMetric.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class RankRowComposable implements Function2 {
    public final String name;
    public final RankMetricType metricType;
    public final Modifier modifier;
    public final int changed;
    public final int changed1;

    public RankRowComposable(String name, RankMetricType metricType, Modifier modifier, int changed, int changed1) {
        this.name = name;
        this.metricType = metricType;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        // The changedFlags argument is not read; the stored flags are passed instead.
        return HotFollowComponentsKt.drawRankMetric(this.name, this.metricType, this.modifier, composer, this.changed, this.changed1);
    }
}
