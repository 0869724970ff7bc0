/*
 * Pairs an id with a name, both required non-null strings.
 */
package com.selretix.component.dh.entity

data class RenameEntity(val id:String,val name:String)
