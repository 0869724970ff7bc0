/*
 * Declares an object named TemplateDialogFragments that has no members.
 */
package com.selretix.chanjing.ui.navigation.dialog.template

object TemplateDialogFragments
