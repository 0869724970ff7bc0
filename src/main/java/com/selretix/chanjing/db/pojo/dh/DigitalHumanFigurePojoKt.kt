/*
 * Two lists of the same four figure type names in different orders.
 */
@file:JvmName("DigitalHumanFigurePojoKt")

package com.selretix.chanjing.db.pojo.dh

val digitalHumanPreviewFigureTypePriority: List<String> = listOf("whole_body", "sit_body", "origin", "circle_view")

/**
 * Swaps the first and last entries of the list above.
 */
val digitalHumanPreviewFigureTypePriorityAlter: List<String> =
    listOf("circle_view", "sit_body", "origin", "whole_body")
