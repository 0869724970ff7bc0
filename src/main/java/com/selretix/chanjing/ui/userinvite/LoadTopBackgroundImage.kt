/*
 * Fetches the top background image from the bean's topBgUrl through Coil's app-wide singleton
 * loader, using the activity as context, and suspends until the ImageResult is ready.
 */
package com.selretix.chanjing.ui.userinvite

import androidx.fragment.app.FragmentActivity
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.ImageResult
import com.selretix.chanjing.ui.userinvite.bean.UserInviteBean

suspend fun loadTopBackgroundImage(activity: FragmentActivity, bean: UserInviteBean): ImageResult {
    //加载顶部背景图
    val request = ImageRequest.Builder(activity).data(bean.topBgUrl).build()
    val imageLoader = SingletonImageLoader.get(activity)
    return imageLoader.execute(request)
}
