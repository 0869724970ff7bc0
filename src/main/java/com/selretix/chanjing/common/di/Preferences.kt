package com.selretix.chanjing.common.di

import android.content.Context

/** The app preferences registered in dataModule. */
interface Preferences

/** The [Preferences] of dataModule, over the app context. */
class PreferencesHelper(val context: Context) : Preferences

/** The route preference manager single of dataModule, over the app [Preferences]. */
class RoutePreferenceManager(val preferences: Preferences)
