package app.cache.key;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * An empty signature that does not mutate the cache key.
 */
public final class EmptySignature implements Key
{
	/**
	 * Single instance; since the constructor is private, default identity equals is enough.
	 */
	private static final EmptySignature instance = new EmptySignature();
	private EmptySignature() {}
	
	public static EmptySignature getInstance()
	{
		return instance;
	}
	
	/**
	 * Adds no bytes, so the digest is as if no signature were present.
	 */
	@Override
	public void updateDiskCacheKey(MessageDigest messageDigest) {}
	
	@Override
	public String toString()
	{
		return "EmptySignature";
	}
}
