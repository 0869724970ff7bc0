/*
 * Handles the result of a permission request for CharacterSetupActivity. On a full grant, it
 * closes the permission popup and opens either TranscribeActivity with a camera media-source
 * config or DigitalHumanGuideActivity, depending on the stored is_guide flag. On denial, it closes
 * the popup and, if the denial is permanent, shows the activity's dialog. Both paths first store
 * is_first_transcribe_permission as true.
 */
package com.selretix.component.dh.v.activity

import android.content.Intent
import com.selretix.lib_base.util.MMKVUtils
import com.dorratro.labcv.core.config.MediaSourceConfig
import com.dorratro.labcv.core.config.MediaSourceType
import com.hjq.permissions.OnPermissionCallback

class RequestPermissionCallback(private val activity: CharacterSetupActivity) : OnPermissionCallback {

    // Granted callback: opens the camera recording or, before that, the guide.
    override fun onGranted(permissions: List<String>, all: Boolean) {
        // This flag is stored before the all check, so a partial grant still records it.
        MMKVUtils.encodeValue(true, "is_first_transcribe_permission")
        // In XXPermissions, all is false when only some of the requested permissions were granted,
        // and in that case nothing further happens.
        if (!all) {
            return
        }
        activity.permissionPopup?.dismiss()
        // The is_guide flag defaults to false when it is unset, which sends the user to the guide
        // screen.
        if (MMKVUtils.decodeValue(false, "is_guide") as Boolean) {
            val mediaSourceConfig = MediaSourceConfig(
                MediaSourceType.TYPE_CAMERA,
                null,
                "1",
                true,
                true,
                true,
                activity.resources.displayMetrics.widthPixels,
                activity.resources.displayMetrics.heightPixels,
                "",
                "",
                "",
                25
            )
            val intent = Intent(activity, TranscribeActivity::class.java)
            intent.putExtra("EXTRA_MEDIA_SOURCE", mediaSourceConfig)
            intent.putExtra("sourceMode", 3)
            intent.putExtra("digital_human_id", mediaSourceConfig.digitalHumanId)
            activity.startActivity(intent)
        } else {
            activity.startActivity(Intent().setClass(activity, DigitalHumanGuideActivity::class.java))
        }
    }

    // Denied callback: shows the explanation dialog when the flag is set.
    override fun onDenied(permissions: List<String>, never: Boolean) {
        MMKVUtils.encodeValue(true, "is_first_transcribe_permission")
        activity.permissionPopup?.dismiss()
        // never is true for a permanent denial, where asking again would not bring up the system
        // prompt.
        if (never) {
            // Index 0 must exist in both permissionTitles and permissionDes.
            activity.dialog.title = activity.permissionTitles[0]
            activity.dialog.desc = activity.permissionDes[0]
            activity.dialog.show(activity.supportFragmentManager, "messageCenterDialog")
            // The cancel callback is set after show, and cancelling the dialog finishes the
            // activity.
            activity.dialog.onCancelCallback = { activity.finish() }
        }
    }
}
