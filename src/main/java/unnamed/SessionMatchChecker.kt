/*
 * Predicate that is true only when condition returns true and the repository's current session
 * boundary equals session. Both case branches compute the same result, and session is compared
 * only when condition holds.
 */
package unnamed

import com.selretix.chanjing.ui.navigation.aicreative.data.AICreativeRepository
import com.selretix.chanjing.ui.navigation.aicreative.data.CreativeSession

class SessionMatchChecker(
        val condition: Function0<*>,
        val repository: AICreativeRepository,
        val session: CreativeSession,
        val case: Int) : Function0<Boolean> {

    override fun invoke(): Boolean = when (case) {
            0 -> (condition.invoke() as Boolean) && repository.sessionBoundary.current() == session
            else -> (condition.invoke() as Boolean) && repository.sessionBoundary.current() == session
        }
}
