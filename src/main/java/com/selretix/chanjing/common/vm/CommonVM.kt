/*
 * Open Koin ScopeViewModel base that other view models here extend.
 */
package com.selretix.chanjing.common.vm

import org.koin.viewmodel.scope.ScopeViewModel

open class CommonVM : ScopeViewModel() {
}
