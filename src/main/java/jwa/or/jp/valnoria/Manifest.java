/*
 * Exposes the package-scoped C2D_MESSAGE permission name as a string constant.
 */
package jwa.or.jp.valnoria;

public final class Manifest
{
	public static final class permission 
	{
		public static final String C2D_MESSAGE = "jwa.or.jp.valnoria.permission.C2D_MESSAGE";
	}
}
