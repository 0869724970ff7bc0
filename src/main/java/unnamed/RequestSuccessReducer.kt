/*
 * Builds the next UI state after a successful request by copying the current state with the
 * response data in one field. `kind` chooses the state type and the field. Kinds 0–1 update
 * `CharacterSetupState`, kinds 2–3 update `DhAuthorizationState`, kind 4 updates `GuideState`, and
 * any other kind updates `CommonState.Common`.
 */
package unnamed

import com.selretix.component.dh.base.CommonState
import com.selretix.component.dh.entity.AuthTextEntity
import com.selretix.component.dh.entity.GuideVideoEntity
import com.selretix.component.dh.entity.VoiceCategory
import com.selretix.component.dh.v.state.CharacterSetupState
import com.selretix.component.dh.v.state.DhAuthorizationState
import com.selretix.component.dh.v.state.GuideState
import com.selretix.lib.network.v2.config.RequestState

class RequestSuccessReducer(
    private val state: RequestState<*>,
    private val kind: Int
) : Function1<Any?, Any?> {

    /**
     * The list casts are unchecked because generics are erased, so a list with the wrong element
     * type passes here and only fails later, when an element is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(current: Any?): Any? {
        return when (kind) {
            // `state` must be a `RequestState.Success`; any other state makes this cast throw
            // `ClassCastException`.
            0 -> (current as CharacterSetupState).copy(voiceCategory = (state as RequestState.Success<*>).data as VoiceCategory)
            1 -> (current as CharacterSetupState).copy(recentlyVoiceList = (state as RequestState.Success<*>).data as List<Nothing>)
            2 -> (current as DhAuthorizationState).copy(recentlyVoiceList = (state as RequestState.Success<*>).data as List<Nothing>)
            3 -> (current as DhAuthorizationState).copy(authTextEntity = (state as RequestState.Success<*>).data as AuthTextEntity)
            4 -> (current as GuideState).copy(guideVideoEntity = (state as RequestState.Success<*>).data as GuideVideoEntity)
            else -> (current as CommonState.Common<Any?>).copy(data = (state as RequestState.Success<*>).data)
        }
    }
}
