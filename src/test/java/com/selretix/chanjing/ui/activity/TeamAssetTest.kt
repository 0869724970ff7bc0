/*
 * Signs a user in through StubServer, builds TeamAssetActivity and checks its pages. The sign-in
 * block finishes before the activity is built, so the screen starts signed in. The test then reads
 * the titles, polls the fragment manager until three pages exist and checks their classes in
 * order. Finally it binds the first page's view and polls until its empty state shows.
 */
package com.selretix.chanjing.ui.activity

import com.selretix.chanjing.goOnline
import android.os.Looper
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.stubserver.StubServer
import kotlinx.coroutines.runBlocking
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.selretix.chanjing.databinding.FragmentDigitalHumanBinding
import com.selretix.chanjing.ui.fragment.sub.TeamAssetAudioFragment
import com.selretix.chanjing.ui.fragment.sub.TeamAssetCopyWritingFragment
import com.selretix.chanjing.ui.fragment.sub.TeamAssetDigitalHumanFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 49: the team-asset screen with its digital-human, voice and script pages. */
@RunWith(RobolectricTestRunner::class)
class TeamAssetTest {
    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    /**
     * The stand-in keeps no enterprise, so the team space of a signed-in user is empty: the screen
     * opens on its three pages, and the digital-human page shows its empty state once
     * enterprise/teamspace/dp_list has answered.
     */
    @Test
    fun teamAssetsOpenOnThreePages() {
        // runBlocking waits for both calls, storing the token from StubServer.login and then
        // refreshing the user's info.
        runBlocking { UserManager.updateUser { UserInfoData(token = StubServer.login("13800000049")) }; UserManager.refreshUserInfo() }
        val controller = Robolectric.buildActivity(TeamAssetActivity::class.java)
        val activity = controller.setup().get()
        // The cast throws if titles has no value yet, so the titles must be set during setup().
        val titles = activity.titles.value as List<*>
        assertEquals(3, titles.size)
        assertTrue(titles.all { (it as String).isNotEmpty() })
        var pages = emptyList<Fragment>()
        // Each round idles the looper and rereads the fragments until three exist, for at most 50
        // rounds of 100 ms.
        repeat(50) { if (pages.size < 3) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100); pages = activity.supportFragmentManager.fragments } }
        // List equality also compares order, so the pages must be digital human, voice, then
        // script.
        assertEquals(listOf(TeamAssetDigitalHumanFragment::class, TeamAssetAudioFragment::class, TeamAssetCopyWritingFragment::class),
            pages.map { it::class })
        val dh = FragmentDigitalHumanBinding.bind(pages[0].requireView())
        // The same bounded poll applies, and the assertion below it fails if the empty state never
        // appears.
        repeat(50) { if (!dh.emptyStateView.isVisible) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) } }
        assertTrue(dh.emptyStateView.isVisible)
        assertFalse(dh.rvDigitalHuman.isVisible)
    }
}
