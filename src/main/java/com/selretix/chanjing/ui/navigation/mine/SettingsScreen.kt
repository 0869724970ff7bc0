/*
 * Settings page with a back bar and three scrollable card groups: account, general and logout.
 * Most rows report the click through MineReportHelper and then open an activity, dialog or route.
 * After the first composition the page hands its GlobalDialogViewModel to the global
 * DialogManager, and GlobalDialog, drawn after the Scaffold, shows dialogs raised through that
 * model. While resumed, the general group also collects WeChat QR events from UserCenterViewModel,
 * launching the mini program and then loading the bind state with the event's session key.
 */
package com.selretix.chanjing.ui.navigation.mine

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.selretix.chanjing.R
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.app.manager.LoginManager
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.manager.wx.WxMiniProgramHelper
import com.selretix.chanjing.nav.AppSetting
import com.selretix.chanjing.nav.wxBindOrUnbindAction
import com.selretix.chanjing.ui.activity.AboutUsActivity
import com.selretix.chanjing.ui.activity.vip.redemption.VipRedemptionCodeActivity
import com.selretix.chanjing.ui.activity.login.ResetPasswordActivity
import com.selretix.chanjing.ui.common.ext.throttleClickable
import com.selretix.chanjing.ui.compose.dialog.DialogManager
import com.selretix.chanjing.ui.compose.dialog.GlobalDialog
import com.selretix.chanjing.ui.compose.dialog.GlobalDialogViewModel
import com.selretix.chanjing.ui.dialog.SwitchIdentityDialog
import com.selretix.chanjing.ui.profile.UserProfileActivity
import com.selretix.chanjing.ui.towx.WeChatAddCustomerUtils
import com.selretix.chanjing.ui.vm.UserCenterViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

@Composable
fun SettingsScreen(setting: AppSetting) {
    val navController = localNavController.current

    val scrollState = rememberScrollState()

    // Comes from the current default ViewModelStoreOwner and is shared by the effect and
    // GlobalDialog below.
    val globalDialogViewModel: GlobalDialogViewModel = viewModel()
    // Runs after the first composition, so from then on the global DialogManager points at this
    // page's model, the one GlobalDialog renders.
    LaunchedEffect(Unit) {
        DialogManager.viewModel = globalDialogViewModel
    }

    // The top bar is a 44dp box below the status bar, with the back button at its start and the
    // title centred.
    Scaffold(
        topBar = {
            // 顶部栏，带返回按钮和标题文字
            Box(
                modifier = Modifier
                    .statusBarsPadding()
                    .fillMaxWidth()
                    .height(44.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Back pops the nav back stack instead of finishing the activity.
                IconButton(onClick = { navController.popBackStack() }) {
                    Icon(
                        painter = painterResource(R.drawable.ic_back),
                        contentDescription = "返回",
                        modifier = Modifier.size(16.dp),
                        tint = Color(0xFFDDEAF2) // 图标颜色
                    )
                }

                Text(
                    text = "设置",
                    modifier = Modifier.align(Alignment.Center),
                    color = Color(0xFFF7F8FA), // 文字颜色
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        },
        content = { padding ->
            // 滚动内容区
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0xFF080C14))
                    .padding(top = padding.calculateTopPadding())
                    .then(
                        Modifier.verticalScroll(scrollState)
                    )
            ) {
                // 账号组
                AccountSettingsSection()

                // 综合组
                GeneralSettingsSection()

                // 退出登录组
                LogoutSection()

                // The column applies only the Scaffold's top padding, so this spacer is the only
                // gap after the last card.
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    )
    
    // 添加自定义弹窗组件
    GlobalDialog(globalDialogViewModel)
}

/**
 * 账号设置组
 */
@Composable
private fun AccountSettingsSection() {
    val navController = localNavController.current
    // Needs a FragmentActivity host, for supportFragmentManager and the activity starts below.
    val context = LocalActivity.current as FragmentActivity

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 14.dp)
    ) {
        Spacer(modifier = Modifier.height(10.dp))

        // 组标题
        Text(
            text = "账号",
            color = Color(0xFF757A7E), // 标题颜色
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )

        Spacer(modifier = Modifier.height(12.dp))

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(Color(0x0FFFFFFF)) // 卡片背景
        ) {
            // 切换身份
            SettingItem(
                iconId = R.drawable.ic_setting_identity, // 确保图标资源存在
                title = "切换身份",
                onClick = {
                    CoroutineScope(Dispatchers.Main).launch {
                        // Each tap launches in a new main-dispatcher scope that is not tied to
                        // this screen; the report call finishes before the dialog is shown.
                        MineReportHelper.switchRole(context)
                        // Shown on the activity's fragment manager with the tag switch_identity.
                        SwitchIdentityDialog().show(context.supportFragmentManager, "switch_identity")
                    }

                }
            )

            HorizontalDivider(
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .fillMaxWidth(),
                color = Color.White.copy(alpha = 0.03f) // 分隔线颜色
            )

            SettingItem(
                iconId = R.drawable.icon_mine_edit_profile, // 确保图标资源存在
                title = "编辑资料",
                onClick = {
                    CoroutineScope(Dispatchers.Main).launch {
                        MineReportHelper.modifyProfile(context)
                        // Uses the private startActivity<T> extension at the end of this file.
                        context.startActivity<UserProfileActivity>()
                    }
                }
            )

            HorizontalDivider(
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .fillMaxWidth(),
                color = Color.White.copy(alpha = 0.03f) // 分隔线颜色
            )

            SettingItem(
                iconId = R.drawable.icon_mine_modify_pwd, // 确保图标资源存在
                title = "修改密码",
                onClick = {
                    CoroutineScope(Dispatchers.Main).launch {
                        MineReportHelper.changePassword(context)
                        context.startActivity<ResetPasswordActivity>()
                    }
                }
            )

            HorizontalDivider(
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .fillMaxWidth(),
                color = Color.White.copy(alpha = 0.03f) // 分隔线颜色
            )

            // The report runs first, outside any coroutine; then a user with no token goes to
            // sign-in and a signed-in user goes to the WeChat bind or unbind route.
            SettingItem(
                iconId = R.drawable.ic_bind_account, // 确保图标资源存在
                title = "账号绑定",
                onClick = {
                    MineReportHelper.accountBinding(context)
                    if (!UserManager.hasToken()) {
                        LoginManager.startAuthActivity(context)
                    } else {
                        navController.navigate(wxBindOrUnbindAction)
                    }

                }
            )
        }
    }
}

