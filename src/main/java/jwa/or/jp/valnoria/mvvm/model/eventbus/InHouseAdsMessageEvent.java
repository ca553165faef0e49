/*
 * Wraps one InHouseAdsDataEntity, stored by reference in a public field that any holder can
 * reassign.
 */
package jwa.or.jp.valnoria.mvvm.model.eventbus;

import jwa.or.jp.valnoria.ads.house.InHouseAdsDataEntity;

public class InHouseAdsMessageEvent {
    private final static String TAG = InHouseAdsMessageEvent.class.getSimpleName();

    public InHouseAdsDataEntity data;

    /**
     * コンストラクタ
     * @param data インハウスデータ
     */
    public InHouseAdsMessageEvent(final InHouseAdsDataEntity data) {
        this.data = data;
    }

}
