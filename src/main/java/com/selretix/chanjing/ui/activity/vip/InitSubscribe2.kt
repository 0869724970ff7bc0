/*
 * On an error, binds the user info as null and logs the throwable.
 */
package com.selretix.chanjing.ui.activity.vip

import timber.log.Timber

private fun VipSubscribeFragment.initSubscribe2(error: Throwable) {
  null.bindUserInfo()
  Timber.e(error)
}
