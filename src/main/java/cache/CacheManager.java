/*
 * One eagerly created singleton that holds a single DiskCache. Its clearAll deletes the contents
 * of the app's cache directory but keeps the directory itself.
 */
package cache;

import com.veldelia.base.BaseApplication;

import java.io.File;

/** The app's disk cache (the cache directory). */
public final class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();
    private final DiskCache diskCache = new DiskCache();

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public DiskCache getDiskCache() {
        return diskCache;
    }

    public static final class DiskCache {
        /** Deletes everything in the app's cache directory. */
        public void clearAll() {
            File dir = BaseApplication.getAppContext().getCacheDir();
            File[] files = dir.listFiles();
            if (files != null) {
                for (File f : files) {
                    delete(f);
                }
            }
        }

        /**
         * Deletes depth first, because File.delete fails on a directory that still has children.
         * listFiles returns null for a plain file, so a file goes straight to delete. A failed
         * delete is ignored and leaves that file in place.
         */
        private static void delete(File f) {
            File[] children = f.listFiles();
            if (children != null) {
                for (File c : children) {
                    delete(c);
                }
            }
            f.delete();
        }
    }
}
