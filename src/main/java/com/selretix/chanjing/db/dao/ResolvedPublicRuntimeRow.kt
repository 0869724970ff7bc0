/*
 * Runs a caller-supplied query on an open SQLite connection, binding skuId and a nullable spuId,
 * and maps at most the first result row into a PublicDigitalHumanResolvedRow. Columns are read by
 * fixed position 0 through 17, so the query's select list must keep that order. No row gives null.
 * The prepared statement is owned here and closed before the function returns or throws.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection

import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanResolvedRow

internal suspend fun resolvedPublicRuntimeRow(
    connection: SQLiteConnection,
    sql: String,
    skuId: String,
    spuId: String?,
): PublicDigitalHumanResolvedRow? {
    // The statement is prepared from the sql argument on every call; only the statement is closed
    // here, never the connection.
    val _stmt = connection.prepare(sql)
    try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, skuId)
        // The same spuId fills both the second and the third parameter.
        _argIndex = 2
        // A null spuId is bound as SQL NULL rather than skipped, so all three parameters are
        // always bound.
        if (spuId == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindText(_argIndex, spuId)
        }
        _argIndex = 3
        if (spuId == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindText(_argIndex, spuId)
        }
        // step is called only once, so when several rows match, only the first is mapped and the
        // rest are ignored.
        val _result: PublicDigitalHumanResolvedRow?
        if (_stmt.step()) {
            // Column 0 may be NULL, so the result's skuId can be null even though a non-null skuId
            // was bound.
            val _tmpSkuId: String?
            if (_stmt.isNull(0)) {
                _tmpSkuId = null
            } else {
                _tmpSkuId = _stmt.getText(0)
            }
            // Columns 1 to 3 are read with no null check, so the query must return non-null text
            // for spuId, digitalHumanId and videoUrl.
            val _tmpSpuId: String
            _tmpSpuId = _stmt.getText(1)
            val _tmpDigitalHumanId: String
            _tmpDigitalHumanId = _stmt.getText(2)
            val _tmpVideoUrl: String
            _tmpVideoUrl = _stmt.getText(3)
            val _tmpName: String?
            if (_stmt.isNull(4)) {
                _tmpName = null
            } else {
                _tmpName = _stmt.getText(4)
            }
            val _tmpSkuCode: String?
            if (_stmt.isNull(5)) {
                _tmpSkuCode = null
            } else {
                _tmpSkuCode = _stmt.getText(5)
            }
            val _tmpCover: String?
            if (_stmt.isNull(6)) {
                _tmpCover = null
            } else {
                _tmpCover = _stmt.getText(6)
            }
            val _tmpGender: Int?
            if (_stmt.isNull(7)) {
                _tmpGender = null
            } else {
                // Integer columns are read as Long and narrowed with toInt, which keeps only the
                // low 32 bits: a stored 4294967297 becomes 1.
                _tmpGender = _stmt.getLong(7).toInt()
            }
            val _tmpVoiceType: Int?
            if (_stmt.isNull(8)) {
                _tmpVoiceType = null
            } else {
                _tmpVoiceType = _stmt.getLong(8).toInt()
            }
            val _tmpShapeContext: String?
            if (_stmt.isNull(9)) {
                _tmpShapeContext = null
            } else {
                _tmpShapeContext = _stmt.getText(9)
            }
            val _tmpResolutionVideoUrl: String?
            if (_stmt.isNull(10)) {
                _tmpResolutionVideoUrl = null
            } else {
                _tmpResolutionVideoUrl = _stmt.getText(10)
            }
            val _tmpPersonalizeId: String?
            if (_stmt.isNull(11)) {
                _tmpPersonalizeId = null
            } else {
                _tmpPersonalizeId = _stmt.getText(11)
            }
            val _tmpAuthorizeStatus: Int?
            if (_stmt.isNull(12)) {
                _tmpAuthorizeStatus = null
            } else {
                _tmpAuthorizeStatus = _stmt.getLong(12).toInt()
            }
            val _tmpVideoSpecId: String?
            if (_stmt.isNull(13)) {
                _tmpVideoSpecId = null
            } else {
                _tmpVideoSpecId = _stmt.getText(13)
            }
            val _tmpRetryTime: Int?
            if (_stmt.isNull(14)) {
                _tmpRetryTime = null
            } else {
                _tmpRetryTime = _stmt.getLong(14).toInt()
            }
            val _tmpSkuStatus: Int
            // skuStatus and showStatus are non-null Ints, read straight from columns 15 and 16
            // with no null check.
            _tmpSkuStatus = _stmt.getLong(15).toInt()
            val _tmpShowStatus: Int
            _tmpShowStatus = _stmt.getLong(16).toInt()
            val _tmpPreviewVideoUrl: String?
            if (_stmt.isNull(17)) {
                _tmpPreviewVideoUrl = null
            } else {
                _tmpPreviewVideoUrl = _stmt.getText(17)
            }
            // Each argument takes the value read from the column at its matching position above;
            // for example, column 12 feeds authorizeStatus.
            _result =
                PublicDigitalHumanResolvedRow(
                    skuId = _tmpSkuId,
                    spuId = _tmpSpuId,
                    digitalHumanId = _tmpDigitalHumanId,
                    videoUrl = _tmpVideoUrl,
                    name = _tmpName,
                    skuCode = _tmpSkuCode,
                    cover = _tmpCover,
                    gender = _tmpGender,
                    voiceType = _tmpVoiceType,
                    shapeContext = _tmpShapeContext,
                    resolutionVideoUrl = _tmpResolutionVideoUrl,
                    personalizeId = _tmpPersonalizeId,
                    authorizeStatus = _tmpAuthorizeStatus,
                    videoSpecId = _tmpVideoSpecId,
                    retryTime = _tmpRetryTime,
                    skuStatus = _tmpSkuStatus,
                    showStatus = _tmpShowStatus,
                    previewVideoUrl = _tmpPreviewVideoUrl,
                )
        } else {
            // When no row matches, the function returns null rather than throwing.
            _result = null
        }
        return _result
    } finally {
        // Closing in finally releases the statement after a normal return and also when a bind,
        // step or read throws.
        _stmt.close()
    }
}
