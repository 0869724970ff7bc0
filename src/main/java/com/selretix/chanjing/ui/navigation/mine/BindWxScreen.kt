/*
 * Renders an account-binding screen: a top bar with back navigation and a title, then a scrollable
 * column with a phone, WeChat and real-name section and a separate account-cancellation section,
 * plus a global dialog host. The WeChat label is held as local state in BindWxScreen and set from
 * two places: its own collection of UserManager.userInfoState, and a callback from
 * SignOutSettingsSection after a bind-state change causes a refresh from the server.
 * ActionSettingsSection calls wxChangeBind when a WeChat auth code appears in the
 * UserAccountViewModel UI state. SignOutSettingsSection watches isBindState in that same UI state,
 * and commonItem draws every tappable row.
 */
package com.selretix.chanjing.ui.navigation.mine

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.selretix.chanjing.R
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.nav.wxBindOrUnbindAction
import com.selretix.chanjing.ui.common.components.ConfirmBlackDialog
import com.selretix.chanjing.ui.compose.dialog.GlobalDialog
import com.selretix.chanjing.ui.compose.dialog.GlobalDialogViewModel
import com.selretix.chanjing.ui.vm.UserCenterViewModel
import com.selretix.chanjing.ui.vm.login.UserAccountViewModel
import com.selretix.chanjing.ui.vm.login.wxChangeBind
import org.koin.compose.viewmodel.koinViewModel
import timber.log.Timber

/**
 * Draws the phone, WeChat and real-name rows and owns the real-name info dialog. wxState is shown
 * as the WeChat row's value and is also passed to wxBindOrUnbindAction, so both the row text and
 * the tap behaviour follow the label the caller holds.
 */
@Composable
private fun ActionSettingsSection(wxState: String) {
    val typedVm = koinViewModel<UserAccountViewModel>()
    val uiState by typedVm.uiState.collectAsStateWithLifecycle()
    val activity = LocalActivity.current as FragmentActivity
    val userCenterViewModel = koinViewModel<UserCenterViewModel>()
    val userCenterInfoState = userCenterViewModel.userInfo.collectAsStateWithLifecycle()
    val userCenterInfo by userCenterInfoState
    // The MutableState object is kept so it can be handed to RealNameAuthCheck. The delegated var
    // below reads and writes that same state, which lets the dialog close itself.
    val isRealCheckOpenState = remember { mutableStateOf(false) }
    var isRealCheckOpen by isRealCheckOpenState

    // Keyed on the auth code, so the bind call runs once for each distinct non-null code. A repeat
    // of the same code does not rerun it, and a change back to null does nothing.
    LaunchedEffect(uiState.wxAuthCode) {
        if (uiState.wxAuthCode != null) {
            typedVm.wxChangeBind()
        }
    }
    // This effect only logs. The server refresh on bind-state changes happens in
    // SignOutSettingsSection.
    LaunchedEffect(uiState.isBindState) {
        uiState.isBindState?.let {
            Timber.d("isBindState:$it")
        }
    }
    // The current value is read on each recomposition rather than collected, so this text only
    // updates when something else recomposes the section. A missing user or mobile gives "+86 "
    // with an empty number.
    val verifyPhone = UserManager.userInfoState.value?.mobile ?: ""
    val phone = "+86 ${verifyPhone}"
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(10.dp))
        Column(
            modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(Color(0x0FFFFFFF)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // showArrow is false here, so the phone row shows no chevron, but it is still
            // clickable.
            commonItem(
                iconRes = R.drawable.icon_new_phone_bind,
                title = "手机号绑定",
                value = phone,
                selected = true,
                showArrow = false,
                onClick = { activity?.toBindPhoneNumAction() }
            )
            commonItem(
                iconRes = R.drawable.icon_wx_bind,
                title = "微信绑定",
                value = wxState,
                selected = true,
                onClick = { activity.wxBindOrUnbindAction(wxState, typedVm) }
            )
            // Any value other than true, including null user info, shows the unverified label.
            commonItem(
                iconRes = R.drawable.icon_real_name_auth,
                title = "实名认证",
                value = if (userCenterInfo?.isRealNameAuth == true) "已认证" else "未认证",
                selected = true,
                onClick = unnamed.RealNameAuthCheck(activity, userCenterInfoState, isRealCheckOpenState)
            )
        }
    }

    // The dialog stays composed while the flag is true, and both confirm and dismiss clear it. If
    // the user info or its fields are null, the string template prints "null" for the name and ID.
    if(isRealCheckOpen){
        ConfirmBlackDialog(
            title = "实名信息",
            message = "姓        名：${userCenterInfo?.realName}\n身份证号：${userCenterInfo?.idCard}",
            confirmText = "确认",
            cancelText = "",
            showCancelButton = true,
            onConfirm = {isRealCheckOpen = false},
            onDismiss = {isRealCheckOpen = false}
        )
    }
}

/**
 * Entry point of the screen. The label starts as unbound until the collector below sets it from
 * UserManager.
 */
