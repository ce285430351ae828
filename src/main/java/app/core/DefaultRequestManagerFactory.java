package app.core;

import android.content.Context;

/**
 * Glide's default factory of request managers, moved unchanged out of InstanceFactory (a merged
 * class): nothing in the tree asks a ResourceFactory for a request manager.
 */
public final class DefaultRequestManagerFactory implements ResourceFactory
{
	@Override
	public BaseTaskHandle create(com.bumptech.glide.Glide imageView, AttachListener up, ConfigRegistry ds, Context context)
	{
		return new BaseTaskHandle(imageView, up, ds, context);
	}
}
