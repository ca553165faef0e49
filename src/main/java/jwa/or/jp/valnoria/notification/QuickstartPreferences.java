/*
 * Holds two string key constants; the class is marked deprecated.
 */
package jwa.or.jp.valnoria.notification;

@Deprecated
public class QuickstartPreferences {

    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
    public static final String REGISTRATION_COMPLETE = "registrationComplete";

}
