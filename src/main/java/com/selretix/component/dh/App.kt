/*
 * Gives EffectManager the application as its asset source once, at process startup.
 */
package com.selretix.component.dh

import android.app.Application

import com.dorratro.labcv.core.effect.EffectManager

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        EffectManager.setAssetManager(this)
    }

}
