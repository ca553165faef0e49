/*
 * Adds swap: the inner set returns posB's old element, and the outer set stores it at posA.
 */
package jwa.or.jp.valnoria.model.custom;

import androidx.databinding.ObservableArrayList;

public class MyObservableArrayList<T> extends ObservableArrayList<T> {
    public void swap(int posA, int posB) {
        this.set(posA, this.set(posB, this.get(posA)));
    }
}
