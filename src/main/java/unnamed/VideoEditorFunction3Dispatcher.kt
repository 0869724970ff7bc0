package unnamed

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.ext.checkUserCostWithSkip
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.文图定制数字人页点击立即生成
import com.selretix.chanjing.ui.navigation.imagecustomperson.screen.buildReportData
import com.selretix.chanjing.ui.navigation.mine.video.oralDraftStatusItem
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralDraftListRp
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralDraftListState
import com.selretix.chanjing.ui.navigation.textimagecustomperson.vm.TextImageCustomPersonRp
import com.selretix.chanjing.ui.vm.editor.VideoEditorViewModel
import com.tonyodev.fetch2.Status
import kotlinx.coroutines.CompletableDeferred

/**
 * One Function3 shape shared by several call sites (7: the text-image person's generate action,
 * 14: a font download's end, 15: the oral-draft status row). The ids of the comfy task card, the
 * prompt panel, the input placeholder, the unbind-account column, the upload progress and the
 * other-input field were dropped: those composables and the upload activity now hold their own
 * bodies and nothing builds this dispatcher with those ids. item1 and item2 are captured values, id picks the
 * body, and each branch casts the arguments to its own types.
 */
class VideoEditorFunction3Dispatcher(
    private val item1: Any?,
    private val item2: Any?,
    private val id: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * model is not stored. Branch 14 calls VideoEditorViewModel statically. path goes to item1 and
     * deferred to item2.
     */
    constructor(model: VideoEditorViewModel, path: String, deferred: CompletableDeferred<*>) : this(
        path,
        deferred,
        14,
    )

    /**
     * The order is swapped: value becomes item1 and function becomes item2.
     */
    constructor(function: Function4<*, *, *, *, *>, value: Any?, id: Int) : this(
        value,
        function,
        id,
    )

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        when (id) {
            7    -> {
                val activity = item1 as FragmentActivity
                val rp = item2 as TextImageCustomPersonRp
                val longValue = p1 as Long
                val cost = p2 as Int
                val text = p3 as String
                // The shared attributes are copied, not changed. Only the eighth component is
                // replaced by text before the event is reported.
                val attributes = 文图定制数字人页点击立即生成
                reportEvent(
                    attributes.copy(
                        attributes.component1(),
                        attributes.component2(),
                        attributes.component3(),
                        attributes.component4(),
                        attributes.component5(),
                        attributes.component6(),
                        attributes.component7(),
                        text,
                    )
                )
                // All three callbacks capture the same rp and longValue. The last argument selects
                // the action: 0 releases the pending plan, 1 tells whether it is still pending,
                // 2 starts the generation.
                activity.checkUserCostWithSkip(
                    cost,
                    buildReportData("\u6587\u56fe\u6570\u5b57\u4eba"),
                    cancelAction = { TextImageCustomPersonAction(rp, longValue, 0).invoke() },
                    isRequestCurrent = { TextImageCustomPersonAction(rp, longValue, 1).invoke() as Boolean },
                    action = { TextImageCustomPersonAction(rp, longValue, 2).invoke() },
                )
                Unit
            }
            14   -> {
                val path = item1 as String
                val deferred = item2 as CompletableDeferred<Boolean>
                val status = p1 as Status
                val file = p3 as String
                // Only COMPLETED and FAILED settle the deferred. Any other status leaves it
                // pending, so whoever awaits it keeps waiting.
                when (status) {
                    Status.COMPLETED -> {
                        // This result, not a fixed true, becomes the awaited value.
                        val result = VideoEditorViewModel.handleDownloadCompleted(path, file)
                        if (!deferred.isCompleted) {
                            deferred.complete(result)
                        }
                    }
                    Status.FAILED -> {
                        if (!deferred.isCompleted) {
                            // A failed download always resolves to false, so awaiting code does
                            // not hang.
                            deferred.complete(false)
                        }
                    }
                    else -> {}
                }
                Unit
            }
            else -> oralDraftStatusItem(
                item1 as OralDraftListState,
                item2 as OralDraftListRp,
                p1 as LazyGridItemScope,
                p2 as Composer,
                p3 as Int,
            )
        }
}
