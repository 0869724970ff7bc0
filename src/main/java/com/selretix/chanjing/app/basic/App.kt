package com.selretix.chanjing.app.basic

import com.selretix.widget.toast.TipsToast
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import com.bytedance.ads.convert.BDConvert
import com.lannoza.reporter.Reporter
import com.selretix.chanjing.app.helper.PushMessageHandler
import com.selretix.chanjing.app.helper.RemoteConfigListener
import com.selretix.chanjing.app.helper.UmengSdkHelper
import com.selretix.chanjing.app.kit.AppLifecycleTracker
import com.selretix.chanjing.common.app.ReleaseTree
import com.selretix.chanjing.common.di.commonModules
import com.selretix.chanjing.common.di.dataModule
import com.selretix.chanjing.common.di.managerModule
import com.selretix.chanjing.di.databaseModule
import com.selretix.chanjing.di.mediaModule
import com.selretix.chanjing.di.navigableMapModule
import com.selretix.chanjing.di.netModule
import com.selretix.chanjing.di.permissionModule
import com.selretix.chanjing.di.vmModule
import com.selretix.chanjing.nav.navEntries
import com.selretix.chanjing.ui.activity.SplashActivity
import com.selretix.chanjing.ui.vm.login.di.loginModule
import com.selretix.lib_base.environment.EnvironmentManager
import com.tencent.mmkv.MMKV
import com.tencent.vasdolly.helper.ChannelReaderUtil
import com.umeng.cconfig.UMRemoteConfig
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.PushAgent
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import com.airbnb.mvrx.Mavericks
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.logger.Level
import timber.log.Timber

/**
 * The Application. Hilt_App builds the Hilt component; onCreate sets up logging, MMKV, the
 * environment and Koin. Umeng and the reporter start only after the user has agreed to the
 * privacy policy (SplashActivity calls initUmengAfterPrivacyGranted).
 */
class App : Hilt_App() {

    /** Network logging for the OkHttp clients the app builds. */
    val mHttpLoggingInterceptor = HttpLoggingInterceptor()

    /** The activity last resumed, null once it pauses. */
    var currentActivity: Activity? = null
        private set

    /** Foreground/background sessions of the whole process. */
    val lifecycleTracker = AppLifecycleTracker()

    /** Usage statistics that AppLifecycleTracker keeps. */
    val sharedPreferences: SharedPreferences
        get() = getSharedPreferences(USAGE_PREFERENCES, MODE_PRIVATE)

    /** The distribution channel written into the package, or [DEFAULT_CHANNEL]. */
    val channel: String by lazy { ChannelReaderUtil.getChannel(this) ?: DEFAULT_CHANNEL }

    /** The component manager Hilt_App builds, as GeneratedComponentManagerHolder asks for it. */
    override fun componentManager(): ApplicationComponentManager = componentManager

    private val debuggable: Boolean
        get() = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    override fun onCreate() {
        instance = this
        super.onCreate()
        Mavericks.initialize(this)
        Timber.plant(if (debuggable) Timber.DebugTree() else ReleaseTree())
        mHttpLoggingInterceptor.level =
            if (debuggable) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        MMKV.initialize(this)
        EnvironmentManager.init(this)
        TipsToast.app = this
        // One Koin per process: an App created again in the same process (as each Robolectric
        // test does) replaces the one before.
        stopKoin()
        startKoin {
            androidLogger(Level.INFO)
            androidContext(applicationContext)
            modules(
                listOf(
                    commonModules,
                    databaseModule,
                    netModule,
                    navigableMapModule,
                    vmModule,
                    permissionModule,
                    dataModule,
                    mediaModule,
                    managerModule,
                    loginModule,
                    navEntries,
                )
            )
        }
        registerActivityLifecycleCallbacks(CurrentActivityCallbacks())
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleTracker)
    }

    /**
     * Called once the user has agreed to the privacy policy: starts Umeng (analytics with its remote
     * config, and push) and hands the device's OAID (empty when none can be read) to [onReady] on
     * the main thread.
     */
    fun initUmengAfterPrivacyGranted(onReady: (String) -> Unit) {
        UMConfigure.submitPolicyGrantResult(this, true)
        // The remote config is fetched during init, so its listener is set first.
        UMRemoteConfig.getInstance().setOnNewConfigfecthed(RemoteConfigListener())
        UMConfigure.init(this, UMENG_APP_KEY, channel, UMConfigure.DEVICE_TYPE_PHONE, "")
        // Push: pushed messages are acknowledged, and the device token is stored and sent at sign-in.
        val pushAgent = PushAgent.getInstance(this)
        pushAgent.setMessageHandler(PushMessageHandler())
        pushAgent.register(UmengSdkHelper)
        val main = Handler(Looper.getMainLooper())
        UMConfigure.getOaid(this) { oaid -> main.post { onReady(oaid.orEmpty()) } }
    }

    /** The rest of the start-up that needs consent: the device's OAID and the event reporter. */
    fun initialize(oaid: String) {
        BDConvert.config.customOaidCallback = BDConvert.OaidCallback { oaid }
        Reporter.init(this)
    }

    private inner class CurrentActivityCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            currentActivity = activity
        }

        override fun onActivityPaused(activity: Activity) {
            if (currentActivity === activity) currentActivity = null
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
        override fun onActivityStarted(activity: Activity) = Unit
        override fun onActivityStopped(activity: Activity) = Unit
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
        override fun onActivityDestroyed(activity: Activity) = Unit
    }

    companion object {
        private const val UMENG_APP_KEY = "YOUR_UMENG_APP_KEY"
        private const val DEFAULT_CHANNEL = "official"
        private const val USAGE_PREFERENCES = "app_usage_stats"

        @get:JvmName("instanceValue")
        lateinit var instance: App
            private set

        /** The running application, as [instance]. */
        fun getInstance(): App = instance

        /**
         * Stores [newEnvironment] (a title of EnvironmentManager.EnvironmentType) and restarts the
         * app from the launcher, since the API clients keep the hosts they were built with.
         */
        fun changeEnvironment(context: Context, newEnvironment: String, oldEnvironment: String) {
            Timber.i("environment $oldEnvironment -> $newEnvironment")
            EnvironmentManager.changeEnvironment(context, newEnvironment)
            context.startActivity(
                Intent(context, SplashActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
    }
}
