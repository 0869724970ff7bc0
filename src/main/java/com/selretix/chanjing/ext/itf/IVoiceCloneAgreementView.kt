/*
 * Cancel and agree callbacks, neither of which takes arguments.
 */
package com.selretix.chanjing.ext.itf

interface IVoiceCloneAgreementView {
    fun onCancelClicked()
    fun onAgreeClicked()
}
