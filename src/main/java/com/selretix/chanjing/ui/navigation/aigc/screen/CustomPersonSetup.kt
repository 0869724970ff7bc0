/*
 * Looks up an image path for a media URL off the main thread and, if it finds one, opens
 * CharacterSetupActivity with a video media source built from the URL and that path, plus fixed
 * launch extras.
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

internal suspend fun customPersonSetup(url: String, activity: FragmentActivity) {
    // The lookup runs on Dispatchers.IO, and the code after it resumes on the caller's dispatcher;
    // if the caller is cancelled during the lookup, the activity is never started.
    val imagePath = withContext(Dispatchers.IO) { imagePath(url) }
    // A null or empty path skips the launch without any message to the user.
    if (imagePath?.isNotEmpty() == true) {
        val mediaSourceConfig =
            MediaSourceConfig(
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
        activity.startActivity(
            Intent(activity, CharacterSetupActivity::class.java).apply {
                putExtra("EXTRA_MEDIA_SOURCE", mediaSourceConfig)
                putExtra("mavericks:arg", BeautyArgument(true))
                putExtra("sourceMode", 5)
                putExtra("isNeedAuth", true)
            },
        )
    }
}
