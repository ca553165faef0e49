/*
 * Groups five index tiles and a visibility flag for binding. Each tile is created with this object
 * as its parent. The constructor also attaches one callback per tile that re-notifies that tile's
 * slot field. So any change inside tile n raises both a full notifyChange and the notification for
 * slot n.
 */
package jwa.or.jp.valnoria.model.data;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.Observable;

public class IndexesViewData extends BaseObservable {

    private boolean isVisibleIndexesView = false;

    /**
     * Field initializers run before the constructor body, so all five tiles exist when the
     * callbacks are attached. Passing this here lets each tile forward changes to a parent that is
     * not yet fully constructed.
     */
    private IndexViewData index1ViewData = new IndexViewData(false, "---", null, this);

    private IndexViewData index2ViewData = new IndexViewData(false, "---", null, this);

    private IndexViewData index3ViewData = new IndexViewData(false, "---", null, this);

    private IndexViewData index4ViewData = new IndexViewData(false, "---", null, this);

    private IndexViewData index5ViewData = new IndexViewData(false, "---", null, this);

    public IndexesViewData() {
        setOnPropertyChangedCallback(index1ViewData, 26);
        setOnPropertyChangedCallback(index2ViewData, 27);
        setOnPropertyChangedCallback(index3ViewData, 28);
        setOnPropertyChangedCallback(index4ViewData, 29);
        setOnPropertyChangedCallback(index5ViewData, 30);
    }

    /**
     * bindId is captured per tile, so each callback notifies only its own slot, whatever property
     * changed inside the tile.
     */
    private void setOnPropertyChangedCallback(BaseObservable obs, final int bindId)
    {
        obs.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                notifyPropertyChanged(bindId);
            }
        });
    }


    @Bindable
    public boolean isVisibleIndexesView() {
        return isVisibleIndexesView;
    }

    public void setVisibleIndexesView(boolean visibleIndexesView) {
        isVisibleIndexesView = visibleIndexesView;
        notifyPropertyChanged(63);
    }

    @Bindable
    public IndexViewData getIndex1ViewData() {
        return index1ViewData;
    }

    /**
     * Callbacks stay on the tiles they were attached to in the constructor. A replacement tile
     * forwards its changes only if it was built with this parent; otherwise listeners get only
     * this setter's notification.
     */
    public void setIndex1ViewData(IndexViewData index1ViewData) {
        this.index1ViewData = index1ViewData;
        notifyPropertyChanged(26);
    }

    @Bindable
    public IndexViewData getIndex2ViewData() {
        return index2ViewData;
    }

    public void setIndex2ViewData(IndexViewData index2ViewData) {
        this.index2ViewData = index2ViewData;
        notifyPropertyChanged(27);
    }

    @Bindable
    public IndexViewData getIndex3ViewData() {
        return index3ViewData;
    }

    public void setIndex3ViewData(IndexViewData index3ViewData) {
        this.index3ViewData = index3ViewData;
        notifyPropertyChanged(28);
    }

    @Bindable
    public IndexViewData getIndex4ViewData() {
        return index4ViewData;
    }

    public void setIndex4ViewData(IndexViewData index4ViewData) {
        this.index4ViewData = index4ViewData;
        notifyPropertyChanged(29);
    }

    @Bindable
    public IndexViewData getIndex5ViewData() {
        return index5ViewData;
    }

    public void setIndex5ViewData(IndexViewData index5ViewData) {
        this.index5ViewData = index5ViewData;
        notifyPropertyChanged(30);
    }
}
