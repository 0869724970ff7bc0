package com.selretix.chanjing.entity.project

// Stores the formatted time in the project's transient tags map, replacing it when it is missing or read-only.
fun setFormattedTime(project: VideoProject, formattedTime: String) {
    val field = VideoProject::class.java.getDeclaredField("tags")
    field.isAccessible = true
    @Suppress("UNCHECKED_CAST")
    val tags = field.get(project) as? MutableMap<String, Any> ?: mutableMapOf()
    tags["formattedTime"] = formattedTime
    // Writing the map back matters only when a fresh map was created above.
    field.set(project, tags)
}
