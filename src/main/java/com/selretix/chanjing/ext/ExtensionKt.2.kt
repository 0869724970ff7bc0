package com.selretix.chanjing.ext

import android.content.Context
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.app.manager.LoginManager
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.ui.activity.vip.CommercializationReportData
import com.selretix.chanjing.ui.dialog.UnderageUpperLimitReminderDialog
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Lookbehind: an uppercase letter gets a leading underscore only when a letter precedes it, so
 * "userName" becomes "user_name" and the first character is never prefixed.
 */
private val camelRegex = Regex("(?<=[a-zA-Z])[A-Z]")

/**
 * If percent equals 1.0f, the caller gets firstValue instead of dividing by zero.
 *
 *    f(x) = k * x + b
 * ->
 *    firstValue = k * 0 + b
 *    lastValue  = k * 1 + b  (if percent equals 1.0f , then f(0) = f(1) , minimum value will be firstValue)
 */
fun Iterable<Float>.calcMinimumByPercent(percent: Float): Float {
    // An empty iterable makes both ends 0, so the equality check below returns 0.
    val firstValue = this.firstOrNull() ?: 0f
    val lastValue = this.lastOrNull() ?: 0f
    if (lastValue == firstValue) {
        return firstValue
    } else if (percent == 1.0f) {
        return firstValue
    } else {
        // Solves first = m + percent * (last - m) for the minimum m, e.g. first 10, last 20,
        // percent 0.5 gives (10 - 10) / 0.5 = 0.
        return (firstValue - lastValue * percent) / (1 - percent)
    }
}

/**
 * 驼峰写法 转小写加下划线
 */
fun String.camelToSnakeCase(): String {
    return camelRegex.replace(this) {
        "_${it.value}"
    }.lowercase()
}


/**
 * 检查用户是否登录，如果已经登录了，那么就直接执行传入的方法参数
 *
 * @receiver             当前Activity
 * @param source         登录来源
 * @param needFinish     如果未登录，是否需要finish当前Activity
 * @param afterLoginAndDo 如果登录成功，是否进入传入的方法
 * @param action
 */
fun FragmentActivity.checkLoginAndDo(source: String? = null, needFinish: Boolean = false, afterLoginAndDo: Boolean = false, action: () -> Unit) {
    Timber.b("checkLoginAndDo")
    if (!UserManager.hasToken()) {
        LoginManager.startAuthActivityWithExtra(this, source)

        if (needFinish) {
            // 如果未登录，且需要finish当前Activity
            finish()
        } else if (afterLoginAndDo) {
            // 如果未登录，允许在获取登录成功后执行传入的方法参数
            var job: Job? = null
            lifecycleScope.launch {
                job = launch {
                    try {
                        // action runs only if this returns normally; if lifecycleScope is
                        // cancelled while waiting, action never runs.
                        LoginAndDoBus.doBol.awaitResultClose()
                        action.invoke()
                    } finally {
                        Timber.b("checkLoginAndDo finish")
                        job?.cancel()
                    }
                }
            }
        }
    } else {
        //已经登录过了
        action.invoke()
    }
}

/**
 * 判断当前Context是否已经有[permission]权限
 */
fun Context.checkPermission(
    permission: String
): Boolean = ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

/**
 * 检查用户是否配置，并且余额是否足够，如果余额不足，则弹出充值对话框
 *
 * @receiver
 * @param cost   本次需要的金币
 * @param commercializationReportData 报告页数据
 * @param action
 */
fun FragmentActivity.checkUserCost(cost: Int, commercializationReportData: CommercializationReportData?, action: () -> Unit) {
    // 检查用户是否配置，并且余额是否足够，如果余额不足，则弹出充值对话框
    checkUserCostInternal(cost, commercializationReportData, action, null, null, null)
}

/**
 * 金币检查内部实现。
 *
 * 检查被中断、未执行 [action] 时回调 [onActionSkipped]。
 */
