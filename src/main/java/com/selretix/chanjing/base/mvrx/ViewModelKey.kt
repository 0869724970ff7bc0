/*
 * Dagger map key giving the ViewModel class under which an annotated provider's factory is stored.
 */
package com.selretix.chanjing.base.mvrx

import com.airbnb.mvrx.MavericksViewModel
import dagger.MapKey
import kotlin.reflect.KClass

@MapKey
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class ViewModelKey(val value: KClass<out MavericksViewModel<*>>)
