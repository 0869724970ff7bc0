/*
 * Marker interface shared by the card layouts; its empty companion object lets extensions be
 * declared on ICard.Companion.
 */
package com.selretix.widget.layout.card

interface ICard {
    companion object
}
