/*
 * Reads rows for a caller-built raw query and turns each into a DigitalHumanListItemModel,
 * suspending while the database work runs. dhByFeedKey takes the DAO implementation and opens a
 * connection scope on its database. Inside that scope it prepares the query's SQL, binds the
 * query's own arguments and looks up every expected column by name once before walking the rows.
 * Each row is copied field by field, converting nullable text, integer and flag columns, and the
 * models are collected in row order. The statement is closed in a finally block whether the
 * mapping succeeds or throws.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.RoomRawQuery
import androidx.room3.util.getColumnIndexOrThrow
import androidx.room3.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.selretix.chanjing.db.pojo.dh.DigitalHumanListItemModel

/**
 * Any SQL may be passed in key, but its result set must expose every column named below, with the
 * types read here. The parameter called _connection is the DAO object, not a database connection.
 * An empty result gives an empty list, never null.
 */
internal suspend fun dhByFeedKey(_connection: MediaDao_Impl, key: RoomRawQuery): List<DigitalHumanListItemModel> {
    // Passes true and false as the read-only and in-transaction flags, so the block asks for a
    // read-only connection and opens no transaction. The lambda's own _connection parameter
    // shadows the DAO argument, so inside the block _connection means the SQLite connection; only
    // the __db access on this line uses the DAO.
    return performSuspending(_connection.__db, true, false, { _connection ->
      val _cursor: SQLiteStatement = _connection.prepare(key.sql)
      // Applies the raw query's own argument binder to the fresh statement. This must happen
      // before the first step(), since SQLite treats any unbound placeholder as NULL.
      key.getBindingFunction().invoke(_cursor)
      try {
        // Column positions are resolved by name once, before any row is read, so the loop below
        // uses plain indexes. If the result set lacks a name, getColumnIndexOrThrow throws here;
        // for example, a SELECT without selected fails before any model is built.
        val _cursorIndexOfValue: Int = getColumnIndexOrThrow(_cursor, "value")
        val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
        val _cursorIndexOfSubTitle: Int = getColumnIndexOrThrow(_cursor, "subTitle")
        val _cursorIndexOfLogo: Int = getColumnIndexOrThrow(_cursor, "logo")
        val _cursorIndexOfTab: Int = getColumnIndexOrThrow(_cursor, "tab")
        val _cursorIndexOfIntroduction: Int = getColumnIndexOrThrow(_cursor, "introduction")
        val _cursorIndexOfImgList: Int = getColumnIndexOrThrow(_cursor, "imgList")
        val _cursorIndexOfLowerLineList: Int = getColumnIndexOrThrow(_cursor, "lowerLineList")
        val _cursorIndexOfMinutePrice: Int = getColumnIndexOrThrow(_cursor, "minutePrice")
        val _cursorIndexOfRouteParam: Int = getColumnIndexOrThrow(_cursor, "routeParam")
        val _cursorIndexOfVideoDemo: Int = getColumnIndexOrThrow(_cursor, "videoDemo")
        val _cursorIndexOfVideoDemoIntro: Int = getColumnIndexOrThrow(_cursor, "videoDemoIntro")
        val _cursorIndexOfTipsContent: Int = getColumnIndexOrThrow(_cursor, "tipsContent")
        val _cursorIndexOfFigureHotCount: Int = getColumnIndexOrThrow(_cursor, "figureHotCount")
        val _cursorIndexOfFigureLimitedTimeFreeStatus: Int = getColumnIndexOrThrow(_cursor, "figureLimitedTimeFreeStatus")
        val _cursorIndexOfVideoCount: Int = getColumnIndexOrThrow(_cursor, "videoCount")
        val _cursorIndexOfCustomRatioVideoCount: Int = getColumnIndexOrThrow(_cursor, "customRatioVideoCount")
        val _cursorIndexOfImgUrl: Int = getColumnIndexOrThrow(_cursor, "imgUrl")
        val _cursorIndexOfCommodityId: Int = getColumnIndexOrThrow(_cursor, "commodityId")
        val _cursorIndexOfCommodityPrice: Int = getColumnIndexOrThrow(_cursor, "commodityPrice")
        val _cursorIndexOfCommodityFullPrice: Int = getColumnIndexOrThrow(_cursor, "commodityFullPrice")
        val _cursorIndexOfCommodityGroupId: Int = getColumnIndexOrThrow(_cursor, "commodityGroupId")
        val _cursorIndexOfCommodityGroupImg: Int = getColumnIndexOrThrow(_cursor, "commodityGroupImg")
        val _cursorIndexOfCommodityGroupName: Int = getColumnIndexOrThrow(_cursor, "commodityGroupName")
        val _cursorIndexOfFigureCount: Int = getColumnIndexOrThrow(_cursor, "figureCount")
        val _cursorIndexOfAudioManCount: Int = getColumnIndexOrThrow(_cursor, "audioManCount")
        val _cursorIndexOfCoverUrl: Int = getColumnIndexOrThrow(_cursor, "coverUrl")
        val _cursorIndexOfBgc: Int = getColumnIndexOrThrow(_cursor, "bgc")
        val _cursorIndexOfMinute: Int = getColumnIndexOrThrow(_cursor, "minute")
        val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
        val _cursorIndexOfBizType: Int = getColumnIndexOrThrow(_cursor, "bizType")
        val _cursorIndexOfNeedCharge: Int = getColumnIndexOrThrow(_cursor, "needCharge")
        val _cursorIndexOfAudioManName: Int = getColumnIndexOrThrow(_cursor, "audioManName")
        val _cursorIndexOfClothesName: Int = getColumnIndexOrThrow(_cursor, "clothesName")
        val _cursorIndexOfSupplement: Int = getColumnIndexOrThrow(_cursor, "supplement")
        val _cursorIndexOfVoice: Int = getColumnIndexOrThrow(_cursor, "voice")
        val _cursorIndexOfExt: Int = getColumnIndexOrThrow(_cursor, "ext")
        val _cursorIndexOfBuyType: Int = getColumnIndexOrThrow(_cursor, "buyType")
        val _cursorIndexOfMediaQuality: Int = getColumnIndexOrThrow(_cursor, "mediaQuality")
        val _cursorIndexOfSupportRatioList: Int = getColumnIndexOrThrow(_cursor, "supportRatioList")
        val _cursorIndexOfFigureType: Int = getColumnIndexOrThrow(_cursor, "figureType")
        val _cursorIndexOfStateName: Int = getColumnIndexOrThrow(_cursor, "stateName")
        val _cursorIndexOfSelected: Int = getColumnIndexOrThrow(_cursor, "selected")
        // Collects models in the order step() yields rows. Nothing is sorted or deduplicated here,
        // so ordering comes only from the SQL.
        val _result: MutableList<DigitalHumanListItemModel> = mutableListOf()
        // step() returns false once the rows run out, so a query with zero matches skips the loop
        // and returns the empty list.
        while (_cursor.step()) {
          val _item: DigitalHumanListItemModel
          // The first six text columns are read without an isNull check because the model takes
          // them as non-null String; a NULL in any of them is not turned into Kotlin null here.
          val _tmpValue: String
          _tmpValue = _cursor.getText(_cursorIndexOfValue)
          val _tmpType: String
          _tmpType = _cursor.getText(_cursorIndexOfType)
          val _tmpId: String
          _tmpId = _cursor.getText(_cursorIndexOfId)
          val _tmpTitle: String
          _tmpTitle = _cursor.getText(_cursorIndexOfTitle)
          val _tmpSubTitle: String
          _tmpSubTitle = _cursor.getText(_cursorIndexOfSubTitle)
          val _tmpLogo: String
          _tmpLogo = _cursor.getText(_cursorIndexOfLogo)
          // From here on, each nullable text column follows the same pattern: isNull is checked
          // first so a SQL NULL becomes Kotlin null instead of being read as text.
          val _tmpTab: String?
          if (_cursor.isNull(_cursorIndexOfTab)) {
            _tmpTab = null
          } else {
            _tmpTab = _cursor.getText(_cursorIndexOfTab)
          }
          val _tmpIntroduction: String?
          if (_cursor.isNull(_cursorIndexOfIntroduction)) {
            _tmpIntroduction = null
          } else {
            _tmpIntroduction = _cursor.getText(_cursorIndexOfIntroduction)
          }
          val _tmpImgList: String?
          if (_cursor.isNull(_cursorIndexOfImgList)) {
            _tmpImgList = null
          } else {
            _tmpImgList = _cursor.getText(_cursorIndexOfImgList)
          }
          val _tmpLowerLineList: String?
          if (_cursor.isNull(_cursorIndexOfLowerLineList)) {
            _tmpLowerLineList = null
          } else {
            _tmpLowerLineList = _cursor.getText(_cursorIndexOfLowerLineList)
          }
          val _tmpMinutePrice: String?
          if (_cursor.isNull(_cursorIndexOfMinutePrice)) {
            _tmpMinutePrice = null
          } else {
            _tmpMinutePrice = _cursor.getText(_cursorIndexOfMinutePrice)
          }
          val _tmpRouteParam: String?
          if (_cursor.isNull(_cursorIndexOfRouteParam)) {
            _tmpRouteParam = null
          } else {
            _tmpRouteParam = _cursor.getText(_cursorIndexOfRouteParam)
          }
          val _tmpVideoDemo: String?
          if (_cursor.isNull(_cursorIndexOfVideoDemo)) {
            _tmpVideoDemo = null
          } else {
            _tmpVideoDemo = _cursor.getText(_cursorIndexOfVideoDemo)
          }
          val _tmpVideoDemoIntro: String?
          if (_cursor.isNull(_cursorIndexOfVideoDemoIntro)) {
            _tmpVideoDemoIntro = null
          } else {
            _tmpVideoDemoIntro = _cursor.getText(_cursorIndexOfVideoDemoIntro)
          }
          val _tmpTipsContent: String?
          if (_cursor.isNull(_cursorIndexOfTipsContent)) {
            _tmpTipsContent = null
          } else {
            _tmpTipsContent = _cursor.getText(_cursorIndexOfTipsContent)
          }
          // Integer columns come back as Long and are narrowed with toInt(), which keeps only the
          // low 32 bits. So 42 stays 42, but 4294967338 (2^32 + 42) would also become 42.
          val _tmpFigureHotCount: Int
          _tmpFigureHotCount = _cursor.getLong(_cursorIndexOfFigureHotCount).toInt()
          val _tmpFigureLimitedTimeFreeStatus: Boolean
          val _tmp: Int
          // Flags are stored as integers and mapped by a non-zero test, so 1 or 2 give true and
          // only 0 gives false. There is no null check, matching the model's non-null Boolean.
          _tmp = _cursor.getLong(_cursorIndexOfFigureLimitedTimeFreeStatus).toInt()
          _tmpFigureLimitedTimeFreeStatus = _tmp != 0
          val _tmpVideoCount: Int
          _tmpVideoCount = _cursor.getLong(_cursorIndexOfVideoCount).toInt()
          val _tmpCustomRatioVideoCount: Int
          _tmpCustomRatioVideoCount = _cursor.getLong(_cursorIndexOfCustomRatioVideoCount).toInt()
          val _tmpImgUrl: String?
          if (_cursor.isNull(_cursorIndexOfImgUrl)) {
            _tmpImgUrl = null
          } else {
            _tmpImgUrl = _cursor.getText(_cursorIndexOfImgUrl)
          }
          val _tmpCommodityId: String?
          if (_cursor.isNull(_cursorIndexOfCommodityId)) {
            _tmpCommodityId = null
          } else {
            _tmpCommodityId = _cursor.getText(_cursorIndexOfCommodityId)
          }
          // Prices are read as Double straight from the column, with no null check or rounding.
          val _tmpCommodityPrice: Double
          _tmpCommodityPrice = _cursor.getDouble(_cursorIndexOfCommodityPrice)
          val _tmpCommodityFullPrice: Double
          _tmpCommodityFullPrice = _cursor.getDouble(_cursorIndexOfCommodityFullPrice)
          val _tmpCommodityGroupId: Int
          _tmpCommodityGroupId = _cursor.getLong(_cursorIndexOfCommodityGroupId).toInt()
          val _tmpCommodityGroupImg: String?
          if (_cursor.isNull(_cursorIndexOfCommodityGroupImg)) {
            _tmpCommodityGroupImg = null
          } else {
            _tmpCommodityGroupImg = _cursor.getText(_cursorIndexOfCommodityGroupImg)
          }
          val _tmpCommodityGroupName: String?
          if (_cursor.isNull(_cursorIndexOfCommodityGroupName)) {
            _tmpCommodityGroupName = null
          } else {
            _tmpCommodityGroupName = _cursor.getText(_cursorIndexOfCommodityGroupName)
          }
          val _tmpFigureCount: Int
          _tmpFigureCount = _cursor.getLong(_cursorIndexOfFigureCount).toInt()
          val _tmpAudioManCount: Int
          _tmpAudioManCount = _cursor.getLong(_cursorIndexOfAudioManCount).toInt()
          val _tmpCoverUrl: String?
          if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
            _tmpCoverUrl = null
          } else {
            _tmpCoverUrl = _cursor.getText(_cursorIndexOfCoverUrl)
          }
          val _tmpBgc: String?
          if (_cursor.isNull(_cursorIndexOfBgc)) {
            _tmpBgc = null
          } else {
            _tmpBgc = _cursor.getText(_cursorIndexOfBgc)
          }
          val _tmpMinute: Double
          _tmpMinute = _cursor.getDouble(_cursorIndexOfMinute)
          val _tmpSource: String?
          if (_cursor.isNull(_cursorIndexOfSource)) {
            _tmpSource = null
          } else {
            _tmpSource = _cursor.getText(_cursorIndexOfSource)
          }
          val _tmpBizType: String?
          if (_cursor.isNull(_cursorIndexOfBizType)) {
            _tmpBizType = null
          } else {
            _tmpBizType = _cursor.getText(_cursorIndexOfBizType)
          }
          // needCharge is the one nullable flag: a NULL column stays null, 0 becomes false and any
          // other value becomes true. This lets callers tell an unset charge flag apart from
          // false.
          val _tmpNeedCharge: Boolean?
          val _tmp_1: Int?
          if (_cursor.isNull(_cursorIndexOfNeedCharge)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfNeedCharge).toInt()
          }
          _tmpNeedCharge = _tmp_1?.let { it != 0 }
          val _tmpAudioManName: String?
          if (_cursor.isNull(_cursorIndexOfAudioManName)) {
            _tmpAudioManName = null
          } else {
            _tmpAudioManName = _cursor.getText(_cursorIndexOfAudioManName)
          }
          val _tmpClothesName: String?
          if (_cursor.isNull(_cursorIndexOfClothesName)) {
            _tmpClothesName = null
          } else {
            _tmpClothesName = _cursor.getText(_cursorIndexOfClothesName)
          }
          val _tmpSupplement: String?
          if (_cursor.isNull(_cursorIndexOfSupplement)) {
            _tmpSupplement = null
          } else {
            _tmpSupplement = _cursor.getText(_cursorIndexOfSupplement)
          }
          val _tmpVoice: String?
          if (_cursor.isNull(_cursorIndexOfVoice)) {
            _tmpVoice = null
          } else {
            _tmpVoice = _cursor.getText(_cursorIndexOfVoice)
          }
          val _tmpExt: String?
          if (_cursor.isNull(_cursorIndexOfExt)) {
            _tmpExt = null
          } else {
            _tmpExt = _cursor.getText(_cursorIndexOfExt)
          }
          // buyType and mediaQuality are non-null Int, so they skip the isNull check and are
          // narrowed from Long like the counts above.
          val _tmpBuyType: Int
          _tmpBuyType = _cursor.getLong(_cursorIndexOfBuyType).toInt()
          val _tmpMediaQuality: Int
          _tmpMediaQuality = _cursor.getLong(_cursorIndexOfMediaQuality).toInt()
          val _tmpSupportRatioList: String?
          if (_cursor.isNull(_cursorIndexOfSupportRatioList)) {
            _tmpSupportRatioList = null
          } else {
            _tmpSupportRatioList = _cursor.getText(_cursorIndexOfSupportRatioList)
          }
          val _tmpFigureType: String?
          if (_cursor.isNull(_cursorIndexOfFigureType)) {
            _tmpFigureType = null
          } else {
            _tmpFigureType = _cursor.getText(_cursorIndexOfFigureType)
          }
          val _tmpStateName: String?
          if (_cursor.isNull(_cursorIndexOfStateName)) {
            _tmpStateName = null
          } else {
            _tmpStateName = _cursor.getText(_cursorIndexOfStateName)
          }
          // selected is converted like the earlier non-null flags: no null check, and non-zero
          // means true.
          val _tmpSelected: Boolean
          val _tmp_2: Int
          _tmp_2 = _cursor.getLong(_cursorIndexOfSelected).toInt()
          _tmpSelected = _tmp_2 != 0
          // Arguments are positional, so their order must match the model's constructor exactly.
          // Adding a column means adding its lookup, its read and its argument here in the same
          // position. Otherwise values land in the wrong fields, or the code fails to compile
          // where the types differ.
          _item = DigitalHumanListItemModel(_tmpValue,_tmpType,_tmpId,_tmpTitle,_tmpSubTitle,_tmpLogo,_tmpTab,_tmpIntroduction,_tmpImgList,_tmpLowerLineList,_tmpMinutePrice,_tmpRouteParam,_tmpVideoDemo,_tmpVideoDemoIntro,_tmpTipsContent,_tmpFigureHotCount,_tmpFigureLimitedTimeFreeStatus,_tmpVideoCount,_tmpCustomRatioVideoCount,_tmpImgUrl,_tmpCommodityId,_tmpCommodityPrice,_tmpCommodityFullPrice,_tmpCommodityGroupId,_tmpCommodityGroupImg,_tmpCommodityGroupName,_tmpFigureCount,_tmpAudioManCount,_tmpCoverUrl,_tmpBgc,_tmpMinute,_tmpSource,_tmpBizType,_tmpNeedCharge,_tmpAudioManName,_tmpClothesName,_tmpSupplement,_tmpVoice,_tmpExt,_tmpBuyType,_tmpMediaQuality,_tmpSupportRatioList,_tmpFigureType,_tmpStateName,_tmpSelected)
          _result.add(_item)
        }
        // The list is the lambda's value, which performSuspending hands back as the function's
        // result.
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or a read throws
        // part-way through the rows.
        _cursor.close()
      }
    })
  }
