/*
 * Click handler that builds a music selection apply action from the music repository, the
 * navigator and eleven Compose states, then runs it behind a login check.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.ext.checkLoginAndDo
import com.selretix.chanjing.ui.navigation.dialog.music.MusicRp
import unnamed.MusicSelectionApplyAction

internal class HotFollowOpenMusicAction(
    private val activity: FragmentActivity,
    private val rp: MusicRp,
    private val navigator: Navigator,
    private val state: MutableState<*>,
    private val state1: State<*>,
    private val state2: MutableState<*>,
    private val state3: State<*>,
    private val state4: MutableState<*>,
    private val state5: State<*>,
    private val state6: MutableState<*>,
    private val state7: MutableState<*>,
    private val state8: State<*>,
) : Function0<Unit> {
    override fun invoke() {
        // A new action is built on each click, so it sees the states as they are at that click,
        // not as they were when this handler was created.
        val action = MusicSelectionApplyAction(
            rp,
            navigator,
            state,
            state1,
            state2,
            state3,
            state4,
            state5,
            state6,
            state7,
            state8,
        )
        // Whether the action runs is up to checkLoginAndDo; the action itself is not invoked
        // directly here.
        activity.checkLoginAndDo { action() }
    }
}
