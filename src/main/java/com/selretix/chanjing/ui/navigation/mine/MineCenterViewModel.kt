package com.selretix.chanjing.ui.navigation.mine

/**
 * This returns a new list and never changes the input. Toggling "b" in [a, b] removes every "b"
 * and gives [a]. Toggling "c" in [a] appends it and gives [a, c].
 */
fun toggle(projectId: String, selectedProjectIds: List<String>): ArrayList<String> =
    if (selectedProjectIds.contains(projectId)) {
        selectedProjectIds.filterTo(ArrayList()) { it != projectId }
    } else {
        ArrayList(selectedProjectIds).apply { add(projectId) }
    }
