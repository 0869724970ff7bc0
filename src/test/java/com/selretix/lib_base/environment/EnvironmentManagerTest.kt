/*
 * Checks with Robolectric how EnvironmentManager chooses an environment and the hosts that follow
 * from it. The first test switches to Debug and then to an unknown name, which is expected to fall
 * back to Release; it then writes a title into the "debug" preferences and checks that init reads
 * it back as Staging. The second test sets the API base URL system property and expects every host
 * and agreement page to point at that one server. After each test, reset puts the manager back in
 * its starting state.
 */
package com.selretix.lib_base.environment

import com.selretix.lib_base.environment.EnvironmentManager.EnvironmentNew
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EnvironmentManagerTest {

    /**
     * EnvironmentManager keeps its state in an object shared by all tests, so the property and the
     * chosen environment are reset after each one to keep them out of the next test.
     */
    @After
    fun reset() {
        System.clearProperty(EnvironmentManager.API_BASE_URL_PROPERTY)
        EnvironmentManager.changeEnvironment(RuntimeEnvironment.getApplication(), "release")
    }

    @Test
    fun switchingEnvironmentChangesHostsAndIsKeptForTheNextStart() {
        val context = RuntimeEnvironment.getApplication()
        EnvironmentManager.changeEnvironment(context, EnvironmentManager.EnvironmentType.DEBUG.title)
        assertEquals(EnvironmentNew.Debug, EnvironmentManager.getCurrentEnvironment())
        assertEquals("https://api-test.dev.example", EnvironmentManager.baseUrl)
        assertEquals("https://ad-api-test.dev.example", EnvironmentManager.getConvertADApiHost())

        // An unknown title does not keep the previous Debug choice; the manager is expected to
        // fall back to Release.
        EnvironmentManager.changeEnvironment(context, "no such environment")
        assertEquals(EnvironmentNew.Release, EnvironmentManager.currentEnvironment)
        // the debug screen's radio buttons store the title directly; the next start reads it
        context.getSharedPreferences("debug", 0).edit().putString("API_ENVIRONMENT", "test").commit()
        // init reads the stored title again, so commit must have written it first; here the title
        // "test" maps to Staging.
        EnvironmentManager.init(context)
        assertEquals(EnvironmentNew.Staging, EnvironmentManager.currentEnvironment)
        assertEquals("https://video-backend-api-rc.staging.example", EnvironmentManager.baseUrl)
    }

    @Test
    fun apiBaseUrlPointsEveryHostAtOneServer() {
        System.setProperty(EnvironmentManager.API_BASE_URL_PROPERTY, "http://127.0.0.1:8123/")
        assertEquals("http://127.0.0.1:8123/", EnvironmentManager.baseUrl)
        // The other hosts come back without the property's trailing slash, while baseUrl above
        // keeps it as given.
        for (host in listOf(
            EnvironmentManager.captchaBaseUrl, EnvironmentManager.passportBaseUrl,
            EnvironmentManager.reportBaseUrl, EnvironmentManager.getConvertADApiHost(),
        )) assertEquals("http://127.0.0.1:8123", host)
        // The agreement pages are built on that same server with a single slash before the page
        // name.
        assertEquals("http://127.0.0.1:8123/appPrivacyAgreement", EnvironmentManager.privacyAgreementUrl)
        assertEquals("http://127.0.0.1:8123/appServiceAgreement", EnvironmentManager.getServiceAgreementUrl())
    }
}
