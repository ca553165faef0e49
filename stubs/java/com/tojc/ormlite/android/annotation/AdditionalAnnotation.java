/*
 * Stand-in for the content-provider annotations of the OrmLiteContentProvider library
 * (com.tojc.ormlite.android:ormlite-content-provider-library 1.0.2): Maven Central holds its jar
 * but not its parent POM, so Maven cannot resolve it. Only the two annotations the code puts on
 * an entity; they describe the table's content URI and MIME type and nothing here reads them.
 */
package com.tojc.ormlite.android.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public final class AdditionalAnnotation {

    private AdditionalAnnotation() {
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface DefaultContentUri {
        String authority();

        String path();
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface DefaultContentMimeTypeVnd {
        String name();

        String type();
    }
}
