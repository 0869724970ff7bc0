package com.selretix.chanjing.ui.vm

/** The novice-guide banner at the bottom of the main page: none, or today's new-user task (pending or all done). */
enum class BottomBannerType { NONE, HAVE_NEW_USER_TASK_BANNER_FOR_TODAY, NO_NEW_USER_TASK_BANNER_FOR_TODAY }
