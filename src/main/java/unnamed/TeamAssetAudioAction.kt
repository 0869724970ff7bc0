/*
 * Runs a fragment action: branch 0 wraps a new branch-1 instance in a login check, while any other
 * branch opens the screen at once.
 */
package unnamed

import com.selretix.chanjing.ext.checkLoginAndDo
import com.selretix.chanjing.ext.ui.VoiceCloneActivity
import com.selretix.chanjing.ui.fragment.sub.TeamAssetAudioFragment

class TeamAssetAudioAction(val fragment: TeamAssetAudioFragment, val branch:Int) : () -> Unit {
    override fun invoke(): Unit {
        when(branch) {
            0->{
                // After login, branch 1 opens the voice clone screen
                val action = TeamAssetAudioAction(fragment, 1)
                fragment.requireActivity().checkLoginAndDo { action() }
            }
            else->{
                // requireContext throws if the fragment is not attached to a context.
                VoiceCloneActivity.start(fragment.requireContext())
            }
        }
    }
}
