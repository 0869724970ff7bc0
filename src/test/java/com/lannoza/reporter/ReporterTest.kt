package com.lannoza.reporter

import androidx.room3.Room
import com.lannoza.reporter.db.ReporterDatabase
import com.lannoza.reporter.db.ReporterDatabase_Impl
import com.lannoza.reporter.entity.Event
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import com.selretix.chanjing.app.basic.App
import com.selretix.chanjing.ui.activity.SplashActivity
import com.selretix.stubserver.ApiNonui
import com.selretix.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import java.net.InetSocketAddress
import java.util.concurrent.CompletableFuture
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ReporterTest {

    /**
     * Reporter is one object per process while each Robolectric test brings a new Application (and
     * earlier tests may have started the reporter through App): each test starts from a fresh one.
     */
    @Before
    fun freshReporter() {
        (ReflectionHelpers.getStaticField<Any?>(Reporter::class.java, "db") as ReporterDatabase?)?.close()
        ReflectionHelpers.setStaticField(Reporter::class.java, "db", null)
        ReflectionHelpers.setStaticField(Reporter::class.java, "lifecycleRegistered", false)
        Reporter.eventList.clear()
        Reporter.appStartEvent = null
        Reporter.currentPageName = ""
        Reporter.currentPageStartTime = 0
    }

    /** Room refuses the main thread, which is the test thread under Robolectric. */
    private fun <T> offMain(block: () -> T): T = CompletableFuture.supplyAsync(block).get(10, TimeUnit.SECONDS)

    @Test
    fun storesEventsAndUploadsTheBacklogOfAnEarlierSession() {
        val bodies = LinkedBlockingQueue<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/v1/report") { exchange ->
            bodies.add(exchange.requestBody.readBytes().decodeToString())
            val reply = """{"code":0}""".toByteArray()
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        server.start()
        try {
            val context = RuntimeEnvironment.getApplication()
            offMain {
                val earlier = Room.databaseBuilder(context, "reporter.db") { ReporterDatabase_Impl() }.build()
                earlier.eventDao().insert(Event(0, "home_banner", "click"))
                earlier.close()
            }

            Reporter.init(context, "http://127.0.0.1:${server.address.port}")

            val events = JSONObject(bodies.poll(10, TimeUnit.SECONDS)!!)
                .getJSONObject("attributes").getJSONObject("event").getJSONArray("event_list")
            assertEquals("home_banner", events.getJSONObject(0).getString("event_name"))
            assertEquals("app_end", events.getJSONObject(events.length() - 1).getString("event_type"))

            Reporter.onClick("make_video")
            // The backlog leaves the database once the server answered code 0.
            val expected = listOf("app_begin:app", "click:make_video")
            var stored = emptyList<String>()
            for (i in 0 until 100) {
                stored = offMain { Reporter.db.eventDao().getAll().map { "${it.event_type}:${it.event_name}" } }
                if (stored == expected) break
                Thread.sleep(50)
            }
            assertEquals(expected, stored)
        } finally {
            server.stop(0)
        }
    }

    /** Job 61 from the app's start: App.initialize starts the reporter on the report host, each page the user opens is posted, and leaving it is recorded. */
    @Test
    fun theAppStartsItAndReportsThePagesTheUserOpens() {
        StubServer.start()
        App.instance.initialize("oaid-61")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()

        fun enters() = ApiNonui.received("report").flatMap {
            (((it["attributes"] as Map<*, *>?)?.get("event") as Map<*, *>?)?.get("event_list") as List<*>?).orEmpty()
        }.map { it as Map<*, *> }.filter { it["event_type"] == "page_enter" }.map { it["event_name"] }
        for (i in 0 until 100) if ("SplashActivity" !in enters()) Thread.sleep(50)
        assertEquals("SplashActivity", enters().last())

        // Leaving the page (the cached events hold app_begin, but no page_enter) records its page_leave.
        splash.pause()
        var leaves = emptyList<String>()
        for (i in 0 until 100) {
            leaves = offMain { Reporter.db.eventDao().getAll().filter { it.event_type == "page_leave" }.map { it.event_name } }
            if (leaves.isNotEmpty()) break
            Thread.sleep(50)
        }
        assertEquals(listOf("SplashActivity"), leaves)
    }
}
