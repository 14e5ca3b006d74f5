/*
 * Measures and empties the app's internal and external cache directories. getTotalCacheSize adds
 * up file lengths recursively and formats the total with one decimal. clearAllCache deletes
 * everything beneath both directories but keeps the directories themselves.
 */
package com.ixretro.teenagerapp.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Size and clearing of the app's cache (internal and external cache directories).
 */
public class CleanDataUtils {

    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir can return null when external storage is unavailable; folderSize
        // counts a null directory as 0.
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null on an I/O error, and such a directory then counts as 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    /**
     * Deletes what is inside the directory; the directory itself stays.
     */
    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // The child's contents go first because File.delete fails on a non-empty
                // directory.
                deleteContents(child);
                child.delete();
            }
        }
    }

    /**
     * e.g. 0 gives "0K", 1536 gives "1.5KB", 3 MB gives "3.0MB".
     */
    private static String formatSize(long size) {
        double kb = size / 1024.0;
        // Anything under 1024 bytes, including 0, shows as "0K".
        if (kb < 1) {
            return "0K";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            return round(kb) + "KB";
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return round(mb) + "MB";
        }
        return round(gb) + "GB";
    }

    private static String round(double value) {
        // HALF_UP to one decimal, e.g. 1.25 gives "1.3"; BigDecimal(double) takes the exact binary
        // value of the double.
        return new BigDecimal(value).setScale(1, RoundingMode.HALF_UP).toPlainString();
    }
}
