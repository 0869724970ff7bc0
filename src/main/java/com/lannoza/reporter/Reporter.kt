/*
 * Collects analytics events and keeps a debug event log. init builds the Room database once,
 * replaces the Server, builds the shared Info header once and registers PageCallbacks once per
 * process. Each page, click and exit becomes a task queued on the executor, and upload later posts
 * the stored events. db and server are lateinit, so init must run before any task or upload
 * reaches them. Event-log entries go to eventLogStore, and the float window controller, when set,
 * is told about them on the main thread.
 */
package com.lannoza.reporter

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.room3.Room
import com.lannoza.reporter.db.ReporterDatabase
import com.lannoza.reporter.db.ReporterDatabase_Impl
import com.lannoza.reporter.entity.AdInfo
import com.lannoza.reporter.entity.AppInfo
import com.lannoza.reporter.entity.BaseInfo
import com.lannoza.reporter.entity.DeviceInfo
import com.lannoza.reporter.entity.Event
import com.lannoza.reporter.entity.Info
import com.lannoza.reporter.entity.SDKInfo
import com.lannoza.reporter.entity.SystemInfo
import com.lannoza.reporter.manager.ActivityLifecycleManager
import com.lannoza.reporter.task.AppExitTask
import com.lannoza.reporter.task.ClickEventTask
import com.lannoza.reporter.task.InitTask
import com.lannoza.reporter.task.PageStartEventTask
import com.lannoza.reporter.task.PageStopEventTask
import com.selretix.lib_base.environment.EnvironmentManager
import org.json.JSONObject
import java.util.UUID
import java.util.concurrent.Executors

/**
 * Entry of the event reporter: events are stored in ReporterDatabase and posted through [server].
 * Every task runs on one worker thread, in the order it was given.
 */
object Reporter {

    private const val SDK_VERSION = "1.0.0"

    private const val DATABASE_NAME = "reporter.db"

    /** Set by [init] from the app's debuggable flag. */
    @Volatile
    var debug = false

    /**
     * Mirrors debug, so reporter events reach the in-app log only in debuggable builds.
     */
    val eventLogEnabled: Boolean
        get() = debug

    var maxEventCacheCount = 10

    var appVersion = ""

    var info: Info? = null

    /**
     * Written on the worker thread when a page resumes; the name it replaces becomes the pageFrom
     * of the next PageStartEventTask.
     */
    var appStartEvent: Event? = null

    var currentPageName = ""

    /**
     * Epoch seconds from Utils.currentTimestamp, set in the same queued step as currentPageName.
     */
    var currentPageStartTime = 0L

    /** Events of this session not uploaded yet; touched only on the worker thread. */
    val eventList: MutableList<Event> = ArrayList()

    /**
     * Reading this before init throws UninitializedPropertyAccessException; after that it keeps
     * the first database built.
     */
    lateinit var db: ReporterDatabase

    /**
     * Replaced on every init, so calling init again with another reportBaseUrl sends later uploads
     * to the new host.
     */
    lateinit var server: Server

    private var userId = ""

    val user_id: String
        get() = userId

    private val executor = Executors.newSingleThreadExecutor()

    private val eventLogStore = EventLogStore()

    private val pageEventLogTracker = PageEventLogTracker()

    private val activityOwnerTracker = ActivityOwnerTracker<Activity>()

    private var floatWindowController: EventLogFloatWindowController? = null

    private var lifecycleRegistered = false

    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun init(context: Context, reportBaseUrl: String = EnvironmentManager.reportBaseUrl) {
        val appContext = context.applicationContext
        // True only when the FLAG_DEBUGGABLE bit is set in the app's flags.
        debug = appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        if (!::db.isInitialized) {
            db = Room.databaseBuilder(appContext, DATABASE_NAME) { ReporterDatabase_Impl() }.build()
        }
        // Rebuilt on each call, even when db and info are already set.
        server = Server(reportBaseUrl)
        // Built only on the first init, so appVersion must be set before then; a later change does
        // not reach the header.
        if (info == null) {
            info = Info(
                BaseInfo(Constants.app_id, deviceId(appContext)),
                SystemInfo("", "", "", 0, ""),
                DeviceInfo("", "", "", ""),
                SDKInfo(SDK_VERSION, Constants.Android),
                AppInfo(appVersion, "", ""),
                AdInfo("", "", "", "")
            )
        }
        // PageCallbacks and ActivityLifecycleManager are hooked up only when the context is an
        // Application.
        val application = appContext as? Application
        if (application != null && !lifecycleRegistered) {
            lifecycleRegistered = true
            ActivityLifecycleManager.init(application)
            application.registerActivityLifecycleCallbacks(PageCallbacks)
        }
        // Queued after the fields above are set, so InitTask sees the database and server.
        executor.execute(InitTask(appContext, true))
    }

