/*
 * Key function for lazy rows that maps each SubtitleStyleRowItem to its getKey value; any other
 * item type throws ClassCastException.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components;

import kotlin.jvm.functions.Function1;

public final class SubtitleStyleRowKeySelector implements Function1 {
    @Override
    public final Object invoke(Object item) {
        SubtitleStyleRowItem it = (SubtitleStyleRowItem) item;
        return it.getKey();
    }
}
