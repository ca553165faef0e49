/*
 * Declares no members, so implementing it adds no methods to a type.
 */
package jwa.or.jp.valnoria.data.apidata;

public interface ApiData {

}
