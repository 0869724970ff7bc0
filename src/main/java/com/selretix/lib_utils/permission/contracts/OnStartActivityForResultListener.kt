/*
 * An internal single-method callback taking a nullable Intent; as a fun interface, a lambda can
 * implement it.
 */
package com.selretix.lib_utils.permission.contracts

import android.content.Intent

internal fun interface OnStartActivityForResultListener {
    fun onActivityResult(result: Intent?)
}
