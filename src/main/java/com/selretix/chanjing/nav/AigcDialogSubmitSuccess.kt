/*
 * Stateless singleton with no fields, so every reference yields one instance.
 */
package com.selretix.chanjing.nav

data object AigcDialogSubmitSuccess
