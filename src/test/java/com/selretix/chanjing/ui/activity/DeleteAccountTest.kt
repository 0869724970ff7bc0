package com.selretix.chanjing.ui.activity

import android.view.View
import android.widget.TextView
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.dialog.DeleteAccountDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.signInBySms
import com.selretix.chanjing.waitFor
import com.selretix.stubserver.StubServer
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 14: the delete-account page shows the signed-in phone and asks for the agreement first. */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {

    @Before
    fun server() {
        StubServer.start()
        goOnline()
        MMKV.disableProcessModeChecker()
    }

    @Test
    fun pageShowsTheMaskedPhoneAndNeedsTheAgreement() {
        signInBySms("13912340014")
        val page = Robolectric.buildActivity(DeleteAccountActivity::class.java).setup().get()
        val phone = page.findViewById<TextView>(R.id.tv_phone_number)!!
        assertEquals("139******0014", waitFor { phone.text.toString().takeIf { it.contains("*") } })

        page.findViewById<View>(R.id.btn_confirm)!!.performClick()
        assertEquals("请先阅读并同意注销协议", ShadowToast.getTextOfLatestToast())
        assertTrue(ShadowDialog.getLatestDialog() !is DeleteAccountDialog)
    }
}
