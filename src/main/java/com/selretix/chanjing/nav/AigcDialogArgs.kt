/*
 * Empty marker interface that declares no members for implementers to provide.
 */
package com.selretix.chanjing.nav

interface AigcDialogArgs
