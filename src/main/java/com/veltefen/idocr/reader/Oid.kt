package com.veltefen.idocr.reader

/** An object identifier in dotted form. */
class Oid(private val id: String) {
    init {
        require(id.matches(Regex("[0-2](\\.\\d+)+"))) { "not an object identifier: $id" }
    }

    fun branch(branchId: String): Oid = Oid("$id.$branchId")

    override fun toString(): String = id
}