/**
 * 综合设置组
 */
@Composable
private fun GeneralSettingsSection() {
    val context = LocalActivity.current as FragmentActivity
    val navController = localNavController.current
    // Resolved through the androidx Koin compose API with the default store owner.
    val userViewModel: UserCenterViewModel = koinViewModel()
    val scope = rememberCoroutineScope()

    // 观察微信小程序跳转事件
    val mLifecycleOwner = LocalLifecycleOwner.current
    // Collects only while the lifecycle is at least RESUMED and restarts on each resume. Null
    // events are dropped, and collectLatest cancels an unfinished handler when a newer event
    // arrives.
    LaunchedEffect(Unit) {
        mLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            userViewModel.wechatQrcodeEvent.filterNotNull().collectLatest { data ->
                WxMiniProgramHelper.launchMiniProgram(data.url)
                // Runs after the mini program launch, with the session key from the same event.
                userViewModel.loadWxBindStateWithTimeout(data.sessionKey)
            }
        }
    }

    // 外边框容器
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 14.dp)
    ) {
        Spacer(modifier = Modifier.height(16.dp))

        // 组标题
        Text(
            text = "通用",
            color = Color(0xFF757A7E),
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )

        Spacer(modifier = Modifier.height(12.dp))

        // 卡片列表
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(Color(0x0FFFFFFF))
        ) {
            // Same report-then-start pattern as the account rows.
            SettingItem(
                iconId = R.drawable.ic_setting_coupon,
                title = "兑换码",
                onClick = {
                    CoroutineScope(Dispatchers.Main).launch {
                        MineReportHelper.exchangeCode(context)
                        context.startActivity<VipRedemptionCodeActivity>()
                    }
                }
            )

            HorizontalDivider(
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .fillMaxWidth(),
                color = Color.White.copy(alpha = 0.03f)
            )

            SettingItem(
                iconId = R.drawable.ic_complete_notify_setting,
                title = "接收作品完成通知",
                onClick = {
                    // 已订阅则跳转小程序，否则取订阅助手的小程序链接（上面的收集打开它）
                    scope.launch {
                        // first() takes the current user; a null user counts as not subscribed and
                        // goes down the subscribe-info path.
                        val value = UserManager.userFlow.first()
                        if (value?.isSubscribe == true) {
                            WxMiniProgramHelper.launchMiniProgram(type = 2)
                        } else {
                            userViewModel.loadWxSubscribeInfo()
                        }
                    }
                }
            )

            HorizontalDivider(
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .fillMaxWidth(),
                color = Color.White.copy(alpha = 0.03f)
            )

            val localContext = LocalContext.current
            // Unlike the other rows, this one makes no report call before opening the
            // customer-service link.
            SettingItem(
                iconId = R.drawable.ic_contact_service,
                title = "联系客服",
                onClick = {
                    val openWeCom: (Int) -> Unit = { resId ->
                        CoroutineScope(Dispatchers.Main).launch {
                            // The lambda launches on the main dispatcher, so the customer-service
                            // link opens on the UI thread.
                            WeChatAddCustomerUtils.openUrl(localContext, null)
                        }
                    }
                    openWeCom(2)
                })

            HorizontalDivider(
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .fillMaxWidth(),
                color = Color.White.copy(alpha = 0.03f)
            )

            SettingItem(
                iconId = R.drawable.ic_setting_about,
                title = "关于我们",
                onClick = {
                    CoroutineScope(Dispatchers.Main).launch {
                        MineReportHelper.aboutUs(context)
                        context.startActivity<AboutUsActivity>()
                    }
                }
            )
        }
    }
}

