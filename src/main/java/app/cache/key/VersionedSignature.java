/*
 * Wraps another Glide key and appends a version, so changing the version alters both the disk
 * digest and equality while the wrapped key stays the same.
 */
package app.cache.key;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * A signature mixin that includes an integer version.
 */
public final class VersionedSignature implements Key
{
	private int version;
	private Key signature;
	
	public VersionedSignature(Key signature, int version)
	{
		this.signature = signature;
		this.version = version;
	}
	
	@Override
	public void updateDiskCacheKey(MessageDigest messageDigest)
	{
		// The wrapped key's bytes go first, then the version's four big-endian bytes; swapping the
		// order changes every digest.
		signature.updateDiskCacheKey(messageDigest);
		
		messageDigest.update
		(
			ByteBuffer.allocate(Integer.BYTES).putInt(version).array()
		);
	}
	
	@Override
	public boolean equals(Object obj)
	{
		if(obj instanceof VersionedSignature)
		{
			var other = (VersionedSignature)obj;
			
			return 
					version == other.version && 
					signature.equals(other.signature)
			;
		}
		
		return false;
	}
	
	@Override
	public int hashCode()
	{
		// Combines the wrapped key's hash with the version, the same two fields equals checks.
		return Util.hashCode(signature, version);
	}
}
