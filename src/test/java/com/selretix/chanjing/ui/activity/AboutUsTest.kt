package com.selretix.chanjing.ui.activity

import com.airbnb.mvrx.Mavericks
import com.selretix.chanjing.ui.activity.webview.NewWebViewActivity
import com.selretix.chanjing.ui.vm.webview.NewWebViewArgument
import com.selretix.lib_base.environment.EnvironmentManager
import com.selretix.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 52: the about screen shows the version and opens the agreements and the complaint page. */
@RunWith(RobolectricTestRunner::class)
class AboutUsTest {

    @Before
    fun server() {
        StubServer.start()
    }

    @Test
    fun aboutShowsVersionAndOpensThePages() {
        val page = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        val b = page.viewBinding
        assertEquals("v 2.9.12", b.tvVersion.text.toString())

        b.tvUserAgreement.performClick()
        val agreement = shadowOf(page).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, agreement.component?.className)
        assertEquals(EnvironmentManager.serviceAgreementUrl, agreement.getStringExtra("url"))
        b.tvPrivacyPolicy.performClick()
        assertEquals(EnvironmentManager.privacyAgreementUrl, shadowOf(page).nextStartedActivity.getStringExtra("url"))

        b.tvComplaint.performClick()
        val complaint = shadowOf(page).nextStartedActivity
        assertEquals(NewWebViewActivity::class.java.name, complaint.component?.className)
        assertEquals(EnvironmentManager.complaintUrl, complaint.getParcelableExtra<NewWebViewArgument>(Mavericks.KEY_ARG)?.url)

        b.ivBack.performClick()
        assertTrue(page.isFinishing)
    }
}
