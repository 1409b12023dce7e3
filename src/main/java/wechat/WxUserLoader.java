/*
 * Walks a folder tree for every EnMicroMsg.db, opens each read-only and reads two userinfo rows
 * into one WxUserBean per database; databases that fail to open or query are skipped.
 */
package wechat;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cn.misatix.data.chatrecoverlib.core.bean.WxUserBean;

/** Finds the WeChat accounts in extracted WeChat data. */
public class WxUserLoader {
    private static final String DB_NAME = "EnMicroMsg.db";

    /**
     * Each account keeps its database under its own folder; every readable one found below
     * dirPath gives one account, named from its userinfo table (2 = WeChat id, 4 = nickname).
     */
    public static List<WxUserBean> loadWxUserList(String dirPath) {
        List<File> dbFiles = new ArrayList<>();
        findDatabases(new File(dirPath), dbFiles);
        List<WxUserBean> users = new ArrayList<>();
        for (File dbFile : dbFiles) {
            // Both the database and the cursor close at the end of each iteration; any failure,
            // such as a missing userinfo table or an unreadable file, skips only that database.
            try (SQLiteDatabase db = SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READONLY);
                 Cursor cursor = db.rawQuery("SELECT id, value FROM userinfo WHERE id IN (?, ?)", new String[]{"2", "4"})) {
                WxUserBean user = new WxUserBean();
                user.setDbPath(dbFile.getPath());
                while (cursor.moveToNext()) {
                    // The query returns only ids 2 and 4, so any row that isn't 2 is the nickname.
                    if (cursor.getInt(0) == 2) {
                        user.setUsername(cursor.getString(1));
                    } else {
                        user.setNickname(cursor.getString(1));
                    }
                }
                // The bean is added even when no rows matched, leaving username and nickname
                // unset.
                users.add(user);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return users;
    }

    private static void findDatabases(File dir, List<File> out) {
        File[] files = dir.listFiles();
        // listFiles gives null for a non-directory or an unreadable folder, which ends that
        // branch.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                findDatabases(file, out);
            } else if (file.getName().equals(DB_NAME)) {
                out.add(file);
            }
        }
    }
}
