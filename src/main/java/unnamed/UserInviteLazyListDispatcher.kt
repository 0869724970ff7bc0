/*
 * Routes one Function1 over a FragmentActivity to one of six callbacks picked by caseId. Five of
 * them add a single item to a LazyListScope; its content is a composable lambda wrapping
 * UserInviteItemContent with the same activity and a variant number set by the branch. The
 * remaining branch reacts to a Boolean result by opening a URL or by showing a cancel dialog
 * fragment.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.fragment.app.FragmentActivity

import com.selretix.chanjing.ui.towx.UserInviteVideo2WxCancelComposeDialog
import com.selretix.chanjing.ui.towx.WeChatAddCustomerUtils

// Function1 shared by the user-invite screens; caseId selects which callback runs for the activity.
class UserInviteLazyListDispatcher(
    val activity: FragmentActivity,
    val caseId: Int
) : Function1<Any?, Any?> {
    /**
     * caseId values 0 to 4 have their own branches; any other value, including negative ones,
     * falls to else.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                val listScope = p1 as LazyListScope

                // Each branch gives composableLambdaInstance its own fixed key, with tracking on.
                // The variant passed does not always equal caseId: 0 gives 0, 2 gives 2, 3 gives
                // 1, 4 gives 3, and else gives 6.
                listScope.item(
                    content = composableLambdaInstance(-1225229444, true, UserInviteItemContent(activity, 0))
                        as @Composable LazyItemScope.() -> Unit
                )

                return Unit
            }
            1 -> {
                val result = p1 as Boolean

                // A true result opens the fixed URL through the helper, using this activity.
                if (result) {

                    WeChatAddCustomerUtils.openUrl(activity, "https://customer-service.example/add?t=a")
                } else {
                    // On false, onResult is set before show so the dialog has its callback once it
                    // appears; the class name is the fragment manager tag.
                    val callback = DialogActionCallback(20)
                    val fragment = UserInviteVideo2WxCancelComposeDialog()
                    fragment.onResult = callback
                    fragment.show(activity.supportFragmentManager, "UserInviteVideo2WxCancelComposeDialog")
                }
                return Unit
            }
            2 -> {
                val listScope = p1 as LazyListScope

                listScope.item(
                    content = composableLambdaInstance(-1059725901, true, UserInviteItemContent(activity, 2))
                        as @Composable LazyItemScope.() -> Unit
                )

                return Unit
            }
            3 -> {
                val listScope = p1 as LazyListScope

                listScope.item(
                    content = composableLambdaInstance(-441866980, true, UserInviteItemContent(activity, 1))
                        as @Composable LazyItemScope.() -> Unit
                )

                return Unit
            }
            4 -> {
                val listScope = p1 as LazyListScope

                listScope.item(
                    content = composableLambdaInstance(213161212, true, UserInviteItemContent(activity, 3))
                        as @Composable LazyItemScope.() -> Unit
                )

                return Unit
            }
            else -> {
                val listScope = p1 as LazyListScope

                // The fallback branch adds the item with variant 6.
                listScope.item(
                    content = composableLambdaInstance(-1347118337, true, UserInviteItemContent(activity, 6))
                        as @Composable LazyItemScope.() -> Unit
                )

                return Unit
            }
        }
    }
}
