/*
 * Wraps one string, null by default, readable through a getter.
 */
package app.auth.model;

import kotlin.Metadata;

@Metadata
public final class DataHolder 
{
    private String value;

    public final String getValue() {
        return value;
    }
}
