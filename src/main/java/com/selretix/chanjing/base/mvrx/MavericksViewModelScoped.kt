/*
 * A scope annotation: a binding marked with it exists once per MavericksViewModelComponent.
 */
package com.selretix.chanjing.base.mvrx

import javax.inject.Scope

@Scope
annotation class MavericksViewModelScoped
