/*
 * View model holding one int with a getter and setter; it accepts any value, zero or negative
 * included, and persists nothing.
 */
package jwa.or.jp.valnoria.widget.forecastdays.settings;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import kotlin.Metadata;

@Metadata
@StabilityInferred(parameters = 0)
public final class WidgetConfigViewModel extends ViewModel {
    private int value;

    public final int getValue() {
        return this.value;
    }

    public final void setValue(int i) {
        this.value = i;
    }
}