/**
 * 退出登录组
 */
@Composable
private fun LogoutSection() {
    val context = LocalActivity.current as FragmentActivity
    // Scoped to the activity, like the mine tab's MineCenterViewModel.
    val mineCenterViewModel: MineCenterViewModel = koinViewModel(viewModelStoreOwner = context)
    val navController = localNavController.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 14.dp)
    ) {
        Spacer(modifier = Modifier.height(16.dp))

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(Color(0x0FFFFFFF))
        ) {
            // Overrides the defaults with 0xFFD3433E for both the text and the icon.
            SettingItem(
                iconId = R.drawable.ic_mine_logout,
                title = "退出登录",
                textColor = Color(0xFFD3433E),
                iconTint = Color(0xFFD3433E),
                onClick = {
                    CoroutineScope(Dispatchers.Main).launch {
                        MineReportHelper.logout(context)
                        // Runs after the report call and gets the activity and nav controller.
                        mineCenterViewModel.logout(
                            context = context,
                            navController = navController
                        )
                    }

                }
            )
        }
    }
}

/**
 * 设置项组件
 */
@Composable
private fun SettingItem(
    iconId: Int,
    title: String,
    textColor: Color = Color(0xFFF7F8FA),
    iconTint: Color = Color(0xFFF7F8FA),
    onClick: () -> Unit
) {
    // The whole 54dp row is one click target; padding comes after the click modifier, so the
    // padded edges are clickable too.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(54.dp)
            .throttleClickable(onClick = onClick)
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 左侧图标 + 文本
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 图标容器
            Box(
                modifier = Modifier
                    .size(18.dp)
                    .clip(RoundedCornerShape(4.dp)),
                contentAlignment = Alignment.Center
            ) {
                // The title doubles as the icon's content description.
                Icon(
                    painter = painterResource(iconId),
                    contentDescription = title,
                    modifier = Modifier.size(18.dp),
                    tint = iconTint
                )
            }

            // 文本
            Text(
                text = title,
                color = textColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
        }

        // 右侧箭头图标
        Icon(
            painter = painterResource(id = R.drawable.ic_more), // 确保图标资源存在
            contentDescription = "更多",
            modifier = Modifier.size(16.dp),
            tint = Color(0xFFF7F8FA)
        )
    }
}

/**
 * Unlike the back icon with a 24dp size modifier, this one sets no size, so it takes its size from
 * Icon's defaults.
 */
@Composable
private fun rememberBackIcon(): @Composable () -> Unit = remember {
    @Composable {
        Icon(
            painter = painterResource(R.drawable.icon_back),
            contentDescription = "返回",
            tint = Color(0xFFF7F8FA)
        )
    }
}

/** Starts the activity [T] of this app. */
private inline fun <reified T : Activity> Context.startActivity() = startActivity(Intent(this, T::class.java))
