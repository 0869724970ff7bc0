/*
 * Opens the character setup screen for a video URL. A person image path is derived on the IO
 * dispatcher, and only when one exists is a video media source config built and sent in the launch
 * intent with the beauty and mode extras.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.selretix.component.dh.v.activity.CharacterSetupActivity
import com.selretix.component.dh.v.beauty.BeautyArgument
import com.dorratro.labcv.core.config.MediaSourceConfig
import com.dorratro.labcv.core.config.MediaSourceType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun startCharacterSetup(url: String, activity: FragmentActivity) {
    val imagePath = withContext(Dispatchers.IO) {
        customPersonImagePath(url)
    }
    // A null or empty path ends the call without starting any activity.
    if (imagePath.isNullOrEmpty()) {
        return
    }
    val mediaSourceConfig = MediaSourceConfig(
        MediaSourceType.TYPE_VIDEO,
        url,
        imagePath,
        false,
        false,
        false,
        0,
        0,
        "",
        "",
        "",
    )
    val pen = Intent(activity, CharacterSetupActivity::class.java)
    pen.apply {
        putExtra("EXTRA_MEDIA_SOURCE", mediaSourceConfig)
        val beautyArg = BeautyArgument(true)
        putExtra("mavericks:arg", beautyArg)
        putExtra("sourceMode", 5)
        putExtra("isNeedAuth", true)
    }
    activity.startActivity(pen)
}