@Composable
fun BindWxScreen(wxState: wxBindOrUnbindAction) {
    val navController = localNavController.current

    val scrollState = rememberScrollState()
    val dialogModel: GlobalDialogViewModel = viewModel()
    var wxBindState by remember { mutableStateOf("未绑定") }

    // Fetches the global dialog data again on every resume, so returning to this screen reloads
    // it. Nothing is undone on pause or dispose.
    LifecycleResumeEffect(Unit) {
        dialogModel.getDialogData()
        onPauseOrDispose {  }
    }

    // Keyed on the flow object, so the collection starts once and lasts while the screen is
    // composed. Each emission recomputes the label from the flow's current value rather than from
    // the emitted item.
    LaunchedEffect(UserManager.userInfoState) {
        UserManager.userInfoState.collect {
            wxBindState = if (UserManager.userInfoState.value?.bindAppWechat == true) "已绑定" else "未绑定"
        }
    }

    Scaffold(
        topBar = {
            Box(
                modifier = Modifier.statusBarsPadding().fillMaxWidth().height(44.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // rememberBackIcon returns a composable lambda, so the extra () invokes it inside
                // the button.
                IconButton(onClick = { navController.popBackStack() }) { rememberBackIcon()() }
                Text(
                    modifier = Modifier.align(Alignment.Center),
                    text = "账号绑定",
                    color = Color(0xFFF7F8FA),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFF080C14))
                .padding(top = padding.calculateTopPadding())
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // wxBindState flows down into this section. SignOutSettingsSection writes it back
            // through onUnBindSuccess after its refresh.
            ActionSettingsSection(wxState = wxBindState)
            Spacer(Modifier.height(16.dp))
            SignOutSettingsSection(onUnBindSuccess = {wxBindState = it}, onSignOutClick = { })
            Spacer(Modifier.height(16.dp))
        }
    }
    // Placed after the Scaffold, so the dialog is drawn over the screen content.
    GlobalDialog(model = dialogModel)
}

/**
 * Besides the cancellation row, this section carries the bind-state side effect that keeps the
 * parent's WeChat label in step with the server.
 */
@Composable
private fun SignOutSettingsSection(onUnBindSuccess: (String) -> Unit, onSignOutClick: () -> Unit) {
    // ViewModel实例
    val typedVm = koinViewModel<UserAccountViewModel>()
    val uiState by typedVm.uiState.collectAsStateWithLifecycle()
    val activity = LocalActivity.current as FragmentActivity
    // Runs for each new non-null isBindState. updateUserInfoFromServer is called first, and only
    // then is userInfoState read and mapped to the bound or unbound label. This order lets the
    // read see the refreshed info rather than the value from before the change.
    LaunchedEffect(uiState.isBindState) {
        if (uiState.isBindState != null) {
            UserManager.updateUserInfoFromServer()
            var wxBindData = UserManager.userInfoState.value
            onUnBindSuccess.invoke( if (wxBindData?.bindAppWechat == true) "已绑定" else "未绑定")
        }
    }
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(Color(0x0FFFFFFF)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The empty value and the default showArrow give a red row with only a chevron on the
            // right side.
            commonItem(
                iconRes = R.drawable.icon_unbind_logout,
                title = "注销账号",
                value = "",
                titleColor = Color(0xFFD3433E),
                iconTint = Color(0xFFD3433E),
                onClick = {
                    activity?.openOAAccountActivity()
                }
            )
        }
    }
}

/**
 * Draws one 54dp row with the icon and title at the start and the value plus an optional chevron
 * at the end, pushed apart by SpaceBetween. clickable comes before padding, so the whole row
 * width, horizontal padding included, reacts to taps.
 */
@Composable
private fun commonItem(
    iconRes: Int,
    title: String,
    value: String,
    selected: Boolean = false,
    titleColor: Color = Color(0xFFF7F8FA),
    iconTint: Color = Color(0xFFF7F8FA),
    valueColor: Color = Color(0xFF75787E),
    showArrow: Boolean = true,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(54.dp)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Box (
                modifier = Modifier.size(18.dp).clip(RoundedCornerShape(4.dp)),
                contentAlignment = Alignment.Center
            ){
                // The title doubles as the icon's content description, so screen readers announce
                // the row name.
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = title,
                    tint = iconTint,
                    modifier = Modifier.size(18.dp),
                )
            }

            Text(title, color = titleColor, fontSize = 14.sp, fontWeight = FontWeight.Medium)
        }
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(value, color = valueColor, fontSize = 14.sp)
            if (showArrow) {
                Box (
                    modifier = Modifier.size(18.dp).clip(RoundedCornerShape(4.dp)),
                    contentAlignment = Alignment.Center
                ){
                    Icon(painterResource(R.drawable.icon_common_black_right),
                        modifier = Modifier.size(16.dp),
                        tint = Color(0xFFF7F8FA),
                        contentDescription = "更多",
                    )
                }
            }
        }
    }
}

/**
 * remember has no keys, so the lambda is created once per call site and the same instance is
 * returned on later recompositions. The icon is drawn only when the caller invokes the lambda.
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
