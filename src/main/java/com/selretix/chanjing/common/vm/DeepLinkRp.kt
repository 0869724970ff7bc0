/*
 * Buffers incoming deep-link Uris, replaying the latest to each new collector.
 */
package com.selretix.chanjing.common.vm

import android.net.Uri
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * DeepLink 处理
 */
class DeepLinkRp : CommonVM() {
    //平台deeplink
    val deepLinkSource = MutableSharedFlow<Uri>(replay = 1, extraBufferCapacity = 1)
    /**
     * Read-only view; emit through deepLinkSource.
     */
    val deepLinkFlow: Flow<Uri> = deepLinkSource



}
