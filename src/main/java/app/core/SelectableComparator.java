/*
 * Comparator whose behaviour is fixed by mode. Mode 0 treats reference as a Transform2 and orders
 * TypeDescriptors by the string form of the transform's result. Any other mode orders Rationals by
 * how close each one is to the reference Rational, closest first.
 */
package app.core;

import android.util.Rational;

import java.util.Comparator;

public final class SelectableComparator implements Comparator {
    public final int mode;
    public final Object reference;

    public SelectableComparator(int mode, Object reference) {
        this.mode = mode;
        this.reference = reference;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (mode) {
            case 0:
                // Each argument is null-checked before the transform is applied to it.
                Preconditions2.checkNotNull((TypeDescriptor) first);
                String firstValue = ((Transform2)reference).apply((TypeDescriptor)first).toString();
                Preconditions2.checkNotNull((TypeDescriptor)second);
                // The two strings are compared with NullSafeComparisons.compareNullsFirst.
                return NullSafeComparisons.compareNullsFirst(firstValue, ((Transform2)reference).apply((TypeDescriptor)second).toString());
            default:
                android.util.Rational a = (android.util.Rational)first;
                android.util.Rational b = (android.util.Rational)second;
                android.util.Rational c = (android.util.Rational)reference;
                float score1;
                // The score is the smaller of the two values divided by the larger, so an exact
                // match scores 1. For example, with reference 16/9 ≈ 1.78, the ratio 4/3 ≈ 1.33
                // scores 0.75.
                if (a.floatValue() > c.floatValue()) {
                    score1 = c.floatValue() / a.floatValue();
                } else {
                    score1 = a.floatValue() / c.floatValue();
                }
                float score2;
                if (b.floatValue() > c.floatValue()) {
                    score2 = c.floatValue() / b.floatValue();
                } else {
                    score2 = b.floatValue() / c.floatValue();
                }
                // The arguments are swapped so that higher scores come first.
                return Float.compare(score2, score1);
        }
    }
}
