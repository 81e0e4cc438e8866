/*
 * Creates the user_friend table, keyed by friend_id with a VARCHAR(200) icon_path column; repeat
 * calls leave an existing table and its rows unchanged.
 */
package com.syrovio.app.student.db;

import android.database.sqlite.SQLiteDatabase;

public class FriendTables {

    public static void createFriendTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS user_friend (friend_id INTEGER PRIMARY KEY NOT NULL, " +
        		"icon_path VARCHAR(200)" +
                ");");


    }

    public static void reportEvent(int event, String key, String value) {
    }
	
}
