package com.selretix.chanjing.ui.navigation.oralcreation.vm

/** Reference to OralTextController.deleteSelected, kept as a callable action. */
private class DeleteSelectedTextAction(
    private val receiver: OralTextController,
) : () -> Unit {
    /**
     * Lets deleteSelected be passed wherever a () -> Unit is expected.
     */
    override fun invoke() {
        receiver.deleteSelected()
    }
}
