/*
 * A Hilt entry point on the application-wide component that gives out builders for the
 * per-ViewModel component.
 */
package com.selretix.chanjing.base.mvrx

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface CreateMavericksViewModelComponent {
    fun builder(): MavericksViewModelComponentBuilder
}
