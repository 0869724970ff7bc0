/*
 * Builds a layout for three elements with the ids avatar, name and menu: the avatar sits at the
 * start, the name follows it, and the menu sits at the end, each centered vertically.
 */
package com.selretix.chanjing.ui.navigation.mine

import androidx.constraintlayout.compose.ConstraintSetScope

private object NoLoginConstraintSet : (ConstraintSetScope) -> Unit {
    override fun invoke(scope: ConstraintSetScope) {
        with(scope) {
            // These ids must match the layoutId given to the composables, or the constraints do
            // not reach them.
            val avatar = createRefFor("avatar")
            val name = createRefFor("name")
            val menu = createRefFor("menu")

            constrain(avatar, NoLoginAvatarConstraint)
            constrain(name, NoLoginNameConstraint(avatar))
            constrain(menu, NoLoginMenuConstraint)
        }
    }
}
