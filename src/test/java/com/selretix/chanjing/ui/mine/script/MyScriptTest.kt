package com.selretix.chanjing.ui.mine.script

import com.selretix.chanjing.goOnline
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx.withState
import com.selretix.chanjing.R
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.repo.script.ScriptTask
import com.selretix.chanjing.ui.navigation.mine.status.ResourceStatus
import com.selretix.chanjing.ui.script.ScriptResultActivity
import com.selretix.stubserver.StubServer
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 41: my scripts (the Mine center's script list and its team tab) over the scripts saved from the AI result screen. */
@OptIn(InternalMavericksApi::class)
@RunWith(RobolectricTestRunner::class)
class MyScriptTest {

    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    private fun signIn(mobile: String) = runBlocking {
        UserManager.updateUser { UserInfoData(token = StubServer.login(mobile)) }
    }

    private fun <T> until(what: () -> T?): T? {
        repeat(100) {
            // The list waits for the signed-in user to settle (a short debounce on the main looper's clock).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            what()?.let { return it }
            Thread.sleep(100)
        }
        return null
    }

    private fun texts(vm: MyScriptViewModel) = withState(vm) { s -> s.myScriptList.map { it.text } }

    @Test
    fun aSavedScriptIsListedEditedAndDeleted() {
        signIn("13800000411")
        // Saved from the result screen (as the loading screen opens it).
        val script = ScriptTask(childTaskId = "1-1", text = "早睡早起身体好。", title = "健康", structure = "开头-结尾")
        val result = Robolectric.buildActivity(ScriptResultActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), ScriptResultActivity::class.java)
                .putParcelableArrayListExtra("extra_scripts", arrayListOf(script))
                .putExtra("extra_topic", "健康")).setup().get()
        until { result.findViewById<View>(R.id.btn_save_todb) }!!.performClick()

        // The list screen's view model, scoped to its activity as ScriptListScreen takes it.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val vm = MavericksViewModelProvider.get(MyScriptViewModel::class.java, MyScriptViewState::class.java,
            ActivityViewModelContext(host, null, host, host.savedStateRegistry), MyScriptViewModel::class.java.name)
        assertEquals(listOf("早睡早起身体好。"), until { texts(vm).takeIf { it.isNotEmpty() } })
        assertEquals(ResourceStatus.Success, withState(vm) { it.status })
        // The list activity (MyScriptActivity hosting MyScriptFragment) shows the same script.
        val screen = Robolectric.buildActivity(MyScriptActivity::class.java).setup().get()
        assertEquals("早睡早起身体好。", until { screen.findViewById<EditText>(R.id.et_content)?.text?.toString() })

        vm.updateMyScript(withState(vm) { it.myScriptList[0] }, "早睡早起精神好。")
        until { texts(vm).takeIf { it == listOf("早睡早起精神好。") } }
        vm.refresh()
        assertEquals(listOf("早睡早起精神好。"), until { texts(vm).takeIf { it == listOf("早睡早起精神好。") } })

        vm.deleteMyScript(withState(vm) { it.myScriptList[0] })
        until { texts(vm).takeIf { it.isEmpty() } }
        vm.loadMyScript(true)
        assertEquals(ResourceStatus.SuccessAndEmpty, until { withState(vm) { it.status }.takeIf { it == ResourceStatus.SuccessAndEmpty } })
        // The team tab: this account is in no team, so its list is empty.
        assertEquals(ResourceStatus.SuccessAndEmpty, until { vm.teamState.value.status.takeIf { it == ResourceStatus.SuccessAndEmpty } })
    }
}
