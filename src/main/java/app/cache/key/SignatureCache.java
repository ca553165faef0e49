/*
 * Holds a single static, untyped ConcurrentHashMap private to this class.
 */
package app.cache.key;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class SignatureCache
{
	private static final ConcurrentMap cache = new ConcurrentHashMap();
}
