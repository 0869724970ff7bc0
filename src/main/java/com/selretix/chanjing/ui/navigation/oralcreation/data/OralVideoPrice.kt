/*
 * Holds a price as a cost and an optional balance with value equality over both fields; a null
 * balance equals only another null balance and hashes as 0.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.data

class OralVideoPrice(
    val cost: Long,
    val balance: Long? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OralVideoPrice) return false

        if (cost != other.cost) return false
        if (balance != other.balance) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cost.hashCode()
        result = 31 * result + (balance?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OralVideoPrice(cost=$cost, balance=$balance)"
    }
}
