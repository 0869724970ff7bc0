package com.selretix.chanjing.ui.navigation.mine.status

/** Load state of a resource list: not started, signed out, loading, loaded (with or without items), failed. */
enum class ResourceStatus { UnInit, UnLogin, Loading, Success, SuccessAndEmpty, Fail }
