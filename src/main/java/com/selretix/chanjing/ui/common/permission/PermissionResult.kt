package com.selretix.chanjing.ui.common.permission

/** What PermissionHandler.requestPermission found: granted, to be explained first, or refused. */
enum class PermissionResult { Granted, ShowRationale, Denied }
