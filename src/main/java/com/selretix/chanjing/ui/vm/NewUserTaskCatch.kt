/*
 * On failure, hides the guide bottom banner by setting it to NONE with empty text, then logs the
 * throwable.
 */
package com.selretix.chanjing.ui.vm

import kotlinx.coroutines.flow.update

import timber.log.Timber

internal suspend fun MainViewModel.newUserTaskCatch(t: Throwable) {
	mutableGuideBottomBanner.update { BottomBannerType.NONE to "" }
	Timber.e(t)
}
