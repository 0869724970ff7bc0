/*
 * Marker interface with no members; findPersonById checks for it.
 */
package com.selretix.chanjing.ui.notice

interface INoticeFragment
