/*
 * Binds one list item to a callback so it can run later without arguments.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

private class BoundArgumentAction(
    private val action: (DigitalHumanListItem) -> Unit,
    private val argument: DigitalHumanListItem
) : Function0<Unit> {
    @Override
    override fun invoke() {
        action(argument)
    }
}
