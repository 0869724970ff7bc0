/*
 * Callbacks for template selection, cancel and dismiss, implemented inline by
 * ComposeTemplateDialogFragment.
 */
package com.selretix.chanjing.ui.navigation.dialog.template

import com.selretix.chanjing.entity.template.Template

interface TemplateDialogItf {
    fun onTemplateSelected(template: Template?)
    fun onCancel()
    fun onDismiss()
}
