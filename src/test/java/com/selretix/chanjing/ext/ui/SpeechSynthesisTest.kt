package com.selretix.chanjing.ext.ui

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import com.selretix.chanjing.databinding.ItemSynthesisResultBinding
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.stubserver.StubServer
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.net.URL

/** Job 45: text-to-speech with a voice, then the synthesis history. */
@RunWith(RobolectricTestRunner::class)
class SpeechSynthesisTest {

    @Before
    fun server() {
        StubServer.start()
        online(true)
    }

    /** Whether the device has internet (the app's NoNetworkInterceptor asks the ConnectivityManager). */
    private fun online(on: Boolean) {
        val cm = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            if (on) shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
    }

    /** The synthesis screen as the voice lists open it (SpeechSynthesisActivity.start), its voice loaded. */
    private fun open(voice: JSONObject): SpeechSynthesisActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), SpeechSynthesisActivity::class.java)
            .putExtra(SpeechSynthesisActivity.EXTRA_VIDEO_INFO, voice.get("id").toString())
        val activity = Robolectric.buildActivity(SpeechSynthesisActivity::class.java, intent).setup().get()
        assertTrue(until { activity.mBinding.vm!!.selectedVoice.value?.name == voice.getString("name") })
        return activity
    }

    private fun signIn(mobile: String): String = runBlocking {
        val token = StubServer.login(mobile)
        UserManager.updateUser { UserInfoData(token = token) }
        UserManager.refreshUserInfo()
        token
    }

    private fun get(path: String, token: String): JSONObject {
        val c = URL(StubServer.start() + path).openConnection()
        c.setRequestProperty("Authorization", token)
        return JSONObject(c.getInputStream().readBytes().toString(Charsets.UTF_8)).getJSONObject("data")
    }

    private fun until(what: () -> Boolean): Boolean {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (what()) return true
            Thread.sleep(100)
        }
        return false
    }

    @Test
    fun synthesizeThenFindItInTheHistory() {
        val token = signIn("13800000045")
        val voice = get("audioman/list", token).getJSONArray("list").getJSONObject(0)
        val activity = open(voice)
        val b = activity.mBinding
        // without a file name the button is off; without text nothing is sent
        b.etOutputFileName.setText("")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(b.btnSynthesize.isEnabled)
        b.etOutputFileName.setText("我的配音")
        b.etSynthesisText.setText("")
        shadowOf(Looper.getMainLooper()).idle()
        b.btnSynthesize.performClick()
        assertTrue(until { ShadowToast.showedToast("请输入合成内容") })
        assertEquals(0, get("voice_clone/audio/logs/page", token).getInt("total"))

        b.etSynthesisText.setText("今天天气很好")
        Thread.sleep(700) // the button drops taps within 600 ms of the last
        b.btnSynthesize.performClick()
        assertTrue(until { b.vm!!.synthesisState.value == 2 })
        val log = get("voice_clone/audio/logs/page", token).getJSONArray("list").getJSONObject(0)
        assertEquals("我的配音", log.getString("filename"))
        assertEquals("今天天气很好", log.getString("text"))
        assertEquals(log.getString("audio_url"), b.vm!!.synthesisResult.value!!.full!!.url)
        assertEquals("继续制作", b.btnTxt.text.toString())

        b.btnHistory.performClick()
        val next = shadowOf(activity).nextStartedActivity
        val history = Robolectric.buildActivity(SpeechHistoryActivity::class.java, next).setup().get()
        val rv = history.mBinding.rvHistory
        @Suppress("UNCHECKED_CAST")
        val adapter = rv.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        assertTrue(until { adapter.itemCount == 1 })
        // the row as the list binds it (the layout names no layout manager yet: needs-dhvoice.txt)
        val holder = adapter.createViewHolder(android.widget.FrameLayout(history), adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }
        assertEquals("我的配音", DataBindingUtil.getBinding<ItemSynthesisResultBinding>(holder.itemView)!!.tvText.text.toString())
        // the search box filters by file name
        history.mBinding.search.setText("别的")
        assertTrue(until { adapter.itemCount == 0 })
    }

    @Test
    fun generateWithoutNetworkAsksToRetry() {
        val token = signIn("13800000046")
        val b = open(get("audioman/list", token).getJSONArray("list").getJSONObject(1)).mBinding
        b.etOutputFileName.setText("离线")
        online(false)
        b.btnSynthesize.performClick()
        // the toast shown, not only the latest (another may follow it within one idle)
        assertTrue("last toast: " + ShadowToast.getTextOfLatestToast(), until { ShadowToast.showedToast("请稍后重试") })
        assertEquals(0, b.vm!!.synthesisState.value)
        assertEquals(0, get("voice_clone/audio/logs/page", token).getInt("total"))
    }
}
