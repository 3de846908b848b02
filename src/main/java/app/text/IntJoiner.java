/*
 * Holds static methods that each take three ints and pass them on in the order received, after an
 * empty string, to a method of TextFormatter, Joiner or StringResolver. No method keeps state or
 * checks its inputs. Any int, zero and negatives included, goes straight to the helper, and the
 * helper's return value is the result. Methods that make the same helper call return the same
 * string for the same ints.
 */
package app.text;

public class IntJoiner {
    /**
     * Makes the same TextFormatter.join call as joinIntsAlt and joinInts3, so for equal inputs all
     * three return the same result.
     */
    public static String joinInts(int i, int i1, int i2) {
        return TextFormatter.join("",
                i, i1, i2);
    }

    public static String joinIntsAlt(int i, int i1, int i2) {
        return TextFormatter.join("",
                i, i1, i2);
    }

    public static String join(int a, int b, int c){
        // The format lives in a local but is always the empty literal. That makes this call the
        // same as the ones in joinThreeInts, joinThreeIntsAlt and joinThreeIntsCopy.
        String format = "";
        return TextFormatter.format(format,a,b,c);
    }

    public static String joinIntsA(int a, int b, int c) {
        // joinIntsA to joinIntsD, joinInts2 and formatInts all make this same Joiner.join call and
        // differ only in parameter names.
        return Joiner.join("", a, b, c);
    }

    public static String joinIntsB(int p, int q, int r) {
        return Joiner.join("", p, q, r);
    }

    public static String joinIntsC(int first, int second, int third) {
        return Joiner.join("", first, second, third);
    }

    public static String joinIntsD(int x, int y, int z) {
        return Joiner.join("", x, y, z);
    }

    // Holds a static helper that builds a string from three integers by passing them to TextFormatter.
    public static String composeString(int a, int b, int c) {
        // Calls TextFormatter.joinInts, which is a different method from TextFormatter.join, so
        // this result need not match joinInts.
        String result = TextFormatter.joinInts(
            "",
            a, b,c
        );
        return result;
    }

    public static String joinInts2(int a, int b, int c) {
        return Joiner.join("", a, b, c);
    }

    public static String concatInts(int first, int second, int third) {
        // Uses Joiner.joinInts rather than Joiner.join, as do joinIndices, joinIndicesAlt and
        // intsToText.
        return Joiner.joinInts("",
                first, second, third);
    }

    public static String formatInts(int i, int i1, int i2) {
        return Joiner.join("",
                i, i1, i2);
    }

    public static String joinIndices(int i, int i1, int i2) {
        return Joiner.joinInts("",
                i, i1, i2
        );
    }

    public static String joinIndicesAlt(int i1, int i2, int i3) {
        return Joiner.joinInts("",
                        i1, i2, i3
        );
    }

    // Passes an empty leading string and the three values on to TextFormatter.
    public static String joinInts3(int a, int b, int c) {
        return TextFormatter.join("",
                a, b, c);
    }

    // Each method resolves a string from an empty seed and three int keys.

    public static String formatIntTriple(int a, int b, int c) {
        return StringResolver.resolve("",
                a, b, c);
    }

    public static String formatIntTripleAlt(int a, int b, int c) {
        return StringResolver.resolve("",
                a, b, c);
    }

    public static String formatIntTripleBackup(int a, int b, int c) {
        return StringResolver.resolve("",
                a, b, c);
    }

    public static String formatTripleA(int primary, int secondary, int tertiary) {
        // formatTripleA to formatTripleE are identical calls to TextFormatter.formatInts, with the
        // ints kept in primary, secondary, tertiary order.
        return TextFormatter.formatInts("",
                primary, secondary, tertiary);
    }

    public static String formatTripleB(int primary, int secondary, int tertiary) {
        return TextFormatter.formatInts("",
                primary, secondary, tertiary);
    }

    public static String formatTripleC(int primary, int secondary, int tertiary) {
        return TextFormatter.formatInts("",
                primary, secondary, tertiary);
    }

    public static String formatTripleD(int primary, int secondary, int tertiary) {
        return TextFormatter.formatInts("",
                primary, secondary, tertiary);
    }

    public static String formatTripleE(int primary, int secondary, int tertiary) {
        return TextFormatter.formatInts("",
                primary, secondary, tertiary);
    }

    public static String intsToText(int a, int b, int c) {
        return Joiner.joinInts("",
                a,
                b,
                c
        );
    }

    public static String joinThreeInts(int i, int i1, int i2) {
        return TextFormatter.format("",
                i, i1, i2);
    }

    public static String joinThreeIntsAlt(int i, int i1, int i2) {
        return TextFormatter.format("",
                i, i1, i2);
    }

    public static String joinThreeIntsCopy(int i, int i1, int i2) {
        return TextFormatter.format("",
                i, i1, i2);
    }

    public static String decodeString(int first, int second, int third) {
        // The only caller of TextFormatter.formatIntArgs here; it adds nothing of its own and
        // returns that call's result as is.
        return TextFormatter.formatIntArgs("", first, second, third);
    }
}
