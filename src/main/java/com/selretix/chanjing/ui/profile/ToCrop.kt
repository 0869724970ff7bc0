/*
 * A UI effect asking the screen to crop the image at this Uri.
 */
package com.selretix.chanjing.ui.profile

import android.net.Uri

data class ToCrop(val uri: Uri) : UIEffect()
