package com.selretix.chanjing.utils

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.app.manager.LoginManager
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.ui.collect.UserInfoCollectComposeFragment

/**
 * Opens the page an action code names: the item code of an activity task, or the page an H5 page
 * asks for. The code is opened as the app link `chanjing://<code>`, which the main screen
 * dispatches.
 */
class CJActionRouterHelper {

    /** The task item codes the app knows. */
    enum class ACTION(val action: String) {
        VIDEO_CREATE("video_create"),
        CUSTOMISED_PERSON("customised_person"),
        AI_WRITE("ai_write"),
        USER_INFO_COLLECT("user_info_collect"),
        SHARE_PROJECT("share_project"),
        SUBSCRIBE_VIP("subscribe_vip"),
        ADD_OPERATING_OFFICER("add_operating_officer"),
    }

    /**
     * Signed in: opens [action] and answers true. Signed out: opens sign-in instead and answers
     * false.
     */
    fun handleAction(activity: FragmentActivity, action: String, onLoginResult: (Boolean) -> Unit) {
        if (!UserManager.isLoggedIn()) {
            LoginManager.startAuthActivityWithExtra(activity, action)
            onLoginResult(false)
            return
        }
        action(activity, action, null)
        onLoginResult(true)
    }

    /**
     * Opens [action]; a blank code opens nothing. The survey task opens the survey sheet over
     * [activity]. [onOpened] runs after the page was asked for.
     */
    fun action(activity: Activity, action: String?, onOpened: (() -> Unit)?) {
        if (action.isNullOrBlank()) return
        if (action == ACTION.USER_INFO_COLLECT.action && activity is FragmentActivity) {
            UserInfoCollectComposeFragment().show(activity.supportFragmentManager, action)
        } else DeepLinkDispatcher.handleChanJingSchema(activity, "chanjing://$action")
        onOpened?.invoke()
    }
}
