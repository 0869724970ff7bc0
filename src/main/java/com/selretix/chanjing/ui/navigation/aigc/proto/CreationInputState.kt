/*
 * Groups the inputs a creation starts from, defaulting to an empty prompt, no reference resources
 * and no digital person.
 */
package com.selretix.chanjing.ui.navigation.aigc.proto

import com.selretix.chanjing.net.dto.AigcCreationDigitalPerson

data class CreationInputState(
    val prompt: PromptContent = PromptContent(),
    val resources: List<ReferenceResource> = emptyList(),
    val digitalPerson: AigcCreationDigitalPerson? = null
)
