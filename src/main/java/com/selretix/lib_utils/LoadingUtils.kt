/*
 * Declares an empty class whose constructor takes a Context but does not keep it.
 */
package com.selretix.lib_utils

import android.content.Context

class LoadingUtils(mContext: Context)
