/*
 * Singleton AigcDisclaimerResult value, distinct from AigcDisclaimerConfirmed, for matching in
 * when branches.
 */
package com.selretix.chanjing.nav

data object AigcDisclaimerDeclined : AigcDisclaimerResult
