/*
 * Fetches PackageInfo for a package with flag value 128, using the int overload below API 33 and
 * the PackageInfoFlags overload from 33 on; NameNotFoundException passes through to the caller.
 */
package app.network;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public abstract class PackageUtils {
   public static PackageInfo getPackageInfo(Context context, String packageName) throws PackageManager.NameNotFoundException {
      PackageManager packageManager = context.getPackageManager();
      if (Build.VERSION.SDK_INT < 33) {
         return packageManager.getPackageInfo(packageName, 128);
      }

      return packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(128L));
   }
}
