package com.selretix.chanjing

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.entity.login.CaptchaPoint
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.ui.activity.MainActivity
import com.selretix.chanjing.ui.activity.SplashActivity
import com.selretix.chanjing.ui.vm.login.UserAccountViewModel
import com.selretix.chanjing.ui.vm.login.impl.UserAccountRpImpl
import com.selretix.stubserver.ApiAccount
import com.selretix.stubserver.StubServer
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The device is online: Robolectric's default network lacks the INTERNET capability that NoNetworkInterceptor asks for. */
fun goOnline() {
    val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    val cm = app.getSystemService(ConnectivityManager::class.java)!!
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
        shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    })
}

/** Idles the main looper until [get] answers, for up to ten seconds. */
fun <T> waitFor(get: () -> T?): T? {
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idle()
        get()?.let { return it }
        Thread.sleep(100)
    }
    return null
}

/**
 * Stores the session the server issued for [mobile], as the login screens do, and waits until the app
 * reads it. A request of the splash still running signed out may sign the app out once
 * (TokenInterceptor): the session is then stored again.
 */
fun signInAs(mobile: String) {
    val token = StubServer.login(mobile)
    repeat(3) {
        runBlocking {
            UserManager.updateUser { UserInfoData(token = token) }
            UserManager.refreshUserInfo()
        }
        if (waitFor { UserManager.token?.takeIf { it == token && UserManager.userId != 0L } } != null) return
    }
    throw AssertionError("the session did not stick")
}

/** SMS-code sign-in through the login view model, as LoginActivity drives it: slider captcha, code, login. */
fun signInBySms(mobile: String) {
    val vm = UserAccountViewModel(UserAccountRpImpl())
    vm.setPrivacyAgreed(true)
    vm.setWxAuthCode(mobile)
    vm.sendVerifyCode(mobile)
    waitFor { vm.uiState.value.captchaData }!!
    val at = ApiAccount.openCaptchaPosition()!!.toFloat()
    vm.verifyAntiSpamCaptcha(listOf(CaptchaPoint(0.1f, 5f, 0f), CaptchaPoint(0.6f, at * 100, 0f)), at)
    val code = waitFor { StubServer.lastCode(mobile) }!!
    vm.verifyCaptcha(mobile, code)
    waitFor { UserManager.userInfoState.value?.takeIf { it.mobile == mobile && it.userId > 0 } }!!
}

/** Opens the app from its launcher with [link] (consent given before) and launches the MainActivity the splash starts. */
fun launchMain(link: String? = null): ActivityScenario<MainActivity> {
    ApplicationProvider.getApplicationContext<android.app.Application>().getSharedPreferences("app_preferences", 0)
        .edit().putBoolean("privacy_agreed", true).commit()
    val intent = Intent(Intent.ACTION_MAIN).setData(link?.let(Uri::parse))
    val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
    return ActivityScenario.launch(waitFor { shadowOf(splash).nextStartedActivity }!!)
}
