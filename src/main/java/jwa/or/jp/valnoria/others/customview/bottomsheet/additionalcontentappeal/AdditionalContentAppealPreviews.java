/*
 * Wraps four preview render objects into Compose composable lambdas and exposes them through
 * getters on a single shared instance. Each lambda is built once when the class loads, from a
 * numeric key and a render singleton. Invoking a lambda runs that singleton's render with the
 * given composer and change flags.
 */
package jwa.or.jp.valnoria.others.customview.bottomsheet.additionalcontentappeal;

import D4.ComposeFunction2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Metadata;

@Metadata
public final class AdditionalContentAppealPreviews {
    public static final AdditionalContentAppealPreviews instance = new AdditionalContentAppealPreviews();
    /**
     * Each key here equals the key its render class passes to traceEventStart, so keep the two in
     * step when editing; false is given as the tracked flag.
     */
    private static ComposeFunction2 previewFirst = ComposableLambdaKt.composableLambdaInstance(-1733439898, false, AppealTypePreviewFirst.instance);
    private static ComposeFunction2 previewSecond = ComposableLambdaKt.composableLambdaInstance(2005835260, false, AppealTypePreviewSecond.instance);
    private static ComposeFunction2 previewThird = ComposableLambdaKt.composableLambdaInstance(-560429667, false, AppealTypePreviewThird.instance);
    private static ComposeFunction2 previewEmpty = ComposableLambdaKt.composableLambdaInstance(-532618181, false, AppealTypePreviewEmpty.instance);

    public final ComposeFunction2 getPreviewFirst() {
        return previewFirst;
    }

    public final ComposeFunction2 getPreviewEmpty() {
        return previewEmpty;
    }

    public final ComposeFunction2 getPreviewThird() {
        return previewThird;
    }

    public final ComposeFunction2 getPreviewSecond() {
        return previewSecond;
    }
}
