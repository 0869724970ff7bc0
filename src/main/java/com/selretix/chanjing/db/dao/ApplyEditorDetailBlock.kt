package com.selretix.chanjing.db.dao

import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanEditorDetailParams

// Runs the DAO's own default implementation, not the transactional override.
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName")
internal suspend fun DigitalHumanCatalogDao_Impl.`applyEditorDetailBlock`(detail: PublicDigitalHumanEditorDetailParams) {
                // This DAO is passed in explicitly, so the DAO calls inside the default body run
                // against this instance.
                return DigitalHumanCatalogDao.applyEditorDetail(this, detail)
            }
