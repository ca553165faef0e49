/*
 * Converts objects of one fixed type to and from JSON text with Gson. The class passed to the
 * constructor is the target type for every deserialization, and each call builds its own Gson
 * instance, so calls share no Gson state.
 */
package jwa.or.jp.valnoria.util;

import com.google.gson.Gson;

/**
 * Gsonのヘルパー
 */
public class GsonUtil<T> {
    private static final String TAG = GsonUtil.class.getSimpleName();

    Class<T> clazz;

    public GsonUtil(Class<T> clazz) {
        this.clazz = clazz;
    }

    /**
     * オブジェクトをGsonで文字列へシリアライズする
     *
     * @param entity シリアライズするオブジェクト
     * @return JSON文字列
     */
    public String serializeMutableString(T entity) {

        Gson gson = new Gson();

        return gson.toJson(entity);
    }

    /**
     * 文字列からGsonでデシリアライズする
     *
     * @param mutableString JSON文字列
     * @return デシリアライズしたオブジェクト
     */
    public T deserializeMutableString(String mutableString) {

        Gson gson = new Gson();

        // The stored class is needed here because T is erased at runtime and cannot tell Gson
        // which type to build.
        return gson.fromJson(mutableString, clazz);
    }
}
