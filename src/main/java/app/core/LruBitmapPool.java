/*
 * Keeps mutable bitmaps for reuse under a byte budget and tracks the pooled total in currentSize.
 * put adds a bitmap to the strategy, then evicts from the tail of its grouped map until the total
 * fits maxSize. getBitmap and getDirtyBitmap take out a matching bitmap and subtract its size, or
 * create a new one when none matches. Every method that changes currentSize is synchronized on the
 * pool.
 */
package app.core;

import android.graphics.Bitmap;
import android.util.Log;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class LruBitmapPool implements BitmapPool
{
	public static final Bitmap.Config DEFAULT_CONFIG = Bitmap.Config.ARGB_8888;

	public final Set allowedConfigs;

	public final long maxSize;

	public final LruPoolStrategy strategy = new LruPoolStrategy();

	public final NullBitmapTracker tracker;

	public long currentSize;

	public LruBitmapPool(final long maxSize)
	{
		// Allowed configs are every Bitmap.Config plus null, minus HARDWARE, so put recycles a
		// HARDWARE bitmap instead of pooling it.
		final Set<Bitmap.Config> configs = new HashSet<>(Arrays.asList(Bitmap.Config.values()));
		configs.add(null);

		configs.remove(Bitmap.Config.HARDWARE);

		this.tracker = new NullBitmapTracker();
		this.maxSize = maxSize;
		this.allowedConfigs = Collections.unmodifiableSet(configs);
	}

	@Override
	public void clearMemory()
	{
		Log.isLoggable("LruBitmapPool", Log.DEBUG);

		// A target of zero evicts and recycles every pooled bitmap.
		this.trimToSize(0L);
	}

	/**
	 * Evicted bitmaps are recycled, so no caller may keep using one after it leaves the pool.
	 */
	public synchronized void trimToSize(final long size)
	{
		while (this.currentSize > size)
		{
			final Bitmap removed = this.strategy.groupedMap.removeLast();
			if (removed != null)
			{
				this.strategy.decrementBitmapOfSize(CharBuffer.getBitmapByteSize(removed), removed);
			}
			// If the map runs empty while currentSize still exceeds size, the counter is reset to
			// zero and the loop ends, instead of spinning on a count that no pooled bitmap backs.
			if (removed == null)
			{
				if (Log.isLoggable("LruBitmapPool", Log.WARN))
				{
					this.strategy.toString();
				}

				this.currentSize = 0L;
				return;
			}
			this.currentSize -= CharBuffer.getBitmapByteSize(removed);
			if (Log.isLoggable("LruBitmapPool", Log.DEBUG))
			{
				LruPoolStrategy.logBitmap(CharBuffer.getBitmapByteSize(removed), removed.getConfig());
			}
			if (Log.isLoggable("LruBitmapPool", Log.VERBOSE))
			{
				this.strategy.toString();
			}

			removed.recycle();
		}
	}

	@Override
	public void trimMemory(int level)
	{
		Log.isLoggable("LruBitmapPool", Log.DEBUG);

		// Any level of 20 or more clears the pool. Level 15 trims to half of maxSize, for example
		// from 4000000 to 2000000 bytes. Every other level leaves the pool unchanged.
		if (level >= 40 || level >= 20)
		{
			this.clearMemory();
		}
		else if (level >= 20 || level == 15)
		{
			this.trimToSize(this.maxSize / 2L);
		}
	}

	@Override
	public Bitmap getBitmap(final int width, final int height, Bitmap.Config config)
	{
		// A reused bitmap is erased to transparent so old pixels do not show; a newly created one
		// needs no erase.
		Bitmap result = this.getDirtyBitmap2(width, height, config);
		if (result != null)
		{
			result.eraseColor(0);
		}
		else
		{
			result = Bitmap.createBitmap(width, height, config != null ? config : LruBitmapPool.DEFAULT_CONFIG);
		}
		return result;
	}

	@Override
	public Bitmap getDirtyBitmap(final int width, final int height, Bitmap.Config config)
	{

		// Unlike getBitmap, a reused bitmap keeps whatever pixels its last user left.
		Bitmap result = this.getDirtyBitmap2(width, height, config);
		if (result == null)
		{
			result = Bitmap.createBitmap(width, height, (config != null) ? config : LruBitmapPool.DEFAULT_CONFIG);
		}
		return result;
	}

	public synchronized Bitmap getDirtyBitmap2(final int width, final int height, final Bitmap.Config config)
	{
		if (config == Bitmap.Config.HARDWARE)
		{
			throw new IllegalArgumentException("Cannot create a mutable Bitmap with config: " + config + ". Consider setting Downsampler#ALLOW_HARDWARE_CONFIG to false in your RequestOptions and/or in GlideBuilder.setDefaultRequestOptions");
		}

		Bitmap result = this.strategy.get(width, height, config != null ? config : LruBitmapPool.DEFAULT_CONFIG);
		if (result == null)
		{
			if (Log.isLoggable("LruBitmapPool", Log.DEBUG))
			{
				LruPoolStrategy.logBitmap(CharBuffer.getBytesPerPixel(config) * (width * height), config);
			}
		}
		else
		{
			this.currentSize -= CharBuffer.getBitmapByteSize(result);

			// The previous user may have changed the alpha and premultiplied flags, so both are
			// reset to true before the bitmap is reused.
			result.setHasAlpha(true);

			result.setPremultiplied(true);
		}
		if (Log.isLoggable("LruBitmapPool", Log.VERBOSE))
		{
			LruPoolStrategy.logBitmap(CharBuffer.getBytesPerPixel(config) * (width * height), config);
		}
		if (Log.isLoggable("LruBitmapPool", Log.VERBOSE))
		{
			this.strategy.toString();
		}
		return result;
	}

	@Override
	public synchronized void put(final Bitmap bitmap)
	{
		if (bitmap == null)
		{
			throw new NullPointerException("Bitmap must not be null");
		}
		if (bitmap.isRecycled())
		{
			throw new IllegalStateException("Cannot pool recycled bitmap");
		}
		// Immutable bitmaps, bitmaps larger than the whole budget and disallowed configs are
		// recycled at once. For example, with maxSize 1000 a 1200-byte bitmap is never pooled.
		if (!bitmap.isMutable() || CharBuffer.getBitmapByteSize(bitmap) > this.maxSize || !this.allowedConfigs.contains(bitmap.getConfig()))
		{
			if (Log.isLoggable("LruBitmapPool", Log.VERBOSE))
			{
				// The rejection details are evaluated but never written to the log.
				LruPoolStrategy.logBitmap(CharBuffer.getBitmapByteSize(bitmap), bitmap.getConfig());
				bitmap.isMutable();
				this.allowedConfigs.contains(bitmap.getConfig());
			}
			bitmap.recycle();
			return;
		}


		final int size = CharBuffer.getBitmapByteSize(bitmap);
		this.strategy.put(bitmap);
		this.currentSize += size;
		if (Log.isLoggable("LruBitmapPool", Log.VERBOSE))
		{
			LruPoolStrategy.logBitmap(CharBuffer.getBitmapByteSize(bitmap), bitmap.getConfig());
		}
		if (Log.isLoggable("LruBitmapPool", Log.VERBOSE))
		{
			this.strategy.toString();
		}
		// Eviction runs after the add, so currentSize can exceed maxSize until this call returns.
		this.trimToSize(this.maxSize);
	}
}
