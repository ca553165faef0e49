/*
 * Glide key that feeds a timestamp, a version and a string identifier into the disk cache digest;
 * equals and hashCode use the same three fields, so keys that match in memory also match on disk.
 */
package app.cache.key;

import com.bumptech.glide.load.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * A composite signature composed of an id, a timestamp, and also a version.
 */
public class CompositeSignature implements Key
{
	private String identifier;
	private long timestamp;
	private int version;
	
	public CompositeSignature(String identifier, long timestamp, int version)
	{
		this.identifier = identifier;
		this.timestamp = timestamp;
		this.version = version;
	}
	
	@Override
	public void updateDiskCacheKey(MessageDigest messageDigest)
	{
		// Twelve big-endian bytes, the 8-byte timestamp then the 4-byte version, go in before the
		// identifier.
		messageDigest.update
		(
			ByteBuffer.allocate(
					Long.BYTES + // First long
					Integer.BYTES // Then int
			)
			.putLong(timestamp)
			.putInt(version)
			.array()
		);
		
		// A null identifier throws here.
		messageDigest.update(identifier.getBytes(CHARSET));
	}
	
	@Override
	public boolean equals(Object obj)
	{
		if(this == obj) return true;
		if(obj == null || getClass() != obj.getClass()) return false;
		
		var thisKey = this;
		var otherKey = (CompositeSignature)obj;
		
		if(thisKey.timestamp != otherKey.timestamp) return false;
		if(thisKey.version != otherKey.version) return false;
		return thisKey.identifier.equals(otherKey.identifier);
	}
	
	@Override
	public int hashCode()
	{
		int result = identifier.hashCode();
		// Folds the 64-bit timestamp into 32 bits by XORing its halves.
		result = 31 * result + (int)(timestamp ^ (timestamp >>> 32));
		result = 31 * result + version;
		return result;
	}
}
