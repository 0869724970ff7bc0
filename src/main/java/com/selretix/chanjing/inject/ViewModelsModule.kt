/*
 * Declares an empty Dagger module interface with no bindings.
 */
package com.selretix.chanjing.inject

import dagger.Module

@Module
interface ViewModelsModule
