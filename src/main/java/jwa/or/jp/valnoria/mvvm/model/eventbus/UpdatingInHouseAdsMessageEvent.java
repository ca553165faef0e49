/*
 * Carries an InHouseAdsDataEntity by reference, the same as InHouseAdsMessageEvent but as a
 * distinct type.
 */
package jwa.or.jp.valnoria.mvvm.model.eventbus;

import jwa.or.jp.valnoria.ads.house.InHouseAdsDataEntity;

public class UpdatingInHouseAdsMessageEvent {

    private final static String TAG = UpdatingInHouseAdsMessageEvent.class.getSimpleName();

    public InHouseAdsDataEntity data;

    /**
     * コンストラクタ
     * @param data インハウスデータ
     */
    public UpdatingInHouseAdsMessageEvent(final InHouseAdsDataEntity data) {
        this.data = data;
    }

}
