package com.selretix.chanjing.ui.navigation.home.generation

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ProviderInfo
import android.os.Bundle
import android.os.Looper
import java.time.Duration
import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.startup.InitializationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.signInAs
import com.selretix.chanjing.ui.activity.MainActivity
import com.selretix.stubserver.StubServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 17: a video the user has in the making shows on Home's entry, stays there finished, and the entry opens the sheet with its name; its × closes it and the entry's tap opens it refreshed. */
@RunWith(RobolectricTestRunner::class)
class GenerationSheetTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var base: String

    @Before
    fun server() {
        base = StubServer.start()
    }

    /** A call to the server as the signed-in user; returns its data. */
    private fun post(path: String, body: String): JSONObject {
        val request = Request.Builder().url(base.trimEnd('/') + "/" + path)
            .header("Authorization", UserManager.token.orEmpty())
            .post(body.toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use { return JSONObject(it.body!!.string()).getJSONObject("data") }
    }

    /**
     * What the platform does with the manifest's androidx.startup InitializationProvider (with the
     * ProcessLifecycleInitializer meta-data), which Robolectric's start does not run here: the
     * process lifecycle follows the activities, so the store knows the app is in the foreground.
     */
    private fun processLifecycle(app: Context) {
        val info = ProviderInfo().apply {
            name = InitializationProvider::class.java.name
            packageName = app.packageName
            authority = app.packageName + ".androidx-startup"
            metaData = Bundle().apply { putString(ProcessLifecycleInitializer::class.java.name, "androidx.startup") }
        }
        shadowOf(app.packageManager).addOrUpdateProvider(info)
        Robolectric.setupContentProvider(InitializationProvider::class.java, info.authority)
    }

    private fun shown(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun entryShowsTheFinishedVideoAndOpensTheSheet() {
        goOnline()
        signInAs("13800000017")
        val id = post("project/mobile/save", """{"name":"周报口播"}""").getString("id")
        post("project/video/create_by_id_v4", """{"id":"$id"}""")
        val app = ApplicationProvider.getApplicationContext<Context>()
        processLifecycle(app)
        // Notifications are allowed, so Home does not ask for them while a video is in the making.
        shadowOf(app as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        app.getSharedPreferences("app_preferences", 0).edit().putBoolean("privacy_agreed", true).commit()
        ActivityScenario.launch<MainActivity>(Intent(app, MainActivity::class.java)).use {
            compose.waitUntil(8_000) { shown("行业爆款") }
            // The floating entry shows once the feed is scrolled.
            compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToIndex(1)
            compose.waitUntil(10_000) { shown("视频制作中") }
            // The server finishes the video after three progress polls, one every 5 s: the entry then
            // shows it finished (until it is viewed) and opens the sheet.
            repeat(10) {
                if (!shown("视频已完成")) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); Thread.sleep(300); compose.waitForIdle() }
            }
            compose.onAllNodesWithText("点击查看视频").onFirst().assertExists()
            compose.onAllNodesWithText("视频已完成").onFirst().performClick()
            compose.waitUntil(5_000) { shown("我的制作任务") }
            compose.waitUntil(5_000) { shown("周报口播") }
            // The × closes the sheet, and the viewed video leaves the entry; a video made since shows there
            // once Home shows again, and opens the sheet.
            compose.onNodeWithContentDescription("关闭制作任务").performClick()
            compose.waitUntil(5_000) { !shown("我的制作任务") && !shown("视频已完成") }
            val second = post("project/mobile/save", """{"name":"月报口播"}""").getString("id")
            post("project/video/create_by_id_v4", """{"id":"$second"}""")
            compose.onNode(hasText("我的") and hasClickAction()).performClick()
            compose.onNode(hasText("首页") and hasClickAction()).performClick()
            compose.waitUntil(10_000) { shown("视频制作中") }
            compose.onAllNodesWithText("视频制作中", substring = true).onFirst().performClick()
            compose.waitUntil(5_000) { shown("月报口播") }
        }
    }
}
