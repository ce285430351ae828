/*
 * Iterator with three modes chosen by kind. Kind 0 yields the indices of a Sequence2's text as
 * decimal strings. Kind 1 yields each character as its own Sequence2. Any other kind yields a
 * Block's elements by position. The position cursor is shared by hasNext and next and only ever
 * increases.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;

public final class SequenceIterator implements Iterator {
    /**
     * This constructor fixes kind 0 and rejects a null sequence; the two-argument constructor does
     * no null check.
     */
    public SequenceIterator(Sequence2 sequence) {
        this.kind = 0;
        Objects.requireNonNull(sequence);
        this.source = sequence;
        this.position = 0;
    }


    public final int kind;
    public final Object source;
    public int position;

    public SequenceIterator(int kind, Object source) {
        this.kind = kind;
        this.source = source;
        this.position = 0;
    }

    @Override
    public boolean hasNext() {
        switch (this.kind) {
            case 0:
            {
                // Kinds 0 and 1 both stop at the text length: text "ab" gives two elements.
                return position < ((Sequence2) source).text.length();
            }
            case 1:
            {
                return position < ((Sequence2) source).text.length();
            }
            default:
            {
                return position < ((Block) source).getCount();
            }
        }

    }

    @Override
    public Object next() {


        switch (this.kind) {
            case 0:
            {
                if (position >= ((Sequence2) source).text.length()) {
                    throw new NoSuchElementException();
                }
                // Kind 0 returns the index, not the character: text "ab" gives "0" and then "1".
                return new Sequence2(String.valueOf(position++));
            }
            case 1:
            {
                if (position >= ((Sequence2) source).text.length()) {
                    throw new NoSuchElementException();
                }
                // Kind 1 returns the characters: text "ab" gives "a" and then "b".
                return new Sequence2(
                        String.valueOf(
                                ((Sequence2) source).text.charAt(
                                        position++)));
            }
            default:
            {
                if (position >= ((Block) source).getCount()) {
                    // The builder capacity is the digit count plus 21, the length of "Out of
                    // bounds index: ".
                    throw new NoSuchElementException(
                            new StringBuilder(
                                    String.valueOf(position).length() + 21).
                                    append("Out of bounds index: ").
                                    append(position).
                                    toString());
                }

                // The post-increment moves the cursor past the element that is returned.
                Object result = ((Block) source).getElement(position++);
                return result;
            }

        }

    }
}
