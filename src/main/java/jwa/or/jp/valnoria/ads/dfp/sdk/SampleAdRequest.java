/*
 * Request with test-mode and keyword setters that accept their arguments and ignore them.
 */
package jwa.or.jp.valnoria.ads.dfp.sdk;

import java.util.Set;

public class SampleAdRequest
{
    public void setTestMode(boolean useTesting)
    {
        return;
    }

    public void setKeywords(Set<String> keywords)
    {
        return;
    }
}
