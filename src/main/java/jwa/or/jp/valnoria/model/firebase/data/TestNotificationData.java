/*
 * Gson-mapped holder for the JSON returned by a test notification: the keys error, reason and type
 * fill private fields that are exposed only through getters.
 */
package jwa.or.jp.valnoria.model.firebase.data;

import com.google.gson.annotations.SerializedName;

/**
 * テスト通知の返り値のJSONを格納するための構造体
 */
public class TestNotificationData {
    @SerializedName("error")
    private boolean error;

    @SerializedName("reason")
    private String reason;

    /**
     * The JSON key type is read into dataType.
     */
    @SerializedName("type")
    private String dataType;

    public boolean isError() {
        return error;
    }

    public String getReason() {
        return reason;
    }

    public String getDataType() {
        return dataType;
    }
}
