package m7;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public final class DBUtil {
    /** Drops every trigger whose name starts with room_fts_content_sync_. */
    public static void dropFtsSyncTriggers(f2.SupportSQLiteDatabase db) {
        List<String> names = new ArrayList<>();
        // _ is a LIKE wildcard, so it is escaped to match the prefix exactly.
        try (Cursor c = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger' AND name LIKE ? ESCAPE '\\'", "room\\_fts\\_content\\_sync\\_%")) {
            while (c.moveToNext()) {
                names.add(c.getString(0));
            }
        }
        for (String name : names) {
            db.g("DROP TRIGGER IF EXISTS `" + name + "`");
        }
    }
}
