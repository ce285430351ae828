/*
 * Sorts values in one of two modes chosen by the constructor. Mode 0 sorts aspect ratios: each
 * ratio is fitted by toRectF into a reference box, and its rectangle is checked against a target
 * rectangle. Ratios that cover the target come first, the smallest first; the rest follow, with
 * the most overlap first. Mode 1 sorts Candidate values. It puts UnknownValue entries last, then
 * uses the key order or a script function's result.
 */
package app.core;

import android.graphics.RectF;
import android.util.Rational;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public final class AspectRatioComparator implements Comparator {
    /**
     * 0 compares Rational values against the target rectangle and 1 compares Candidate values.
     */
    public final int mode;
    /**
     * Holds the reference Rational in mode 0 and the Scope2 for the script call in mode 1.
     */
    public final Object ratio;
    /**
     * Holds the target RectF in mode 0 and the optional ScriptFunction in mode 1.
     */
    public final Object target;

    public AspectRatioComparator(ScriptFunction scriptFunction, Scope2 scope) {
        this.mode = 1;
        this.target = scriptFunction;
        this.ratio = scope;
    }

    /**
     * Mode 0: ratio defaults to 4:3 when null, and it must be set before target because toRectF
     * reads it.
     */
    public AspectRatioComparator(Rational rational, Rational rational2) {
        this.mode = 0;
        this.ratio = rational2 == null ? new Rational(4, 3) : rational2;
        this.target = toRectF(rational);
    }

    /**
     * Every rectangle built here starts at the origin, so the smaller width times the smaller
     * height is the area of their overlap.
     */
    public static float intersectionArea(RectF rectF, RectF rectF2) {
        return (rectF.width() < rectF2.width() ? rectF.width() : rectF2.width()) * (rectF.height() < rectF2.height() ? rectF.height() : rectF2.height());
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        Object obj3 = this.target;
        int i = 0;
        int i2 = -1;
        switch (this.mode) {
            case 0:
                Rational rational = (Rational) obj;
                Rational rational2 = (Rational) obj2;
                if (rational.equals(rational2)) {
                    return 0;
                }
                RectF rectF = toRectF(rational);
                RectF rectF2 = toRectF(rational2);
                RectF rectF3 = (RectF) obj3;
                // z and i record whether each candidate's rectangle covers the target in both
                // width and height.
                boolean z = rectF.width() >= rectF3.width() && rectF.height() >= rectF3.height();
                if (rectF2.width() >= rectF3.width() && rectF2.height() >= rectF3.height()) {
                    i = 1;
                }
                // When both cover the target, the one with the smaller area sorts first.
                if (z && i != 0) {
                    float width = rectF.width();
                    float height = rectF.height() * width;
                    float width2 = rectF2.width();
                    i2 = (int) Math.signum(height - (rectF2.height() * width2));
                } else if (!z) {
                    if (i != 0) {
                        i2 = 1;
                    } else {
                        i2 = -((int) Math.signum(intersectionArea(rectF, rectF3) - intersectionArea(rectF2, rectF3)));
                    }
                }
                return i2;
            default:
                Candidate candidate = (Candidate) obj;
                // UnknownValue entries sort after every other candidate and tie with each other.
                if (candidate instanceof UnknownValue) {
                    if (!(((Candidate) obj2) instanceof UnknownValue)) {
                        return 1;
                    }
                    return 0;
                } else if (!(((Candidate) obj2) instanceof UnknownValue)) {
                    ScriptFunction scriptFunction = (ScriptFunction) obj3;
                    // Without a script function, candidates are ordered by their keys. Otherwise
                    // the function receives both candidates and its result is read as an int.
                    if (scriptFunction == null) {
                        return candidate.key().compareTo(((Candidate) obj2).key());
                    }
                    List list = Arrays.asList(new Candidate[]{candidate, (Candidate) obj2});
                    return (int) ArgumentChecks.asInt(scriptFunction.invoke((Scope2) this.ratio, list).getValue());
                } else {
                    return i2;
                }
        }
    }

    /**
     * Fits the rational into the reference box. With ratio 4:3, 16/9 is wider and gives 4 by
     * 4*9/16 = 2.25, while 1/1 is narrower and gives 3*1*3/1 = 3 by 3.
     */
    public RectF toRectF(Rational rational) {
        if (rational.floatValue() == ((Rational) this.ratio).floatValue()) {
            Rational rational2 = (Rational) this.ratio;
            return new RectF(0.0f, 0.0f, rational2.getNumerator(), rational2.getDenominator());
        } else if (rational.floatValue() > ((Rational) this.ratio).floatValue()) {
            return new RectF(0.0f, 0.0f, ((Rational) this.ratio).getNumerator(), ((float) rational.getDenominator() * ((Rational) this.ratio).getNumerator()) / rational.getNumerator());
        } else {
            return new RectF(0.0f, 0.0f, ((float) rational.getNumerator() * ((Rational) this.ratio).getDenominator()) / rational.getDenominator(), ((Rational) this.ratio).getDenominator());
        }
    }
}
