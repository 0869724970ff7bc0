/*
 * Shows the bottom bar for batch-selecting two kinds of drafts together: drafts from
 * VideoAndDraftViewModel and oral drafts from OralDraftListRp. Selected IDs live in
 * MineCenterViewModel's batch state, while both draft lists are merged into one list of target IDs
 * on every recomposition. Select-all toggles against that merged list. Delete splits the selection
 * back by source, hands each part to its own source and then leaves batch mode. Both buttons stay
 * disabled while the oral draft source reports busy.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.selretix.chanjing.ui.navigation.mine.MineCenterViewModel
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralDraftListRp
import com.selretix.chanjing.ui.theme.Background_080C14
import com.selretix.chanjing.ui.theme.TextImportant_F7F8FA
import com.selretix.chanjing.ui.vm.VideoAndDraftViewModel

import org.koin.compose.viewmodel.koinViewModel

@Composable
fun OralDraftBatchActionBar(modifier: Modifier = Modifier) {
    // The cast throws if LocalActivity is null or the host is not a FragmentActivity.
    val activity = LocalActivity.current as FragmentActivity
    // 复用【我的】页的批量状态（按 Activity 作用域共享）。
    val mineVm = koinViewModel<MineCenterViewModel>(viewModelStoreOwner = activity)
    // 复用首页的数字人草稿列表。
    val draftVm = koinViewModel<VideoAndDraftViewModel>()
    // 读取口播本地草稿，用于批量全选口径。
    val orlRp = koinViewModel<OralDraftListRp>()
    // Unlike mineVm, draftVm and orlRp resolve against the nearest ViewModelStoreOwner; any
    // emission from the three flows recomposes the bar and recomputes every ID list below.
    val batchState by mineVm.batchManagerState.collectAsStateWithLifecycle()
    val draftUiState by draftVm.uiState.collectAsStateWithLifecycle()
    val draftListState by orlRp.state.collectAsStateWithLifecycle()
    // 全选排除过期的模板草稿。
    val selectableDraftIds = draftUiState.list.orEmpty()
        .filterNot { it.isExpiredTemplateDraft() }
        .map { it.id }
    // 口播草稿以 selectionId 参与批量选择。
    val orlDraftSelectionIds = draftListState.rows.map { it.selectionId }
    // Example: selectable drafts a and b plus an oral row x give the targets a, b, x.
    val allBatchTargetIds = selectableDraftIds + orlDraftSelectionIds
    // 只保留仍在当前可选列表中的选中 ID。
    val selectedIds = batchState.selectedVideoIds.filter { it in allBatchTargetIds }
    // An empty target list never counts as all selected; with targets a, b, x and selection a, x,
    // b is missing, so isAllSelected is false.
    val isAllSelected = allBatchTargetIds.isNotEmpty() && allBatchTargetIds.all { it in selectedIds }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(Background_080C14)
            .windowInsetsPadding(WindowInsets.navigationBars)
            .height(56.dp)
            .padding(horizontal = 14.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 全选按钮：处理中时禁用
        TextButton(onClick = { mineVm.toggleSelectAll(isAllSelected, allBatchTargetIds) }, enabled = !draftListState.busy) {
            // The label flips only after toggleSelectAll changes the shared batch state and the
            // flow re-emits.
            Text(if (isAllSelected) "取消全选" else "全选")
        }
        // With batch state holding a, x and z, where z is no longer in either list, this shows 已选择
        // 2 项.
        Text("已选择 ${selectedIds.size} 项", color = TextImportant_F7F8FA)
        // 删除按钮：无选中项或处理中时禁用
        TextButton(
            onClick = {
                // 数字人草稿与口播草稿分别交给各自的数据源删除
                val selectedDraftIds = selectedIds.filter { it in selectableDraftIds }
                val selectedOralRows = draftListState.rows.filter { it.selectionId in selectedIds }
                draftVm.deleteWorks(draftUiState.list.orEmpty().filter { it.id in selectedDraftIds })
                orlRp.deleteRows(selectedOralRows)
                mineVm.exitBatchMode()
            },
            enabled = selectedIds.isNotEmpty() && !draftListState.busy
        ) {
            // Pressing delete maps the selected draft IDs back to full draft objects for
            // deleteWorks and matches oral rows by selectionId. It then exits batch mode right
            // after issuing both deletions.
            Text("删除")
        }
    }
}
