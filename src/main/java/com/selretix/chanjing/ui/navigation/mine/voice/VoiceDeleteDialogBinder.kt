/*
 * Fills the delete-voice bottom sheet once it is inflated. It attaches the lifecycle owner and
 * view model to the binding and starts a deletability check. It then sets the page, search,
 * selection and name bindings plus two callback objects. It attaches the avatar list only once and
 * builds scene tabs from filtered category data. Everything it observes is tied to the owner's
 * lifecycle.
 */
package com.selretix.chanjing.ui.navigation.mine.voice

import android.content.res.Resources
import android.util.TypedValue

import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map

import com.selretix.chanjing.R
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.databinding.DialogDelVoiceBinding
import com.selretix.chanjing.ext.decoration
import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ext.rp.DialogAudioRp
import com.selretix.chanjing.ext.rp.DialogDelAudioRp
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioRp
import com.selretix.chanjing.ui.navigation.mine.MineCenterViewModel
import com.selretix.chanjing.ui.navigation.vm.MyAudioManViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog

import kotlin.jvm.functions.Function2

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** Binds the delete-voice bottom sheet: adapter, observers and scene tabs. */
internal class VoiceDeleteDialogBinder(
    private val owner: LifecycleOwner,
    private val delRp: DialogDelAudioRp,
    private val item: AudiomanListDto.Response.AudiomanItem,
    private val audioDialogRp: DialogAudioRp,
    private val mineModel: MineCenterViewModel,
    private val myAudioModel: MyAudioManViewModel,
    private val navigator: Navigator,
    private val audioRp: AudioRp,
    private val awaitingDialogResult: MutableState<Boolean>,
    private val observedDialogShown: MutableState<Boolean>,
    private val activity: FragmentActivity,
) : Function2<DialogDelVoiceBinding, BottomSheetDialog, Unit> {
    override fun invoke(b: DialogDelVoiceBinding, dialog: BottomSheetDialog) {
        // Must come before the observe and launchIn calls below, which read b.lifecycleOwner with
        // !! and would throw if it were still null.
        b.lifecycleOwner = owner
        b.vm = delRp
        // The check result arrives in handleCheckDeleteResponse through a function reference.
        delRp.checkAudioDel(
            item.id,
            ::handleCheckDeleteResponse,
        )
        b.page = MutableLiveData(0)
        // apply clears the search state shared through audioDialogRp each time a sheet is bound,
        // so an earlier query does not carry into the new sheet.
        b.search = audioDialogRp.search.apply { value = "" }
        // Derived LiveData, recomputed from audioSelected through FirstTagSelector whenever the
        // selection changes.
        b.checkId = audioDialogRp.audioSelected.map(FirstTagSelector)
        b.checkName = audioDialogRp.name
        b.control = VoiceSelectCallbacks(b, dialog, delRp, audioDialogRp)
        b.controlPre = DelSelectVoiceCallbacks(
            dialog,
            delRp,
            myAudioModel,
            navigator,
            audioRp,
            awaitingDialogResult,
            observedDialogShown,
        )
        // The null-adapter guard keeps a reused binding from getting a second adapter, a second
        // decoration and a duplicate listDigital observer.
        if (b.rvAvatars.adapter == null) {
            val adapter = DigitalItemAdapter()
            // Converts -9 dp to pixels using the system display density. At density 3.0 this gives
            // -27 px, and toInt truncates toward zero.
            val sp = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                -9f,
                Resources.getSystem().displayMetrics,
            ).toInt()
            b.rvAvatars.adapter = adapter
            b.rvAvatars.decoration(sp)
            delRp.listDigital.observe(b.lifecycleOwner!!) { list -> DigitalListSubmitter(adapter)(list) }
        }
        // Throws if userInfo has no value yet. Super VIP users get an extra team tab.
        val isShowWj = mineModel.userInfo.value!!.isSuperVip
        // tab ids and their matching resource ids
        val tabIds = if (isShowWj) {
            listOf("constMyTabId", "constTeamTabId", "")
        } else {
            listOf("constMyTabId", "")
        }
        val tabRess = if (isShowWj) {
            listOf(R.string.lab_my, R.string.lab_team, R.string.lab_audio_def)
        } else {
            listOf(R.string.lab_my, R.string.lab_audio_def)
        }
        // Collection runs in the owner's lifecycleScope, so it is cancelled when that lifecycle is
        // destroyed. Each emitted category goes to bindCategoryTabs together with both tab lists.
        SceneFilterFlow(audioDialogRp.scenes)
            .onEach { scenes -> scenes?.let { bindCategoryTabs(b, activity, tabIds, audioDialogRp, tabRess, it) } }
            .launchIn(b.lifecycleOwner!!.lifecycleScope)
    }
}
