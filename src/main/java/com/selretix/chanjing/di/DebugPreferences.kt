/*
 * Exposes the debug screen's stored settings and the host config for the current environment as
 * two top-level getters; each read builds or picks the value again, so a changed environment shows
 * up on the next read.
 */
package com.selretix.chanjing.di

import com.selretix.chanjing.app.basic.App
import com.selretix.chanjing.common.app.API_DEBUG
import com.selretix.chanjing.common.app.API_RELEASE
import com.selretix.chanjing.common.app.API_STAGING
import com.selretix.chanjing.common.app.BuildTypesConfig
import com.selretix.lib_base.environment.EnvironmentManager
import com.selretix.lib_base.sp.DebugSharedPreferences

/** The debug screen's stored settings. */
val debugSharedPreferences: DebugSharedPreferences
    get() = DebugSharedPreferences(App.instance)

/** The hosts of the environment the app runs against. */
val buildTypesConfig: BuildTypesConfig
    get() = when (EnvironmentManager.currentEnvironment) {
        // The when is an expression with no else branch, so it must cover every environment, and a
        // new environment will not compile until it is mapped here.
        EnvironmentManager.EnvironmentNew.Debug -> API_DEBUG
        EnvironmentManager.EnvironmentNew.Staging -> API_STAGING
        EnvironmentManager.EnvironmentNew.Release -> API_RELEASE
    }
