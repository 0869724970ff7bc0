/*
 * Keeps two snapshot lists remembered across recompositions: make notices fetched from the server,
 * and user messages taken from the activity's effect stream. The effect collector is keyed only on
 * mainModel, so messages are queued even while enabled is false and show once the layer becomes
 * visible. The load effect is keyed on enabled, so each switch to true refetches the config and
 * notices and checks expiry again. Both view models and the dialog manager are tied to the host
 * activity, not to this composable.
 */
@file:JvmName("HomeOperationalEffectsKt")

package com.selretix.chanjing.ui.navigation.home.screen

import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.dialog.UnshelvePolicyDialog
import com.selretix.chanjing.ui.theme.Background_171B22
import com.selretix.chanjing.ui.navigation.vm.HomeViewModel
import com.selretix.chanjing.ui.vm.unshelvepolicy.UnshelvePolicyViewModel
import com.selretix.chanjing.utils.extension.collectExpiringItems
import com.selretix.chanjing.utils.extension.countExpiringItems
import com.selretix.component.dh.entity.notice.MakeNoticeItem
import androidx.compose.runtime.key
import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.chanjing.ui.MainPageDialogManager
import com.selretix.chanjing.ui.activity.editor.VideoEditorLauncher
import com.selretix.chanjing.ui.navigation.home.components.HomeNoticeCard
import com.selretix.chanjing.ui.navigation.home.components.HomeNoticeItem
import com.selretix.chanjing.ui.vm.MainViewModel
import com.selretix.chanjing.ui.vm.UIEffect
import kotlinx.coroutines.delay
import org.koin.compose.viewmodel.koinViewModel

/**
 * The home page's operational layer: each time it becomes enabled it loads the home config and the
 * make notices, and it shows those notices (cover and name) as cards at the bottom of the page
 * while enabled. Closing a card removes it and deletes its notice on the server. It also shows the
 * expiry reminder of the public digital humans the user has used, when the server lists any, and
 * handles the activity's [MainViewModel] effects: activity dialogs, the user's messages (on the
 * home's notice card, above the make notices), toasts.
 */
@Composable
fun HomeOperationalEffects(model: HomeViewModel, enabled: Boolean, modifier: Modifier = Modifier) {
    // The cast fails if the host is not a FragmentActivity. The activity serves as view model
    // owner, launcher context and fragment manager source.
    val activity = LocalActivity.current as FragmentActivity
    // Scoped to the activity, so this is the same instance other screens get with that owner.
    val unshelvePolicyViewModel: UnshelvePolicyViewModel = koinViewModel(viewModelStoreOwner = activity)
    val notices = remember { mutableStateListOf<MakeNoticeItem>() }
    val mainModel = koinViewModel<MainViewModel>(viewModelStoreOwner = activity)
    // remember(activity) keeps the manager and its queued dialogs across recompositions and
    // rebuilds it only for a new activity.
    val dialogManager = remember(activity) { MainPageDialogManager(activity) }
    val userNotices = remember { mutableStateListOf<HomeNoticeItem>() }
    // The activity's one-shot effects (the polled user messages among them): each is handled,
    // then removed from the list.
    LaunchedEffect(mainModel) {
        // Each emission carries the pending list; effects are handled in list order, and each is
        // passed to removeUiEffect right after its branch runs.
        mainModel.uiEffectList.collect { effects ->
            for (effect in effects) {
                when (effect) {
                    is UIEffect.ShowActivityDialog -> dialogManager.enqueueActivityDialog(effect.activityDialogConfig)
                    is UIEffect.ShowTopNotification ->
                        userNotices.add(HomeNoticeItem.UserMsg(effect.userMessage, effect.clickCallback))
                    is UIEffect.ToCreateVideo -> VideoEditorLauncher.launchNewTask(context = activity)
                    is UIEffect.JoinActivityErrorToast -> ToastUtil.showToast(effect.msg)
                    is UIEffect.ShowVipDiscountsDialog -> dialogManager.queueVipDiscountsDialog()
                    is UIEffect.ClearHomePendingDialogList -> dialogManager.clearAll()
                }
                mainModel.removeUiEffect(effect)
            }
        }
    }
    // Changing enabled restarts this effect; turning it false cancels a run in progress, and
    // turning it true loads again.
    LaunchedEffect(enabled) {
        if (!enabled) return@LaunchedEffect
        model.loadConfig()
        // The callback replaces the list instead of appending, so a refetch does not duplicate
        // cards.
        model.fetchMakeNotices { items ->
            notices.clear()
            notices.addAll(items)
        }
        // A new dialog is built on each check with a positive count, so it can reappear on every
        // re-enable.
        unshelvePolicyViewModel.notifyExpiringSoon { entity ->
            if (entity.countExpiringItems() > 0) {
                val dialog = UnshelvePolicyDialog()
                dialog.setPersonData(0, "", "", entity.collectExpiringItems())
                dialog.show(activity.supportFragmentManager, "unshelvePolicyDialog")
            }
        }
    }
    // Hidden while disabled or when both lists are empty. Hiding takes the cards out of
    // composition, so the 5 s timers below restart when they show again.
    AnimatedVisibility(visible = enabled && (notices.isNotEmpty() || userNotices.isNotEmpty()), modifier = modifier) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The user's messages on the home's notice card, each for the notice manager's show
            // time (5 s) or until its click closes it.
            userNotices.toList().forEach { notice ->
                key(notice) {
                    // Keyed by the notice, so recomposition does not restart the timer; removing
                    // the notice by a click ends its card and the timer with it.
                    LaunchedEffect(Unit) {
                        delay(5000L)
                        userNotices.remove(notice)
                    }
                    // The person lookup passed here always returns null; the close callback
                    // removes this message from the list.
                    HomeNoticeCard(notice, { null }, { userNotices.remove(notice) })
                }
            }
            // The loop runs over a copy, so a removal leaves the list being iterated unchanged.
            notices.toList().forEach { item ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(12.dp))
                        .background(Background_171B22)
                        .padding(horizontal = 12.dp, vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    LazyImage(
                        model = item.pic_url,
                        modifier = Modifier.size(40.dp).clip(RoundedCornerShape(6.dp)),
                    )
                    Text(
                        text = item.name.orEmpty(),
                        color = Color.White,
                        fontSize = 14.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.weight(1f).padding(horizontal = 10.dp),
                    )
                    Text(
                        text = "关闭",
                        color = Color.White.copy(alpha = 0.6f),
                        fontSize = 13.sp,
                        modifier = Modifier.clickable {
                            // The card is removed locally before the server call and does not wait
                            // for it; a null id or source type is sent as an empty string.
                            notices.remove(item)
                            model.deleteMakeNotice(item.id.orEmpty(), item.source_type.orEmpty())
                        },
                    )
                }
            }
        }
    }
}
