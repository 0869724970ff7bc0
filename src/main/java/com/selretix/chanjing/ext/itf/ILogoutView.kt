/*
 * Edit, cancel and logout callbacks, none of which take arguments.
 */
package com.selretix.chanjing.ext.itf

interface ILogoutView {
    fun onEditClicked()
    fun onAvatarCancelClicked()
    fun onLogoutClicked()
}
