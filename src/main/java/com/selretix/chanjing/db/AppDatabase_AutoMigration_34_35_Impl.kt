/*
 * Upgrades the schema from 34 to 35 by rebuilding comfyApp: a table with the target column
 * definitions is filled from the old one, swapped in under the original name, checked against
 * objects, and then its prices are cleared.
 */
package com.selretix.chanjing.db

import androidx.room3.migration.Migration
import androidx.room3.util.foreignKeyCheck
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class AppDatabase_AutoMigration_34_35_Impl : Migration {
  public val migrationSpec: AppDatabase.ComfyPriceMigrationSpec = AppDatabase.ComfyPriceMigrationSpec()

  public constructor() : super(34, 35)

  override suspend fun migrate(connection: SQLiteConnection) {
    // SQLite cannot change column constraints in place, so the target schema is created under a
    // temporary name; price is nullable, which the later UPDATE relies on.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_comfyApp` (`id` INTEGER NOT NULL, `appKey` TEXT NOT NULL, `name` TEXT NOT NULL, `subName` TEXT NOT NULL DEFAULT '', `icon` TEXT NOT NULL DEFAULT '', `cover` TEXT NOT NULL, `intro` TEXT NOT NULL, `price` REAL, `originPrice` REAL NOT NULL DEFAULT 0.0, `image` TEXT NOT NULL DEFAULT '', `description` TEXT NOT NULL DEFAULT '', `cornerImage` TEXT NOT NULL DEFAULT '', `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
    // Columns are copied by name, so each row keeps its id and values; this must run before the
    // DROP or the data is lost.
    connection.execSQL("INSERT INTO `_new_comfyApp` (`id`,`appKey`,`name`,`subName`,`icon`,`cover`,`intro`,`price`,`originPrice`,`image`,`description`,`cornerImage`,`createdAt`,`updatedAt`) SELECT `id`,`appKey`,`name`,`subName`,`icon`,`cover`,`intro`,`price`,`originPrice`,`image`,`description`,`cornerImage`,`createdAt`,`updatedAt` FROM `comfyApp`")
    connection.execSQL("DROP TABLE `comfyApp`")
    connection.execSQL("ALTER TABLE `_new_comfyApp` RENAME TO `comfyApp`")
    // Runs after the rename so the check covers the final table, looking for rows whose id has no
    // match in objects.
    foreignKeyCheck(connection, "comfyApp")
    // Post-migration step of the spec: prices are cleared after the rebuild
    connection.execSQL("UPDATE `comfyApp` SET `price` = NULL")
  }
}
