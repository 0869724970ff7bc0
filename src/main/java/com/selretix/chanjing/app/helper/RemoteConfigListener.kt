/*
 * Remote config listener. When a fetch completes, it asks for the fetched values to be activated.
 * When activation completes, it reads the version, updateContent and downloadUrl keys.
 */
package com.selretix.chanjing.app.helper

import android.util.Log
import com.umeng.cconfig.UMRemoteConfig
import com.umeng.cconfig.listener.OnConfigStatusChangedListener

class RemoteConfigListener : OnConfigStatusChangedListener {

    override fun onFetchComplete() {
        UMRemoteConfig.getInstance().activeFetchConfig()
    }

    override fun onActiveComplete() {
        // These values are only logged; nothing in this class acts on them.
        val version = UMRemoteConfig.getInstance().getConfigValue("version")
        val content = UMRemoteConfig.getInstance().getConfigValue("updateContent")
        val url = UMRemoteConfig.getInstance().getConfigValue("downloadUrl")
        Log.i("UMConfig", "友盟配置参数：")
        Log.i("UMConfig", "version = $version")
        Log.i("UMConfig", "content = $content")
        Log.i("UMConfig", "url = $url")
    }
}
