/*
 * Builder for MavericksViewModelComponent; each build() yields a new component instance.
 */
package com.selretix.chanjing.base.mvrx

import dagger.hilt.DefineComponent

@DefineComponent.Builder
interface MavericksViewModelComponentBuilder {
    fun build(): MavericksViewModelComponent
}
