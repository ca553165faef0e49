/*
 * Supplies the app name and version. read_IoAF18A parses a fixed version string, reads the label
 * from the Context's application info through the PackageManager, and returns both as an
 * ApplicationInfo. Any Throwable is caught and returned as new t96(e) instead of being thrown.
 */
package jwa.or.jp.valnoria.data.repository.application;

import android.content.Context;
import android.content.pm.PackageManager;

import kotlin.coroutines.Continuation;

import jwa.or.jp.valnoria.others.model.repository.application.ApplicationInfo;
import unnamed.ApplicationInfoRepository;
import unnamed.AppVersion;
import unnamed.AppVersionParser;
import unnamed.t96;
import kotlin.Result;

public final class ApplicationInfoRepositoryImpl implements ApplicationInfoRepository {
    private final Context context;

    public ApplicationInfoRepositoryImpl(Context context) {
        this.context = context;
    }

    @Override
    public Object read_IoAF18A(Continuation<? super Result> $completion) {
        try {
            String versionName = "3.4.3";
            AppVersion appVersion = AppVersionParser.parse(versionName);

            // A null parse result is raised here so that the catch below turns it into the same
            // t96 return as any other failure.
            if (appVersion == null) {
                throw new IllegalStateException("Invalid version string: " + versionName);
            }

            PackageManager pm = context.getPackageManager();
            String appName = context.getApplicationInfo().loadLabel(pm).toString();

            return new ApplicationInfo(appName, appVersion);
        } catch (Throwable e) {
            return new t96(e);
        }
    }
}
