/*
 * Opens three picker routes straight from app links and checks what they leave in their view
 * models, read with Koin's getViewModel on the activity. The music test confirms a server track,
 * then reads MusicRp's selected item and confirmed flag. The voice test first checks that the
 * parameter route shows the link's speed and volume. It then opens the audio tag filter in a
 * second scenario, seeds a tag into AudioRp, resets and confirms, and expects the applied tags to
 * be empty.
 */
package com.selretix.chanjing.ui.navigation.dialog.music

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.launchMain
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioRp
import com.selretix.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner

/** Job 22: the music, voice-parameter and voice-tag picker routes, opened by app links. */
@RunWith(RobolectricTestRunner::class)
class PickersTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    /**
     * Waits up to 8 s for a node whose whole text equals text.
     */
    private fun shows(text: String) =
        compose.waitUntil(8_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * The inverse wait, used to tell that a picker has closed.
     */
    private fun gone(text: String) =
        compose.waitUntil(5_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }

    /** The picked track of the server's list is the confirmed selection the opener reads. */
    @Test
    fun musicPickerConfirmsATrackOfTheServer() {
        launchMain("https://www.studio.example/def/MusicCheck").use { main ->
            shows("舒缓音乐3")
            compose.onNode(hasText("舒缓音乐3") and hasClickAction()).performClick()
            // The confirm control is found by its 确认 content description, not by text.
            compose.onNode(hasContentDescription("确认")).performClick()
            // The picker must be gone before its view model is read, so the read sees the
            // confirmed result.
            gone("舒缓音乐3")
            main.onActivity {
                val rp = it.getViewModel<MusicRp>()
                // The selection is checked by its name as shown in the list.
                assertEquals("舒缓音乐3", rp.selectedPojo.value?.name)
                assertTrue(rp.selectionResultState.value.confirmed)
            }
        }
    }

    /** The voice parameters show the link's values; the tag filter's reset and confirm clear the applied tags. */
    @Test
    fun voiceParamsAndTagFilterShowAndClose() {
        launchMain("https://www.studio.example/def/VoiceParamsCheck?speed=1.5&volume=80").use {
            // speed=1.5 from the link is shown as 1.5X.
            shows("1.5X")
            shows("80")
            compose.onNode(hasContentDescription("确认")).performClick()
            gone("调整参数")
        }
        launchMain("https://www.studio.example/def/AudioTagFilterCheck").use { main ->
            shows("确定")
            // A tag is set directly on the view model so the reset has a selection to clear.
            main.onActivity { it.getViewModel<AudioRp>().selectedFilterTags.value = setOf("1") }
            // Reset clears the panel's selection; confirm applies it and closes.
            compose.onNode(hasText("重置") and hasClickAction()).performClick()
            compose.onNode(hasText("确定") and hasClickAction()).performClick()
            gone("确定")
            // An empty set after confirm means the reset selection, not the seeded one, was
            // applied.
            main.onActivity { assertEquals(emptySet<String>(), it.getViewModel<AudioRp>().selectedFilterTags.value) }
        }
    }
}
