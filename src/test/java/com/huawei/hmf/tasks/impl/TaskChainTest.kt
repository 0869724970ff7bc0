/*
 * Robolectric tests for the hmf task classes, with listeners on a direct executor so callbacks
 * land in calls inline and in order. One test checks that each outcome is routed to its own
 * listener and that only the first outcome counts. The other checks how continuation runners and a
 * when-all listener pass outcomes to their output task.
 */
package com.huawei.hmf.tasks.impl

import android.os.Looper
import com.huawei.hmf.tasks.Continuation
import com.huawei.hmf.tasks.OnCanceledListener
import com.huawei.hmf.tasks.OnFailureListener
import com.huawei.hmf.tasks.OnSuccessListener
import com.huawei.hmf.tasks.SuccessContinuation
import com.huawei.hmf.tasks.Task
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class TaskChainTest {

    /**
     * Runs each listener callback on the calling thread, so calls is filled before the next
     * statement.
     */
    private val direct = Executor { it.run() }
    private val calls = mutableListOf<String>()

    private fun <T> listen(task: TaskImpl<T>) {
        task.addListener(SuccessResult2(direct, OnSuccessListener<T> { calls.add("success:$it") }))
        task.addListener(FailureResult(direct, OnFailureListener { calls.add("failure:${it.message}") }))
        task.addListener(CancelResult(direct, OnCanceledListener { calls.add("canceled") }))
    }

    @Test
    fun successFailureAndCancelReachOnlyTheirListenersAndTheFirstOutcomeWins() {
        val ok = TaskImpl<String>().also { listen(it) }
        ok.setResult("done")
        ok.setException(IllegalStateException("late"))
        val failed = TaskImpl<String>().also { listen(it) }
        failed.setException(IllegalStateException("boom"))
        val canceled = TaskImpl<String>().also { listen(it) }
        canceled.setCanceled()
        canceled.setResult("late")

        // Three tasks give three entries: the late exception and the late result added nothing.
        assertEquals(listOf("success:done", "failure:boom", "canceled"), calls)
        assertTrue(ok.isSuccessful)
        assertFalse(failed.isSuccessful)
        assertTrue(canceled.isComplete && !canceled.isSuccessful && canceled.exception == null)
        // A listener added after completion is called at once.
        listen(ok)
        assertEquals("success:done", calls.last())
    }

    @Test
    fun continuationsForwardTheOutcomeOfTheTaskTheyReturn() {
        val inner = TaskImpl<String>()
        val out = TaskImpl<String>()
        val source = TaskImpl<Void>()
        source.a(ContinuationRunner(source, Continuation<Task<*>, Task<String>> { inner }, out))
        source.setResult(null)
        // Idling the main looper lets any work posted there run before the check.
        shadowOf(Looper.getMainLooper()).idle()
        // Out stays pending while the task returned by the continuation is unfinished.
        assertFalse(out.isComplete)
        inner.setResult("chained")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("chained", out.result)

        val failing = TaskImpl<Void>()
        val runner = SuccessContinuationRunner(TaskImpl<Any>(), SuccessContinuation<Any, Any> { null }, failing)
        // The continuation returns null instead of a task, which ends failing with a
        // NullPointerException.
        runner.onSuccess("x")
        assertTrue(failing.exception is NullPointerException)

        val whenAll = TaskImpl<Void>()
        val all = WhenAllListener<String>(2, whenAll)
        all.onSuccess("a")
        // One of two parts canceled is enough to cancel the combined task, with the other part
        // still outstanding.
        all.onCanceled()
        assertTrue(whenAll.canceled)

        val boom = Exception("boom")
        val thrown = TaskImpl<String>()
        // onComplete is called directly; the thrown exception itself, not a wrapper, becomes
        // thrown's exception.
        ContinuationRunner(source, Continuation<Task<*>, Task<String>> { throw boom }, thrown).onComplete(source)
        assertSame(boom, thrown.exception)
    }
}
