/*
 * Holds a page string and a font string with no behaviour.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.data

class OralTextResourcePolicy(val page: String, val font: String)
