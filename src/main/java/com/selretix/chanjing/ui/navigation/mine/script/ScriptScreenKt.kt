/*
 * Builds the Compose UI for the user's saved scripts. It has a pull-to-refresh list screen that
 * picks its content from the script view state's status, and a card for each script that shows its
 * title, structure tags, body text, time and source, with actions. ScriptListScreen gets the
 * activity-scoped MyScriptViewModel and MineCenterViewModel and passes each list entry to
 * ScriptCard. It also hands every card the same view model, focus manager and keyboard controller.
 * Each card keeps its own edit state, keyed to its entity, and reports the end of editing through
 * setEditMode(false); saving goes through updateMyScript. rewriteScript opens SmartScriptActivity
 * with the script's text, but only after a duration check, an event report and a cost check.
 */
package com.selretix.chanjing.ui.navigation.mine.script

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import com.selretix.chanjing.R
import com.selretix.chanjing.compliance.utils.ComplianceLabelUtil
import com.selretix.chanjing.ext.checkUserCost
import com.selretix.chanjing.ui.activity.SmartScriptActivity
import android.content.Intent
import com.selretix.chanjing.ext.db.entity.MyScriptEntity
import com.selretix.chanjing.ext.my_text_change_click
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ui.activity.vip.CommercializationReportData
import com.selretix.chanjing.ui.common.refresh.ComposeRefreshHeader
import com.selretix.chanjing.ui.dialog.UnderageUpperLimitReminderDialog
import com.selretix.chanjing.ui.mine.script.MyScriptViewModel
import com.selretix.chanjing.ui.mine.script.MyScriptViewState
import com.selretix.chanjing.ui.navigation.material.element.EmptyListWithTitleUI
import com.selretix.chanjing.ui.navigation.mine.MineCenterViewModel
import com.selretix.chanjing.ui.navigation.mine.status.ResourceStatus
import com.loren.component.view.composesmartrefresh.SmartSwipeRefresh
import com.loren.component.view.composesmartrefresh.SmartSwipeStateFlag
import com.loren.component.view.composesmartrefresh.rememberSmartSwipeRefreshState
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import unnamed.ActivityClickAction
import unnamed.CommonUtils
import unnamed.DigitalHumanDeleteCallback
import unnamed.LazyListContentLambda
import unnamed.MultiCaseThunk
import unnamed.MyScriptActionRunner

/**
 * A fixed-height action button. primary picks an opaque light container and its own text color;
 * otherwise the container is translucent white.
 */
@Composable
fun ActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    primary: Boolean = false
) {
    // Keyed on primary, so both colors are rebuilt only when primary changes, not on every
    // recomposition.
    val containerColor = remember(primary) {
        if (primary) {
            Color(0xFFF7F8FA)
        } else {
            Color.White.copy(alpha = 0.06f)
        }
    }
    val contentColor = remember(primary) {
        when {
            primary -> Color(4278717460L)
            else -> Color(4294441210L)
        }
    }
    // The caller's modifier comes first and height(32.dp) is appended to it. Zero vertical padding
    // keeps the 14sp label inside that height.
    Button(
        modifier =
            modifier.height(32.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor
        ),
        contentPadding = PaddingValues(horizontal = 14.dp, vertical = 0.dp),
        shape = RoundedCornerShape(6.dp),
        onClick = onClick
    ) {
        Text(
            text = text,
            color = contentColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal
        )
    }
}

/**
 * A single-line chip for one structure tag. Its 24dp height matches the fixed height of the tag
 * row in ScriptCard.
 */
@Composable
fun TagItem(text: String) {
    val backgroundColor = remember { Color.White.copy(alpha = 0.06f) }
    val textColor = remember { Color(0xFFC9CDD4) }
    // The background and corner radius come from CommonUtils.backgroundRoundedCorner on a
    // 24dp-high modifier, and the horizontal padding is appended after the modifier it returns.
    Box(
        modifier = CommonUtils.backgroundRoundedCorner(4f, Modifier.height(24.dp), backgroundColor.value.toLong())
            .padding(horizontal = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        // softWrap false and maxLines 1 keep a long tag on one line. The surrounding row scrolls
        // sideways instead of wrapping.
        Text(
            text = text,
            color = textColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 16.sp,
            softWrap = false,
            maxLines = 1
        )
    }
}

/**
 * A centered add icon with no click handler. fillMaxSize sizes it to whatever space its parent
 * gives, which in the tag row is capped at the row's 24dp height.
 */
@Composable
fun AddTagButton() {

    Box(
        modifier = CommonUtils.backgroundRoundedCorner(4f, Modifier.fillMaxSize(), Color.Transparent.value.toLong()),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_mine_add),
            contentDescription = "添加标签",
            modifier = Modifier
                .size(14.dp)
                .align(Alignment.Center),
            tint = Color(0xFF75787E)
        )
    }

}


