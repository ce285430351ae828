/*
 * Annotations view over an annotation owner that converts each raw annotation through a memoized
 * function built from the resolver's storage manager. Lookups and iteration also pass through
 * AnnotationMapper, which can supply a mapped annotation for a name the owner lacks, such as the
 * deprecation marker. Iteration joins the converted owner annotations with that mapped deprecation
 * entry before filtering.
 */
package app.core;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class LazyAnnotations implements Annotations {
    public final ContainingDeclaration context;
    public final AnnotationsOwner annotationOwner;

    public final boolean fromJava;

    public final MemoizedLookup annotations;


    public LazyAnnotations(
            ContainingDeclaration c, AnnotationsOwner annotationOwner, boolean fromJava
    ) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(annotationOwner, "annotationOwner");
        this.context = c;
        this.annotationOwner = annotationOwner;
        this.fromJava = fromJava;

        // The memoized conversion means each raw annotation is converted once and then shared by
        // findAnnotation and iterator.
        this.annotations = ((ResolverComponents) c.components).storage.createMemoized( new ProviderCode(14, this));
    }

    @Override
    public final TypeArgument findAnnotation(FqName fqName) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        AnnotationsOwner annotationOwner = this.annotationOwner;
        AnnotationArguments annotation = annotationOwner.findAnnotation(fqName);
        TypeArgument fe;

        // A converted hit is returned first. A raw annotation that converts to null falls through
        // to the mapper just like an absent one.
        if (annotation != null) {
            fe = (TypeArgument) annotations.get(annotation);
            if (fe != null)
                return fe;
        }

        MapperConfig config = AnnotationMapper.CONFIG;
        // Lets mapped names resolve even when the owner has no annotation with exactly that name.
        return AnnotationMapper.mapAnnotation(fqName, annotationOwner, context);
    }

    @Override
    public final boolean hasAnnotation(FqName fqName) {
        return TypeCheckerUtils.containsFqName(this, fqName);
    }

    /**
     * Checks the owner's own annotations and the extra deprecation entry the iterator may add.
     */
    @Override
    public final boolean isEmpty() {
        return annotationOwner.getAnnotations().isEmpty()
                && AnnotationMapper.mapAnnotation(BuiltinNames.DEPRECATED, annotationOwner, context) == null;
    }

    @Override
    public final Iterator iterator() {
        AnnotationsOwner annotationOwner = this.annotationOwner;

        // Converts the owner's raw annotations lazily through the same memoized function.
        MappedIterable javaAnnotations =
                SequenceUtils.map(CollectionUtils.asSequence((Iterable) annotationOwner.getAnnotations()), annotations);

        MapperConfig config = AnnotationMapper.CONFIG;
        // The result may be null, as isEmpty shows, so it is wrapped as a single element and the
        // filter is applied afterwards.
        Renderable deprecationAnnotation =
                AnnotationMapper.mapAnnotation(BuiltinNames.DEPRECATED, annotationOwner, context);

        SingleItemIterable item = new SingleItemIterable(3, deprecationAnnotation);

        // Owner annotations come first and the deprecation entry last.
        TransformingIterable allAnnotations = SequenceUtils.flatten(ArrayCopy.asIterable(new ItemIterable[]{javaAnnotations, item}));

        IndexedPredicate predicate = new IndexedPredicate(3);

        return new SequenceIterator3(new FilteringIterable(allAnnotations, false, predicate));
    }
}
