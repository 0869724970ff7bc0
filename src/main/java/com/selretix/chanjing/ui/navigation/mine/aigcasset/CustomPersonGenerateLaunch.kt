/*
 * Looks up a path for a media URL on the IO dispatcher. If the path is non-empty, it opens
 * CharacterSetupActivity with a video media-source config and its launch extras.
 */
package com.selretix.chanjing.ui.navigation.mine.aigcasset

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.selretix.component.dh.v.activity.CharacterSetupActivity
import com.selretix.component.dh.v.beauty.BeautyArgument
import com.dorratro.labcv.core.config.MediaSourceConfig
import com.dorratro.labcv.core.config.MediaSourceType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun startCustomPersonGenerate(url: String, activity: FragmentActivity) {
    // The suspend call resumes on the caller's context before the intent is built, so
    // startActivity runs there.
    val path = withContext(Dispatchers.IO) {
        imagePath(url)
    }
    // A null or empty path ends the call silently. No activity starts and nothing is reported.
    if (!path.isNullOrEmpty()) {
        val config = MediaSourceConfig(
            MediaSourceType.TYPE_VIDEO,
            url,
            path,
            false,
            false,
            false,
            0,
            0,
            "",
            "",
            "",
        )
        val intent = Intent(activity, CharacterSetupActivity::class.java)
        intent.putExtra("EXTRA_MEDIA_SOURCE", config)
        intent.putExtra(
            "mavericks:arg", BeautyArgument(
                isKeepDisableAllFeature = true,
            )
        )
        intent.putExtra("sourceMode", 5)
        intent.putExtra("isNeedAuth", true)
        activity.startActivity(intent)
    }
}
