/*
 * A Hilt component below the singleton component whose bindings carry the MavericksViewModelScoped
 * scope.
 */
package com.selretix.chanjing.base.mvrx

import dagger.hilt.DefineComponent
import dagger.hilt.components.SingletonComponent

@MavericksViewModelScoped
@DefineComponent(parent = SingletonComponent::class)
interface MavericksViewModelComponent
