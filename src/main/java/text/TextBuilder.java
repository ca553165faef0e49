/*
 * TextOutput subclass holding its text in a StringBuilder; toString returns the builder's current
 * contents.
 */
package text;

public class TextBuilder extends TextOutput {
    private StringBuilder builder;

    @Override
    public String toString() {
        return builder.toString();
    }
}
