/*
 * Keeps the fully qualified name of DailyWeatherCheckViewModel as a plain string in a public,
 * non-final static field.
 */
package jwa.or.jp.valnoria.others.contents.dailywhethercheck;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class FeatureClassNameHolder {

    public static String className = "jwa.or.jp.valnoria.others.contents.dailywhethercheck.DailyWeatherCheckViewModel";
}
