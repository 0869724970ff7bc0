/*
 * Shows a template picker whose TemplateCheck nav key is decoded from JSON in the arguments
 * bundle. Content hands TemplateDialog an inline callback object. Picking a template asks for
 * overwrite confirmation before downloading, cancel dismisses, and dismissing clears the playing
 * item.
 */
package com.selretix.chanjing.ui.navigation.dialog.template

import android.os.Bundle

import androidx.compose.runtime.Composable
import androidx.fragment.app.DialogFragment

import com.selretix.chanjing.entity.template.Template
import com.selretix.chanjing.nav.NavGraphRoutes
import com.selretix.chanjing.nav.TemplateCheck
import com.selretix.chanjing.ui.navigation.dialog.ComposeDialogFragment
import com.selretix.chanjing.ui.navigation.dialog.dialogNavKeyJson

import kotlinx.serialization.decodeFromString

import org.koin.compose.viewmodel.koinViewModel

/**
 * 模板选择弹窗
 */
class ComposeTemplateDialogFragment : ComposeDialogFragment<TemplateCheck>() {

    @Composable
    override fun Content(fragment: DialogFragment, navKey: TemplateCheck) {
        // Scoped to the activity, so this TemplateDialogRp is shared with the activity's other
        // users and is not cleared when this dialog is dismissed.
        val rp = koinViewModel<TemplateDialogRp>(viewModelStoreOwner = fragment.requireActivity())
        TemplateDialog(
            check = navKey,
            rp = rp,
            itf = object : TemplateDialogItf {
                override fun onTemplateSelected(template: Template?) {
                    // A null selection opens no confirmation and leaves the picker open.
                    if (template == null) return
                    // The download starts only after the overwrite is confirmed, with the dialog
                    // dismissed first.
                    TemplateOverwriteConfirmDialog().apply {
                        stateHolder = {
                            fragment.dismiss()
                            rp.startPrepareDownload(template, fragment.requireActivity())
                        }
                    }.showIn(fragment.requireActivity())
                }

                override fun onCancel() {
                    fragment.dismiss()
                }

                override fun onDismiss() {
                    // 弹窗关闭时清除正在播放的条目
                    rp.setPlayingItem(null)
                }
            }
        )
    }

    /**
     * Decodes the key with the shared dialogNavKeyJson format.
     */
    override fun parseNavRoutes(bundle: Bundle): NavGraphRoutes {
        val json = bundle.getString("arg_nav_key_json")
        if (json != null) {
            return dialogNavKeyJson.decodeFromString<TemplateCheck>(json)
        }
        // A missing key throws IllegalStateException naming TemplateCheck.
        error("Missing dialog navKey json for " + TemplateCheck::class.simpleName)
    }

    companion object
}
