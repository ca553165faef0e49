package jwa.or.jp.valnoria.others.contents.dailywhethercheck;

import dagger.internal.e;
import dagger.internal.j_2;

@e
@j_2
public final class FeatureClassNameHolder {

    /**
     * Must be the fully qualified name of F; renaming or moving that class leaves this string
     * stale.
     */
    public static String className = "jwa.or.jp.valnoria.others.contents.dailywhethercheck.F";
}
