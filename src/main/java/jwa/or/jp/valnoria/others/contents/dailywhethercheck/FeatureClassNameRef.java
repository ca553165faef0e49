/*
 * Holds the fully qualified name of DailyWeatherCheckViewModel as a string in a public static
 * field that is not final.
 */
package jwa.or.jp.valnoria.others.contents.dailywhethercheck;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class FeatureClassNameRef {

    public static String className = "jwa.or.jp.valnoria.others.contents.dailywhethercheck.DailyWeatherCheckViewModel";
}
