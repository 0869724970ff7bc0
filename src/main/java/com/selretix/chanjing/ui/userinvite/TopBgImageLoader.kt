/*
 * Fetches a bean's topBgUrl through Coil's singleton loader, suspending until the request
 * finishes.
 */
package com.selretix.chanjing.ui.userinvite

import androidx.fragment.app.FragmentActivity
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import com.selretix.chanjing.ui.userinvite.bean.UserInviteBean

internal suspend fun loadTopBgImage(activity: FragmentActivity?, bean: UserInviteBean) {
    // A null activity skips the load.
    activity ?: return
    val request = ImageRequest.Builder(activity)
        .data(bean.topBgUrl)
        .build()
    SingletonImageLoader.get(activity).execute(request)
}
