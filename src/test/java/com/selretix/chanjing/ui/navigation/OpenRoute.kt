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

/** From the launcher (privacy agreed) to MainActivity with the app link of [route], e.g. "ComfyuiClt?x=1". */
fun openRoute(route: String): ActivityScenario<MainActivity> {
    ApplicationProvider.getApplicationContext<android.content.Context>()
        .getSharedPreferences("app_preferences", 0).edit().putBoolean("privacy_agreed", true).commit()
    val intent = Intent(Intent.ACTION_MAIN).setData(Uri.parse("https://www.studio.example/def/$route"))
    val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
    return ActivityScenario.launch(waitFor { shadowOf(splash).nextStartedActivity }!!)
}
