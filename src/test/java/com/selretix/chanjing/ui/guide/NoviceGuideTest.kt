/*
 * Opens the AI script screen through smartScript with a topic, so its cost check runs, under two
 * account states set on the stub server. With the beans spent, the subscribe sheet appears.
 * Closing it brings up the task list, and tapping its first row opens the user_info_collect
 * fragment. For a minor, a reminder dialog opens inside the prepare fragment, and no subscribe
 * sheet is added.
 */
package com.selretix.chanjing.ui.guide

import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.selretix.chanjing.R
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.signInAs
import com.selretix.chanjing.ui.dialog.UnderageUpperLimitReminderDialog
import com.selretix.chanjing.waitFor
import com.selretix.stubserver.ApiMine
import com.selretix.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 58: a new user's tasks, offered when the beans run short, and the limit for minors. */
@RunWith(RobolectricTestRunner::class)
class NoviceGuideTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    @Test
    fun withoutBeansTheNoviceTasksLeadToTheSurvey() {
        val mobile = "13800000058"
        signInAs(mobile)
        ApiMine.spent(mobile)
        val host = compose.smartScript(mobile, "春季护肤")
        val fragments = host.supportFragmentManager
        // Closing the subscribe sheet offers the tasks that earn beans.
        val vip = whileTimePasses { fragments.findFragmentByTag("VipSubscribeFragment") as DialogFragment? }!!
        vip.requireView().findViewById<View>(R.id.ivClose)!!.performClick()
        val tasks = waitFor { fragments.findFragmentByTag("NoviceGuideTaskFragment") as NoviceGuideTaskFragment? }!!
        // This screen's own task (AI writing) is left out.
        assertEquals(listOf("完善资料", "创作视频"), tasks.rewardList.map { it.itemName })
        val list = tasks.requireView().findViewById<RecyclerView>(R.id.rv_list)!!
        // The row holder is awaited because the RecyclerView has none until it lays out. Position
        // 0 is 完善资料, the first name asserted above.
        waitFor { list.findViewHolderForAdapterPosition(0) }!!.itemView.performClick()
        assertNotNull(waitFor { fragments.findFragmentByTag("user_info_collect") })
    }

    @Test
    fun aMinorAtTheLimitIsStoppedBeforeWriting() {
        val mobile = "13800000059"
        ApiMine.minor(mobile)
        signInAs(mobile)
        val host = compose.smartScript(mobile, "春季护肤")
        // The reminder is looked up in the prepare fragment's child manager, not the activity's,
        // which is where this test expects it to be added.
        val reminder = whileTimePasses { host.prepareFragment.childFragmentManager.fragments.firstOrNull { it is UnderageUpperLimitReminderDialog } }!!
        // It says why and closes with its button's word.
        val text = { id: Int -> reminder.requireView().findViewById<TextView>(id)!!.text.toString() }
        assertEquals(listOf("花的蝉豆超过每日上限啦~", "我知道了"), listOf(text(R.id.tvRemindTitle), text(R.id.tvKnow)))
        assertTrue(text(R.id.tvDesc).contains("未成年人模式"))
        assertNull(host.supportFragmentManager.findFragmentByTag("VipSubscribeFragment"))
    }
}
