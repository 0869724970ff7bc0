package unnamed

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemInfo
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureResultKt
import androidx.compose.material3.DatePickerKt
import androidx.compose.material3.TimePickerKt
import androidx.compose.material3.adaptive.layout.PaneExpansionState
import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

import coil3.Image_androidKt
import coil3.request.ImageRequest
import coil3.util.ContextsKt

import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralSubtitleTransaction

/**
 * index is fixed when the object is built, while p1 changes per call; caseId picks the branch, and
 * unknown ids use the last one.
 */
class IndexedFunction(val index:Int, val caseId:Int): Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when(caseId){
            0 -> {
                return  run {
                    p1 as UserInfoData
                    // copy leaves p1 untouched and returns a new object whose level is the
                    // captured index.
                    p1.copy( level = index )
                }
            }

            1 -> {
                return  run {
                    p1 as FocusTargetNode
                    AndroidComposeView.c( index, p1 )
                }
            }

            2 -> {
                return  run {
                    p1 as FocusTargetNode
                    AndroidComposeView.f( index, p1 )
                }
            }

            3 -> {
                return  run {
                    p1 as FocusTargetNode
                    AndroidComposeView.o( index, p1 )
                }
            }

            4 -> {
                return  run {
                    p1 as FocusTargetNode
                    AndroidComposeView.v( index, p1 )
                }
            }

            5 -> {
                return  run {
                    p1 as Int
                    // This branch always throws, whatever p1 is; the message reports the captured
                    // index, not p1.
                    throw IndexOutOfBoundsException( "Collection doesn't contain element at index " + index + "." )
                }
            }

            6 -> {
                return  run {
                    p1 as Int
                    DatePickerKt.c( index, p1 )
                }
            }

            7 -> {
                return  run {
                    p1 as Int
                    DatePickerKt.u0( index, p1 )
                }
            }

            8 -> {
                return  run {
                    p1 as FocusTargetNode
                    FocusOwnerImpl.e( index, p1 )
                }
            }

            9 -> {
                return  run {
                    p1 as FocusTargetNode
                    FocusOwnerImpl.d( index, p1 )
                }
            }

            10 -> {
                return  run {
                    p1 as FocusTargetNode
                    FocusTargetNode.d( index, p1 )
                }
            }

            11 -> {
                return  run {
                    p1 as ImageRequest
                    // Cases 11 and 12 do the same thing.
                    Image_androidKt.b(ContextsKt.a( p1.context, index ))
                }
            }

            12 -> {
                return  run {
                    p1 as ImageRequest
                    Image_androidKt.b(ContextsKt.a( p1.context, index ))
                }
            }

            13 -> {
                return  run {
                    p1 as LazyStaggeredGridItemInfo
                    LazyStaggeredGridMeasureResultKt.a( index, p1 )
                }
            }

            14 -> {
                return  run {
                    p1 as OralSubtitleTransaction
                    // The captured index and the "fontSize" key are passed together; the branch
                    // returns Unit.
                    p1.updateTextInfo( index, "fontSize" )
                    Unit
                }
            }

            15 -> {
                return  run {
                    p1 as Int
                    PaneExpansionState.b( index, p1 )
                }
            }

            16 -> {
                return  run {
                    p1 as SemanticsPropertyReceiver
                    TimePickerKt.g0( index, p1 )
                }
            }

            17 -> {
                return  run {
                    p1 as SemanticsPropertyReceiver
                    TimePickerKt.y( index, p1 )
                }
            }

            else ->{
                return  run {
                    // Same as case 0 but null-tolerant: a null p1 gives null instead of throwing.
                    p1 as UserInfoData?
                    p1?.copy( level = index )
                }
            }
        }
    }
}
