/*
 * Glide key around any non-null object; equality and hashing defer to that object's own equals and
 * hashCode.
 */
package app.cache.key;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

/**
 * A key that uses an object's {@link #toString()} method to create a digest.
 */
public final class ObjectKey implements Key
{
	private final Object value;
	public ObjectKey(Object object)
	{
		// Rejects null up front, so the digest, equals and hashCode always have a value.
		this.value = Preconditions.checkNotNull(object);
	}
	@Override
	public void updateDiskCacheKey(MessageDigest messageDigest)
	{
		messageDigest.update(value.toString().getBytes(CHARSET));
	}
	
	@Override
	public boolean equals(Object o)
	{
		// instanceof is false for null, so equals(null) returns false.
		if(o instanceof ObjectKey)
		{
			var other = (ObjectKey)o;
			return value.equals(other.value);
		}
		return false;
	}
	
	@Override
	public int hashCode()
	{
		return value.hashCode();
	}
	
	@Override
	public String toString()
	{
		return "ObjectKey{" + "object=" + value+ '}';
	}
}
