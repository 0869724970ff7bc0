/*
 * AppListScreenItf declares no members, so implementing it requires nothing.
 */
package com.selretix.chanjing.ui.navigation.comfyui.itf

interface AppListScreenItf
