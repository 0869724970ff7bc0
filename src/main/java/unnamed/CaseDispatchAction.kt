/*
 * Turns a pair of captured values into a no-argument callback. The constructor stores the two
 * values and a branch number, and invoke casts both values to the types that branch expects and
 * runs that branch's body. Most branches perform a side effect and return Unit, such as toggling a
 * favourite, navigating, starting a screen or clearing state. Branches 0, 12 and 16 return
 * computed values, and several branches only pass both values on to a library function. Pairing a
 * branch with the right value types is a precondition, and a mismatch fails with
 * ClassCastException when invoke runs, not when the object is built.
 */
package unnamed

import android.content.Intent
import android.graphics.Canvas

import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
import androidx.compose.foundation.lazy.grid.LazyGridItemProviderKt
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolderKt
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemProviderKt
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.pager.LazyLayoutPagerKt
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.NavigationBarKt
import androidx.compose.material3.NavigationDrawerKt
import androidx.compose.runtime.LinkComposer
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.MediaQueryKt
import androidx.compose.ui.UiMediaScope
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Density
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation3.scene.SceneState
import androidx.paging.compose.LazyPagingItems

import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.db.pojo.aigc.AigcTask
import com.selretix.chanjing.db.pojo.comfy.AudioItemWithTags
import com.selretix.chanjing.db.pojo.music.MusicPojo
import com.selretix.chanjing.db.pojo.music.MusicTag
import com.selretix.chanjing.entity.editor.EditorCategoryModel
import com.selretix.chanjing.entity.project.VideoDraftProject
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.ext.UserInviteReport
import com.selretix.chanjing.ext.db.entity.MyScriptEntity
import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.ext.ui.SpeechSynthesisActivity
import com.selretix.chanjing.nav.MineVideoDownloadCheck
import com.selretix.chanjing.ui.activity.SmartScriptActivity
import com.selretix.chanjing.ui.fragment.editor.MaterialFragment
import com.selretix.chanjing.ui.fragment.editor.MusicFragment
import com.selretix.chanjing.ui.mine.script.MyScriptFragment
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcInputRp
import com.selretix.chanjing.ui.navigation.comfyui.vm.VideoPositionRp
import com.selretix.chanjing.ui.navigation.dialog.MediaTab
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioRp
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanListItem
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRequestScene
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp
import com.selretix.chanjing.ui.navigation.dialog.music.MusicDialogItf
import com.selretix.chanjing.ui.navigation.dialog.music.MusicRp
import com.selretix.chanjing.utils.DeepLinkDispatcher
import com.selretix.widget.layout.card.LinearCard

import kotlin.collections.CollectionsKt
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.update
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonNamingStrategy

/**
 * No-argument callback whose body is chosen by [branch], working on the two captured values.
 */
