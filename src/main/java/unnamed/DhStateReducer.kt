package unnamed

import com.selretix.component.dh.v.state.DhAuthorizationState

/** The DigitalHumanLambda state change of this kind, typed for the authorization state. */
class DhStateReducer(private val kind: Int) : (DhAuthorizationState) -> DhAuthorizationState {
    override fun invoke(state: DhAuthorizationState): DhAuthorizationState =
        DigitalHumanLambda(kind).invoke(state) as DhAuthorizationState
}
