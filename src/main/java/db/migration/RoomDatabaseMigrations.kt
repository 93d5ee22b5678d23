/*
 * Room schema migrations from version 6 up to 10, which Room runs in sequence when it opens an
 * older database. Most steps add columns in place with defaults so existing rows survive, but 7 to
 * 8 drops and recreates both tables.
 */
package db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val Migration6To7 = object : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite needs a DEFAULT to add a NOT NULL column, so existing sessions get 0.
        database.execSQL("ALTER TABLE session_table ADD COLUMN official_1v1_read_offset_msg_id INTEGER NOT NULL DEFAULT 0")
    }
}

val Migration7To8 = object : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Dropping discards every stored session and message, and the tables below are recreated
        // empty.
        database.execSQL("DROP TABLE session_table")
        database.execSQL("DROP TABLE message_table")
        database.execSQL("CREATE TABLE IF NOT EXISTS `session_table` (`session_id` TEXT NOT NULL, `from_uid` INTEGER NOT NULL, `uids` TEXT NOT NULL, `read_offset_msg_id` INTEGER NOT NULL, `official_1v1_read_offset_msg_id` INTEGER NOT NULL DEFAULT 0, `latest_msg_info` TEXT, `latest_msg_time` INTEGER NOT NULL, PRIMARY KEY(`session_id`))")
        database.execSQL("CREATE TABLE IF NOT EXISTS `message_table` (`primaryKey` TEXT NOT NULL, `session_id` TEXT NOT NULL, `msg_id` INTEGER NOT NULL, `official_1v1_msg_id` INTEGER NOT NULL, `msg_body` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `sender` INTEGER NOT NULL, PRIMARY KEY(`primaryKey`))")
        // No two messages may share the same session, msg_id and official_1v1_msg_id.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_message_table_session_id_msg_id_official_1v1_msg_id` ON `message_table` (`session_id`, `msg_id`, `official_1v1_msg_id`)")
    }
}

val Migration8To9 = object : Migration(8, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Existing messages get uid 0.
        database.execSQL("ALTER TABLE message_table ADD COLUMN uid INTEGER NOT NULL DEFAULT 0")
        // The old three-column index must go first, because it would still block rows that differ
        // only by uid.
        database.execSQL("DROP INDEX IF EXISTS index_message_table_session_id_msg_id_official_1v1_msg_id")
        // Building this index on existing rows succeeds: they all share uid 0 and were already
        // unique on the other three columns.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_message_table_uid_session_id_msg_id_official_1v1_msg_id ON message_table (uid, session_id, msg_id, official_1v1_msg_id)")
    }
}

val Migration9To10 = object : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `session_table` ADD COLUMN `hidden` INTEGER NOT NULL DEFAULT 0")
    }
}
