/*
 * Covers two standalone screens under Robolectric. DebugActivity's environment picker must persist
 * the choice in DebugSharedPreferences and start SplashActivity. CrashActivity must show the
 * message and stack passed as extras and finish on exit. StubServer is started before each test,
 * though neither test calls it directly.
 */
package com.selretix.chanjing.ui

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.activity.SplashActivity
import com.selretix.chanjing.ui.activity.crash.CrashActivity
import com.selretix.lib_base.sp.DebugSharedPreferences
import com.selretix.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 68: the debug screen switches the server environment; the crash screen shows the crash. */
@RunWith(RobolectricTestRunner::class)
class DebugTest {

    @Before
    fun server() {
        StubServer.start()
    }

    @Test
    fun switchingEnvironmentStoresItAndRestartsTheApp() {
        val page = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        // Before any change, the screen shows "release".
        assertEquals("release", page.viewBinding.tvEnvironment.text.toString())
        page.viewBinding.llEnvironment.performClick()
        // Idling lets the picker dialog show before it is searched.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()!!
        // Flattens the view tree depth-first, parent before children, so views are found at any
        // nesting depth.
        fun all(v: android.view.View): List<android.view.View> =
            listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        val views = all(dialog.window!!.decorView)
        // single fails unless exactly one radio button reads "test".
        views.filterIsInstance<RadioButton>().single { it.text == "test" }.performClick()
        // Tapping rb_btn_right after the selection is what the following asserts check: that the
        // choice is stored and the splash screen starts.
        views.single { it.id == R.id.rb_btn_right }.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Read back through a new preferences wrapper, so the value must have been persisted, not
        // only held by the screen.
        assertEquals("test", DebugSharedPreferences(page).getApiEnvironment())
        assertEquals(SplashActivity::class.java.name, shadowOf(page).nextStartedActivity?.component?.className)
    }

    @Test
    fun crashScreenShowsTheCrashAndExits() {
        // The message and stack travel as the "crash_message" and "crash_stack" extras.
        val intent = Intent(ApplicationProvider.getApplicationContext(), CrashActivity::class.java)
            .putExtra("crash_message", "空指针").putExtra("crash_stack", "at Foo.bar(Foo.kt:1)")
        val page = Robolectric.buildActivity(CrashActivity::class.java, intent).setup().get()
        assertEquals("空指针", page.findViewById<TextView>(R.id.tv_error_message)!!.text.toString())
        assertEquals("at Foo.bar(Foo.kt:1)", page.findViewById<TextView>(R.id.tv_error_stack)!!.text.toString())
        page.findViewById<Button>(R.id.btn_exit)!!.performClick()
        assertTrue(page.isFinishing)
    }
}
