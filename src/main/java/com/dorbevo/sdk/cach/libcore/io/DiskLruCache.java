/*
 * Keeps each key's values as separate files and uses each file's modification time as its recency.
 * get touches every value file, commit writes new files, and flush deletes files from the oldest
 * time on. A caller takes an Editor from edit, writes and closes every index through
 * newOutputStream, then calls commit or abort, which releases the key. All state apart from the
 * in-memory editing set lives in the directory, so a new instance sees the entries left by an
 * earlier one.
 */
package com.dorbevo.sdk.cach.libcore.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

/**
 * A bounded cache of files in one directory. Each entry has valueCount values, stored as
 * "key.index"; an edit writes "key.index.tmp" files that commit renames into place. When the
 * cache grows past maxSize, the entries read or written longest ago are removed. A different
 * app version or value count clears the directory.
 */
public final class DiskLruCache {
    /**
     * Holds "appVersion,valueCount". flush leaves this file out of both the size count and
     * eviction.
     */
    private static final String VERSION_FILE = "cache.version";

    private final File directory;
    private final int valueCount;
    private final long maxSize;
    /**
     * Keys with an open Editor, guarded by the cache's monitor. A key leaves this set only through
     * commit or abort, so every edit must end in one of them or that key stays locked for the life
     * of this instance.
     */
    private final Set<String> editing = new HashSet<>();

    private DiskLruCache(File directory, int valueCount, long maxSize) {
        this.directory = directory;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
    }

    public static DiskLruCache open(File directory, int appVersion, int valueCount, long maxSize) throws IOException {
        // Zero or negative limits are refused before anything touches the disk.
        if (valueCount <= 0 || maxSize <= 0) {
            throw new IllegalArgumentException("valueCount and maxSize must be positive");
        }
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("cannot create " + directory);
        }
        File versionFile = new File(directory, VERSION_FILE);
        String version = appVersion + "," + valueCount;
        // For example, open(dir, 3, 2, ...) expects the file to read exactly "3,2". A file reading
        // "2,2" or "3,1", or no file at all, deletes the directory's files and then writes "3,2".
        if (!versionFile.isFile() || !version.equals(new String(Files.readAllBytes(versionFile.toPath()), StandardCharsets.UTF_8))) {
            File[] files = directory.listFiles();
            // listFiles returns null on an I/O error, which is treated here as an empty directory.
            for (File file : files == null ? new File[0] : files) {
                file.delete();
            }
            Files.write(versionFile.toPath(), version.getBytes(StandardCharsets.UTF_8));
        }
        return new DiskLruCache(directory, valueCount, maxSize);
    }

    /**
     * The entry under key, or null when it is not complete in the cache.
     */
    public synchronized Snapshot get(String key) {
        File[] files = new File[valueCount];
        long now = System.currentTimeMillis();
        // Every one of the valueCount files must exist. If key.1 is missing, as after a commit
        // that renamed key.0 but failed on key.1, the whole entry counts as a miss.
        for (int i = 0; i < valueCount; i++) {
            files[i] = new File(directory, key + "." + i);
            if (!files[i].isFile()) {
                return null;
            }
        }
        // Files are touched only after all of them are found, so a miss does not change recency. A
        // hit moves the entry to the back of flush's eviction order.
        for (File file : files) {
            file.setLastModified(now);
        }
        return new Snapshot(files);
    }

    /**
     * An editor for key, or null while another edit of the same key is open.
     */
    public synchronized Editor edit(String key) {
        // HashSet.add returns false when the key is already present, and that is how a second open
        // edit of the same key is refused.
        if (!editing.add(key)) {
            return null;
        }
        return new Editor(key);
    }

    /**
     * Removes the entries used longest ago until the cache fits in maxSize.
     */
    public synchronized void flush() {
        // Temp files of open edits and the version file are excluded, so they neither count toward
        // the size nor get evicted.
        File[] files = directory.listFiles((dir, name) -> !name.equals(VERSION_FILE) && !name.endsWith(".tmp"));
        if (files == null) {
            return;
        }
        long size = 0;
        for (File file : files) {
            size += file.length();
        }
        // Sorts oldest first. Eviction works per file, not per entry, so one value of an entry can
        // be deleted while its sibling stays, after which get reports the entry as missing.
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        // Example: with maxSize 100 and files of 60, 50 and 30 bytes, oldest first, the total of
        // 140 falls to 80 after the 60-byte file is deleted, and the loop stops.
        for (int i = 0; i < files.length && size > maxSize; i++) {
            size -= files[i].length();
            files[i].delete();
        }
    }

    public final class Snapshot {
        private final File[] files;

        private Snapshot(File[] files) {
            this.files = files;
        }

        public InputStream getInputStream(int index) throws IOException {
            // Opens a new stream on each call, which the caller must close. If the file was
            // evicted after get returned, this throws FileNotFoundException.
            return new FileInputStream(files[index]);
        }
    }

    public final class Editor {
        private final String key;

        private Editor(String key) {
            this.key = key;
        }

        public OutputStream newOutputStream(int index) throws IOException {
            // Overwrites any earlier temp file of this index. Write the file and close it before
            // commit, which renames it.
            return new FileOutputStream(new File(directory, key + "." + index + ".tmp"));
        }

        public void commit() throws IOException {
            synchronized (DiskLruCache.this) {
                // Renames one index at a time. A failure leaves the earlier indexes already in
                // place and the later temp files behind, while the finally block still releases
                // the key.
                try {
                    for (int i = 0; i < valueCount; i++) {
                        File tmp = new File(directory, key + "." + i + ".tmp");
                        File value = new File(directory, key + "." + i);
                        if (!tmp.isFile() || !tmp.renameTo(value)) {
                            throw new IOException("value " + i + " of " + key + " was not written");
                        }
                    }
                } finally {
                    editing.remove(key);
                }
                // Reached only when every rename succeeded, since a throw skips it, so the cache
                // is trimmed after each successful commit.
                flush();
            }
        }

        public void abort() {
            synchronized (DiskLruCache.this) {
                for (int i = 0; i < valueCount; i++) {
                    // Deletes the temp file of every index, whether or not it was written. Values
                    // committed by earlier edits stay.
                    new File(directory, key + "." + i + ".tmp").delete();
                }
                editing.remove(key);
            }
        }
    }
}
