/*
 * Declares the emoji database as a RoomDatabase subclass with no members of its own.
 */
package com.entertaiment.funnymixer.merge.emoji.data.database;

import a2.RoomDatabase;

public final class EmojiDatabase_Impl extends RoomDatabase {
}
