package com.selretix.component.dh.v.activity

import android.app.Activity
import android.content.Intent
import android.media.MediaFormat
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.DialogFragment
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.launchMain
import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.selretix.chanjing.signInBySms
import com.selretix.chanjing.waitFor
import com.selretix.component.dh.databinding.DhDialogTermsAndConditionsBinding
import com.selretix.component.dh.databinding.DhDialogUploadFileRequestBinding
import com.selretix.component.dh.databinding.DhDialogVideoAuthorizationUploaderBinding
import com.selretix.component.dh.databinding.DhDialogNewRemoveBacAskBinding
import com.selretix.component.dh.entity.LocalVideoInfoEntity
import com.selretix.component.dh.v.dialog.DHNewRemoveBacAskDialog
import com.selretix.component.dh.v.trim.TrimAndEditActivity
import com.selretix.widget.trim.data.TimeRange
import com.selretix.lib_base.util.MMKVUtils
import com.selretix.stubserver.ApiMine
import com.selretix.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.selretix.chanjing.ui.activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import com.dorratro.labcv.core.config.MediaSourceConfig
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration

/** Job 42: a custom digital human from a picked video: Mine entry, terms, picker, character setup (voice check, audio extraction), authorization, upload and submission, listed on the Mine tab. */
@RunWith(RobolectricTestRunner::class)
// A phone's height: the Mine tab's member card takes its top 300dp.
@Config(qualifiers = "w360dp-h900dp")
class CustomDigitalHumanTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun server() {
        StubServer.start()
        goOnline()
        // notifications allowed, so home does not ask for them
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    /** The platform's extractor serves [path] as 15 s of a spoken tone; its PCM decoder and AAC encoder pass samples on. */
    private fun speech(path: String) {
        val pass = ShadowMediaCodec.CodecConfig(4096, 4096) { input, output -> output.put(input) }
        ShadowMediaCodec.addDecoder(MediaFormat.MIMETYPE_AUDIO_RAW, pass)
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC, pass)
        val rate = 8000
        val pcm = ByteBuffer.allocate(15 * rate * 2).order(ByteOrder.LITTLE_ENDIAN)
        for (i in 0 until 15 * rate) pcm.putShort((12000 * Math.sin(2 * Math.PI * 440 * i / rate)).toInt().toShort())
        val format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_RAW, rate, 1).apply { setLong(MediaFormat.KEY_DURATION, 15_000_000L) }
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), format, pcm.array())
    }

    /** Taps [text] once it shows. */
    private fun tap(text: String) {
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText(text) and hasClickAction()).performClick()
    }

    /** The next screen [from] opens (the system picker aside). */
    private fun opened(from: Activity): Intent =
        waitFor { generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component != null } }!!

    /** From the app's start (Mine, its digital humans) through the terms and the picker to the character setup of the picked video. */
    private fun openSetup(mobile: String): Pair<ActivityController<CharacterSetupActivity>, MediaSourceConfig> {
        signInBySms(mobile)
        // from home: Mine, its digital humans, the empty list's 立即创建
        var home: Activity? = null
        launchMain().use { it.onActivity { home = it }; listOf("我的", "数字人", "立即创建").forEach(::tap) }
        val intro = Robolectric.buildActivity(DigitalHumanIntroduceActivity::class.java, opened(home!!)).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        val terms = intro.supportFragmentManager.findFragmentByTag("TermsAndConditionsDialog") as DialogFragment
        DhDialogTermsAndConditionsBinding.bind(terms.requireView()).btnAgree.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, MMKVUtils.decodeValue(false, "is_agree"))

        intro.binding.btnUpLoadVideo.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val ask = intro.supportFragmentManager.findFragmentByTag("UploadFileRequestDialog") as DialogFragment
        DhDialogUploadFileRequestBinding.bind(ask.requireView()).btnRoger.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val pick = shadowOf(intro).nextStartedActivityForResult
        assertNotNull(pick)
        val picked = File(intro.cacheDir, "picked.mp4").apply { writeBytes(ByteArray(1024)) }
        // the user picks a video in the system picker
        shadowOf(intro).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        val setupIntent = opened(intro)
        assertEquals(CharacterSetupActivity::class.java.name, setupIntent.component!!.className)
        val source = setupIntent.getParcelableExtra<MediaSourceConfig>("EXTRA_MEDIA_SOURCE")!!
        speech(source.media)
        return Robolectric.buildActivity(CharacterSetupActivity::class.java, setupIntent).setup() to source
    }

    @Test
    fun customDigitalHumanFromPickedVideo() {
        val (controller, source) = openSetup("13800000042")
        val setup = controller.get()
        // beauty and filter off, as the beauty panel's switches set them (their render needs EGL, which the host lacks)
        setup.beautyViewModel.updateState { copy(disableBeauty = true, disableFilter = true) }
        // the preview's surface comes up (the voice is checked), then its first frame shows
        setup.onVideoSurfaceReady()
        assertEquals(15, waitFor { setup.ffmpegVoiceResult }!!.voiceDurationSeconds)
        setup.checkVoiceDetection()
        setup.viewBinding.btnNextStep.performClick()
        val authIntent = opened(setup)
        assertEquals(DhAuthorizationActivity::class.java.name, authIntent.component!!.className)
        val info = authIntent.getParcelableExtra<LocalVideoInfoEntity>("current_video_info_model")!!
        assertEquals(source.media, info.originVideoPath)
        assertTrue(File(info.originAudioPath!!).length() > 0)

        // authorization: the text to read comes, the user picks the recorded video and submits it
        val auth = Robolectric.buildActivity(DhAuthorizationActivity::class.java, authIntent).setup().get()
        auth.binding.btnUpLoadVideo.performClick()
        val ask = waitFor { auth.supportFragmentManager.findFragmentByTag("VideoAuthorizationUploaderDialog") as DialogFragment? }!!
        shadowOf(Looper.getMainLooper()).idle()
        DhDialogVideoAuthorizationUploaderBinding.bind(ask.requireView()).btnUpload.performClick()
        val pick = shadowOf(auth).nextStartedActivityForResult
        val authVideo = File(auth.cacheDir, "auth.mp4").apply { writeBytes(ByteArray(2048)) }
        shadowOf(auth).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(authVideo)))
        assertEquals(3, auth.submitState)
        auth.binding.btnSubmit.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val matting = auth.supportFragmentManager.fragments.filterIsInstance<DHNewRemoveBacAskDialog>().single()
        DhDialogNewRemoveBacAskBinding.bind(matting.requireView()).btnSubmit.performClick()
        // the material and the authorization video are uploaded and checked, the person submitted, then home
        val upload = Robolectric.buildActivity(UploadVideoActivity::class.java, opened(auth)).setup().get()
        val main = waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); shadowOf(upload).nextStartedActivity?.takeIf { it.component != null } }!!
        assertTrue(upload.binding.gradientProgressBar.topText.startsWith("上传成功"))
        assertEquals("com.selretix.chanjing.ui.activity.MainActivity", main.component!!.className)
        assertEquals(listOf<Any>("2数字人分身"), ApiMine.customPersonNames("13800000042"))
        // home: the Mine tab's digital humans list the person
        ActivityScenario.launch<MainActivity>(main).use {
            listOf("我的", "数字人").forEach(::tap)
            compose.waitUntil(10_000) { compose.onAllNodesWithText("2数字人分身").fetchSemanticsNodes().isNotEmpty() }
        }
    }

    /** The crop button opens the trim page in trim mode; its save hands the range back to the character setup. */
    @Test
    fun cropStepReturnsTheRange() {
        val controller = openSetup("13800000420").first
        val setup = controller.get()
        setup.viewBinding.btnCrop.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val trimIntent = opened(setup)
        assertTrue(trimIntent.getBooleanExtra("IS_TRIM_MODE", false))
        val trim = Robolectric.buildActivity(TrimAndEditActivity::class.java, trimIntent).setup().get()
        // the user drags the range to 2 s .. 5 s, then saves
        trim.timeRange = TimeRange.create(2_000_000, 5_000_000)
        trim.viewBinding.tvSave.performClick()
        assertEquals(30002, shadowOf(trim).resultCode)
        shadowOf(setup).receiveResult(trimIntent, 30002, shadowOf(trim).resultIntent)
        assertEquals(true, setup.videoInfo!!.isCrop)
        assertEquals(2_000_000L, setup.videoInfo!!.cropStartTime)
        assertEquals(5_000_000L, setup.trimRange!!.end())
        // back on the setup page, the stopped player gets the clipped source again
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }
}
