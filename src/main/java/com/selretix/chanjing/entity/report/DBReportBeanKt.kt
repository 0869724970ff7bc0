/*
 * Calls OAID() once, when the DBReportBeanKt class first loads, and keeps the result.
 */
@file:JvmName("DBReportBeanKt")

package com.selretix.chanjing.entity.report

import com.selretix.chanjing.ext.OAID

val OAID: String = OAID()
