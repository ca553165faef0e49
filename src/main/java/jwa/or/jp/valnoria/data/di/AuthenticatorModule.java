/*
 * Declares, through one abstract method that takes TenkiJPAccountAuthenticatorImpl and returns
 * TenkiJPAccountAuthenticator, which implementation stands behind that interface.
 */
package jwa.or.jp.valnoria.data.di;

import jwa.or.jp.valnoria.data.authenticator.TenkiJPAccountAuthenticatorImpl;

import jwa.or.jp.valnoria.others.data.authenticator.TenkiJPAccountAuthenticator;

public abstract class AuthenticatorModule {

    public abstract TenkiJPAccountAuthenticator bindTenkiJPAccountAuthenticator(
            TenkiJPAccountAuthenticatorImpl authenticatorImpl);
}