/**
 * Shows one script and switches between read-only text and an inline editor. All local edit state
 * is keyed to entity, so passing a different entity resets it. focusManager and keyboardController
 * come from the list screen and are shared by every card.
 */
@Composable
fun ScriptCard(
    entity: MyScriptEntity,
    model: MyScriptViewModel,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?
) {
    // The cast throws if there is no current activity or it is not a FragmentActivity. The delete,
    // copy, rewrite and create actions below all depend on this activity.
    val activity = LocalActivity.current as FragmentActivity
    val scope = rememberCoroutineScope()

    // Starts out of edit mode whenever a new entity arrives.
    val isEditing = remember(entity) { mutableStateOf(false) }
    // editedText holds the plain draft string that save uses. editTextFieldValue adds the cursor:
    // for the text "abc" the selection starts at TextRange(3), the end.
    val editedText = remember(entity) { mutableStateOf(entity.text) }
    val editTextFieldValue = remember(entity) {
        mutableStateOf(
            TextFieldValue(
                text = entity.text,
                selection = TextRange(entity.text.length)
            )
        )
    }
    // Not keyed to entity, because it only needs to stay attached to whichever BasicTextField this
    // slot currently shows.
    val editFocusRequester = remember { FocusRequester() }
    // When another script takes this slot while editing, edit mode is left, or the pager stays locked.
    DisposableEffect(entity) {
        // The model's edit flag is cleared only if this card was editing when it left, so cards
        // that were just displayed never touch it.
        onDispose { if (isEditing.value) model.setEditMode(false) }
    }

    // Splits the structure string into tags and drops blank pieces. For example, "Hook+Body++CTA"
    // gives [Hook, Body, CTA], and an empty or blank structure gives no tags. It is recomputed
    // only when structure changes.
    val tags = remember(entity.structure) {
        entity.structure.split("+").filter { it.isNotBlank() }
    }

    // Only the exact source "ai_create" gets the first label. Every other value, including unknown
    // ones, falls to the second label after the same prefix.
    val sourceLabel = remember(entity.source) {
        "来源：" + when (entity.source) {
            "ai_create" -> "文案生成"
            else -> "历史作品"
        }
    }
    val isEditingDerived = remember { derivedStateOf { isEditing.value } }
    // Runs each time the editing flag flips. When editing starts, the effect runs after the
    // recomposition that put the BasicTextField in place, so the focus requester is already
    // attached. The field is then reset from editedText with the cursor at the end. After a
    // cancel, editedText was set back to entity.text, so reopening the editor shows the saved text
    // rather than the discarded draft.
    LaunchedEffect(isEditing.value) {
        if (isEditing.value) {
            keyboardController?.show()
            editFocusRequester.requestFocus()
            editTextFieldValue.value = TextFieldValue(
                text = editedText.value,
                selection = TextRange(editedText.value.length)
            )
        } else {
            // Also runs on each card's first composition, because the flag starts false, so a
            // newly composed card asks the keyboard to hide.
            keyboardController?.hide()
        }
    }

    // Tapping the card body clears focus through the shared focus manager, with no ripple. The
    // editor loses its cursor, but isEditing stays true, so edit mode is not left.
    val interactionSource = remember { MutableInteractionSource() }
    Card(
        modifier = Modifier
            .fillMaxWidth().clickable(
                interactionSource = interactionSource,
                indication = null
            ) {
                focusManager.clearFocus()
            },
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White.copy(alpha = 0.06f)
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = entity.title,
                    modifier = Modifier.weight(1f),
                    color = Color(0xFFF7F8FA),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                )
                IconButton(
                    onClick = DigitalHumanDeleteCallback(
                        activity,
                        22,
                        model,
                        entity
                    ),
                    modifier = Modifier.size(18.dp)
                ) {
                    // Unspecified tint draws the drawable in its own colors.
                    Icon(
                        painter = painterResource(R.drawable.ic_bottom_delete),
                        contentDescription = "删除脚本",
                        modifier = Modifier.size(18.dp),
                        tint = Color.Unspecified
                    )
                }
            }
            Spacer(Modifier.height(16.dp))
            // A fixed-height row that scrolls sideways. Each tag is followed by an AddTagButton,
            // so three tags give six children, and a blank structure leaves the row empty.
            Row(
                modifier = Modifier
                    .height(24.dp)
                    .horizontalScroll(rememberScrollState()),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(5.dp)
            ) {

                tags.forEach {
                    TagItem(it)
                    AddTagButton()
                }
            }
            Spacer(Modifier.height(12.dp))
            // The editor and the read-only text use the same color, size and line height, so
            // switching modes keeps the layout close. The read-only branch shows entity.text, so
            // an unsaved draft is not shown outside edit mode.
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                if (isEditing.value) {
                    // onValueChange updates both states together. The TextFieldValue keeps the
                    // cursor and selection, and editedText keeps the string that save and the
                    // focus effect read.
                    BasicTextField(
                        value = editTextFieldValue.value,
                        onValueChange = {
                            editTextFieldValue.value = it
                            editedText.value = it.text
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .focusRequester(editFocusRequester),
                        textStyle = androidx.compose.ui.text.TextStyle(
                            color = Color(0xFFC9CDD4),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            lineHeight = 24.sp,
                        ),
                        cursorBrush = androidx.compose.ui.graphics.SolidColor(Color(0xFFF7F8FA)),
                        decorationBox = { innerTextField -> innerTextField() }
                    )
                } else {
                    Text(
                        text = entity.text,
                        modifier = Modifier.fillMaxWidth(),
                        color = Color(0xFFC9CDD4),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        lineHeight = 24.sp
                    )
                }
            }
            Spacer(Modifier.height(10.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // updateTimeUs is shown exactly as the entity stores it, with no formatting here.
                Text(
                    text = entity.updateTimeUs,
                    color = Color(0xFF757A7E),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal
                )
                Text(
                    text = sourceLabel,
                    color = Color(0xFF757A7E),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal
                )
            }
            Spacer(Modifier.height(20.dp))
            // spacedBy with Alignment.End packs the buttons to the right with 8dp gaps. The row
            // scrolls sideways if they do not fit.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState()),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End)
            ) {
                if (isEditing.value) {
                    // Hands the draft to the model, then clears both the model's edit flag and the
                    // local one. The displayed text still comes from entity, so it changes only
                    // when the list supplies an updated entity, and that new instance also resets
                    // this card's keyed state.
                    ActionButton(
                        text = "保存",
                        onClick = {
                            model.updateMyScript(entity, editedText.value)
                            model.setEditMode(false)
                            isEditing.value = false
                            focusManager.clearFocus()
                        }
                    )
                    ActionButton(
                        text = "取消",
                        onClick = {
                            // The draft goes back to the saved text.
                            editedText.value = entity.text
                            model.setEditMode(false)
                            isEditing.value = false
                            focusManager.clearFocus()
                        }
                    )
                } else {
                    // Copies the saved text. This button exists only outside edit mode, so a draft
                    // is never copied.
                    ActionButton(
                        text = "复制",
                        onClick = { ComplianceLabelUtil.copyTextToClipboard(activity, entity.text) }
                    )
                    // A new MultiCaseThunk is built on every click from the model, entity, both
                    // edit states and 8, and the trailing () invokes it right away.
                    ActionButton(
                        text = "编辑",
                        onClick = {
                            MultiCaseThunk(
                                model,
                                entity,
                                isEditing,
                                editedText,
                                8
                            )()
                        }
                    )
                    // Runs in this card's composition scope, so the job is cancelled if the card
                    // leaves composition.
                    ActionButton(text = "一键改写", onClick = ScriptCardClickAction(scope, model, activity, entity))
                    // Builds a new runner from the entity and activity on every click and invokes
                    // it at once.
                    ActionButton(text = "创作视频",
                        onClick = { MyScriptActionRunner(entity, activity).invoke() })
                }
            }
        }
    }
}

