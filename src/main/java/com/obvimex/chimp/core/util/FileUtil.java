package com.obvimex.chimp.core.util;

import java.io.File;
import java.io.IOException;

public final class FileUtil {

    /**
     * Deletes a file, or a directory with everything under it.
     */
    public static void deleteRecursively(File file) throws IOException {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            // listFiles gives null when the directory cannot be read; the delete below then fails
            // and throws.
            if (children != null) {
                for (File child : children) {
                    deleteRecursively(child);
                }
            }
        }
        // A file that is already gone is no error. The first failure throws, and whatever was
        // already deleted stays deleted.
        if (file.exists() && !file.delete()) {
            throw new IOException("Unable to delete " + file.getAbsolutePath());
        }
    }
}
