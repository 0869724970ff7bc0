/*
 * Performs the same single-row lookup as resolvedPublicRuntimeRow: it binds skuId and a nullable
 * spuId into the caller's SQL, reads at most one row and maps columns 0 to 17 by position into a
 * PublicDigitalHumanResolvedRow. It returns null when the query yields no row. It is a suspend
 * function returning one value, and it closes its prepared statement in every case.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection

import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanResolvedRow

internal suspend fun resolvedPublicRuntimeRowFlow(
    connection: SQLiteConnection,
    sql: String,
    skuId: String,
    spuId: String?,
): PublicDigitalHumanResolvedRow? {
    // A fresh statement is prepared from sql on each call and is owned only by this function; the
    // connection stays open.
    val _stmt = connection.prepare(sql)
    try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, skuId)
        // The same spuId fills both the second and the third parameter.
        _argIndex = 2
        // With spuId null, both the second and third parameters become SQL NULL, so the bound
        // argument count never changes.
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
        // Only the first step's row is used; any further matching rows are never read.
        val _result: PublicDigitalHumanResolvedRow?
        if (_stmt.step()) {
            // skuId in the result is nullable because column 0 may hold NULL, regardless of the
            // bound skuId.
            val _tmpSkuId: String?
            if (_stmt.isNull(0)) {
                _tmpSkuId = null
            } else {
                _tmpSkuId = _stmt.getText(0)
            }
            // spuId, digitalHumanId and videoUrl come from columns 1 to 3 without a null check, so
            // the query must supply non-null text there.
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
                // getLong followed by toInt truncates to 32 bits; for example, a stored value of
                // 4294967298 maps to 2.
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
            // Columns 15 and 16 are required integers: skuStatus and showStatus are read directly
            // and never checked for NULL.
            val _tmpSkuStatus: Int
            _tmpSkuStatus = _stmt.getLong(15).toInt()
            val _tmpShowStatus: Int
            _tmpShowStatus = _stmt.getLong(16).toInt()
            val _tmpPreviewVideoUrl: String?
            if (_stmt.isNull(17)) {
                _tmpPreviewVideoUrl = null
            } else {
                _tmpPreviewVideoUrl = _stmt.getText(17)
            }
            // The constructor arguments follow the read order above, so reordering the SQL columns
            // would silently shift values; for example, column 17 must stay previewVideoUrl.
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
            // An empty result set is reported as null, not as an error.
            _result = null
        }
        return _result
    } finally {
        // The finally block closes the statement whether the function returns a row, returns null
        // or throws during binding or reading.
        _stmt.close()
    }
}
