/*
 * Singleton AigcDisclaimerResult value; as a data object it gets a readable toString and equals.
 */
package com.selretix.chanjing.nav

data object AigcDisclaimerConfirmed : AigcDisclaimerResult
