/*
 * Maps a content value to the Kotlin class of its runtime type, so a subclass instance yields its
 * subclass; a null argument throws at getClass.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.screen;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ContentClassResolver implements Function1<GenerationFrontContent, KClass<?>> {
    @Override
    public final KClass<?> invoke(final GenerationFrontContent generationFrontContent) {
        return Reflection.getOrCreateKotlinClass(generationFrontContent.getClass());
    }
}
