/*
 * Keeps one account identifier string under the key currentAccountIdentifier in encrypted shared
 * preferences, with read, save and remove. Read and save get the preferences from
 * EncryptedPrefsFactory. If stored data fails authentication with AEADBadTagException, they delete
 * the tenkijp_id file and build the preferences again, which discards everything in that file.
 * Remove builds EncryptedSharedPreferences itself on tenkijp_id with an AES256-GCM master key and
 * has no such recovery. Every failure is logged through Timber and swallowed, so callers never see
 * an exception.
 */
package jwa.or.jp.valnoria.data.infra;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import java.security.GeneralSecurityException;

import javax.crypto.AEADBadTagException;

import jwa.or.jp.valnoria.data.datasource.SecureDataSource;

import timber.log.Timber;

import unnamed.EncryptedPrefsFactory;

public final class SecureDataSourceImpl implements SecureDataSource {
    /**
     * Used both to build the encrypted preferences and to delete the preferences file during
     * recovery.
     */
    private final Context context;

    public SecureDataSourceImpl(Context context) {
        this.context = context;
    }


    @Override
    public String getMembershipAccountIdentifier() {
        // Stays null when the key is absent or any step fails, so callers cannot tell a missing
        // identifier from a failure.
        String identifier = null;

        try {
            SharedPreferences sharedPreferences;
            // AEADBadTagException is a GeneralSecurityException subtype, so it must be caught in
            // this inner block to reach the recovery path; a second failure from the retry falls
            // to the outer handler.
            try {
                sharedPreferences = EncryptedPrefsFactory.createEncryptedPrefs(context);
            } catch (AEADBadTagException e) {
                // Stored data can no longer be decrypted: drop the file and create it again
                Timber.e(e, "createEncryptedPrefs: EncryptedSharedPreferences detected. Deleting and recreating.");
                context.deleteSharedPreferences("tenkijp_id");
                sharedPreferences = EncryptedPrefsFactory.createEncryptedPrefs(context);
            }
            identifier = sharedPreferences.getString("currentAccountIdentifier", null);
        } catch (GeneralSecurityException e) {
            Timber.e(e, "getCurrentAccountIdentifier: Failed to create MasterKey or decrypt data.");
        } catch (Exception e) {
            Timber.e(e, "getCurrentAccountIdentifier: Failed to generate encryption key.");
        }
        return identifier;
    }

    @Override
    public void removeMembershipAccountIdentifier() {
        try {

            // Nothing here recovers from AEADBadTagException: an undecryptable file makes this
            // throw, and the removal is then only logged.
            MasterKey masterKeyAlias = new MasterKey.Builder(context)
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    .build();

            final SharedPreferences sharedPreferences = EncryptedSharedPreferences.create(
                    context,
                    "tenkijp_id",
                    masterKeyAlias,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM

            );
            // apply() writes asynchronously, so the key may still be on disk when this method
            // returns; removing an absent key changes nothing.
            sharedPreferences.edit()
                    .remove("currentAccountIdentifier")
                    .apply();
        } catch (Exception e) {
            Timber.e(e, "removeCurrentAccountIdentifier MasterKey生成失敗");

        }
    }

    @Override
    public void saveMembershipAccountIdentifier(String identifier) {
        try {
            SharedPreferences sharedPreferences;
            try {
                sharedPreferences = EncryptedPrefsFactory.createEncryptedPrefs(context);
            } catch (AEADBadTagException e) {
                // Stored data can no longer be decrypted: drop the file and create it again
                Timber.e(e, "createEncryptedPrefs: EncryptedSharedPreferences detected. Deleting and recreating.");
                context.deleteSharedPreferences("tenkijp_id");
                sharedPreferences = EncryptedPrefsFactory.createEncryptedPrefs(context);
            }
            // Also written through apply(), so a later disk write error is not reported back to
            // the caller.
            sharedPreferences.edit()
                    .putString("currentAccountIdentifier", identifier)
                    .apply();
        } catch (GeneralSecurityException e) {
            Timber.e(e, "saveCurrentAccountIdentifier: Failed to create MasterKey or decrypt data.");
        } catch (Exception e) {
            Timber.e(e, "saveCurrentAccountIdentifier: Failed to generate encryption key.");

        }
    }
}
