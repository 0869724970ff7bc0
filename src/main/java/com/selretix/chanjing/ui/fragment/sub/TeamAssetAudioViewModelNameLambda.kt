/*
 * Returns the fully qualified JVM name of the given class each time it is invoked.
 */
package com.selretix.chanjing.ui.fragment.sub

import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass

class TeamAssetAudioViewModelNameLambda(
    private val inlinedViewModelClass: KClass<*>,
) : Lambda<String>(0), () -> String {

    override fun invoke(): String {
        return inlinedViewModelClass.java.name
    }
}
