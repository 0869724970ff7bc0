/*
 * Drives voice cloning under Robolectric: from the main screen's voice tab through the agreement
 * dialog and the guide, then recording, cloning and saving. setUp starts StubServer, marks the
 * device online and gives ShadowAudioRecord a generated sine tone, so the recorder receives real
 * samples. record toggles recording with the pause button around a stretch of looper time. The
 * test records once for too short a time and once for long enough. It then checks the clone
 * results in the view model and the saved voice read back from the server's custom list.
 */
package com.selretix.chanjing.ext.ui

import com.selretix.chanjing.goOnline
import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.databinding.DialogVoiceCloneAgreementBinding
import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.selretix.chanjing.launchMain
import com.selretix.chanjing.signInAs
import com.selretix.chanjing.waitFor
import com.selretix.stubserver.ApiMine
import com.selretix.stubserver.StubServer
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL
import java.time.Duration

/** Job 44: record a voice, clone it and save it among the user's voices. */
@RunWith(RobolectricTestRunner::class)
class VoiceCloneTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun server() {
        StubServer.start()
        goOnline()
        // the microphone: a 440 Hz tone, a little at a time
        var n = 0
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                Thread.sleep(5)
                // Writes sizeInBytes / 2 16-bit samples with the low byte first, at amplitude 8000
                // and 44100 samples per second. At n = 25, sin(2π·440·25/44100) ≈ 1, which gives s
                // ≈ 8000 = 0x1F40, stored as 0x40 then 0x1F.
                for (i in 0 until sizeInBytes / 2) {
                    val s = (8000 * Math.sin(2 * Math.PI * 440 * n++ / 44100.0)).toInt()
                    audioData[offsetInBytes + 2 * i] = s.toByte(); audioData[offsetInBytes + 2 * i + 1] = (s shr 8).toByte()
                }
                // Reports the whole requested size as read.
                return sizeInBytes
            }
        })
    }

    private fun signIn(mobile: String): String {
        signInAs(mobile)
        return UserManager.token!!
    }

    private fun get(path: String, token: String): JSONObject {
        val c = URL(StubServer.start() + path).openConnection()
        c.setRequestProperty("Authorization", token)
        return JSONObject(c.getInputStream().readBytes().toString(Charsets.UTF_8)).getJSONObject("data")
    }

    /**
     * Same polling as elsewhere, but with 150 tries (about 15 s) to leave room for the cloning
     * requests.
     */
    private fun until(what: () -> Boolean): Boolean {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idle()
            if (what()) return true
            Thread.sleep(100)
        }
        return false
    }

    /** Records for [seconds] of the screen's clock (start and stop on the record button). */
    private fun record(activity: VoiceCloneActivity, seconds: Long) {
        val b = activity.mBinding
        b.btnPause.performClick()
        assertTrue(until { b.vm!!.recordingState.value == 1 })
        // idleFor advances Robolectric's clock, so the screen's timer counts the seconds without
        // real waiting, while audio reads still arrive in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        Thread.sleep(700) // the button drops taps within 600 ms of the last
        b.btnPause.performClick()
        // The state values are only compared: 1 after the first tap and 2 after the second.
        assertTrue(until { b.vm!!.recordingState.value == 2 })
    }

    @Test
    fun recordCloneAndSave() {
        // The real name is registered on the server before sign-in, so the account already carries
        // it when the app loads the user.
        ApiMine.realName("13800000044", "张三")
        val token = signIn("13800000044")
        // Granting RECORD_AUDIO on the shadow application lets the screen open the recorder
        // without a permission prompt.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // from the app's start: the Material tab's voices, its 定制声音 button (free uses left, real name passed)
        var next: Intent? = null
        launchMain("chanjing://jingXuan").use { main ->
            compose.onNode(hasText("声音") and hasClickAction()).performClick()
            compose.waitUntil(8_000) { compose.onAllNodesWithText("定制声音").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("定制声音").performClick()
            main.onActivity { next = waitFor { shadowOf(it).nextStartedActivity } }
        }
        assertEquals(VoiceCloneActivity::class.java.name, next!!.component!!.className)
        val activity = Robolectric.buildActivity(VoiceCloneActivity::class.java, next).setup().get()
        val b = activity.mBinding
        // first the user's promise, its button held for a 5 s countdown, then the guide
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        // Kept so that later checks can tell a new dialog from this one by identity.
        val agreement = ShadowDialog.getLatestDialog()
        // The dialog's content view holds the inflated layout as its first child, so getBinding
        // finds the binding there.
        DataBindingUtil.getBinding<DialogVoiceCloneAgreementBinding>(
            agreement.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!.btnAgree.performClick()
        assertTrue(until { b.vm!!.agreementChecked.value == true })
        assertTrue(until { activity.supportFragmentManager.findFragmentByTag("ComposeVoiceCloneGuideDialogFragment") != null })

        // under 20 s: asked to record again, the recording is dropped
        record(activity, 5)
        // The path is saved now, so the test can later check that the short recording's file was
        // deleted.
        val short = b.vm!!.recordingFilePath.value!!
        b.btnConfirm.performClick()
        // Waits for any dialog other than the agreement, the prompt raised by the short recording.
        assertTrue(until { ShadowDialog.getLatestDialog() !== agreement })
        ShadowDialog.getLatestDialog().dismiss()
        // Dismissing the prompt must both reset the state to 0 and delete the file.
        assertTrue(until { b.vm!!.recordingState.value == 0 && !File(short).exists() })

        // Keeps the next tap outside the button's 600 ms window after the previous taps.
        Thread.sleep(700)
        // 25 s of screen time, against the 5 s recording above.
        record(activity, 25)
        b.btnConfirm.performClick()
        assertTrue(until { b.vm!!.stateResult.value == 2 })
        // Two result entries must report status "success".
        assertEquals(2, b.vm!!.resultList.value.count { it.status == "success" })
        // Sets the file name on the view model directly instead of typing it into a field.
        b.vm!!.fileName.value = "我的克隆声音"
        b.btnSynthesize.performClick()
        assertTrue(until { ShadowToast.getTextOfLatestToast() == "声音保存成功" })
        // Saving must also close the screen.
        assertTrue(activity.isFinishing)
        val voice = get("audioman/custom_list", token).getJSONArray("list").getJSONObject(0)
        assertEquals("我的克隆声音", voice.getString("name"))
        // The saved voice's audition URL must come from the clone path.
        assertTrue(voice.getString("audition").contains("/voice_clone/"))
    }
}
