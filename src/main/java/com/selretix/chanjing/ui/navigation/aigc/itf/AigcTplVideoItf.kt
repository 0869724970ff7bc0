/*
 * Empty interface that declares no members, so implementers owe nothing.
 */
package com.selretix.chanjing.ui.navigation.aigc.itf

interface AigcTplVideoItf {

}
