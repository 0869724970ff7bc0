/*
 * Defines the step-by-step Room schema migrations for the app's SQLite database, plus a helper
 * that builds Retrofit clients. Each Migration object moves the schema from its start version to
 * its end version by running SQL on the SQLiteConnection it is given. APP_MIGRATIONS collects them
 * in one list, inline steps first and the named top-level ones after. Many steps rebuild a table
 * the same way: create a `_new` copy, insert the old rows, drop the old table, rename the copy and
 * recreate its indexes. The 32→33 and 33→34 steps end with checkForeignKeys, which fails the
 * migration if any row breaks a foreign key.
 */
package com.selretix.chanjing.di

import android.util.Log
import androidx.room3.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.selretix.chanjing.db.pojo.dh.DigitalHumanFigurePojo
import com.selretix.chanjing.ext.SmartConverterFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.ParameterizedType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Adds two template tables and one column. Existing aigcTask rows get clientId set to the empty
 * string, because the new NOT NULL column carries that default.
 */
val MIGRATION_30_31 = object : Migration(30, 31) {
    override suspend fun migrate(connection: SQLiteConnection) {
        // editorTpl uses objectKey as its primary key. The unique index created next also forbids
        // two rows with the same numeric id.
        connection.execSQL(
            """
                CREATE TABLE IF NOT EXISTS `editorTpl` (
                    `objectKey` TEXT NOT NULL,
                    `id` INTEGER NOT NULL,
                    `name` TEXT NOT NULL,
                    `previewImg` TEXT NOT NULL,
                    `videoUrl` TEXT NOT NULL,
                    `direction` TEXT NOT NULL,
                    PRIMARY KEY(`objectKey`)
                )
            """.trimIndent()
        )
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_editorTpl_id` ON `editorTpl` (`id`)")

        // A teamTemplateRef row hangs off the objects row with the same key, so deleting that
        // objects row cascades to the reference. Because the constraint is DEFERRABLE INITIALLY
        // DEFERRED, SQLite checks it only at commit. targetId and taskType are the only nullable
        // columns.
        connection.execSQL(
            """
                CREATE TABLE IF NOT EXISTS `teamTemplateRef` (
                    `objectKey` TEXT NOT NULL,
                    `templateId` INTEGER NOT NULL,
                    `userId` INTEGER NOT NULL,
                    `epId` TEXT NOT NULL,
                    `templateType` INTEGER NOT NULL,
                    `targetId` TEXT,
                    `taskType` INTEGER,
                    `name` TEXT NOT NULL,
                    `previewImg` TEXT NOT NULL,
                    `videoUrl` TEXT NOT NULL,
                    `direction` TEXT NOT NULL,
                    PRIMARY KEY(`objectKey`),
                    FOREIGN KEY(`objectKey`) REFERENCES `objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED
                )
            """.trimIndent()
        )
        // This unique index makes (userId, epId, templateType, templateId) a second key beside
        // objectKey. Storing the same template twice for one user, ep and type fails even when the
        // objectKey differs.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_teamTemplateRef_userId_epId_templateType_templateId` ON `teamTemplateRef` (`userId`, `epId`, `templateType`, `templateId`)")
        // These three columns are also the leading prefix of the unique index above, so lookups
        // filtering on them have two usable indexes.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_teamTemplateRef_userId_epId_templateType` ON `teamTemplateRef` (`userId`, `epId`, `templateType`)")
        // targetId is nullable, so this index also holds every row whose targetId is NULL.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_teamTemplateRef_targetId` ON `teamTemplateRef` (`targetId`)")

        // Without quotes the column name still resolves the same way. Tasks stored before this
        // step read back an empty clientId.
        connection.execSQL("ALTER TABLE aigcTask ADD COLUMN clientId TEXT NOT NULL DEFAULT ''")
    }
}

/**
 * Only adds columns. Existing rows get '' for inputPlaceholder, the text '[]' for refResources and
 * richPrompt, and NULL for digitalPerson, which is the only nullable one.
 */
val MIGRATION_31_32 = object : Migration(31, 32) {
    override suspend fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `aigcModel` ADD COLUMN `inputPlaceholder` TEXT NOT NULL DEFAULT ''")
        // The default is the literal two-character text '[]', so readers that parse this column as
        // a JSON list see an empty list for old tasks.
        connection.execSQL("ALTER TABLE `aigcTask` ADD COLUMN `refResources` TEXT NOT NULL DEFAULT '[]'")
        connection.execSQL("ALTER TABLE `aigcTask` ADD COLUMN `richPrompt` TEXT NOT NULL DEFAULT '[]'")
        connection.execSQL("ALTER TABLE `aigcTask` ADD COLUMN `digitalPerson` TEXT DEFAULT NULL")
    }
}

/**
 * Splits the digital-human catalog apart. Figures stored as JSON text move into their own
 * digitalHumanFigure table, SKU fields move into publicDigitalHumanSku, and digitalHumanPojo is
 * rebuilt without the legacy columns. New SPU, favorite and editor aggregate tables start empty.
 * Everything that needs the old columns is read first, into a Kotlin list or into temp tables,
 * because the rebuild drops those columns. A parse error, a blank or duplicate figure id, or any
 * foreign-key violation at the end throws and aborts the step.
 */
val MIGRATION_32_33 = object : Migration(32, 33) {
    override suspend fun migrate(connection: SQLiteConnection) {
        // Describes List<DigitalHumanFigurePojo> as a runtime type, so Moshi can look up an
        // adapter for the whole list and not just for one element.
        val figureListType: ParameterizedType =
            Types.newParameterizedType(List::class.java, DigitalHumanFigurePojo::class.java)
        // KotlinJsonAdapterFactory is registered with addLast. Moshi's built-in adapters for
        // lists, strings and numbers are tried first, and the reflective Kotlin adapter handles
        // DigitalHumanFigurePojo itself.
        val digitalHumanFigureAdapter: JsonAdapter<List<DigitalHumanFigurePojo>> = Moshi.Builder()
            .addLast(KotlinJsonAdapterFactory())
            .build()
            .adapter(figureListType)
        // The SQL filter skips rows whose figures text is exactly '' or '[]', so those never reach
        // the parser and get no figure rows. The result stays in memory until digitalHumanPojo has
        // been rebuilt and digitalHumanFigure exists.
        val legacyFigures = connection.prepare(
            "SELECT `id`, `figures` FROM `digitalHumanPojo` WHERE `figures` <> '' AND `figures` <> '[]'"
        ).use { statement ->
            buildList {
                // step returns true once per matching row and false when the rows run out, which
                // ends the loop.
                while (statement.step()) {
                    // Column 0 is the person id. It becomes the personId of every figure row
                    // written later, and it must match an id in the rebuilt digitalHumanPojo.
                    val personId = statement.getText(0)
                    // fromJson returns null for the JSON text null, and orEmpty turns that into an
                    // empty roster that is dropped a few lines below. Malformed JSON throws out of
                    // migrate.
                    val figures = digitalHumanFigureAdapter.fromJson(statement.getText(1)).orEmpty()
                    // require throws IllegalArgumentException, which fails the whole migration
                    // rather than skipping this one person.
                    require(figures.none { it.id.isBlank() }) {
                        "Legacy digital-human Figure has a blank identity"
                    }
                    // Duplicates are found by comparing the number of distinct ids with the roster
                    // size. For ids a, b, a the set holds 2 against 3 figures, so this throws. Ids
                    // must be unique per person because (personId, figureId) is the primary key of
                    // digitalHumanFigure.
                    require(figures.map { it.id }.toSet().size == figures.size) {
                        "Legacy digital-human Figure roster has duplicate identities"
                    }
                    // Only persons with at least one parsed figure are kept. A roster that parses
                    // to an empty list adds nothing.
                    if (figures.isNotEmpty()) {
                        add(LegacyDigitalHumanFigures(personId, figures))
                    }
                }
            }
        }
        // Counts the SKU ids that more than one distinct person id uses. NULL, empty and all-space
        // skuIds are excluded by the TRIM/COALESCE test. For example, sku S on persons p1 and p2
        // plus sku T on p3 alone gives a count of 1.
        val ambiguousSkuIdentityCount = connection.prepare(
            """
                SELECT COUNT(*)
                FROM (
                    SELECT `skuId`
                    FROM `digitalHumanPojo`
                    WHERE TRIM(COALESCE(`skuId`, '')) <> ''
                    GROUP BY `skuId`
                    HAVING COUNT(DISTINCT `id`) > 1
                )
            """.trimIndent()
        ).use { statement ->
            check(statement.step())
            // An aggregate COUNT(*) with no outer GROUP BY always yields exactly one row, so the
            // check on step() holds and column 0 is the count.
            statement.getLong(0)
        }
        // Ambiguous SKUs are only logged here. The temp table built next leaves them out, so they
        // are not migrated to publicDigitalHumanSku.
        if (ambiguousSkuIdentityCount > 0L) {
            Log.w(
                "DigitalHumanMigration",
                "Skipping $ambiguousSkuIdentityCount ambiguous legacy public SKU identities"
            )
        }
        // Takes a snapshot of every tag link before digitalHumanPojo is dropped. It is written
        // back with INSERT OR IGNORE after the rebuild, so links lost during the rebuild return
        // and links still present are not doubled.
        connection.execSQL("CREATE TEMP TABLE `legacyDhTagsCross` AS SELECT `dhTagId`, `dhId` FROM `dhTagsCross`")
        // Copies the SKU fields that the rebuilt digitalHumanPojo loses, renaming id to personId.
        // A row qualifies when its trimmed skuId is non-empty and no other person shares that
        // skuId. The subquery only returns non-blank skuIds, so it never yields NULL; a NULL would
        // make NOT IN evaluate to NULL and exclude every row.
        connection.execSQL(
            """
                CREATE TEMP TABLE `legacyPublicDigitalHumanSku` AS
                SELECT
                    `skuId`, `id` AS `personId`, `name`, `url`, `picUrl`, `webpUrl`,
                    `width`, `height`, `defaultAudioManId`, `gender`, `formatType`
                FROM `digitalHumanPojo` AS `legacy`
                WHERE TRIM(COALESCE(`legacy`.`skuId`, '')) <> ''
                  AND `legacy`.`skuId` NOT IN (
                      SELECT `ambiguous`.`skuId`
                      FROM `digitalHumanPojo` AS `ambiguous`
                      WHERE TRIM(COALESCE(`ambiguous`.`skuId`, '')) <> ''
                      GROUP BY `ambiguous`.`skuId`
                      HAVING COUNT(DISTINCT `ambiguous`.`id`) > 1
                  )
            """.trimIndent()
        )
        // Issued before the table rebuild and paired with foreign_keys=ON just before the final
        // foreign-key check.
        connection.execSQL("PRAGMA foreign_keys=OFF")

        // Rebuild digitalHumanPojo without the legacy skuId, fav, formatType,
        // showType and figures columns.
        connection.execSQL(
            """
                CREATE TABLE IF NOT EXISTS `digitalHumanPojo_new` (
                    `id` TEXT NOT NULL,
                    `name` TEXT NOT NULL DEFAULT '',
                    `url` TEXT,
                    `picUrl` TEXT,
                    `webpUrl` TEXT,
                    `width` INTEGER,
                    `height` INTEGER,
                    `audioManId` TEXT,
                    `defaultAudioManId` TEXT,
                    `gender` TEXT,
                    `personType` TEXT,
                    `grade` INTEGER,
                    `digitalPersonType` INTEGER,
                    `type` TEXT,
                    `agencyStatus` INTEGER NOT NULL DEFAULT -1,
                    `transparentStatus` INTEGER NOT NULL DEFAULT -1,
                    `transparentTaskId` TEXT,
                    `isCustom` INTEGER NOT NULL DEFAULT 0,
                    `isFigureRosterComplete` INTEGER NOT NULL DEFAULT 0,
                    PRIMARY KEY(`id`),
                    FOREIGN KEY(`id`) REFERENCES `objects`(`id`)
                        ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED
                )
            """.trimIndent()
        )
        // Every old row is copied. A NULL agencyStatus or transparentStatus becomes -1 and a NULL
        // isCustom becomes 0, to satisfy the NOT NULL columns. isFigureRosterComplete starts at 0
        // for every person. The skuId, fav, formatType, showType and figures values survive only
        // in the temp tables and the in-memory figure list.
        connection.execSQL(
            """
                INSERT INTO `digitalHumanPojo_new` (
                    `id`, `name`, `url`, `picUrl`, `webpUrl`, `width`, `height`,
                    `audioManId`, `defaultAudioManId`, `gender`, `personType`, `grade`,
                    `digitalPersonType`, `type`, `agencyStatus`, `transparentStatus`,
                    `transparentTaskId`, `isCustom`, `isFigureRosterComplete`
                )
                SELECT
                    `id`, `name`, `url`, `picUrl`, `webpUrl`, `width`, `height`,
                    `audioManId`, `defaultAudioManId`, `gender`, `personType`, `grade`,
                    `digitalPersonType`, `type`, COALESCE(`agencyStatus`, -1),
                    COALESCE(`transparentStatus`, -1), `transparentTaskId`,
                    COALESCE(`isCustom`, 0), 0
                FROM `digitalHumanPojo`
            """.trimIndent()
        )
        // Dropping the table also drops its indexes, so the name index is recreated after the
        // rename. The fav index is not recreated, since its column no longer exists.
        connection.execSQL("DROP TABLE `digitalHumanPojo`")
        // After the rename, foreign keys created later that reference `digitalHumanPojo` point at
        // the rebuilt table.
        connection.execSQL("ALTER TABLE `digitalHumanPojo_new` RENAME TO `digitalHumanPojo`")
        // Recreated under the same name, so queries that use the name index keep working.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_digitalHumanPojo_name` ON `digitalHumanPojo` (`name`)")

        // Starts empty, because no SPU rows are derived from the legacy data. defaultSkuId and
        // skuCount are nullable, and the two completeness flags start at 0.
        connection.execSQL(
            """
                CREATE TABLE IF NOT EXISTS `publicDigitalHumanSpu` (
                    `spuId` TEXT NOT NULL,
                    `name` TEXT NOT NULL DEFAULT '',
                    `url` TEXT NOT NULL DEFAULT '',
                    `picUrl` TEXT NOT NULL DEFAULT '',
                    `webpUrl` TEXT NOT NULL DEFAULT '',
                    `width` INTEGER NOT NULL DEFAULT 0,
                    `height` INTEGER NOT NULL DEFAULT 0,
                    `gender` TEXT NOT NULL DEFAULT '',
                    `grade` INTEGER NOT NULL DEFAULT 0,
                    `description` TEXT NOT NULL DEFAULT '',
                    `scene` TEXT NOT NULL DEFAULT '',
                    `originPrice` INTEGER NOT NULL DEFAULT 0,
                    `avoidanceRange` TEXT NOT NULL DEFAULT '',
                    `agencyStatus` INTEGER NOT NULL DEFAULT -1,
                    `supportMaxResolution` TEXT NOT NULL DEFAULT '',
                    `defaultSkuId` TEXT,
                    `skuCount` INTEGER,
                    `isSkuRosterComplete` INTEGER NOT NULL DEFAULT 0,
                    `isDetailComplete` INTEGER NOT NULL DEFAULT 0,
                    PRIMARY KEY(`spuId`)
                )
            """.trimIndent()
        )
        // spuId and personId are nullable and are set to NULL when the referenced SPU or person is
        // deleted, so a SKU outlives both. The personId key resolves against the rebuilt
        // digitalHumanPojo, which holds every old person id.
        connection.execSQL(
            """
                CREATE TABLE IF NOT EXISTS `publicDigitalHumanSku` (
                    `skuId` TEXT NOT NULL,
                    `spuId` TEXT,
                    `personId` TEXT,
                    `detailOrder` INTEGER,
                    `name` TEXT NOT NULL DEFAULT '',
                    `url` TEXT NOT NULL DEFAULT '',
                    `picUrl` TEXT NOT NULL DEFAULT '',
                    `webpUrl` TEXT NOT NULL DEFAULT '',
                    `width` INTEGER NOT NULL DEFAULT 0,
                    `height` INTEGER NOT NULL DEFAULT 0,
                    `defaultAudioManId` TEXT NOT NULL DEFAULT '',
                    `gender` TEXT NOT NULL DEFAULT '',
                    `circleViewUrl` TEXT NOT NULL DEFAULT '',
                    `text` TEXT NOT NULL DEFAULT '',
                    `bgId` TEXT NOT NULL DEFAULT '',
                    `originPrice` INTEGER NOT NULL DEFAULT 0,
                    `formatType` INTEGER NOT NULL DEFAULT 0,
                    PRIMARY KEY(`skuId`),
                    FOREIGN KEY(`spuId`) REFERENCES `publicDigitalHumanSpu`(`spuId`)
                        ON UPDATE NO ACTION ON DELETE SET NULL DEFERRABLE INITIALLY DEFERRED,
                    FOREIGN KEY(`personId`) REFERENCES `digitalHumanPojo`(`id`)
                        ON UPDATE NO ACTION ON DELETE SET NULL DEFERRABLE INITIALLY DEFERRED
                )
            """.trimIndent()
        )
        // Supports listing an SPU's SKUs in detailOrder. For rows migrated here both columns are
        // NULL.
        connection.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_publicDigitalHumanSku_spuId_detailOrder` " +
                "ON `publicDigitalHumanSku` (`spuId`, `detailOrder`)"
        )
        // Lets SKUs be found from a person, and speeds up the SET NULL action when a person row is
        // deleted.
        connection.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_publicDigitalHumanSku_personId` " +
                "ON `publicDigitalHumanSku` (`personId`)"
        )
        // Migrated SKUs have no SPU and no detailOrder yet. NULL text and number fields are
        // replaced with '' and 0 to meet the NOT NULL columns. Each skuId appears once in the temp
        // table, because only skuIds held by a single person were kept and id is the primary key
        // of digitalHumanPojo. That keeps this insert within the skuId primary key.
        connection.execSQL(
            """
                INSERT INTO `publicDigitalHumanSku` (
                    `skuId`, `spuId`, `personId`, `detailOrder`, `name`, `url`, `picUrl`,
                    `webpUrl`, `width`, `height`, `defaultAudioManId`, `gender`, `formatType`
                )
                SELECT
                    `skuId`, NULL, `personId`, NULL, COALESCE(`name`, ''),
                    COALESCE(`url`, ''), COALESCE(`picUrl`, ''), COALESCE(`webpUrl`, ''),
                    COALESCE(`width`, 0), COALESCE(`height`, 0),
                    COALESCE(`defaultAudioManId`, ''), COALESCE(`gender`, ''),
                    COALESCE(`formatType`, 0)
                FROM `legacyPublicDigitalHumanSku`
            """.trimIndent()
        )
        // Favorites are stored per account and SKU, and are removed along with their SKU. The
        // table starts empty; values from the dropped fav column are not copied into it.
        connection.execSQL(
            """
                CREATE TABLE IF NOT EXISTS `publicDigitalHumanSkuFavorite` (
                    `accountId` INTEGER NOT NULL,
                    `skuId` TEXT NOT NULL,
                    `isFavorite` INTEGER NOT NULL,
                    PRIMARY KEY(`accountId`, `skuId`),
                    FOREIGN KEY(`skuId`) REFERENCES `publicDigitalHumanSku`(`skuId`)
                        ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED
                )
            """.trimIndent()
        )
        // Indexes the child side of the SKU foreign key, so the cascade on SKU deletion can find
        // favorites without scanning the table.
        connection.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_publicDigitalHumanSkuFavorite_skuId` " +
                "ON `publicDigitalHumanSkuFavorite` (`skuId`)"
        )
        // Created empty here. The 33→34 step drops it and recreates it with a narrower shape.
        connection.execSQL(
            """
                CREATE TABLE IF NOT EXISTS `editorPublicAggregate` (
                    `scopeKey` TEXT NOT NULL,
                    `aggregateKey` TEXT NOT NULL,
                    `reportedId` TEXT NOT NULL,
                    `canonicalSpuId` TEXT,
                    `kind` TEXT NOT NULL,
                    `defaultPersonId` TEXT NOT NULL,
                    `name` TEXT NOT NULL DEFAULT '',
                    `url` TEXT NOT NULL DEFAULT '',
                    `picUrl` TEXT NOT NULL DEFAULT '',
                    `webpUrl` TEXT NOT NULL DEFAULT '',
                    `width` INTEGER NOT NULL DEFAULT 0,
                    `height` INTEGER NOT NULL DEFAULT 0,
                    `gender` TEXT NOT NULL DEFAULT '',
                    `grade` INTEGER NOT NULL DEFAULT 0,
                    `memberCount` INTEGER NOT NULL DEFAULT 0,
                    `isRosterComplete` INTEGER NOT NULL DEFAULT 0,
                    PRIMARY KEY(`scopeKey`, `aggregateKey`)
                )
            """.trimIndent()
        )
        // Allows lookups of a scope's aggregates by their default person.
        connection.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_editorPublicAggregate_scopeKey_defaultPersonId` " +
                "ON `editorPublicAggregate` (`scopeKey`, `defaultPersonId`)"
        )
        connection.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_editorPublicAggregate_canonicalSpuId` " +
                "ON `editorPublicAggregate` (`canonicalSpuId`)"
        )
        // Holds the member rows of an aggregate. They are removed with their aggregate through the
        // composite (scopeKey, aggregateKey) foreign key.
        connection.execSQL(
            """
                CREATE TABLE IF NOT EXISTS `editorPublicAggregatePerson` (
                    `scopeKey` TEXT NOT NULL,
                    `aggregateKey` TEXT NOT NULL,
                    `personId` TEXT NOT NULL,
                    `memberOrder` INTEGER NOT NULL,
                    `name` TEXT NOT NULL DEFAULT '',
                    `url` TEXT NOT NULL DEFAULT '',
                    `picUrl` TEXT NOT NULL DEFAULT '',
                    `webpUrl` TEXT NOT NULL DEFAULT '',
                    `width` INTEGER NOT NULL DEFAULT 0,
                    `height` INTEGER NOT NULL DEFAULT 0,
                    `defaultAudioManId` TEXT NOT NULL DEFAULT '',
                    `gender` TEXT NOT NULL DEFAULT '',
                    `personType` TEXT NOT NULL DEFAULT '',
                    `grade` INTEGER NOT NULL DEFAULT 0,
                    `runtimeType` TEXT NOT NULL DEFAULT '',
                    `transparentStatus` INTEGER NOT NULL DEFAULT -1,
                    PRIMARY KEY(`scopeKey`, `aggregateKey`, `personId`),
                    FOREIGN KEY(`scopeKey`, `aggregateKey`)
                        REFERENCES `editorPublicAggregate`(`scopeKey`, `aggregateKey`)
                        ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED
                )
            """.trimIndent()
        )
        // Returns an aggregate's members ordered by memberOrder. Unlike the 33→34 version, this
        // index does not enforce uniqueness.
        connection.execSQL(
            "CREATE INDEX IF NOT EXISTS " +
                "`index_editorPublicAggregatePerson_scopeKey_aggregateKey_memberOrder` " +
                "ON `editorPublicAggregatePerson` (`scopeKey`, `aggregateKey`, `memberOrder`)"
        )
        connection.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_editorPublicAggregatePerson_personId` " +
                "ON `editorPublicAggregatePerson` (`personId`)"
        )
        // Holds one row per (person, figure), removed when the person is deleted. detailOrder
        // stores the figure's display position and is indexed together with personId.
        connection.execSQL(
            """
                CREATE TABLE IF NOT EXISTS `digitalHumanFigure` (
                    `personId` TEXT NOT NULL,
                    `figureId` TEXT NOT NULL,
                    `picPath` TEXT NOT NULL DEFAULT '',
                    `webpPath` TEXT NOT NULL DEFAULT '',
                    `type` TEXT NOT NULL DEFAULT '',
                    `url` TEXT NOT NULL DEFAULT '',
                    `width` INTEGER NOT NULL DEFAULT 0,
                    `height` INTEGER NOT NULL DEFAULT 0,
                    `detailOrder` INTEGER NOT NULL DEFAULT 0,
                    `status` INTEGER NOT NULL DEFAULT 0,
                    `originVideoDuration` REAL NOT NULL DEFAULT 0.0,
                    `previewVideoUrl` TEXT NOT NULL DEFAULT '',
                    `previewLipUrl` TEXT NOT NULL DEFAULT '',
                    `transparentVideoUrl` TEXT NOT NULL DEFAULT '',
                    `transparentCoverUrl` TEXT NOT NULL DEFAULT '',
                    `transparentPreviewUrl` TEXT NOT NULL DEFAULT '',
                    PRIMARY KEY(`personId`, `figureId`),
                    FOREIGN KEY(`personId`) REFERENCES `digitalHumanPojo`(`id`)
                        ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED
                )
            """.trimIndent()
        )
        connection.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_digitalHumanFigure_personId_detailOrder` " +
                "ON `digitalHumanFigure` (`personId`, `detailOrder`)"
        )
        // Writes each parsed figure, preparing and closing one statement per figure. When order is
        // negative, detailOrder falls back to the figure's position in the list, so orders -1, 5,
        // -1 become 0, 5, 2. Every personId comes from a legacy row that was copied into the
        // rebuilt digitalHumanPojo, so the foreign key holds.
        legacyFigures.forEach { legacy ->
            legacy.figures.forEachIndexed { index, figure ->
                connection.prepare(
                    """
                        INSERT INTO `digitalHumanFigure` (
                            `personId`, `figureId`, `picPath`, `webpPath`, `type`, `url`, `width`,
                            `height`, `detailOrder`, `status`, `originVideoDuration`, `previewVideoUrl`,
                            `previewLipUrl`, `transparentVideoUrl`, `transparentCoverUrl`,
                            `transparentPreviewUrl`
                        ) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
                    """.trimIndent()
                ).use { statement ->
                    statement.bindText(1, legacy.personId)
                    // Text columns are bound as given. The NOT NULL columns of digitalHumanFigure
                    // require non-null values from the parsed figure.
                    statement.bindText(2, figure.id)
                    statement.bindText(3, figure.picPath)
                    statement.bindText(4, figure.webpPath)
                    statement.bindText(5, figure.type)
                    statement.bindText(6, figure.url)
                    // width and height are bound as integers. Columns 7 through 11 are numeric,
                    // and originVideoDuration goes into a REAL column.
                    statement.bindInt(7, figure.width)
                    statement.bindInt(8, figure.height)
                    // A negative order falls back to the position in the legacy list.
                    statement.bindInt(9, figure.order.takeIf { it >= 0 } ?: index)
                    statement.bindInt(10, figure.status)
                    statement.bindDouble(11, figure.originVideoDuration)
                    statement.bindText(12, figure.previewVideoUrl)
                    statement.bindText(13, figure.previewLipUrl)
                    statement.bindText(14, figure.transparentVideoUrl)
                    statement.bindText(15, figure.transparentCoverUrl)
                    statement.bindText(16, figure.transparentPreviewUrl)
                    // step executes the INSERT; its Boolean result is not used. The surrounding
                    // use block closes the statement afterwards.
                    statement.step()
                }
            }
        }

        // OR IGNORE skips any snapshot row that conflicts with a row already in dhTagsCross, so
        // restoring the links never fails on a duplicate.
        connection.execSQL(
            "INSERT OR IGNORE INTO `dhTagsCross` (`dhTagId`, `dhId`) " +
                "SELECT `dhTagId`, `dhId` FROM `legacyDhTagsCross`"
        )
        // Temp tables otherwise live for the rest of the connection. Dropping both leaves nothing
        // behind once the step ends.
        connection.execSQL("DROP TABLE `legacyDhTagsCross`")
        connection.execSQL("DROP TABLE `legacyPublicDigitalHumanSku`")
        // Re-enabled before the check, so later work on this connection runs with enforcement
        // requested again.
        connection.execSQL("PRAGMA foreign_keys=ON")
        // Throws IllegalStateException if any row in the database breaks a foreign key, which
        // aborts this step.
        connection.checkForeignKeys()
    }
}

/**
 * Removes every cached editor aggregate, along with the feed, page feed and object rows that point
 * to it. It then recreates the two aggregate tables keyed by aggregateKey alone, with no scope.
 * Any aggregate data has to be fetched again after this step.
 */
val MIGRATION_33_34 = object : Migration(33, 34) {
    override suspend fun migrate(connection: SQLiteConnection) {
        // Clear the feed entries and objects of the old aggregate rows before
        // rebuilding the aggregate tables.
        connection.execSQL(
            """
                CREATE TEMP TABLE `legacyEditorAggregateFeedKey` AS
                SELECT DISTINCT `scopeKey` AS `feedKey` FROM `editorPublicAggregate`
                UNION
                SELECT DISTINCT `feedKey` FROM `feed`
                WHERE `itemId` LIKE 'dh:editor:aggregate:%'
            """.trimIndent()
        )
        // Feed keys are the union of the old aggregate scope keys and the keys of every feed that
        // held an aggregate item, and UNION removes duplicates. pageFeed is cleared for all of
        // these keys, including entries that are not aggregates.
        connection.execSQL(
            "DELETE FROM `pageFeed` WHERE `feedKey` IN (SELECT `feedKey` FROM `legacyEditorAggregateFeedKey`)"
        )
        // Deletes every entry under the collected keys, plus any aggregate item stored under an
        // unrelated key.
        connection.execSQL(
            "DELETE FROM `feed` WHERE `feedKey` IN (SELECT `feedKey` FROM `legacyEditorAggregateFeedKey`) OR `itemId` LIKE 'dh:editor:aggregate:%'"
        )
        // Objects are matched either by their feed column or by the aggregate id prefix, so rows
        // written under either convention are removed.
        connection.execSQL(
            "DELETE FROM `objects` WHERE `feed` = 'editorPublicAggregate' OR `id` LIKE 'dh:editor:aggregate:%'"
        )
        // The person table is dropped first, because it references editorPublicAggregate.
        connection.execSQL("DROP TABLE `editorPublicAggregatePerson`")
        connection.execSQL("DROP TABLE `editorPublicAggregate`")
        // scopeKey, defaultPersonId, memberCount and isRosterComplete are gone. aggregateKey alone
        // is now the primary key, so one aggregate exists per key across all scopes.
        connection.execSQL(
            """
                CREATE TABLE IF NOT EXISTS `editorPublicAggregate` (
                    `aggregateKey` TEXT NOT NULL,
                    `reportedId` TEXT NOT NULL,
                    `canonicalSpuId` TEXT,
                    `kind` TEXT NOT NULL,
                    `name` TEXT NOT NULL DEFAULT '',
                    `url` TEXT NOT NULL DEFAULT '',
                    `picUrl` TEXT NOT NULL DEFAULT '',
                    `webpUrl` TEXT NOT NULL DEFAULT '',
                    `width` INTEGER NOT NULL DEFAULT 0,
                    `height` INTEGER NOT NULL DEFAULT 0,
                    `gender` TEXT NOT NULL DEFAULT '',
                    `grade` INTEGER NOT NULL DEFAULT 0,
                    PRIMARY KEY(`aggregateKey`)
                )
            """.trimIndent()
        )
        // Recreated because dropping the old table removed its indexes.
        connection.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_editorPublicAggregate_canonicalSpuId` " +
                "ON `editorPublicAggregate` (`canonicalSpuId`)"
        )
        // Members now carry only the aggregate key, the person id and an order; person details
        // come from digitalHumanPojo. Deleting either the aggregate or the person removes the
        // membership row.
        connection.execSQL(
            """
                CREATE TABLE IF NOT EXISTS `editorPublicAggregatePerson` (
                    `aggregateKey` TEXT NOT NULL,
                    `personId` TEXT NOT NULL,
                    `memberOrder` INTEGER NOT NULL,
                    PRIMARY KEY(`aggregateKey`, `personId`),
                    FOREIGN KEY(`aggregateKey`) REFERENCES `editorPublicAggregate`(`aggregateKey`)
                        ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED,
                    FOREIGN KEY(`personId`) REFERENCES `digitalHumanPojo`(`id`)
                        ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED
                )
            """.trimIndent()
        )
        // Unique, so two members of one aggregate cannot share a memberOrder, unlike the
        // non-unique index of version 33.
        connection.execSQL(
            "CREATE UNIQUE INDEX IF NOT EXISTS " +
                "`index_editorPublicAggregatePerson_aggregateKey_memberOrder` " +
                "ON `editorPublicAggregatePerson` (`aggregateKey`, `memberOrder`)"
        )
        // Indexes the child side of the person foreign key, so the cascade from digitalHumanPojo
        // can find memberships quickly.
        connection.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_editorPublicAggregatePerson_personId` " +
                "ON `editorPublicAggregatePerson` (`personId`)"
        )
        // Dropped once the deletes above have used the collected keys.
        connection.execSQL("DROP TABLE `legacyEditorAggregateFeedKey`")
        // This step does not toggle foreign_keys. The check still covers the whole database, and
        // the two new tables start empty.
        connection.checkForeignKeys()
    }
}

/**
 * Nullable column, so existing tasks read NULL.
 */
val MIGRATION_35_36 = object : Migration(35, 36) {
    override suspend fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `aigcTask` ADD COLUMN `creationMetadata` TEXT DEFAULT NULL")
    }
}

/**
 * Existing models get an empty creationModeCode.
 */
val MIGRATION_36_37 = object : Migration(36, 37) {
    override suspend fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `aigcModel` ADD COLUMN `creationModeCode` TEXT NOT NULL DEFAULT ''")
    }
}

/**
 * The complete list of steps handed to Room, which chains them by start and end version to reach
 * the current schema. The named migrations are appended after the inline ones, in ascending order.
 */
val APP_MIGRATIONS: List<Migration> = buildList {
    // Both columns are nullable, so existing projects get NULL for each.
    add(object : Migration(4, 5) {
        override suspend fun migrate(connection: SQLiteConnection) {
            connection.execSQL("ALTER TABLE video_project ADD COLUMN lastAlbumVideoPath TEXT")
            connection.execSQL("ALTER TABLE video_project ADD COLUMN coverUrl TEXT")
        }
    })

    // IF NOT EXISTS lets this step run against a database that already has the table. It stores
    // string values under a text primary key.
    add(object : Migration(5, 6) {
        override suspend fun migrate(connection: SQLiteConnection) {
            connection.execSQL("CREATE TABLE IF NOT EXISTS room_kv_entity(value_key TEXT NOT NULL PRIMARY KEY, value_str TEXT)")
        }
    })

    // runCatching catches any exception from the ALTER and discards it. The step completes even if
    // the statement fails, for example when videoSource already exists.
    add(object : Migration(7, 8) {
        override suspend fun migrate(connection: SQLiteConnection) {
            runCatching {
                connection.execSQL("ALTER TABLE video_project ADD COLUMN videoSource TEXT")
            }
        }
    })

    // Same pattern: a failing ALTER, such as one on an existing workflowExpired column, is
    // swallowed. Otherwise existing rows get 0.
    add(object : Migration(8, 9) {
        override suspend fun migrate(connection: SQLiteConnection) {
            runCatching {
                connection.execSQL("ALTER TABLE comfyTask ADD COLUMN workflowExpired INTEGER NOT NULL DEFAULT 0")
            }
        }
    })

    // Seeds the row with id 'context', a NULL userToken and idxMainPage 0. OR IGNORE leaves an
    // existing row untouched, and runCatching discards any other failure.
    add(object : Migration(10, 11) {
        override suspend fun migrate(connection: SQLiteConnection) {
            runCatching {
                connection.execSQL(
                    """
                        INSERT OR IGNORE INTO context (id, userToken, idxMainPage)
                        VALUES ('context', NULL, 0)
                    """.trimIndent()
                )
            }
        }
    })

    // Runs the ALTER only when comfyApp lacks appKey, so running it on a table that already has
    // the column does not fail.
    add(object : Migration(12, 13) {
        override suspend fun migrate(connection: SQLiteConnection) {
            // Only add appKey when the column is still missing.
            var columnExists = false
            connection.prepare("PRAGMA table_info(comfyApp)").use { statement ->
                while (statement.step()) {
                    if (statement.getText(1) == "appKey") {
                        columnExists = true
                        // break leaves only the while loop. The use block still closes the
                        // statement.
                        break
                    }
                }
            }
            if (!columnExists) {
                // Existing apps get an empty appKey.
                connection.execSQL("ALTER TABLE comfyApp ADD COLUMN appKey TEXT NOT NULL DEFAULT ''")
            }
        }
    })

    // Rebuilds digitalHumanPojo with figures, an agencyStatus default and isCustom. The copy below
    // writes the literals -1 and '' for every row, so no previous agencyStatus or figures value is
    // read. A NULL isCustom becomes 0.
    add(object : Migration(14, 15) {
        override suspend fun migrate(connection: SQLiteConnection) {
            connection.execSQL("PRAGMA foreign_keys=OFF")

            // Create new table with updated schema including agencyStatus default.
            connection.execSQL(
                """
                    CREATE TABLE IF NOT EXISTS `digitalHumanPojo_new` (
                        `id` TEXT NOT NULL,
                        `name` TEXT NOT NULL,
                        `url` TEXT,
                        `picUrl` TEXT,
                        `webpUrl` TEXT,
                        `width` INTEGER,
                        `height` INTEGER,
                        `audioManId` TEXT,
                        `defaultAudioManId` TEXT,
                        `gender` TEXT,
                        `personType` TEXT,
                        `fav` INTEGER NOT NULL,
                        `grade` INTEGER,
                        `digitalPersonType` INTEGER,
                        `formatType` INTEGER,
                        `type` TEXT,
                        `agencyStatus` INTEGER NOT NULL DEFAULT -1,
                        `figures` TEXT NOT NULL DEFAULT '',
                        `isCustom` INTEGER NOT NULL DEFAULT 0,
                        PRIMARY KEY(`id`),
                        FOREIGN KEY(`id`) REFERENCES `objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED
                    )
                """.trimIndent()
            )

            // Copy data from old table.
            connection.execSQL(
                """
                    INSERT INTO `digitalHumanPojo_new` (
                        `id`, `name`, `url`, `picUrl`, `webpUrl`, `width`, `height`,
                        `audioManId`, `defaultAudioManId`, `gender`, `personType`, `fav`,
                        `grade`, `digitalPersonType`, `formatType`, `type`,
                        `agencyStatus`, `figures`, `isCustom`
                    )
                    SELECT
                        `id`, `name`, `url`, `picUrl`, `webpUrl`, `width`, `height`,
                        `audioManId`, `defaultAudioManId`, `gender`, `personType`, `fav`,
                        `grade`, `digitalPersonType`, `formatType`, `type`,
                        -1, '', COALESCE(`isCustom`, 0)
                    FROM `digitalHumanPojo`
                """.trimIndent()
            )

            // Replace old table
            connection.execSQL("DROP TABLE `digitalHumanPojo`")
            // With the old table gone, the copy takes over its name. The next lines restore the
            // indexes that DROP TABLE removed.
            connection.execSQL("ALTER TABLE `digitalHumanPojo_new` RENAME TO `digitalHumanPojo`")

            // Recreate indices
            connection.execSQL("CREATE INDEX IF NOT EXISTS `index_digitalHumanPojo_name` ON `digitalHumanPojo` (`name`)")
            // Indexes fav alongside name. The 32→33 rebuild drops this column together with its
            // index.
            connection.execSQL("CREATE INDEX IF NOT EXISTS `index_digitalHumanPojo_fav` ON `digitalHumanPojo` (`fav`)")

            connection.execSQL("PRAGMA foreign_keys=ON")
        }
    })

    // Rebuilds digitalHumanPojo to add transparentStatus and transparentTaskId. Existing
    // agencyStatus values are kept, with NULL mapped to -1. Every row gets transparentStatus -1
    // and transparentTaskId NULL, and a NULL figures value becomes ''.
    add(object : Migration(15, 16) {
        override suspend fun migrate(connection: SQLiteConnection) {
            connection.execSQL("PRAGMA foreign_keys=OFF")

            // Recreate digitalHumanPojo with the transparentStatus and transparentTaskId columns.
            connection.execSQL(
                """
                    CREATE TABLE IF NOT EXISTS `digitalHumanPojo_new` (
                        `id` TEXT NOT NULL,
                        `name` TEXT NOT NULL,
                        `url` TEXT,
                        `picUrl` TEXT,
                        `webpUrl` TEXT,
                        `width` INTEGER,
                        `height` INTEGER,
                        `audioManId` TEXT,
                        `defaultAudioManId` TEXT,
                        `gender` TEXT,
                        `personType` TEXT,
                        `fav` INTEGER NOT NULL,
                        `grade` INTEGER,
                        `digitalPersonType` INTEGER,
                        `formatType` INTEGER,
                        `type` TEXT,
                        `agencyStatus` INTEGER NOT NULL DEFAULT -1,
                        `transparentStatus` INTEGER NOT NULL DEFAULT -1,
                        `transparentTaskId` TEXT,
                        `figures` TEXT NOT NULL DEFAULT '',
                        `isCustom` INTEGER NOT NULL DEFAULT 0,
                        PRIMARY KEY(`id`),
                        FOREIGN KEY(`id`) REFERENCES `objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED
                    )
                """.trimIndent()
            )

            // The SELECT lists the literals -1 and NULL in the positions of the two new columns.
            // The order of the column lists must match exactly for each value to land in the right
            // column.
            connection.execSQL(
                """
                    INSERT INTO `digitalHumanPojo_new` (
                        `id`, `name`, `url`, `picUrl`, `webpUrl`, `width`, `height`,
                        `audioManId`, `defaultAudioManId`, `gender`, `personType`, `fav`,
                        `grade`, `digitalPersonType`, `formatType`, `type`, `agencyStatus`,
                        `transparentStatus`, `transparentTaskId`, `figures`, `isCustom`
                    )
                    SELECT
                        `id`, `name`, `url`, `picUrl`, `webpUrl`, `width`, `height`,
                        `audioManId`, `defaultAudioManId`, `gender`, `personType`, `fav`,
                        `grade`, `digitalPersonType`, `formatType`, `type`, COALESCE(`agencyStatus`, -1),
                        -1, NULL, COALESCE(`figures`, ''), COALESCE(`isCustom`, 0)
                    FROM `digitalHumanPojo`
                """.trimIndent()
            )

            // Dropping the old table also removes its indexes, which are recreated right after the
            // rename.
            connection.execSQL("DROP TABLE `digitalHumanPojo`")
            connection.execSQL("ALTER TABLE `digitalHumanPojo_new` RENAME TO `digitalHumanPojo`")
            connection.execSQL("CREATE INDEX IF NOT EXISTS `index_digitalHumanPojo_name` ON `digitalHumanPojo` (`name`)")
            connection.execSQL("CREATE INDEX IF NOT EXISTS `index_digitalHumanPojo_fav` ON `digitalHumanPojo` (`fav`)")

            connection.execSQL("PRAGMA foreign_keys=ON")
        }
    })

    add(object : Migration(16, 17) {
        override suspend fun migrate(connection: SQLiteConnection) {
            // Nullable, so existing digital humans get a NULL showType.
            connection.execSQL("ALTER TABLE digitalHumanPojo ADD COLUMN showType TEXT")
        }
    })

    add(object : Migration(17, 18) {
        override suspend fun migrate(connection: SQLiteConnection) {
            // Existing audio rows get an empty lang.
            connection.execSQL("ALTER TABLE audioPojo ADD COLUMN lang TEXT NOT NULL DEFAULT ''")
        }
    })

    // Discards every media tag and every tag link for audio and digital humans, then recreates
    // tags as two levels: parentMediaTag and mediaTag pointing to a parent through pId. Tags must
    // be fetched again after this step.
    add(object : Migration(18, 19) {
        override suspend fun migrate(connection: SQLiteConnection) {
            connection.execSQL("PRAGMA foreign_keys=OFF")

            // Delete all mediaTag records and their associations
            connection.execSQL("DELETE FROM audioTagsCross")
            // Clears all digital-human tag links, not only those of particular tags.
            connection.execSQL("DELETE FROM dhTagsCross")
            // Removes the two cached tag-list feeds so they do not point at deleted tags.
            connection.execSQL("DELETE FROM feed WHERE feedKey IN ('audioMediaTagListFeedKey', 'dhMediaTagListFeedKey')")
            // Must run before mediaTag is dropped, because the subquery reads its ids.
            connection.execSQL("DELETE FROM objects WHERE id IN (SELECT id FROM mediaTag)")
            // IF EXISTS lets the step proceed even when mediaTag is absent.
            connection.execSQL("DROP TABLE IF EXISTS mediaTag")

            // Create parentMediaTag table
            connection.execSQL(
                """
                    CREATE TABLE IF NOT EXISTS `parentMediaTag` (
                        `id` TEXT NOT NULL PRIMARY KEY,
                        `name` TEXT NOT NULL,
                        `update_time` INTEGER NOT NULL,
                        `business_type` INTEGER NOT NULL,
                        `weight` INTEGER NOT NULL,
                        FOREIGN KEY(`id`) REFERENCES `objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED
                    )
                """.trimIndent()
            )

            // Create new mediaTag table with pId
            connection.execSQL(
                """
                    CREATE TABLE IF NOT EXISTS `mediaTag` (
                        `id` TEXT NOT NULL PRIMARY KEY,
                        `name` TEXT NOT NULL,
                        `pId` TEXT NOT NULL,
                        `update_time` INTEGER NOT NULL,
                        `weight` INTEGER NOT NULL,
                        FOREIGN KEY(`id`) REFERENCES `objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED,
                        FOREIGN KEY(`pId`) REFERENCES `parentMediaTag`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED
                    )
                """.trimIndent()
            )

            // Indexes pId for child lookups and for the cascade when a parent tag is deleted.
            connection.execSQL("CREATE INDEX IF NOT EXISTS `index_mediaTag_pId` ON `mediaTag` (`pId`)")

            connection.execSQL("PRAGMA foreign_keys=ON")
        }
    })

    // Removes every non-custom digital human and its cached dialog feeds, then rebuilds
    // digitalHumanPojo with a nullable skuId. Only rows with isCustom = 1 survive, and each gets
    // skuId NULL.
    add(object : Migration(19, 20) {
        override suspend fun migrate(connection: SQLiteConnection) {
            connection.execSQL("PRAGMA foreign_keys=OFF")

            // Clears paged entries first, then the feed rows, for keys that start with
            // dhDialogFeed_. In LIKE, '_' also matches any single character.
            connection.execSQL("DELETE FROM pageFeed WHERE feedKey LIKE 'dhDialogFeed_%'")
            connection.execSQL("DELETE FROM feed WHERE feedKey LIKE 'dhDialogFeed_%'")

            // Deletes tag links of the non-custom persons while their ids can still be read from
            // digitalHumanPojo.
            connection.execSQL(
                "DELETE FROM dhTagsCross WHERE dhId IN (SELECT id FROM digitalHumanPojo WHERE isCustom = 0)"
            )
            // Removes the object rows of non-custom persons. The person rows themselves are left
            // out by the WHERE of the copy below, so they go away with the old table.
            connection.execSQL(
                "DELETE FROM objects WHERE id IN (SELECT id FROM digitalHumanPojo WHERE isCustom = 0)"
            )

            connection.execSQL(
                """
                    CREATE TABLE IF NOT EXISTS `digitalHumanPojo_new` (
                        `id` TEXT NOT NULL,
                        `name` TEXT NOT NULL,
                        `skuId` TEXT,
                        `url` TEXT,
                        `picUrl` TEXT,
                        `webpUrl` TEXT,
                        `width` INTEGER,
                        `height` INTEGER,
                        `audioManId` TEXT,
                        `defaultAudioManId` TEXT,
                        `gender` TEXT,
                        `personType` TEXT,
                        `fav` INTEGER NOT NULL,
                        `grade` INTEGER,
                        `digitalPersonType` INTEGER,
                        `formatType` INTEGER,
                        `showType` TEXT,
                        `type` TEXT,
                        `agencyStatus` INTEGER NOT NULL DEFAULT -1,
                        `transparentStatus` INTEGER NOT NULL DEFAULT -1,
                        `transparentTaskId` TEXT,
                        `figures` TEXT NOT NULL DEFAULT '',
                        `isCustom` INTEGER NOT NULL DEFAULT 0,
                        PRIMARY KEY(`id`),
                        FOREIGN KEY(`id`) REFERENCES `objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED
                    )
                """.trimIndent()
            )

            // The WHERE keeps custom persons only, treating a NULL isCustom as 0. NULL is written
            // into skuId, and NULL agencyStatus, transparentStatus, figures and isCustom get the
            // same fallbacks as before.
            connection.execSQL(
                """
                    INSERT INTO `digitalHumanPojo_new` (
                        `id`, `name`, `skuId`, `url`, `picUrl`, `webpUrl`, `width`, `height`,
                        `audioManId`, `defaultAudioManId`, `gender`, `personType`, `fav`,
                        `grade`, `digitalPersonType`, `formatType`, `showType`, `type`,
                        `agencyStatus`, `transparentStatus`, `transparentTaskId`, `figures`, `isCustom`
                    )
                    SELECT
                        `id`, `name`, NULL, `url`, `picUrl`, `webpUrl`, `width`, `height`,
                        `audioManId`, `defaultAudioManId`, `gender`, `personType`, `fav`,
                        `grade`, `digitalPersonType`, `formatType`, `showType`, `type`,
                        COALESCE(`agencyStatus`, -1), COALESCE(`transparentStatus`, -1), `transparentTaskId`,
                        COALESCE(`figures`, ''), COALESCE(`isCustom`, 0)
                    FROM `digitalHumanPojo`
                    WHERE COALESCE(`isCustom`, 0) = 1
                """.trimIndent()
            )

            // The indexes on name and fav go with the old table and are recreated after the
            // rename.
            connection.execSQL("DROP TABLE `digitalHumanPojo`")
            connection.execSQL("ALTER TABLE `digitalHumanPojo_new` RENAME TO `digitalHumanPojo`")

            connection.execSQL("CREATE INDEX IF NOT EXISTS `index_digitalHumanPojo_name` ON `digitalHumanPojo` (`name`)")
            connection.execSQL("CREATE INDEX IF NOT EXISTS `index_digitalHumanPojo_fav` ON `digitalHumanPojo` (`fav`)")

            connection.execSQL("PRAGMA foreign_keys=ON")
        }
    })

    add(object : Migration(20, 21) {
        override suspend fun migrate(connection: SQLiteConnection) {
            // AigcModelPojo 新增 modelCover、modelDesc、isNew 字段，旧数据使用默认值。
            connection.execSQL("ALTER TABLE aigcModel ADD COLUMN modelCover TEXT NOT NULL DEFAULT ''")
            connection.execSQL("ALTER TABLE aigcModel ADD COLUMN modelDesc TEXT NOT NULL DEFAULT ''")
            connection.execSQL("ALTER TABLE aigcModel ADD COLUMN isNew INTEGER NOT NULL DEFAULT 0")
        }
    })

    // Rebuilds aigcApp with nine columns, with modelCode the only nullable one. Only the listed
    // columns are copied, and anything else in the old table is lost when it is dropped.
    add(object : Migration(21, 22) {
        override suspend fun migrate(connection: SQLiteConnection) {
            connection.execSQL("PRAGMA foreign_keys=OFF")

            connection.execSQL(
                """
                    CREATE TABLE IF NOT EXISTS `aigcApp_new` (
                        `id` TEXT NOT NULL,
                        `name` TEXT NOT NULL,
                        `cover` TEXT NOT NULL,
                        `logo` TEXT NOT NULL,
                        `inputType` INTEGER NOT NULL,
                        `prompt` TEXT NOT NULL,
                        `tagCode` TEXT NOT NULL,
                        `modelCode` TEXT,
                        `makeBtnText` TEXT NOT NULL,
                        PRIMARY KEY(`id`),
                        FOREIGN KEY(`id`) REFERENCES `objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED
                    )
                """.trimIndent()
            )

            // This copy has no fallbacks, so old rows holding NULL in a NOT NULL column would make
            // the insert fail.
            connection.execSQL(
                """
                    INSERT INTO `aigcApp_new` (
                        `id`, `name`, `cover`, `logo`, `inputType`, `prompt`,
                        `tagCode`, `modelCode`, `makeBtnText`
                    )
                    SELECT
                        `id`, `name`, `cover`, `logo`, `inputType`, `prompt`,
                        `tagCode`, `modelCode`, `makeBtnText`
                    FROM `aigcApp`
                """.trimIndent()
            )

            connection.execSQL("DROP TABLE `aigcApp`")
            connection.execSQL("ALTER TABLE `aigcApp_new` RENAME TO `aigcApp`")
            // tagCode is indexed for lookups by tag after the rebuild.
            connection.execSQL("CREATE INDEX IF NOT EXISTS `index_aigcApp_tagCode` ON `aigcApp` (`tagCode`)")

            connection.execSQL("PRAGMA foreign_keys=ON")
        }
    })

    // Existing apps get contentType 'person'. Existing templates, tasks and models get type 0 and
    // an empty modelType.
    add(object : Migration(22, 23) {
        override suspend fun migrate(connection: SQLiteConnection) {
            connection.execSQL("ALTER TABLE aigcApp ADD COLUMN contentType TEXT NOT NULL DEFAULT 'person'")
            connection.execSQL("ALTER TABLE aigcTpl ADD COLUMN type INTEGER NOT NULL DEFAULT 0")
            connection.execSQL("ALTER TABLE aigcTpl ADD COLUMN modelType TEXT NOT NULL DEFAULT ''")
            connection.execSQL("ALTER TABLE aigcTask ADD COLUMN type INTEGER NOT NULL DEFAULT 0")
            connection.execSQL("ALTER TABLE aigcTask ADD COLUMN modelType TEXT NOT NULL DEFAULT ''")
            connection.execSQL("ALTER TABLE aigcModel ADD COLUMN modelType TEXT NOT NULL DEFAULT ''")

            // Recreated for the new columns. aigcTask is indexed by type, and aigcModel by
            // modelType.
            connection.execSQL("CREATE INDEX IF NOT EXISTS `index_aigcTask_type` ON `aigcTask` (`type`)")
            connection.execSQL("CREATE INDEX IF NOT EXISTS `index_aigcModel_modelType` ON `aigcModel` (`modelType`)")
        }
    })

    add(object : Migration(23, 24) {
        override suspend fun migrate(connection: SQLiteConnection) {
            // Existing models get the literal text '[]' as dynamicParams.
            connection.execSQL("ALTER TABLE aigcModel ADD COLUMN dynamicParams TEXT NOT NULL DEFAULT '[]'")
        }
    })

    add(object : Migration(24, 25) {
        override suspend fun migrate(connection: SQLiteConnection) {
            // All four template columns default to '', so existing templates show no creator or
            // model data until refreshed.
            connection.execSQL("ALTER TABLE aigcTpl ADD COLUMN creatorAvatar TEXT NOT NULL DEFAULT ''")
            connection.execSQL("ALTER TABLE aigcTpl ADD COLUMN creatorName TEXT NOT NULL DEFAULT ''")
            connection.execSQL("ALTER TABLE aigcTpl ADD COLUMN modelName TEXT NOT NULL DEFAULT ''")
            connection.execSQL("ALTER TABLE aigcTpl ADD COLUMN modelCover TEXT NOT NULL DEFAULT ''")
        }
    })

    // Rebuilds userState so aigcLastShowTaskHistory gets an expression default.
    // strftime('%s','now') evaluates to the current Unix time in seconds when a row is inserted
    // without that column.
    add(object : Migration(25, 26) {
        override suspend fun migrate(connection: SQLiteConnection) {
            connection.execSQL("PRAGMA foreign_keys=OFF")

            connection.execSQL(
                """
                    CREATE TABLE IF NOT EXISTS `userState_new` (
                        `userId` INTEGER,
                        `aigcAgreeDisclaimer` INTEGER NOT NULL,
                        `aigcAgreeAvatarInstruction` INTEGER NOT NULL,
                        `aigcAgreeAudioInstruction` INTEGER NOT NULL,
                        `aigcHadShowGuide` INTEGER NOT NULL,
                        `aigcLastShowTaskHistory` INTEGER NOT NULL DEFAULT (strftime('%s','now')),
                        `personVideoModelPrice` INTEGER,
                        `route` TEXT,
                        PRIMARY KEY(`userId`)
                    )
                """.trimIndent()
            )

            // Copies all eight columns, so existing rows keep their stored
            // aigcLastShowTaskHistory. The default only applies to rows inserted later without
            // that column.
            connection.execSQL(
                """
                    INSERT INTO `userState_new` (
                        `userId`, `aigcAgreeDisclaimer`, `aigcAgreeAvatarInstruction`, `aigcAgreeAudioInstruction`,
                        `aigcHadShowGuide`, `aigcLastShowTaskHistory`, `personVideoModelPrice`, `route`
                    )
                    SELECT
                        `userId`, `aigcAgreeDisclaimer`, `aigcAgreeAvatarInstruction`, `aigcAgreeAudioInstruction`,
                        `aigcHadShowGuide`, `aigcLastShowTaskHistory`, `personVideoModelPrice`, `route`
                    FROM `userState`
                """.trimIndent()
            )

            connection.execSQL("DROP TABLE `userState`")
            connection.execSQL("ALTER TABLE `userState_new` RENAME TO `userState`")
            // The index on aigcLastShowTaskHistory is recreated, since the drop removed the old
            // one.
            connection.execSQL("CREATE INDEX IF NOT EXISTS `index_userState_aigcLastShowTaskHistory` ON `userState` (`aigcLastShowTaskHistory`)")

            connection.execSQL("PRAGMA foreign_keys=ON")
        }
    })

    add(object : Migration(26, 27) {
        override suspend fun migrate(connection: SQLiteConnection) {
            // Existing models get minVipLevel 0.
            connection.execSQL("ALTER TABLE aigcModel ADD COLUMN minVipLevel INTEGER NOT NULL DEFAULT 0")
        }
    })

    add(object : Migration(27, 28) {
        override suspend fun migrate(connection: SQLiteConnection) {
            // Existing tasks and templates get clarity 0 and videoDuration 0.
            connection.execSQL("ALTER TABLE aigcTask ADD COLUMN clarity INTEGER NOT NULL DEFAULT 0")
            connection.execSQL("ALTER TABLE aigcTask ADD COLUMN videoDuration INTEGER NOT NULL DEFAULT 0")

            connection.execSQL("ALTER TABLE aigcTpl ADD COLUMN clarity INTEGER NOT NULL DEFAULT 0")
            connection.execSQL("ALTER TABLE aigcTpl ADD COLUMN videoDuration INTEGER NOT NULL DEFAULT 0")
        }
    })

    // Adds music, music tags and their many-to-many link table. Music and tag rows hang off
    // objects and are deleted when their object row is deleted.
    add(object : Migration(28, 29) {
        override suspend fun migrate(connection: SQLiteConnection) {
            connection.execSQL(
                """
                    CREATE TABLE IF NOT EXISTS `musicPojo` (
                        `id` TEXT NOT NULL,
                        `name` TEXT NOT NULL,
                        `author` TEXT NOT NULL DEFAULT '',
                        `url` TEXT NOT NULL DEFAULT '',
                        `duration` INTEGER NOT NULL DEFAULT 0,
                        `categories` TEXT NOT NULL DEFAULT '',
                        PRIMARY KEY(`id`),
                        FOREIGN KEY(`id`) REFERENCES `objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED
                    )
                """.trimIndent()
            )
            connection.execSQL("CREATE INDEX IF NOT EXISTS `index_musicPojo_name` ON `musicPojo` (`name`)")

            connection.execSQL(
                """
                    CREATE TABLE IF NOT EXISTS `musicTag` (
                        `id` TEXT NOT NULL,
                        `name` TEXT NOT NULL,
                        `update_time` INTEGER NOT NULL DEFAULT 0,
                        `weight` INTEGER NOT NULL DEFAULT 0,
                        PRIMARY KEY(`id`),
                        FOREIGN KEY(`id`) REFERENCES `objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED
                    )
                """.trimIndent()
            )

            // A link's primary key is (musicTagId, musicId), and it is removed when either side is
            // deleted.
            connection.execSQL(
                """
                    CREATE TABLE IF NOT EXISTS `musicTagsCross` (
                        `musicTagId` TEXT NOT NULL,
                        `musicId` TEXT NOT NULL,
                        PRIMARY KEY(`musicTagId`, `musicId`),
                        FOREIGN KEY(`musicTagId`) REFERENCES `musicTag`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED,
                        FOREIGN KEY(`musicId`) REFERENCES `musicPojo`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED
                    )
                """.trimIndent()
            )
            // Both sides of the link are indexed so the table can be searched from a tag or from a
            // track.
            connection.execSQL("CREATE INDEX IF NOT EXISTS `index_musicTagsCross_musicTagId` ON `musicTagsCross` (`musicTagId`)")
            connection.execSQL("CREATE INDEX IF NOT EXISTS `index_musicTagsCross_musicId` ON `musicTagsCross` (`musicId`)")
        }
    })

    // Adds the hotFollowAweme table, which is deleted along with its objects row, and a standalone
    // hotFollowIndustry table. Every column except the key has a default.
    add(object : Migration(29, 30) {
        override suspend fun migrate(connection: SQLiteConnection) {

            connection.execSQL(
                """
                CREATE TABLE IF NOT EXISTS `hotFollowAweme` (
                    `id` TEXT NOT NULL,
                    `authorId` TEXT NOT NULL DEFAULT '',
                    `title` TEXT NOT NULL DEFAULT '',
                    `cover` TEXT NOT NULL DEFAULT '',
                    `authorName` TEXT NOT NULL DEFAULT '',
                    `authorAvatar` TEXT NOT NULL DEFAULT '',
                    `followerCount` INTEGER NOT NULL DEFAULT 0,
                    `diggCount` INTEGER NOT NULL DEFAULT 0,
                    `commentCount` INTEGER NOT NULL DEFAULT 0,
                    `shareCount` INTEGER NOT NULL DEFAULT 0,
                    `playCount` INTEGER NOT NULL DEFAULT 0,
                    `playUrl` TEXT NOT NULL DEFAULT '',
                    `awemeUrl` TEXT NOT NULL DEFAULT '',
                    `createTime` TEXT NOT NULL DEFAULT '',
                    `category` TEXT NOT NULL DEFAULT '',
                    `hotWordsJson` TEXT NOT NULL DEFAULT '',
                    `anchorValue` TEXT NOT NULL DEFAULT '',
                    `duration` REAL NOT NULL DEFAULT 0,
                    PRIMARY KEY(`id`),
                    FOREIGN KEY(`id`) REFERENCES `objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED
                )
            """.trimIndent()
            )
            // id is already the primary key, so this index covers the same column.
            connection.execSQL("CREATE INDEX IF NOT EXISTS `index_hotFollowAweme_id` ON `hotFollowAweme` (`id`)")

            // Industries form a tree through parentId, which defaults to ''. This table has no
            // foreign key, so its rows are not tied to objects.
            connection.execSQL(
                """
                CREATE TABLE IF NOT EXISTS `hotFollowIndustry` (
                    `id` TEXT NOT NULL,
                    `name` TEXT NOT NULL DEFAULT '',
                    `parentId` TEXT NOT NULL DEFAULT '',
                    `sort` INTEGER NOT NULL DEFAULT 0,
                    PRIMARY KEY(`id`)
                )
            """.trimIndent()
            )
        }
    })

    // The named migrations follow the inline ones, so the list stays in ascending version order.
    add(MIGRATION_30_31)
    add(MIGRATION_31_32)
    add(MIGRATION_32_33)
    add(MIGRATION_33_34)
    add(MIGRATION_35_36)
    add(MIGRATION_36_37)
}

/**
 * Builds a Retrofit instance on the given OkHttp client. Its call adapter lets service methods
 * return RxJava3 types. Response and request bodies go through SmartConverterFactory, which is
 * given a default Gson converter and a Moshi converter built on the supplied instance. Retrofit's
 * baseUrl throws IllegalArgumentException if the URL is not a valid HTTP(S) URL or its path does
 * not end in '/'.
 */
fun createRetrofit(baseUrl: String, moshi: Moshi, client: OkHttpClient): Retrofit {
    val builder =
        Retrofit.Builder()
            .client(client)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(
                SmartConverterFactory(
                    GsonConverterFactory.create(),
                    MoshiConverterFactory.create(moshi)
                )
            )
            .baseUrl(baseUrl)
    // build() produces a new Retrofit on each call, so callers decide whether to share one.
    return builder.build()
}

private fun SQLiteConnection.checkForeignKeys() {
    prepare("PRAGMA foreign_key_check").use { statement ->
        check(!statement.step()) {
            "Foreign-key violation after digital-human catalog migration"
        }
    }
}
