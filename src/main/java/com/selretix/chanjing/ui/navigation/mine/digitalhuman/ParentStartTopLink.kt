/*
 * Stateless constraint that anchors an element at the parent's top-start corner. A single shared
 * object serves every caller.
 */
package com.selretix.chanjing.ui.navigation.mine.digitalhuman

import androidx.constraintlayout.compose.ConstrainScope

object ParentStartTopLink : (ConstrainScope) -> Unit{
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(scope.parent.top)
    }
}
