/*
 * Stores string values as files under a cache directory and keeps one DiskCache per directory and
 * process id in a static map. getInstance first moves any entries from the app's cache directory
 * into the same-named folder under the files directory, then opens the store there. Reads go
 * through DiskStore, which maps a key to a file and stamps its access time into a shared
 * synchronized map. ExpiryCodec then parses an optional header: a 13-digit save time in
 * milliseconds, a dash, a lifetime in seconds, and a space. An expired entry reads as null and its
 * file is deleted.
 */
package com.veldelia.app.base;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class DiskCache {
   /**
    * Keys are the absolute directory path plus "_" and the process id, so each process opening the
    * same directory gets its own instance.
    */
   private static final Map<String, DiskCache> instances = new HashMap();
   private final DiskCache.DiskStore store;

   private DiskCache(File cacheDir, long maxSize, int maxCount) {
      // A directory that cannot be created does not stop construction; the store is still built on
      // that path.
      if(!cacheDir.exists() && !cacheDir.mkdirs()) {
         (new StringBuilder()).append("can\'t make dirs in ").append(cacheDir.getAbsolutePath());
      }

      this.store = new DiskCache.DiskStore(cacheDir, maxSize, maxCount);
   }

   /**
    * Recursively copies each regular file and subdirectory of oldPath into newPath, creating
    * newPath first; any exception ends the copy of the remaining entries without being reported.
    */
   private static void copyDir(String oldPath, String newPath) {
      try {
         if(!(new File(newPath)).exists()) {
            (new File(newPath)).mkdirs();
         }

         File oldDir = new File(oldPath);
         String[] names = oldDir.list();

         for(int i = 0; i < names.length; ++i) {
            File temp;
            if(oldPath.endsWith(File.separator)) {
               temp = new File(oldPath + names[i]);
            } else {
               temp = new File(oldPath + File.separator + names[i]);
            }

            if(temp.isFile()) {
               FileInputStream input = new FileInputStream(temp);
               FileOutputStream output = new FileOutputStream(newPath + "/" + temp.getName());
               // Files are streamed in 5120-byte chunks, so large entries are not loaded whole
               // into memory.
               byte[] b = new byte[5120];

               int len;
               while((len = input.read(b)) != -1) {
                  output.write(b, 0, len);
               }

               output.flush();
               output.close();
               input.close();
            }

            if(temp.isDirectory()) {
               copyDir(temp.getPath(), newPath + File.separator + names[i]);
            }
         }
      } catch (Exception e) {
         ;
      }

   }

   /**
    * Deletes everything below dir depth first; dir itself is left in place, so getInstance keeps
    * an empty folder in the cache directory.
    */
   private static void deleteDir(File dir) {
      File[] files = dir.listFiles();
      if(files != null) {
         for(File file : files) {
            if(file.isDirectory()) {
               deleteDir(file);

               try {
                  file.delete();
               } catch (Exception e) {
                  e.printStackTrace();
               }
            } else if(file.exists()) {
               deleteDir(file);

               try {
                  file.delete();
               } catch (Exception e) {
                  ;
               }
            }
         }
      }

   }

   public static DiskCache getInstance(Context context) {
      return getInstance(context, "ACache");
   }

   public static DiskCache getInstance(Context context, String cacheName) {
      // f is the old location under the cache directory and f2 the location that is used;
      // migration runs only when f has at least one entry.
      File f = new File(context.getCacheDir(), cacheName);
      File f2 = new File(context.getFilesDir(), cacheName);
      File[] files = f.listFiles();
      if(files != null && files.length > 0) {
         copyDir(f.getAbsolutePath(), f2.getAbsolutePath());
         deleteDir(f);
      }

      // The limits are 50,000,000 bytes and Integer.MAX_VALUE entries, passed straight to the
      // store.
      return open(f2, 50000000L, Integer.MAX_VALUE);
   }

   public static DiskCache open(File cacheDir, long maxSize, int maxCount) {
      // getAbsoluteFile() concatenated as a string gives the same text as getAbsolutePath(), so
      // lookup and put use one key.
      DiskCache manager = instances.get(cacheDir.getAbsoluteFile() + buildInstanceSuffix());
      if(manager == null) {
         manager = new DiskCache(cacheDir, maxSize, maxCount);
         instances.put(cacheDir.getAbsolutePath() + buildInstanceSuffix(), manager);
      }

      return manager;
   }

   private static String buildInstanceSuffix() {
      return "_" + android.os.Process.myPid();
   }

   public String getAsString(String key) {
      // touchFile also updates the file's modified time and the size map, so even a miss or an
      // expired read counts as an access.
      File file = this.store.touchFile(key);
      if(!file.exists()) {
         return null;
      } else {
         BufferedReader reader = null;
         // an expired entry is removed after the reader has been closed
         boolean expired = false;

         try {
            reader = new BufferedReader(new FileReader(file));

            String line;
            String readString;
            // Lines are concatenated without separators, so line breaks in a stored value come
            // back removed.
            for(readString = ""; (line = reader.readLine()) != null; readString = readString + line) {
               ;
            }

            // Example: "0000000001000-60 hello" has save time 1000 ms and lifetime 60 s, so it is
            // expired once the clock passes 61000 ms; otherwise getData returns "hello".
            if(ExpiryCodec.checkExpired(readString)) {
               expired = true;
               return null;
            }

            return ExpiryCodec.getData(readString);
         } catch (IOException e) {
            e.printStackTrace();
            return null;
         } finally {
            if(reader != null) {
               try {
                  reader.close();
               } catch (IOException e) {
                  e.printStackTrace();
               }
            }

            // Removal runs in finally, after the reader is closed, so the file is deleted only
            // once it is no longer open.
            if(expired) {
               this.remove(key);
            }

         }
      }
   }

   public boolean remove(String key) {
      return this.store.remove(key);
   }

   public class DiskStore {
      private final long maxSize;
      private final int maxCount;
      /**
       * Maps each file to its last access time in milliseconds; it is synchronized because
       * scanExisting fills it from a background thread.
       */
      private final Map<File, Long> sizes;
      protected File cacheDir;
      private final AtomicLong totalSize;
      private final AtomicInteger objectCount;

      private void scanExisting() {
         (new Thread(new Runnable() {
            public void run() {
               int size = 0;
               int count = 0;
               File[] fList = DiskStore.this.cacheDir.listFiles();
               if(fList != null) {
                  for(File f : fList) {
                     // Only top-level entries are counted, and each adds its length in bytes.
                     size = (int)((long)size + DiskStore.this.fileSize(f));
                     ++count;
                     DiskStore.this.sizes.put(f, Long.valueOf(f.lastModified()));
                  }

                  DiskStore.this.totalSize.set((long)size);
                  DiskStore.this.objectCount.set(count);
               }

            }
         })).start();
      }

      private long fileSize(File file) {
         return file.length();
      }

      private File touchFile(String key) {
         File f = this.keyToFile(key);
         Long currentTime = Long.valueOf(System.currentTimeMillis());
         f.setLastModified(currentTime.longValue());
         this.sizes.put(f, currentTime);
         return f;
      }

      private File keyToFile(String key) {
         // The file name is the decimal hashCode of the key, so keys whose hashCodes match share
         // one file.
         return new File(this.cacheDir, "" + key.hashCode());
      }

      private boolean remove(String key) {
         File f = this.touchFile(key);
         // The result is false when no file exists for the key or the delete fails.
         return f.delete();
      }

      private DiskStore(File cacheDir, long maxSize, int maxCount) {
         this.sizes = Collections.synchronizedMap(new HashMap());
         this.cacheDir = cacheDir;
         this.maxSize = maxSize;
         this.maxCount = maxCount;
         this.totalSize = new AtomicLong();
         this.objectCount = new AtomicInteger();
         this.scanExisting();
      }
   }

   private static class ExpiryCodec {
      static boolean checkExpired(String data) {
         return isExpired(data);
      }

      private static String getData(String data) {
         // Without a valid header the whole string is returned unchanged; with one, everything
         // after the first space is the value.
         return data != null && hasValidHeader(data.getBytes())?data.substring(data.indexOf(32) + 1):data;
      }

      private static byte[] copyRange(byte[] bytes, int start, int end) {
         int size = end - start;
         if(size < 0) {
            throw new IllegalArgumentException(start + " > " + end);
         } else {
            byte[] ret = new byte[size];
            // When end runs past the array, the copy stops at the last byte and the rest of ret
            // stays zero.
            System.arraycopy(bytes, start, ret, 0, Math.min(bytes.length - start, size));
            return ret;
         }
      }

      private static String[] splitHeader(byte[] bytes) {
         if(!hasValidHeader(bytes)) {
            return null;
         } else {
            int nextPos = indexOfChar(bytes, ' ');
            // Part one is bytes 0 to 12 (the save time); part two runs from byte 14 up to the
            // first space (the lifetime), skipping the dash at 13.
            String[] parts = new String[]{new String(copyRange(bytes, 0, 13)), new String(copyRange(bytes, 14, nextPos))};
            return parts;
         }
      }

      private static boolean hasValidHeader(byte[] bytes) {
         // The header needs more than 15 bytes, a dash (byte 45) at index 13, and a first space
         // after index 14, so the lifetime has at least one digit.
         return bytes != null && bytes.length > 15 && bytes[13] == 45 && indexOfChar(bytes, ' ') > 14;
      }

      private static int indexOfChar(byte[] bytes, char c) {
         for(int i = 0; i < bytes.length; ++i) {
            if(bytes[i] == c) {
               return i;
            }
         }

         return -1;
      }

      private static boolean isExpired(String data) {
         return isExpiredBytes(data.getBytes());
      }

      private static boolean isExpiredBytes(byte[] valueBytes) {
         String[] timeAndExpire = splitHeader(valueBytes);
         if(timeAndExpire != null && timeAndExpire.length == 2) {
            String timeStr = timeAndExpire[0];

            // Leading zeros are stripped from the 13-digit field before it is parsed as a long.
            while(timeStr.startsWith("0")) {
               timeStr = timeStr.substring(1);
            }

            long deadline = Long.valueOf(timeStr).longValue();
            long expire = Long.valueOf(timeAndExpire[1]).longValue();
            // The lifetime is in seconds and the save time in milliseconds, so the lifetime is
            // scaled by 1000 before the sum.
            return System.currentTimeMillis() > deadline + expire * 1000L;
         } else {
            // Data without a valid header never expires.
            return false;
         }
      }
   }
}
