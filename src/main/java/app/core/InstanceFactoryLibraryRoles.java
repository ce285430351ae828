package app.core;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.google.firebase.annotations.concurrent.Background;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.lang.ref.ReferenceQueue;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.Executor;

/**
 * Library roles of the grab-bag InstanceFactory, moved here unchanged (class name only) because no
 * in-build code constructs the kinds that use them: Firebase/GMS flag reads (getValue, kinds 28 and
 * default), Gson's ConstructorConstructor (findObjectConstructor, kind 14), a CameraX/ML Kit
 * component factory (parse), Glide's GIF encoder (accept), OkHttp's CipherSuite companion
 * (registerCipherSuite, forJavaName), a lifecycle attach listener, a byte reader transform and the
 * shared kind constants. Their constructors are in library copies that are themselves out of the
 * build (ImageAnalysisDefaults, ConfigHolder, CacheSupplier, DispatcherHolder, Interpreter,
 * GsonFactoryRegistry). This file stays out of the build: it needs the libraries' private internals
 * (flag registries, Gson creator classes, ML Kit's cleaner, Glide's GIF decoder state).
 * InstanceFactory keeps the app's role (Material's edge treatment for ShapeAppearanceBuilder).
 */
public class InstanceFactoryLibraryRoles extends InstanceFactory
	implements LongValueParser, Transformer4, AttachListener, FileFilter, ValueProvider4
{
	public InstanceFactoryLibraryRoles(int kind)
	{
		super(kind);
	}

	public static final CipherSuite registerCipherSuite(InstanceFactory companion, String javaName)
	{
		CipherSuite suite = new CipherSuite(javaName);
		// put replaces any suite already registered under the same name.
		CipherSuite.INSTANCES.put(javaName, suite);
		return suite;
	}
	@Override
	public Object getValue()
	{
		switch (kind)
		{
			case 28:
			{
				List flagList = FlagRegistry.ALL;
				FlagState.INSTANCE.get();
				Long value = (Long) FlagValues.primaryFlag.read();
				// getClass throws if the stored flag value is null.
				value.getClass();
				return value;
			}

			default:
			{
				List flagList = FlagRegistry.ALL;
				FlagState.INSTANCE.get();
				// The Long is unboxed and cut to int, so a null value throws and values outside
				// the int range wrap.
				return (int) ((Long) FlagValues.countFlag.read()).longValue();
			}
		}
	}
	public static final InstanceFactoryLibraryRoles kindOne = new InstanceFactoryLibraryRoles(1);
	public static final InstanceFactoryLibraryRoles kindTwo = new InstanceFactoryLibraryRoles(2);
	public static final InstanceFactoryLibraryRoles kindThree = new InstanceFactoryLibraryRoles(3);
	public static final InstanceFactoryLibraryRoles kindFour = new InstanceFactoryLibraryRoles(4);
	public static final InstanceFactoryLibraryRoles kindFive = new InstanceFactoryLibraryRoles(5);
	public static final InstanceFactoryLibraryRoles kindSix = new InstanceFactoryLibraryRoles(6);
	public static final InstanceFactoryLibraryRoles kindSeven = new InstanceFactoryLibraryRoles(7);
	public static final InstanceFactoryLibraryRoles kindEight = new InstanceFactoryLibraryRoles(8);

	public static final InstanceFactoryLibraryRoles kindNine = new InstanceFactoryLibraryRoles(9);

	public static final InstanceFactoryLibraryRoles kindTen = new InstanceFactoryLibraryRoles(10);
	@Override
	public void onAttach(LifecycleCallback listener)
	{
	}

	@Override
	public void onDetach(LifecycleCallback listener)
	{
		listener.onStart();
	}

	public static final InstanceFactoryLibraryRoles kindTwentyEight = new InstanceFactoryLibraryRoles(28);

	public static final InstanceFactoryLibraryRoles kindTwentyNine = new InstanceFactoryLibraryRoles(29);
	/**
	 * Picks a creator in a fixed order: EnumSet and EnumMap first, then a no-arg constructor, then
	 * default collection and map types, then a message for abstract types, and finally a
	 * reflective creator.
	 */
	public ObjectFactory findObjectConstructor(TypeReference token)
	{
		Map map = Collections.EMPTY_MAP;
		Type type = token.type;
		if (map.get(type) != null)
		{
			throw new ClassCastException();
		}
		Class c1 = token.rawType;
		if (map.get(c1) != null)
		{
			throw new ClassCastException();
		}
		// EnumSet is abstract and EnumMap has no no-arg constructor, so both are handled before
		// the constructor lookup.
		boolean assignableFrom = EnumSet.class.isAssignableFrom(c1);
		ObjectFactory creator = null;
		ObjectFactory specialCreator;
		if (assignableFrom)
		{
			specialCreator = new EnumSetCreator(18, type);
		}
		else if (c1 == EnumMap.class)
		{
			specialCreator = new EnumMapCreator(17, type);
		}
		else
		{
			specialCreator = null;
		}
		if (specialCreator != null)
		{
			return specialCreator;
		}
		List list = Collections.EMPTY_LIST;
		AccessFilters.check();

		// no-args constructor of a concrete class
		ObjectFactory defaultCreator = null;
		if (!Modifier.isAbstract(c1.getModifiers()))
		{
			Constructor declaredConstructor = null;
			try
			{
				declaredConstructor = c1.getDeclaredConstructor((Class[]) null);
			}
			catch (NoSuchMethodException e)
			{
			}
			if (declaredConstructor != null)
			{
				RecordSupport recordSupport = ReflectionSupport.RECORD_HELPER;
				String message;
				try
				{
					// If setAccessible fails, nothing is thrown here. The message is carried by a
					// creator that reports it when used.
					declaredConstructor.setAccessible(true);
					message = null;
				}
				catch (Exception e)
				{
					message = "Failed making constructor '" + ReflectionSupport.describeConstructor(declaredConstructor)
						+ "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: "
						+ e.getMessage();
				}
				if (message != null)
				{
					defaultCreator = new InaccessibleCreator(message);
				}
				else
				{
					defaultCreator = new ReflectiveCreator(16, declaredConstructor);
				}
			}
		}
		if (defaultCreator != null)
		{
			return defaultCreator;
		}

		// More specific interfaces are tested first. SortedSet comes before Set, and
		// ConcurrentNavigableMap before ConcurrentMap before SortedMap.
		if (Collection.class.isAssignableFrom(c1))
		{
			if (SortedSet.class.isAssignableFrom(c1))
			{
				creator = new SortedSetCreator(13);
			}
			else if (Set.class.isAssignableFrom(c1))
			{
				creator = new SetCreator(13);
			}
			else if (Queue.class.isAssignableFrom(c1))
			{
				creator = new QueueCreator(13);
			}
			else
			{
				creator = new ListCreator(13);
			}
		}
		else if (Map.class.isAssignableFrom(c1))
		{
			if (ConcurrentNavigableMap.class.isAssignableFrom(c1))
			{
				creator = new NavigableMapCreator(13);
			}
			else if (ConcurrentMap.class.isAssignableFrom(c1))
			{
				creator = new ConcurrentMapCreator(13);
			}
			else if (SortedMap.class.isAssignableFrom(c1))
			{
				creator = new SortedMapCreator(14);
			}
			else
			{
				boolean nonStringKey = false;
				// Raw maps and maps whose key type is assignable to String use TreeMapCreator. Any
				// other key type uses CollectionSupport.
				if (type instanceof ParameterizedType)
				{
					Class<String> stringClass = String.class;
					Type keyType = ((ParameterizedType) type).getActualTypeArguments()[0];
					nonStringKey = !stringClass.isAssignableFrom(new TypeReference<>(keyType).rawType);
				}
				if (nonStringKey)
				{
					creator = new CollectionSupport(14);
				}
				else
				{
					creator = new TreeMapCreator(14);
				}
			}
		}
		if (creator != null)
		{
			return creator;
		}
		// Reached only when no other creator fits.
		String s = describeUninstantiable(c1);
		if (s != null)
		{
			return new AbstractTypeCreator(s);
		}
		return new ReflectiveCreator(15, c1);
	}
	@Override
	public Object transform(Object o)
	{
		return Byte.valueOf(((ByteSource) o).readByte());
	}

	@Override
	public void onError(int i, Serializable cause)
	{
		if (i != 6 && i != 7 && i != 8)
		{
			return;
		}
		Throwable error = (Throwable) cause;
	}
	@Override
	public boolean accept(Object data, File file, DecodeOptions k)
	{
		AnimatedDrawable domainModel = (AnimatedDrawable) ((Resource) data).get();
		try
		{
			// A read-only view is written, so the decoder buffer's own position is left untouched.
			StreamUtils.writeToFile(((DrawableTarget) domainModel.state.frameLoader).decoder.data.asReadOnlyBuffer(), file);
			return true;
		}
		catch (IOException e)
		{
			Log.isLoggable("GifEncoder", Log.WARN);
			return false;
		}
	}
	public static AppRegistry registry;

	/**
	 * Lookups are synchronized on this instance because they fill the shared INSTANCES map.
	 */
	public synchronized CipherSuite forJavaName(String javaName)
	{
		Preconditions2.checkNotNullParameter(javaName, "javaName");
		LinkedHashMap map = CipherSuite.INSTANCES;
		CipherSuite suite = (CipherSuite) map.get(javaName);
		if (suite == null)
		{
			// the same suite may be known under the other of the TLS_ / SSL_ prefixes
			String secondaryName;
			// "TLS_X" is also looked up as "SSL_X", and the reverse. A name with neither prefix is
			// simply looked up again.
			if (StringChecks.startsWith(javaName, "TLS_", false))
			{
				String rest = javaName.substring(4);
				Preconditions2.checkNotNullExpression(rest, "this as java.lang.String).substring(startIndex)");
				secondaryName = "SSL_".concat(rest);
			}
			else if (StringChecks.startsWith(javaName, "SSL_", false))
			{
				String rest = javaName.substring(4);
				Preconditions2.checkNotNullExpression(rest, "this as java.lang.String).substring(startIndex)");
				secondaryName = "TLS_".concat(rest);
			}
			else
			{
				secondaryName = javaName;
			}
			suite = (CipherSuite) map.get(secondaryName);
			if (suite == null)
			{
				suite = new CipherSuite(javaName);
			}
			// The result is cached under the requested name, so both spellings share one suite
			// object.
			map.put(javaName, suite);
		}
		return suite;
	}
	@Override
	public Object parse(ComponentContainer gs)
	{
		switch (kind)
		{
			case 3:
			{
				// Kind 3 wraps the Executor registered under the Background qualifier.
				Object obj = gs.get(Qualified.qualified(Background.class, Executor.class));
				Preconditions2.checkNotNullExpression(obj, "get(...)");
				Executor executor = (Executor) obj;

				return new ExecutorHolder(executor);
			}

			default:
			{
				WeakRefRegistry component = new WeakRefRegistry();
				ReferenceQueue queue = component.queue;
				Set refs = component.refs;
				// The registry puts a reference to itself into its own refs set, which the cleaner
				// task also receives.
				refs.add(new TrackedReference(component, queue, refs));
				CleanerTask task = new CleanerTask(queue, 13, refs);
				// daemon thread that drains the reference queue
				Thread thread = new Thread(task, "MlKitCleaner");
				// As a daemon, the cleaner thread does not keep the process alive. Each call
				// through this branch starts another thread.
				thread.setDaemon(true);
				thread.start();
				return component;
			}
		}
	}
}