    fun setUser_id(id: String) {
        userId = id
    }

    fun onClick(eventName: String) {
        executor.execute(ClickEventTask(eventName, "", null))
    }

    /**
     * Posts the events of this session; on code 0 they leave the database and the list. Runs on
     * the calling (worker) thread.
     */
    fun upload() {
        // Works on a copy, so events added while the post is in flight are neither sent nor
        // removed; eventList must only be touched on the worker thread.
        val events = ArrayList(eventList)
        if (events.isEmpty()) return
        try {
            // The body is info's JSON with the events, or an empty string when info is null.
            val post = server.post(info?.toJsonObjWithEvent(events)?.toString() ?: "")
            // A response without a code reads as -1, so the events are kept. A body that is not
            // JSON throws JSONException, which the catch below handles.
            if (0 == JSONObject(post).optInt("code", -1)) {
                val count = db.eventDao().delete(events)
                eventList.removeAll(events)
                LogUtils.d("Uploaded event count:$count")
            }
        } catch (e: Exception) {
            // On any failure the events stay in the database and the list for the next upload.
            LogUtils.e("Upload failed.", e)
        }
    }

    fun logReporterEvent(event: Event) {
        if (!eventLogEnabled) return
        eventLogStore.append(event.event_type, null, EventLogFormatter.formatReporterEvent(event))
        notifyLogStoreChanged()
    }

    fun logBaiduEvent(category: String?, payloadJson: String) {
        // Unlike logReporterEvent, this records the entry whatever the debug flag.
        eventLogStore.append(Constants.EVENT_TYPE_BAIDU_EVENT, category, EventLogFormatter.formatBaiduEvent(payloadJson))
        notifyLogStoreChanged()
    }

    fun clearEventLog() {
        eventLogStore.clear()
        notifyLogStoreChanged()
    }

    internal fun eventLogSnapshot(): List<EventLogEntry> = eventLogStore.snapshot()

    fun setFloatWindowController(controller: EventLogFloatWindowController?) {
        floatWindowController = controller
    }

    /**
     * Callable from any thread; the controller is called on the main looper, and nothing happens
     * when none is set.
     */
    private fun notifyLogStoreChanged() {
        val controller = floatWindowController ?: return
        Handler(Looper.getMainLooper()).post { controller.onLogStoreChanged() }
    }

    private fun deviceId(context: Context): String {
        val preferences = context.getSharedPreferences(Constants.sp_name, Context.MODE_PRIVATE)
        // The first call stores a random UUID with apply, and later calls read it back, so the id
        // stays until the app's data is cleared.
        return preferences.getString(Constants.device_id, null) ?: UUID.randomUUID().toString().also {
            preferences.edit().putString(Constants.device_id, it).apply()
        }
    }

    /** Resumed and paused activities are pages; the last activity going away ends the app. */
    private object PageCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            activityOwnerTracker.onCreated(activity)
        }

        override fun onActivityResumed(activity: Activity) {
            // The simple class name, so activities with the same name in different packages report
            // as one page.
            val pageName = activity.javaClass.simpleName
            // The log entry is made at once on the main thread; the report itself waits its turn
            // on the executor.
            logReporterEvent(pageEventLogTracker.onPageStart(pageName))
            // The page fields change inside the queued task, so they are read and written only on
            // the worker thread, in order with the other tasks.
            executor.execute {
                val pageFrom = currentPageName
                currentPageName = pageName
                currentPageStartTime = Utils.currentTimestamp()
                PageStartEventTask(pageName, pageFrom).run()
            }
        }

        override fun onActivityPaused(activity: Activity) {
            val pageName = activity.javaClass.simpleName
            logReporterEvent(pageEventLogTracker.onPageStop(pageName))
            executor.execute(PageStopEventTask(pageName))
        }

        override fun onActivityDestroyed(activity: Activity) {
            // The tracker is also told whether the activity is being recreated. When it returns
            // true, the page log state resets and AppExitTask is queued.
            if (activityOwnerTracker.onDestroyed(activity, activity.isChangingConfigurations)) {
                pageEventLogTracker.reset()
                executor.execute(AppExitTask())
            }
        }

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }
}
