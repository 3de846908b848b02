/*
 * Holds the identifier strings of the parameter coders, each built once at class load by
 * IntConcat.compose from three integer arguments.
 */
package app.text;

/** Identifiers of the parameter coders; their values are hidden strings. */
public class AlgoIds {
    public static final String MULTI_STAGE = IntConcat.compose(2201, 21, 3);
    public static final String ALGO_THREE = IntConcat.compose(2222, 21, 5);
    public static final String ALGO_SIX = IntConcat.compose(2243, 21, 7);
    public static final String ALGO_FOUR = IntConcat.compose(2264, 21, 11);
    public static final String ALGO_FIVE = IntConcat.compose(2285, 21, 13);
    public static final String FIXED_WIDTH = IntConcat.compose(2306, 21, 17);
}
