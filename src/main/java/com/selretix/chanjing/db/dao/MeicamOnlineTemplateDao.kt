package com.selretix.chanjing.db.dao

/**
 * Declares no members, so implementing it requires nothing.
 */
interface MeicamOnlineTemplateDao
