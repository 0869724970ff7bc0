/*
 * Reads and writes debug settings in a private SharedPreferences file named "debug", with one
 * fixed key per setting. Getters fall back to an empty string or false when a key is absent.
 * Setters write through the KTX edit block, which applies asynchronously.
 */
package com.selretix.lib_base.sp

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class DebugSharedPreferences(val context: Context) {
    private val preferences: SharedPreferences = context.getSharedPreferences("debug", Context.MODE_PRIVATE)

    fun getApiEnvironment(): String{
        // The elvis covers the nullable return type of getString, so callers always get a non-null
        // String.
        return preferences.getString("API_ENVIRONMENT", "")
            ?:""
    }

    fun setApiEnvironment(apiEnvironment: String){
        preferences.edit {
            putString("API_ENVIRONMENT", apiEnvironment)
        }
    }

    fun getEnableEditDraft(): Boolean{
        return preferences.getBoolean("ENABLE_EDIT_DRAFT", false)
    }

    fun setEnableEditDraft(enable: Boolean){
        preferences.edit {
            putBoolean("ENABLE_EDIT_DRAFT", enable)
        }
    }

    fun isUseLocalTestEnv(): Boolean{
        return preferences.getBoolean("USE_LOCAL_TEST_ENV", false)
    }

    fun isGGUseLocalTestEnv(): Boolean{
        return preferences.getBoolean("GG_USE_LOCAL_TEST_ENV", false)
    }

    companion object
}
