package com.selretix.chanjing.ui.navigation.mine

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selretix.chanjing.R
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.entity.custom.CustomDigitalPersonItem
import com.selretix.chanjing.entity.project.VideoDraftProject
import com.selretix.chanjing.nav.CustomHumanAssetScope
import com.selretix.chanjing.nav.MineCenter
import com.selretix.chanjing.ui.navigation.mine.customhumandetail.toDetailCheck
import com.selretix.chanjing.ui.navigation.mine.itf.MineScreenItf
import com.selretix.chanjing.ui.theme.TextImportant_F7F8FA
import org.koin.compose.viewmodel.koinViewModel
import unnamed.MineCenterActions
import unnamed.VipAreaProvider
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.selretix.chanjing.di.fetch.fetch.FetchFileManager
import com.selretix.chanjing.ext.api.MaterialApi
import com.selretix.chanjing.ext.rp.LoadingEditVideoRp
import com.selretix.chanjing.ui.fragment.DraftVideoOpener
import com.selretix.chanjing.ui.vm.unshelvepolicy.UnshelvePolicyViewModel
import com.selretix.chanjing.ui.vm.water.WaterViewModel
import com.selretix.chanjing.utils.helper.DownLoadHelper
import com.selretix.component.dh.v.activity.DigitalMakeStateActivity
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

/**
 * Each helper caches its lambda with a keyless remember, so callers get one stable instance while
 * they stay in composition.
 */
@Composable
private fun rememberSettingsIcon(): @Composable () -> Unit = remember {
    @Composable {
        Icon(
            painterResource(R.drawable.icon_mine_set),
            contentDescription = "设置",
            modifier = Modifier.size(24.dp),
            tint = TextImportant_F7F8FA
        )
    }
}

@Composable
private fun rememberEditIcon(): @Composable () -> Unit = remember {
    @Composable {
        // Edit and filter share this smaller 20dp size and grey tint.
        Icon(
            painterResource(R.drawable.icon_edit),
            contentDescription = "编辑",
            modifier = Modifier.size(20.dp),
            tint = Color(0xFFC9CDD4)
        )
    }
}

@Composable
private fun rememberFilterIcon(): @Composable () -> Unit = remember {
    @Composable {
        Icon(
            painterResource(R.drawable.icon_filter),
            contentDescription = "筛选",
            modifier = Modifier.size(20.dp),
            tint = Color(0xFFC9CDD4)
        )
    }
}

/**
 * The mine tab: the user's own resources, and the team's for a team account. On every resume the
 * MineCenter key on the back stack may ask for a personal tab ("video" or "digitalHuman"; any other
 * value leaves the tab as it is) and the user's level is checked again.
 */
@Composable
fun MineCenterScreen(route: MineCenter) {
    val activity = LocalActivity.current as FragmentActivity
    val navigator = localNavController.current
    // Activity-scoped, the same instance ResourceScreen and its pages use.
    val model: MineCenterViewModel = koinViewModel(viewModelStoreOwner = activity)
    val userInfoState = model.userInfo.collectAsStateWithLifecycle()
    val userInfo by userInfoState
    // The card's colours follow the VIP tier (the merged lambda VipAreaProvider, kind 0).
    val isLogin = remember { derivedStateOf { userInfoState.value.isLogin } }
    val vipArea = remember { VipAreaProvider(isLogin, userInfoState, 0) }
    var requestedResource by remember { mutableStateOf<Resource?>(null) }
    val categoryPagerState = rememberPagerState { ResourceCategory.entries.size }
    val personPagerState = rememberPagerState { Resource.entries.size }
    val teamPagerState = rememberPagerState { TeamResource.entries.size }

    LifecycleResumeEffect(Unit) {
        val center = navigator.findKey(MineCenter::class) as? MineCenter ?: route
        when (center.initialPersonResourceTab) {
            "video" -> requestedResource = Resource.Video
            "digitalHuman" -> requestedResource = Resource.DigitalHuman
        }
        model.refreshUserLevel()
        onPauseOrDispose {
        }
    }

    val loadingRp = koinViewModel<LoadingEditVideoRp>()
    val unshelvePolicyViewModel = koinViewModel<UnshelvePolicyViewModel>()
    val waterViewModel = koinViewModel<WaterViewModel>()
    val fetchFileManager = koinInject<FetchFileManager>()
    val materialApi = koinInject<MaterialApi>()
    // A digital human whose making failed (status 4/5) opens the make-state page, any other (one
    // still being made, 1, too) its detail, from "我的". A draft (status 1/2) opens in the editor, any other
    // project as the home opens it.
    val screenItf = remember(navigator) {
        object : MineScreenItf {
            override fun onAssetSelected(item: CustomDigitalPersonItem, scope: CustomHumanAssetScope) {
                if (item.status == 4 || item.status == 5) {
                    val intent = Intent().setClass(activity, DigitalMakeStateActivity::class.java)
                    intent.putExtra("digital_human_id", item.id)
                    intent.putExtra("display_cover_url", item.picUrl)
                    intent.putExtra("display_video_url", item.url)
                    intent.putExtra("make_error_reason", item.errReason)
                    activity.startActivity(intent)
                } else {
                    navigator.navigate(item.toDetailCheck(scope, "我的", false, false))
                }
            }

            override fun onDraftDelete(draft: VideoDraftProject) {
            }

            override fun onDraftClick(draft: VideoDraftProject) {
                if (draft.status == 1 || draft.status == 2) {
                    activity.lifecycleScope.launch { DraftVideoOpener(draft).open() }
                } else {
                    DownLoadHelper.openProject(activity, fetchFileManager, draft, materialApi, loadingRp, unshelvePolicyViewModel, waterViewModel)
                }
            }
        }
    }

    Box(Modifier.fillMaxSize().statusBarsPadding()) {
        // The member card on top, signed out or signed in (the merged lambda MemberCardSectionContent);
        // the resources start below its 300dp.
        val attribute = vipArea() as VipAreaAttribute
        if (userInfo.isLogin) NewMemberCardSection(attribute, model, userInfo)
        else NewNoLoginMemberCardSection(attribute, model, userInfo)
        PersonOrTeamResourceScreen(
            topPadding = with(LocalDensity.current) { 300.dp.toPx() },
            data = userInfo,
            categoryPagerState = categoryPagerState,
            personPagerState = personPagerState,
            teamPagerState = teamPagerState,
            requestedPersonResource = requestedResource,
            // The request is done once its page is shown.
            onResourceSelected = { if (requestedResource == it) requestedResource = null },
            screenItf = screenItf,
        )
        // The feedback icon and the settings button (the mine center's action 2), at the top end.
        val openSettings = remember(model, activity) { MineCenterActions(model, activity, 2) }
        Row(Modifier.align(Alignment.TopEnd), verticalAlignment = Alignment.CenterVertically) {
            NoLoginFeedbackIcon(model, activity)
            IconButton(onClick = { openSettings.invoke() }, content = rememberSettingsIcon())
        }
    }
}
