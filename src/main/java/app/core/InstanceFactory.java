/*
 * Builds one object that serves several interfaces, with the int kind fixed at construction
 * deciding what toString returns. A static helper explains why a raw class cannot be instantiated.
 * The interface methods are fixed or trivial: failures are ignored, priority is always 1, and
 * transform copies a slice of bytes.
 */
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
 * One class serves many interfaces. kind selects what toString does; the library roles
 * that kind picked in getValue and parse are in InstanceFactoryLibraryRoles.
 */
public class InstanceFactory
	implements FailureListener, ByteTransform, Sortable
{
	public final int kind;

	public InstanceFactory(int kind)
	{
		this.kind = kind;
	}

	public InstanceFactory(View view)
	{
		// The view is ignored; kind 24 matches no toString case, so Object's default text is used.
		this.kind = 24;
	}

	/**
	 * Returns null when the class is neither an interface nor abstract. Interfaces also carry the
	 * abstract modifier, so the interface check must come first to get the interface message.
	 */
	public static String describeUninstantiable(Class rawType)
	{
		int modifiers = rawType.getModifiers();
		if (Modifier.isInterface(modifiers))
		{
			return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: ".concat(
				rawType.getName());
		}
		if (Modifier.isAbstract(modifiers))
		{
			return "Abstract classes can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Class name: ".concat(
				rawType.getName());
		}
		return null;
	}

	@Override
	public byte[] transform(byte[] input, int offset, int length)
	{
		// Copies indices offset to offset+length-1, e.g. offset 2 and length 3 copy indices 2 to
		// 4. A range running past the end is padded with zeros.
		return Arrays.copyOfRange(input, offset, offset + length);
	}

	public boolean isVariant()
	{
		return this instanceof ArcEdgeShape;
	}

	public void drawPoint(float f, float f1, float f2, PathBuilder m)
	{
		// Only f is used; the line always ends at y 0.
		m.lineTo(f, 0.0F);
	}

	@Override
	public void onFailure(Exception e)
	{
	}

	@Override
	public int getPriority(DecodeOptions k)
	{
		return 1;
	}

	@Override
	public String toString()
	{
		// Kind 14 yields the empty map's text "{}".
		switch (kind)
		{
			case 14:
				return Collections.EMPTY_MAP.toString();

			case 5:
				return "coil.request.NullRequestData";

			default:
				return super.toString();
		}
	}
}
