/*
 * Renames a custom digital human from its detail page and checks the change on the server. The
 * test signs in and creates the person through a direct HTTP call. It captures the intent that
 * DigitalHumanDetailActivity.start builds and opens the page with it. Then it opens the "more"
 * bottom sheet and calls its rename callback. It waits for the page title to change and finally
 * asks the server's list for the stored name. call() bypasses the app's own HTTP stack and sends
 * the raw token itself.
 */
package com.selretix.chanjing.ext.ui

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.databinding.ActivityDigitalHumanDetailBinding
import com.selretix.chanjing.databinding.DialogDigitalHumanMoreBinding
import com.selretix.chanjing.ext.net.CustomDigitalPersonListDto
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.signInAs
import com.selretix.chanjing.waitFor
import com.selretix.stubserver.StubServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 21: the custom digital human's detail page (DigitalHumanDetailActivity.start) renames it on the server. */
@RunWith(RobolectricTestRunner::class)
class DigitalHumanDetailTest {

    @Before
    fun server() {
        // goOnline is called in the test itself, before signing in.
        StubServer.start()
    }

    /** A POST to the server as the signed-in user; its JSON answer. */
    private fun call(path: String, body: String): JSONObject {
        // Requires a signed-in user, since token!! throws otherwise. The raw token goes in the
        // Authorization header.
        val request = Request.Builder().url(StubServer.start() + path).header("Authorization", UserManager.token!!)
            .post(body.toRequestBody("application/json".toMediaType())).build()
        // A new OkHttpClient, separate from the app's, sends the request. use closes the response
        // after its body is read as JSON.
        return OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()) }
    }

    @Test
    fun renameFromTheMoreSheet() {
        goOnline()
        signInAs("13800002121")
        // The create call answers with the new person's id in "data".
        val id = call("custom_dp", """{"name":"分身甲","pic_url":"p"}""").getString("data")
        // A bare Activity serves as the caller, so the intent start() fires is only recorded by
        // Robolectric and can be replayed below.
        val caller = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        DigitalHumanDetailActivity.start(caller, CustomDigitalPersonListDto.Response.DigitalPerson(id = id, name = "分身甲"))
        val intent = shadowOf(caller).nextStartedActivity
        val page = Robolectric.buildActivity(DigitalHumanDetailActivity::class.java, intent).setup().get()
        // The page's binding is recovered from the first child of the content view, where
        // setContentView put its root.
        val b = DataBindingUtil.getBinding<ActivityDigitalHumanDetailBinding>(page.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        assertEquals("分身甲", b.tvName.text.toString())

        // The "other" button opens the bottom sheet, which ShadowDialog reports as the latest
        // dialog.
        b.btnOther.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        // design_bottom_sheet is the Material bottom sheet's container; its first child is the
        // sheet's own bound layout.
        val content = sheet.findViewById<ViewGroup>(com.google.android.material.R.id.design_bottom_sheet)!!.getChildAt(0)
        val more = DataBindingUtil.getBinding<DialogDigitalHumanMoreBinding>(content)!!
        // Calls the rename callback directly, with the id and the new name, as the sheet's confirm
        // would.
        more.callback!!.onRenameConfirmClicked(id, "分身乙")
        // Waits up to ten seconds for the page title to show the new name. A timeout is not
        // asserted here; the server check below decides.
        waitFor { b.tvName.text.toString().takeIf { it == "分身乙" } }
        // Expects the renamed person first in the list. It is the only one this user created.
        val names = call("custom_dp/list", "{}").getJSONObject("data").getJSONArray("list")
        assertEquals("分身乙", names.getJSONObject(0).getString("name"))
    }
}
