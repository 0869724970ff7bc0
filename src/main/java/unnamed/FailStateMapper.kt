/*
 * Builds a new view state from a failed request for one of three state types, chosen by stateCase,
 * and returns it as Any? so one function type covers all of them. Each case casts the incoming
 * state and calls copy, passing every component through except the slots it overwrites with
 * failure data. Cases 0 to 2 work on TeamAssetAudioViewState, case 3 on UserProfileViewState, and
 * 4 and above on VipSubscribeViewState. The state passed in must match the type that stateCase
 * expects, or the cast throws ClassCastException.
 */
package unnamed

import com.airbnb.mvrx.Fail
import com.selretix.chanjing.ext.api.RetrofitThrowable
import com.selretix.chanjing.ui.activity.vip.PayFail
import com.selretix.chanjing.ui.activity.vip.VipSubscribeViewState
import com.selretix.chanjing.ui.profile.UserProfileViewState
import com.selretix.chanjing.ui.vm.TeamAssetAudioViewState

// Puts a failed request into the matching view state; every other field keeps its current value.
class FailStateMapper(val error: Throwable, val stateCase: Int) : (Any?) -> Any? {
   override operator fun invoke(state: Any?): Any? {
      return when (stateCase) {
         0 -> {
            val audioState = state as TeamAssetAudioViewState
            // Case 0 puts the error message in field 8, or a fixed text when message is null, and
            // puts a Fail in field 14.
            audioState.copy(
               audioState.component1(), audioState.component2(), audioState.component3(), audioState.component4(),
               audioState.component5(), audioState.component6(), audioState.component7(),
               error.message ?: "删除失败", audioState.component9(), audioState.component10(),
               audioState.component11(), audioState.component12(), audioState.component13(),
               Fail(error), audioState.component15()
            )
         }
         1 -> {
            val audioState = state as TeamAssetAudioViewState
            // Case 1 also resets fields 2 to 4 to false and puts its Fail in field 12.
            audioState.copy(
               audioState.component1(), false, false, false,
               audioState.component5(), audioState.component6(), audioState.component7(),
               error.message ?: "加载失败", audioState.component9(), audioState.component10(),
               audioState.component11(), Fail(error), audioState.component13(),
               audioState.component14(), audioState.component15()
            )
         }
         2 -> {
            val audioState = state as TeamAssetAudioViewState
            // Case 2 uses the same message slot but puts its Fail in field 15, so each audio case
            // records its failure in a separate async field.
            audioState.copy(
               audioState.component1(), audioState.component2(), audioState.component3(), audioState.component4(),
               audioState.component5(), audioState.component6(), audioState.component7(),
               error.message ?: "重命名失败", audioState.component9(), audioState.component10(),
               audioState.component11(), audioState.component12(), audioState.component13(),
               audioState.component14(), Fail(error)
            )
         }
         3 -> {
            val profileState = state as UserProfileViewState
            // Only field 7 changes, and no message text is stored for the profile state.
            profileState.copy(
               profileState.component1(), profileState.component2(), profileState.component3(),
               profileState.component4(), profileState.component5(), profileState.component6(),
               Fail(error), profileState.component8()
            )
         }
         4 -> {
            val vipState = state as VipSubscribeViewState
            // Field 6 gets the Fail, and field 14 is left unchanged.
            vipState.copy(
               vipState.component1(), vipState.component2(), vipState.component3(), vipState.component4(),
               vipState.component5(), Fail(error), vipState.component7(), vipState.component8(),
               vipState.component9(), vipState.component10(), vipState.component11(), vipState.component12(),
               vipState.component13(), vipState.component14(), vipState.component15(), vipState.component16(),
               vipState.component17()
            )
         }
         else -> {
            // Any stateCase above 4 reaches this branch.
            val vipState = state as VipSubscribeViewState
            // Field 14 gets a PayFail built from the error's msg, so the error must be a
            // RetrofitThrowable or the cast throws.
            vipState.copy(
               vipState.component1(), vipState.component2(), vipState.component3(), vipState.component4(),
               vipState.component5(), vipState.component6(), vipState.component7(), vipState.component8(),
               vipState.component9(), vipState.component10(), vipState.component11(), vipState.component12(),
               vipState.component13(), PayFail((error as RetrofitThrowable).msg), vipState.component15(),
               vipState.component16(), vipState.component17()
            )
         }
      }
   }
}
