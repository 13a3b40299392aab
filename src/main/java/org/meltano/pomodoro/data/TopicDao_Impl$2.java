package org.meltano.pomodoro.data;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import io.github.vinceglb.filekit.AndroidFile$FileWrapper;
import io.github.vinceglb.filekit.AndroidFile$UriWrapper;
import io.github.vinceglb.filekit.PlatformFile;

public final class TopicDao_Impl$2 {
    public static int getColumnIndexOrThrow(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }

    /** A wrapped File's path, or a wrapped Uri's text. */
    public static String getPath(PlatformFile file) {
        if (file.androidFile instanceof AndroidFile$FileWrapper) {
            return ((AndroidFile$FileWrapper) file.androidFile).file.getPath();
        }
        return ((AndroidFile$UriWrapper) file.androidFile).uri.toString();
    }
}
