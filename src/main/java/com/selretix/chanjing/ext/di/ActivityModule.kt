/*
 * Empty Hilt module installed in ActivityComponent, contributing no bindings.
 */
package com.selretix.chanjing.ext.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@Module
@InstallIn(ActivityComponent::class)
class ActivityModule
