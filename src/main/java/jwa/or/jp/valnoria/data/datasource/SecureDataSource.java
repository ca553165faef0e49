/*
 * Save, read and remove calls for one membership account identifier string.
 */
package jwa.or.jp.valnoria.data.datasource;

public interface SecureDataSource {
    void saveMembershipAccountIdentifier(String str);

    String getMembershipAccountIdentifier();

    void removeMembershipAccountIdentifier();
}
