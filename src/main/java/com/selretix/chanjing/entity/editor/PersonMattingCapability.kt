package com.selretix.chanjing.entity.editor

val CUSTOM_DIGITAL_HUMAN_PERSON_TYPES: Set<String> = setOf("custom_specialty", "custom_flagship", "custom_base")

fun resolveMattingCapability(
    basicApiAgencyStatus: Int?,
    personType: String,
    isCustomPerson: Boolean,
    isPortraitAvailable: Boolean,
): PersonMattingCapability {
    if (personType.isBlank()) return PersonMattingCapability.UNAVAILABLE

    val isCustom = CUSTOM_DIGITAL_HUMAN_PERSON_TYPES.contains(personType)
    // Order matters: READY is checked first, needs isCustomPerson rather than set membership, and
    // wins over the other statuses. A null status reaches UNAVAILABLE.
    return when {
        basicApiAgencyStatus == 2 && isCustomPerson && isPortraitAvailable -> PersonMattingCapability.READY
        isCustom && basicApiAgencyStatus in setOf(0, 3, 11) -> PersonMattingCapability.TASK_REQUIRED
        isCustom && basicApiAgencyStatus == 1 -> PersonMattingCapability.PROCESSING
        else -> PersonMattingCapability.UNAVAILABLE
    }
}

/** Whether a person can be matted (background removed) in the editor, and what it takes. */
enum class PersonMattingCapability {
    /** Matting can be used right away. */
    READY,

    /** A matting task has to be started first. */
    TASK_REQUIRED,

    /** A matting task is running. */
    PROCESSING,

    /** The person cannot be matted. */
    UNAVAILABLE,
}
