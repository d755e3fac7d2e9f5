/*
 * File helpers that build a path under a base directory, create a directory, delete a tree depth
 * first and write bytes to a file. Failures show up as a null or false return instead of a thrown
 * IOException.
 */
package app.ads;

import android.os.Build;
import android.text.TextUtils;

import com.google.android.gms.common.util.IOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public abstract class FileUtils {
   public static File resolveFile(File baseDir, String dirName, String fileName) {
      // Returns null when either name is null or empty, so the inner isEmpty check always passes
      // and parent is never null. Because replaceFile is false, an existing plain file with
      // dirName stays in place, and the result then points inside that file.
      if (!TextUtils.isEmpty(dirName) && !TextUtils.isEmpty(fileName)) {
         File parent;
         if (!TextUtils.isEmpty(dirName)) {
            parent = ensureDirectory(new File(baseDir, dirName), false);
         } else {
            parent = null;
         }

         return new File(parent, fileName);
      } else {
         return null;
      }
   }

   public static File ensureDirectory(File dir, boolean replaceFile) {
      // When replaceFile is true, a non-directory at the path is deleted first so that mkdirs can
      // make the directory. The same File object is returned whether or not creation succeeded.
      if (replaceFile && dir.exists() && !dir.isDirectory()) {
         dir.delete();
      }

      if (!dir.exists()) {
         dir.mkdirs();
      }

      return dir;
   }

   public static boolean deleteRecursively(File file) {
      // A missing file counts as deleted. Children are removed before their parent, because
      // deleting a non-empty directory fails. One failed child makes the result false, but the
      // remaining children are still attempted.
      if (!file.exists()) {
         return true;
      } else {
         boolean allDeleted = true;
         File[] children = file.listFiles();
         // listFiles returns null for a plain file or on an I/O error; then only file.delete()
         // decides the result.
         if (children != null) {
            for (File child : children) {
               if (child != null && deleteRecursively(child) && allDeleted) {
                  allDeleted = true;
               } else {
                  allDeleted = false;
               }
            }
         }

         boolean deleted;
         if (file.delete() && allDeleted) {
            deleted = true;
         } else {
            deleted = false;
         }

         return deleted;
      }
   }

   public static boolean writeBytes(File file, byte[] bytes) {
      FileOutputStream stream = null;
      try {
         stream = new FileOutputStream(file);
         // On Android 14 (API 34) and later, the file is marked read-only right after it is
         // opened; the stream, which is already open, is still used to write.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            file.setReadOnly();
         }
         stream.write(bytes);
         stream.flush();
         return true;
      } catch (IOException e) {
         return false;
      } finally {
         // The stream is closed on both the success path and the IOException path.
         IOUtils.closeQuietly(stream);
      }
   }
}
