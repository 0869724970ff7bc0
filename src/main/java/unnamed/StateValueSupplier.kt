/*
 * Reads one Compose State and shapes its value according to caseIndex, acting as a no-argument
 * supplier. Several indices unwrap a paged response either into its item list, defaulting to an
 * empty list when it is null, or into a last-page flag. Others pass the State to library functions
 * or read a single field from it.
 */
package unnamed

import androidx.compose.foundation.text.selection.SelectionMagnifierKt
import androidx.compose.material.ripple.RippleIndicationInstance
import androidx.compose.material3.NavigationBarKt
import androidx.compose.material3.NavigationItemKt
import androidx.compose.material3.NavigationRailKt
import androidx.compose.material3.WavyProgressIndicatorKt
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldKt
import androidx.compose.material3.internal.TextFieldImplKt
import androidx.compose.runtime.State
import com.selretix.chanjing.entity.editor.DPListData
import com.selretix.chanjing.entity.editor.EditorObjModel
import com.selretix.chanjing.entity.template.Template
import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ui.navigation.dialog.template.TemplateDialogRp
import com.selretix.chanjing.ui.navigation.vm.PubTemplateViewModel

class StateValueSupplier(
    val caseIndex: Int,
    val state: State<*>,
) : () -> Any? {
    override fun invoke(): Any? = when (caseIndex) {
        0 -> (state.value as AudiomanListDto.Response).list ?: emptyList<AudiomanListDto.Response.AudiomanItem>()
        // It is the last page when page equals totalPage, and a missing pageInfo counts as not
        // last.
        1 -> (state.value as AudiomanListDto.Response).pageInfo?.let { p -> p.page == p.totalPage } ?: false
        2 -> NavigationBarKt.j(state)
        3 -> NavigationBarKt.o(state)
        4 -> NavigationItemKt.y(state)
        5 -> NavigationItemKt.s(state)
        6 -> NavigationItemKt.u(state)
        7 -> NavigationRailKt.l(state)
        8 -> NavigationRailKt.h(state)
        9 -> NavigationSuiteScaffoldKt.h(state)
        10 -> state.value as String
        11 -> (state.value as EditorObjModel).r
        12 -> (state.value as EditorObjModel).r
        13 -> (state.value as AudiomanListDto.Response).list ?: emptyList<AudiomanListDto.Response.AudiomanItem>()
        14 -> (state.value as AudiomanListDto.Response).pageInfo?.let { it.page == it.totalPage } ?: false
        // Stricter than the other page checks: page 0 never counts, so a result reporting page 0
        // of 0 is not treated as the last page.
        15 -> (state.value as DPListData).pageInfo.let { p -> p != null && p.page != 0 && p.totalPage == p.page }
        16 -> (state.value as PubTemplateViewModel.TemplateItemRsp).list ?: emptyList<Template>()
        17 -> (state.value as PubTemplateViewModel.TemplateItemRsp).pageInfo?.let { it.page == it.totalPage } ?: false
        18 -> RippleIndicationInstance.a(state)
        19 -> {
            (state.value as () -> Any?).invoke()
            Unit
        }
        20 -> SelectionMagnifierKt.c(state)
        // Converts any Number to an Int, dropping fractions; for example, 3.7 gives 3.
        21 -> (state.value as Number).toInt()
        22 -> (state.value as TemplateDialogRp.TemplatePage).list
        // A null pageInfo yields false.
        23 -> (state.value as TemplateDialogRp.TemplatePage).pageInfo?.isLastPage == true
        24 -> TextFieldImplKt.q(state)
        25 -> TextFieldImplKt.i(state)
        26 -> TextFieldImplKt.h(state)
        27 -> TextFieldImplKt.v(state)
        28 -> TextFieldImplKt.B(state)
        else -> WavyProgressIndicatorKt.f(state)
    }
}
