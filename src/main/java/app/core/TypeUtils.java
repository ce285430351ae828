/*
 * Static helpers over type parameters, plus one Android input hook. buildTypeParameterChain splits
 * a type's argument list among a declaration and its chain of containers, one Completion per
 * level. getAllTypeParameters returns a declaration's own type parameters followed by copies of
 * those gathered from its containers and its nearest enclosing class. Subclasses supply
 * writeValue.
 */
package app.core;

import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class TypeUtils {
    /**
     * As the handler of one parameter of a request: writes the argument value into the request.
     */
    public abstract void writeValue(ValueOutput out, Object value);

    /**
     * Recursive: each level takes as many arguments as its source has items, starting at startIdx.
     * While isEmpty is true, the chain continues to the containing declaration if it is an
     * ItemsSource and otherwise ends with null. When isEmpty is false, this level takes every
     * remaining argument and reports a mismatch if the counts differ. Example: 3 arguments, an
     * inner source with 1 item and isEmpty true, and a container with 2 items and isEmpty false
     * give slices [0,1) then [1,3). A null or error source yields null.
     */
    public static final Completion buildTypeParameterChain(TypeWithArguments typeWithArgs, ItemsSource itemsSource, int startIdx) {
        if (itemsSource == null || ErrorUtils.isError(itemsSource)) {
            return null;
        }

        int endIdx = startIdx + itemsSource.getItems().size();
        if (itemsSource.isEmpty()) {
            // subList needs endIdx to be no larger than the argument count.
            List miniComponents = typeWithArgs.getTypeArguments().subList(startIdx, endIdx);
            NamedElement container = itemsSource.getContainingDeclaration();
            return new Completion(itemsSource, miniComponents, buildTypeParameterChain(typeWithArgs, container instanceof ItemsSource ? (ItemsSource) container : null, endIdx));
        }
        if (endIdx != typeWithArgs.getTypeArguments().size()) {
            DiagnosticReporter.reportArgumentCountMismatch(itemsSource);
        }
        return new Completion(itemsSource, typeWithArgs.getTypeArguments().subList(startIdx, typeWithArgs.getTypeArguments().size()), null);
    }

    /**
     * Returns the declared list unchanged unless isEmpty is true or the container is a
     * Descriptor2. Otherwise, the parameters gathered along the container chain and those of the
     * first enclosing ClassDescriptor are each wrapped in a DeclarationCopy owned by itemsSource
     * and appended after the declared ones. If both gathered lists are empty, the declared list is
     * returned.
     */
    public static final List getAllTypeParameters(ItemsSource itemsSource) {
        PropertyList2 enclosingClass;
        Preconditions2.checkNotNullParameter(itemsSource, "<this>");
        List declaredTypeParameters = itemsSource.getItems();
        Preconditions2.checkNotNullExpressionValue(declaredTypeParameters, "getDeclaredTypeParameters(...)");
        if (!itemsSource.isEmpty() && !(itemsSource.getContainingDeclaration() instanceof Descriptor2)) {
            return declaredTypeParameters;
        }
        ClassificationFunction classificationFunction = ClassificationFunction.CONTAINER;

        // Dropping one element skips the declaration itself, leaving only its containers.
        ElementSequence containers = TypeSequences.drop(TypeSequences.generate(itemsSource, classificationFunction), 1);
        KindSourceHolder containerSource = new KindSourceHolder(4, containers);
        Predicate2 filter = Predicate2.FILTER;
        SubstitutionCache filteredContainers = new SubstitutionCache(containerSource, true, filter);
        Predicate2 mapper = Predicate2.MAPPER;
        List typeParameters = TypeSequences.toList(new TransformingIterable(filteredContainers, mapper, IteratorFunction.ITERATOR_FUNCTION));

        // A fresh sequence is needed because the first one was consumed into typeParameters. The
        // loop keeps only the first ClassDescriptor it meets.
        Iterator containerIterator = TypeSequences.drop(TypeSequences.generate(itemsSource, classificationFunction), 1).iterator();
        enclosingClass = null;
        while (containerIterator.hasNext()) {
            Object next = containerIterator.next();
            if (next instanceof ClassDescriptor) {
                enclosingClass = (ClassDescriptor) next;
                break;
            }
        }
        List outerTypeParameters = null;
        if (enclosingClass != null) {
            PropertyList propertyList = enclosingClass.getPropertyList();
            if (propertyList != null) {
                outerTypeParameters = propertyList.getParameters();
            }
        }
        if (outerTypeParameters == null) {
            outerTypeParameters = Annotations2.EMPTY_LIST;
        }
        if (typeParameters.isEmpty() && outerTypeParameters.isEmpty()) {
            declaredTypeParameters = itemsSource.getItems();
            Preconditions2.checkNotNullExpressionValue(declaredTypeParameters, "getDeclaredTypeParameters(...)");
            return declaredTypeParameters;
        }
        ArrayList allTypeParameters = CollectionJoiner.plus(typeParameters, outerTypeParameters);

        ArrayList arrayList = new ArrayList(ListUtils2.expectedSize(allTypeParameters));
        Iterator it = allTypeParameters.iterator();
        while (it.hasNext()) {
            TypeParameterDescriptor typeParameter = (TypeParameterDescriptor) it.next();
            Preconditions2.checkNotNull(typeParameter);
            int index = declaredTypeParameters.size();
            DeclarationCopy copiedParameter = new DeclarationCopy(typeParameter, itemsSource, index);
            arrayList.add(copiedParameter);
        }
        // Declared parameters come first, then the copies: container-chain ones before the
        // enclosing class's.
        return CollectionJoiner.plus(declaredTypeParameters, arrayList);
    }

    public static void walkViewParents(EditorInfo editorInfo, InputConnection inputConnection, TextView textView) {
        // Acts only when an input connection exists and the editor has no hint text; the walk
        // stops at the first parent that is not a View.
        if (inputConnection != null && editorInfo.hintText == null) {
            // Walks up the view parents without acting on them.
            ViewParent parent = textView.getParent();
            while (parent instanceof View) {
                parent = parent.getParent();
            }
        }
    }
}