/**
 * Chooses what the list area shows from the script state's status and wraps it in a swipe-refresh
 * container. Edit state, paging and refresh feedback all go through the shared MyScriptViewModel.
 */
@Composable
fun ScriptListScreen() {

    val activity = LocalActivity.current as FragmentActivity

    // Scoped to the activity's ViewModelStore, so this screen gets the same instance as other
    // activity-scoped lookups and it outlives this composable.
    val mineCenterViewModel: MineCenterViewModel = koinViewModel(viewModelStoreOwner = activity)
    // The Mavericks view model is also activity-scoped. Every card receives this same instance.
    val scriptViewModel: MyScriptViewModel = mavericksViewModel<MyScriptViewModel, MyScriptViewState>(scope = activity)
    val listState = rememberLazyListState()
    val scriptViewState = scriptViewModel.collectAsState()
    val mineViewState = mineCenterViewModel.state.collectAsStateWithLifecycle()

    val currentFocusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    val refreshState = rememberSmartSwipeRefreshState()
    // Each change of update marks the refresh as SUCCESS, which ends the header's refreshing
    // state. It also runs once on first composition.
    LaunchedEffect(scriptViewState.value.update) {
        refreshState.refreshFlag = SmartSwipeStateFlag.SUCCESS
    }

    // Pull-to-refresh is allowed only when the top area is fully shown and the status is Success.
    // For example, SuccessAndEmpty disables it. Load-more in the refresh component is always off,
    // because paging is triggered from inside the list.
    LaunchedEffect(scriptViewState.value.status, mineViewState.value.topAreaCompleteShow) {
        refreshState.enableRefresh =
            mineViewState.value.topAreaCompleteShow && scriptViewState.value.status == ResourceStatus.Success
        refreshState.enableLoadMore = false
    }

    // onRefresh only asks the view model to refresh. The header reads refreshFlag, which the
    // update effect above sets back to SUCCESS.
    SmartSwipeRefresh(
        refreshState = refreshState,
        onRefresh = {
            scriptViewModel.refresh()
        }, header = {
            ComposeRefreshHeader(refreshState.refreshFlag)

        }, content = {
            when (scriptViewState.value.status) {
                // The empty state sits inside a one-item LazyColumn. Its create action is built
                // from the activity and 20.
                ResourceStatus.SuccessAndEmpty -> {
                    LazyColumn {
                        item {
                            EmptyListWithTitleUI(
                                text = "还没有资产哦～",
                                actionText = "立即创建",
                                onClick = ActivityClickAction(activity, 20)
                            )
                        }
                    }
                }

                // Same one-item layout for the logged-out case, with an action built from the
                // activity and 19.
                ResourceStatus.UnLogin -> {
                    LazyColumn {
                        item {
                            EmptyListWithTitleUI(
                                text = "快登录查看资产吧～",
                                actionText = "立即登录",
                                onClick = ActivityClickAction(activity, 19)
                            )
                        }
                    }
                }

                ResourceStatus.Fail -> {

                }

                // UnInit and Loading share one list whose items come from
                // LazyListContentLambda(27). It uses the same listState, padding and spacing as
                // the loaded list.
                ResourceStatus.UnInit, ResourceStatus.Loading -> {
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize(),
                        state = listState,
                        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 12.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        content = LazyListContentLambda(27)
                    )
                }

                // When the status is Success but the list is empty, the empty UI is drawn directly
                // without a LazyColumn. Its action is built with 21, not the 20 used for
                // SuccessAndEmpty.
                ResourceStatus.Success -> {
                    if (scriptViewState.value.myScriptList.isEmpty()) {
                        EmptyListWithTitleUI(
                            text = "还没有资产哦～",
                            actionText = "立即创建",
                            onClick = ActivityClickAction(activity, 21)
                        )
                    } else {
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize(),
                            state = listState,
                            contentPadding = PaddingValues(horizontal = 8.dp, vertical = 12.dp),
                            verticalArrangement = Arrangement.spacedBy(12.dp),
                        ) {
                            // size is read once each time the LazyColumn content is rebuilt, and
                            // the paging check below compares against it.
                            val size = scriptViewState.value.myScriptList.size

                            items(size) { index ->
                                ScriptCard(
                                    scriptViewState.value.myScriptList[index],
                                    scriptViewModel,
                                    currentFocusManager,
                                    keyboardController
                                )
                                // Load the next page when the fourth-from-last item is shown
                                if (!scriptViewState.value.isLastPage && size > 4 && index == size - 4) {
                                    // The effect is tied to that item's composition, so it fires
                                    // each time the item enters composition, including after it
                                    // scrolls away and back. With 20 scripts, index 16 triggers a
                                    // load; after a page grows the list to 40, index 36 does.
                                    // Lists of four or fewer scripts never load more from here.
                                    LaunchedEffect(Unit) {
                                        scriptViewModel.loadMoreMyScriptList()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    )

}

/**
 * The card's rewrite action: when the duration check returns true, the underage dialog is shown and
 * nothing else runs; otherwise the event is reported and, once the cost check passes, the smart
 * script page opens with the script's text.
 */
internal suspend fun rewriteScript(model: MyScriptViewModel, activity: FragmentActivity, entity: MyScriptEntity) {
    // A true result stops the routine here, before any event is reported or any cost is checked.
    if (model.obtainDurationCount()) {
        // The tag passed with the dialog names it inside the activity's fragment manager.
        UnderageUpperLimitReminderDialog().show(
            activity.supportFragmentManager,
            "underageUpperLimitReminderDialog"
        )
        return
    }
    // The event is reported once the duration check passes, before the cost check runs, so it is
    // sent whatever the cost check then decides.
    reportEvent(my_text_change_click)
    // The two key/value pairs are passed to checkUserCost as its report data.
    val reportData = CommercializationReportData(
        "入口" to "智能脚本",
        "一级权益" to "一键改写"
    )
    // The launch block is handed to checkUserCost together with 2 and reportData, and does not run
    // directly here.
    activity.checkUserCost(2, reportData) {
        // extra_topic carries the saved script text, not an editor draft. extra_from_my_script
        // marks that the launch came from this list.
        activity.startActivity(
            Intent(activity, SmartScriptActivity::class.java)
                .putExtra("extra_topic", entity.text)
                .putExtra("extra_from_my_script", true)
        )
    }
}
