package com.obvimex.chimp.util;

public class Either<A,B> {

    /**
     * Raw shared instance with neither side set. Callers get an unchecked conversion.
     */
    public static final Either EMPTY = new Either<>(null, null);

    private final A left;
    private final B right;

    private Either(A leftValue, B rightValue){
        left = leftValue;
        right = rightValue;
    }

    public static <A, B> Either<A,B> ofLeft(A leftValue) {
        return new Either<>(leftValue, null);
    }

    public static <A, B> Either<A,B> ofRight(B rightValue) {
        return new Either<>(null, rightValue);
    }

    /**
     * A side is "present" only when non-null, so ofLeft(null) reports neither side present.
     */
    public boolean hasLeft(){ return left != null; }
    public boolean hasRight(){ return right != null; }

    // We return null if we have no value, and let the caller deal with it.
    public A getLeft(){ return left; }
    public B getRight(){ return right; }

}
