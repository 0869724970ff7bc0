/*
 * An empty Dagger module interface that declares no bindings or provided types.
 */
package com.selretix.component.dh

import dagger.Module

@Module
interface ViewModelModule
