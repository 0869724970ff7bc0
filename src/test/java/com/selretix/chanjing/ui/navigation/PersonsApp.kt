package com.selretix.chanjing.ui.navigation

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.selretix.chanjing.ui.activity.MainActivity
import com.selretix.chanjing.ui.activity.SplashActivity
import com.selretix.chanjing.waitFor
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The app from its launcher with consent given, opening [link] as the launch intent's data. */
fun launchWithLink(link: String): ActivityScenario<MainActivity> {
    ApplicationProvider.getApplicationContext<android.content.Context>()
        .getSharedPreferences("app_preferences", 0).edit().putBoolean("privacy_agreed", true).commit()
    val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).setData(Uri.parse(link)))
        .setup().get()
    return ActivityScenario.launch(waitFor { shadowOf(splash).nextStartedActivity }!!)
}

/** An app link to [route] with its arguments. */
fun routeLink(route: String, vararg args: Pair<String, String>): String =
    Uri.parse("https://www.studio.example/def/$route").buildUpon()
        .apply { args.forEach { (k, v) -> appendQueryParameter(k, v) } }.build().toString()
