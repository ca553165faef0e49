package jwa.or.jp.valnoria.data.datasource;

import unnamed.wj1;

public interface InformationVersionDataBaseDataSource {
    /**
     * The continuation parameter is typed to accept a Long version value.
     */
    Object readInformationVersion(wj1<? super Long> continuation);
}