private fun FragmentActivity.checkUserCostInternal(
    cost: Int,
    commercializationReportData: CommercializationReportData?,
    action: () -> Unit,
    cancelAction: (() -> Unit)?,
    onActionSkipped: (() -> Unit)?,
    onInsufficientCost: (() -> Unit)?,
    isRequestCurrent: () -> Boolean = { true },
) {
    // On every path where action and the recharge dialog are not reached, onActionSkipped is
    // invoked exactly once.
    Timber.b("checkUserCost")
    // Checked before login and network so that an unready price never triggers a query.
    if (cost < 0) {
        // cost为负表示价格尚未就绪
        Toast.makeText(this, "价格尚未就绪，请重试", Toast.LENGTH_SHORT).show()
        onActionSkipped?.invoke()
        return
    }
    if (!isRequestCurrent.invoke()) {
        onActionSkipped?.invoke()
        return
    }

    if (UserManager.hasToken()) {
        // Captured outside the coroutine so that an account switch during the query can be
        // detected after it returns.
        val userIdSnapshot = UserManager.userId
        val tokenSnapshot = UserManager.token
        lifecycleScope.launch {
            try {
                if (!isRequestCurrent.invoke()) {
                    // 协程开始执行前请求已失效，直接跳过
                    onActionSkipped?.invoke()
                    return@launch
                }
                val resp = HttpManager.controller.userDuration()
                // The request suspended, so validity and identity are checked again against
                // snapshots taken before launch.
                if (!isRequestCurrent.invoke() || userIdSnapshot != UserManager.userId || tokenSnapshot != UserManager.token) {
                    // 返回后重新校验当前态与用户身份，避免旧账号的额度用于新流程
                    onActionSkipped?.invoke()
                    return@launch
                }

                if (resp.success && resp.data != null) {
                    if (resp.data.isUnderageLimit) {
                        UnderageUpperLimitReminderDialog().show(
                            supportFragmentManager,
                            "UnderageUpperLimitReminderDialog"
                        )
                        // 未满 18 岁被拦截同样视为跳过
                        onActionSkipped?.invoke()
                        return@launch
                    }
                    if (notifyInsufficientUserCost(
                            cost,
                            (resp.data?.payBean ?: 0) + (resp.data?.freeBean ?: 0),
                            resp.success && resp.data != null,
                            onInsufficientCost
                        )
                    ) {
                        showInsufficientUserCost(
                            this@checkUserCostInternal,
                            cost,
                            commercializationReportData,
                            cancelAction,
                            onActionSkipped,
                            isRequestCurrent
                        )
                    } else {
                        // This is the last validity check, done just before running action.
                        if (!isRequestCurrent.invoke()) {
                            onActionSkipped?.invoke()
                            return@launch
                        }
                        action.invoke()
                    }
                } else {
                    // 请求失败或没有拿到数据
                    throw IllegalStateException("用户额度查询失败，请重试")
                }
            } catch (e: CancellationException) {
                // 协程被取消时先通知跳过，再继续传播取消
                onActionSkipped?.invoke()
                throw e
            } catch (e: Exception) {
                // 查询失败：请求仍有效时提示稍后重试
                if (!isRequestCurrent.invoke()) {
                    onActionSkipped?.invoke()
                    return@launch
                }
                e.printStackTrace()
                Toast.makeText(this@checkUserCostInternal, "请稍后重试", Toast.LENGTH_SHORT).show()
                onActionSkipped?.invoke()
            }
        }
    } else {
        // 未登陆
        LoginManager.startAuthActivityWithExtra(this, null)
        // The skip is reported at once; the outcome of login is not awaited.
        onActionSkipped?.invoke()
    }
}

/**
 * 带跳过回调与请求有效性校验的金币检查。
 */
fun FragmentActivity.checkUserCostWithSkip(
    cost: Int,
    commercializationReportData: CommercializationReportData?,
    cancelAction: (() -> Unit)? = null,
    onActionSkipped: (() -> Unit)? = null,
    onInsufficientCost: (() -> Unit)? = null,
    isRequestCurrent: () -> Boolean = { true },
    action: () -> Unit,
) {
    checkUserCostInternal(
        cost,
        commercializationReportData,
        action,
        cancelAction,
        onActionSkipped,
        onInsufficientCost,
        isRequestCurrent
    )
}
