/*
 * Declares the Event storage contract: insert one, read all, delete many.
 */
package com.lannoza.reporter.db

import com.lannoza.reporter.entity.Event

interface EventDao {

    fun insert(event: Event): Long

    fun getAll(): List<Event>

    /**
     * @return 删除的条数
     */
    fun delete(eventList: List<Event>): Int
}
