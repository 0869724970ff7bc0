/*
 * Collects the text request for the given type and id, passing each state to ObtainTextCollector,
 * which dispatches successes to the view model.
 */
package com.selretix.component.dh.vm

class ObtainTextBlock(
    private val viewModel: DhAuthorizationViewModel,
    private val id: String,
    private val type: Int,
) {

    suspend fun execute() {
        viewModel.repository.obtainText(type = type, id = id).collect(ObtainTextCollector(viewModel))
    }
}
