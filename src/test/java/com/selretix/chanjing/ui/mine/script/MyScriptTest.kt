/*
 * Exercises the Mine tab's 文案 list against the stub server. Scripts are saved straight through
 * user_text/add, and the tab is opened with onMineTab. The list's Mavericks view model is fetched
 * under the activity scope and class-name key, so the test reads the screen's own state instead of
 * creating a new model. The tests walk edit and delete down to the empty and offline Fail states,
 * retry paging after a failed page and after a refresh, check the label picker's tabs, and check
 * that deleting a row above the edited one drops that edit.
 */
package com.selretix.chanjing.ui.mine.script

import com.selretix.chanjing.goOnline
import android.net.ConnectivityManager
import android.view.View
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx.withState
import com.selretix.chanjing.R
import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.databinding.DialogAccountPositionBinding
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.ext.rp.CopywritingRp
import com.selretix.chanjing.ext.ui.CopywritingActivity
import com.selretix.chanjing.signInAs
import com.selretix.chanjing.ui.navigation.mine.onMineTab
import com.selretix.chanjing.ui.navigation.mine.status.ResourceStatus
import com.selretix.chanjing.waitFor
import com.selretix.stubserver.StubServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Job 41: my scripts (the Mine tab's 文案 and its team list) over a script saved as the AI result screen saves it. */
@OptIn(InternalMavericksApi::class)
@RunWith(RobolectricTestRunner::class)
class MyScriptTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    /**
     * Waits up to ten seconds for at least one node with exactly this text, and fails the test if
     * none shows.
     */
    private fun shows(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Reads one snapshot of the list's texts. Loads finish later, so callers poll this through
     * waitFor.
     */
    private fun texts(vm: MyScriptViewModel) = withState(vm) { s -> s.myScriptList.map { it.text } }

    @Test
    fun aSavedScriptIsListedEditedAndDeleted() {
        val mobile = "13800000411"
        signInAs(mobile)
        // Saved as the result screen's 保存 saves it (user_text/add).
        HttpManager.createRequest("/user_text/add")
            .post2(JSONObject().put("title", "健康").put("structure", "开头-结尾").put("text", "早睡早起身体好。"))
            .fetchParsed<DataResponse<Any>>(DataResponse::class.java, Any::class.java)

        compose.onMineTab(mobile, "文案") { main ->
            shows("早睡早起身体好。")
            // The list's view model, scoped to the activity as ScriptListScreen takes it.
            val vm = MavericksViewModelProvider.get(MyScriptViewModel::class.java, MyScriptViewState::class.java,
                ActivityViewModelContext(main, null, main, main.savedStateRegistry), MyScriptViewModel::class.java.name)
            // The status is Success, not SuccessAndEmpty, because one script was saved above; the
            // later empty check relies on this difference.
            assertEquals(ResourceStatus.Success, withState(vm) { it.status })

            compose.onNode(hasText("编辑") and hasClickAction()).performClick()
            compose.onNode(hasSetTextAction()).performTextReplacement("早睡早起精神好。")
            compose.onNode(hasText("保存") and hasClickAction()).performClick()
            shows("早睡早起精神好。")
            // The refresh reloads from the server, so a list equal to the new text shows the edit
            // was saved there and not only on screen.
            vm.refresh()
            assertEquals(listOf("早睡早起精神好。"), waitFor { texts(vm).takeIf { it == listOf("早睡早起精神好。") } })

            compose.onNodeWithContentDescription("删除脚本").performClick()
            // The delete confirmation is a view-based dialog, so it is found through ShadowDialog
            // and confirmed by its btn_confirm view.
            waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }!!.findViewById<View>(R.id.btn_confirm)!!.performClick()
            shows("还没有资产哦～")
            // A fresh load after the deletion must come back SuccessAndEmpty, which shows the
            // server holds no script either.
            vm.loadMyScript(true)
            assertEquals(ResourceStatus.SuccessAndEmpty, waitFor { withState(vm) { it.status }.takeIf { it == ResourceStatus.SuccessAndEmpty } })
            // The team list: this account is in no team, so it is empty.
            assertEquals(ResourceStatus.SuccessAndEmpty, waitFor { vm.teamState.value.status.takeIf { it == ResourceStatus.SuccessAndEmpty } })
            // Offline (no INTERNET capability), a reload fails: the list shows Fail, not the empty state.
            val cm = main.getSystemService(ConnectivityManager::class.java)!!
            // Capabilities with nothing set are given to the active network; the paging test
            // undoes this with goOnline.
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
            vm.loadMyScript(true)
            assertEquals(ResourceStatus.Fail, waitFor { withState(vm) { it.status }.takeIf { it == ResourceStatus.Fail } })
        }
    }

    @Test
    fun aFailedNextPageAndAReloadLeaveNoPageOut() {
        val mobile = "13800000414"
        signInAs(mobile)
        // Saves 21 scripts, 第0条 to 第20条. A page of 20 holds the newest, 第20条 down to 第1条, which
        // leaves 第0条 alone on page 2.
        repeat(21) { n ->
            HttpManager.createRequest("/user_text/add").post2(JSONObject().put("title", "健康").put("text", "第${n}条。"))
                .fetchParsed<DataResponse<Any>>(DataResponse::class.java, Any::class.java)
        }
        compose.onMineTab(mobile, "文案") { main ->
            shows("第20条。")
            val vm = MavericksViewModelProvider.get(MyScriptViewModel::class.java, MyScriptViewState::class.java,
                ActivityViewModelContext(main, null, main, main.savedStateRegistry), MyScriptViewModel::class.java.name)
            assertEquals(20, texts(vm).size)
            // Offline, page 2 fails; back online, the next load-more asks for page 2 again.
            val cm = main.getSystemService(ConnectivityManager::class.java)!!
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
            vm.loadMoreMyScriptList()
            // The wait's value is unused; it only holds the test until the page 2 request has
            // settled as Fail.
            waitFor { withState(vm) { it.loadMoreMyScriptListRequest as? Fail<*> } }
            goOnline()
            vm.loadMoreMyScriptList()
            // 21 is the 20 scripts from page one plus the single script on page two. A count stuck
            // at 20 would mean the retry skipped past page 2.
            assertEquals(21, waitFor { texts(vm).size.takeIf { it == 21 } })
            // A pull-to-refresh restarts the paging: the next load-more asks for page 2 once more.
            vm.refresh()
            // Waiting for 20 first makes sure the refresh has cut the list back to page one before
            // load-more runs.
            waitFor { texts(vm).size.takeIf { it == 20 } }
            vm.loadMoreMyScriptList()
            assertEquals(21, waitFor { texts(vm).size.takeIf { it == 21 } })
        }
    }

    @Test
    fun theIndustryLabelPickerHasATabForEachLabelGroup() {
        signInAs("13800000413")
        // 智能文案, which the list's 新建 opens: its location tip opens the account dialog, whose 行业 row opens the picker.
        val screen = Robolectric.buildActivity(CopywritingActivity::class.java).setup().get()
        // Calls the binding's control directly, as the location tip's click would; the !! fails
        // the test if no control is bound.
        screen.mBinding.control!!.onClickLocationTip()
        val dialog = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }!!
        // The dialog's binding is found from a view inside it. Pending bindings are run first so
        // bg1 has its bound state before the click.
        DataBindingUtil.findBinding<DialogAccountPositionBinding>(dialog.findViewById<View>(R.id.tvTitle)!!)!!
            .apply { executePendingBindings() }.bg1.performClick()
        // ViewModelProvider on the activity returns the CopywritingRp that the picker fills. An
        // empty list is turned into null, so the wait lasts until the tags arrive.
        val tabs = waitFor { ViewModelProvider(screen)[CopywritingRp::class.java].tagsUiState.value.takeIf { it.isNotEmpty() } }!!
        assertEquals(listOf("风格" to listOf("风格一"), "行业" to listOf("行业一")), tabs.map { tab -> tab.name to tab.list.map { it.name } })
    }

    @Test
    fun deletingAScriptAboveTheOneBeingEditedLeavesNoSaveForAnotherScript() {
        val mobile = "13800000412"
        signInAs(mobile)
        // The newest is listed first: 甲 on top, 乙 in the middle, 丙 at the bottom.
        for (text in listOf("丙：晚睡伤身。", "乙：多喝热水。", "甲：少吃甜食。")) {
            HttpManager.createRequest("/user_text/add").post2(JSONObject().put("title", "健康").put("text", text))
                .fetchParsed<DataResponse<Any>>(DataResponse::class.java, Any::class.java)
        }

        compose.onMineTab(mobile, "文案") {
            shows("乙：多喝热水。")
            // Index 1 is the middle row, 乙. Scrolling first keeps the click from missing a row
            // that is out of view.
            compose.onAllNodes(hasText("编辑") and hasClickAction())[1].performScrollTo().performClick()
            compose.onNode(hasSetTextAction() and hasText("乙：多喝热水。")).assertExists()

            // Index 0 deletes 甲, the row just above the one being edited.
            compose.onAllNodesWithContentDescription("删除脚本")[0].performScrollTo().performClick()
            waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }!!.findViewById<View>(R.id.btn_confirm)!!.performClick()
            // Waiting until 甲 is gone makes the 保存 count below run on the rebuilt list.
            compose.waitUntil(10_000) { compose.onAllNodesWithText("甲：少吃甜食。").fetchSemanticsNodes().isEmpty() }
            // The edit of 乙 does not pass to 丙, which now takes its place: no 保存 is left to send 乙's draft as 丙's text.
            assertEquals(0, compose.onAllNodes(hasText("保存") and hasClickAction()).fetchSemanticsNodes().size)
        }
    }
}
