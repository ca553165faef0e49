/*
 * Bindable container for three reading slots; each setter replaces a whole slot and notifies that
 * slot's own field.
 */
package jwa.or.jp.valnoria.model.data;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class DaysReadingsViewData extends BaseObservable {
    @Bindable
    public DaysReadingViewData getDaysReading0() {
        return daysReading0;
    }

    public void setDaysReading0(DaysReadingViewData daysReading0) {
        this.daysReading0 = daysReading0;
        notifyPropertyChanged(12);
    }

    @Bindable
    public DaysReadingViewData getDaysReading1() {
        return daysReading1;
    }

    public void setDaysReading1(DaysReadingViewData daysReading1) {
        this.daysReading1 = daysReading1;
        notifyPropertyChanged(13);
    }

    @Bindable
    public DaysReadingViewData getDaysReading2() {
        return daysReading2;
    }

    public void setDaysReading2(DaysReadingViewData daysReading2) {
        this.daysReading2 = daysReading2;
        notifyPropertyChanged(14);
    }

    /**
     * Each slot starts with a fresh object, so the getters return non-null until a setter passes
     * null. No callback is registered on the slot objects, so listeners here are notified only
     * when a slot is replaced.
     */
    private DaysReadingViewData daysReading0 = new DaysReadingViewData();

    private DaysReadingViewData daysReading1 = new DaysReadingViewData();

    private DaysReadingViewData daysReading2 = new DaysReadingViewData();
}