class CaseDispatchAction(
    val first: Any?,
    val second: Any?,
    val branch: Int
) : Function0<Any?> {
    /**
     * The casts to generic state types cannot be checked at runtime because type arguments are
     * erased, so a wrong type argument surfaces later, where the value is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Any branch number not listed, including negatives and numbers above 28, falls through to
        // the scene-popping body at the end.
        return when (branch) {
            0 -> {
                val descriptor = first as SerialDescriptor
                val strategy = second as JsonNamingStrategy
                val elementsCount = descriptor.elementsCount
                // Builds one entry per descriptor element, in element order, each from the element
                // name passed to strategy.a; a descriptor with zero elements yields an empty
                // array.
                Array(elementsCount) { index -> strategy.a(descriptor.getElementName(index)) }
            }
            // Branches 1 to 7 add nothing beyond the two casts and return whatever the called
            // function returns.
            1 -> LayoutNode.b(first as LayoutNode, second as Ref.ObjectRef<*>)
            2 -> LazyGridItemProviderKt.b(first as State<*>, second as LazyGridState)
            3 -> LazyLayoutPagerKt.c(first as State<*>, second as PagerState)
            4 -> LazySaveableStateHolderKt.a(first as SaveableStateRegistry, second as SaveableStateHolder)
            5 -> LazyStaggeredGridItemProviderKt.a(first as State<*>, second as LazyStaggeredGridState)
            6 -> LinearCard.drawOnCanvas(first as LinearCard, second as Canvas)
            7 -> LinkComposer.d(first as LinkComposer, second as MovableContentStateReference)
            8 -> {
                (first as AudioRp).selectAudio((second as AudioItemWithTags).audio)
                Unit
            }
            9 -> {
                val rp = first as AudioRp
                val state = second as MutableState<Boolean>
                // The filter tags are cleared before the flag is set to false. The update call
                // swaps the set in one step, so other writers of the flow are not overwritten
                // halfway.
                rp.selectedFilterTags.update { emptySet() }
                state.value = false
                Unit
            }
            10 -> {
                val item = first as DigitalHumanListItem.Public
                val rp = second as DigitalHumanRp
                // A non-null default SKU takes the SKU path. Otherwise the SPU path is used. Both
                // paths treat a null favourite as not favourite, so null or false requests true
                // and true requests false.
                val defaultSkuId = item.defaultSkuId
                val favorite = item.favorite
                if (defaultSkuId != null) {
                    rp.toggleSkuFavorite(defaultSkuId, favorite != true, DigitalHumanRequestScene.DEFAULT)
                } else {
                    val spuId = item.spuId
                    val newFavorite = favorite != true
                    // A blank spuId or a missing session drops the request silently, and the
                    // branch still returns Unit.
                    if (!spuId.isBlank()) {
                        val session = rp.currentSession()
                        if (session != null) {
                            rp.submitFavoriteRequest(
                                DigitalHumanRp.FavoriteTargetRequest.Spu(session, spuId, null, newFavorite, false)
                            )
                        }
                    }
                }
                Unit
            }
            11 -> {
                val rp = first as DigitalHumanRp
                val sku = second as DigitalHumanListItem.FavoriteSku
                // The favourite state is flipped with the same rule as branch 10, where a null
                // favourite counts as false.
                rp.toggleSkuFavorite(sku.skuId, sku.favorite != true, DigitalHumanRequestScene.DEFAULT)
                Unit
            }
            12 -> {
                val list = first as List<*>
                // The page index comes from settledPage, so a swipe in progress does not change
                // the result. A page index past the end of the list gives null rather than
                // throwing.
                list.getOrNull((second as PagerState).settledPage) as MediaTab?
            }
            13 -> {
                val fragment = first as MaterialFragment
                val category = second as EditorCategoryModel
                fragment.viewModel.selectCategory(category.id)
                Unit
            }
            14 -> MediaQueryKt.b(first as UiMediaScope, second as State<*>)
            15 -> {
                val rp = first as AigcInputRp
                val state = second as MutableState<String?>
                val value = state.value
                // Only a non-empty value is submitted. The state is reset to null in every case,
                // so each pending value is used at most once; for example, an empty string is not
                // submitted but is still cleared.
                if (value != null && value.length != 0) {
                    rp.submitInput(value, CaseDispatchCallback(12))
                }
                state.value = null
                Unit
            }
            16 -> {
                val state = first as LazyGridState
                val items = second as LazyPagingItems<*>
                // Keeps the order of the visible cells and skips any index at or beyond itemCount.
                // Null results from the paging lookup are also skipped, so the list can be shorter
                // than the number of visible cells.
                val visibleItemsInfo: Iterable<LazyGridItemInfo> = state.layoutInfo.visibleItemsInfo
                val list = ArrayList<AigcTask>()
                for (info in visibleItemsInfo) {
                    val task = if (info.index < items.itemCount) {
                        items.b(info.index) as AigcTask?
                    } else {
                        null
                    }
                    if (task != null) {
                        list.add(task)
                    }
                }
                list
            }
            17 -> {
                val activity = first as FragmentActivity
                val ref = second as Ref.ObjectRef<*>
                // The event is reported before dispatching. ref.element must hold a String at call
                // time, or the cast throws before dispatch runs.
                reportEvent(UserInviteReport.userInviteMineClick)
                DeepLinkDispatcher.dispatch(activity, ref.element as String)
                Unit
            }
            18 -> {
                val project = first as VideoDraftProject
                val navigator = second as Navigator
                // Legacy templates prefer the local file and fall back to the remote URL.
                val videoPath = if (project.isLegacyMeicamTemplate) {
                    // A local path that is null or blank also falls back to videoUrl. For example,
                    // a path of "  " is treated as missing.
                    project.localLegacyVideoPath?.takeIf { !it.isBlank() } ?: project.videoUrl
                } else {
                    project.videoUrl
                }
                // With no usable address the user only sees a toast, and nothing is navigated.
                if (videoPath.isBlank()) {
                    toast("\u89c6\u9891\u5730\u5740\u4e3a\u7a7a")
                    Unit
                } else {
                    val userInfo = UserManager.instance.userInfoState.value as UserInfoData?
                    val aiTemplateId = if (project.isLegacyMeicamTemplate) {
                        // The template id is chosen in this order: first the project's own id,
                        // then the locally stored legacy id, and finally an empty string.
                        project.project?.aiTemplateId ?: project.localLegacyMeicamTemplateId ?: ""
                    } else {
                        ""
                    }
                    // The stored creation time is scaled by 1000, so 1,700,000,000 becomes
                    // 1,700,000,000,000. A missing project gives 0.
                    val createTime = (project.project?.createTime ?: 0L) * 1000L
                    // Without a logged-in user the route still opens, with userId 0 and an empty
                    // epId.
                    val userId = userInfo?.userId ?: 0L
                    val epId = userInfo?.epId ?: ""
                    val source = project.project?.source ?: ""
                    Navigator.navigate(
                        navigator,
                        MineVideoDownloadCheck(
                            project.id,
                            project.name,
                            videoPath,
                            aiTemplateId,
                            createTime,
                            userId,
                            epId,
                            source
                        )
                    )
                    Unit
                }
            }
            19 -> {
                val activity = first as FragmentActivity
                val item = second as AudiomanListDto.Response.AudiomanItem
                // Starts the speech synthesis screen for the chosen item's id.
                SpeechSynthesisActivity.start(activity, item.id)
                Unit
            }
            20 -> {
                (first as MusicDialogItf).onMusicSelected(second as MusicPojo)
                Unit
            }
            21 -> {
                val rp = first as VideoPositionRp
                val itf = second as MusicDialogItf
                // The position is cleared before onCancel runs, so the cancel handler already sees
                // the reset position.
                rp.updatePosition(null)
                itf.onCancel()
                Unit
            }
            22 -> {
                (first as (Any?) -> Any?).invoke((second as MusicTag).id)
                Unit
            }
            23 -> {
                val fragment = first as MusicFragment
                val category = second as EditorCategoryModel
                fragment.musicViewModel.loadCategory(category.id)
                Unit
            }
            24 -> {
                val rp = first as MusicRp
                val keyword = second as String
                // Returns whatever the repository query returns for the keyword.
                rp.repository.queryMusic(keyword)
            }
            25 -> {
                val fragment: Fragment = first as MyScriptFragment
                val entity = second as MyScriptEntity
                // requireContext throws if the fragment is not attached, so this branch must run
                // while the fragment is attached.
                val context = fragment.requireContext()
                val intent = Intent(fragment.requireContext(), SmartScriptActivity::class.java)
                // The script text and a marker showing it came from the saved-scripts list travel
                // to the script screen as extras.
                intent.putExtra("extra_topic", entity.text)
                intent.putExtra("extra_from_my_script", true)
                context.startActivity(intent)
                Unit
            }
            // Branches 26 to 28 only cast and forward to library functions.
            26 -> NavigationBarKt.h(first as Density, second as MutableIntState)
            27 -> NavigationDrawerKt.o(first as DrawerState, second as MutableFloatState)
            28 -> NavigationDrawerKt.x(first as DrawerValue, second as Function1<*, *>)
            else -> {
                val state = first as SceneState<*>
                val function = second as Function0<*>
                // Pops once for every entry the current scene does not keep.
                val count = state.entries.size - state.currentScene.previousEntries.size
                // For example, 5 entries with 3 previous entries gives 2 calls. A count of zero or
                // less makes repeat run nothing.
                repeat(count) { function.invoke() }
                Unit
            }
        }
    }
}
