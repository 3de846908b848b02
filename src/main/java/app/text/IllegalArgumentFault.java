/*
 * An unchecked IllegalArgumentException carrying only a message.
 */
package app.text;

public class IllegalArgumentFault extends IllegalArgumentException {

    public IllegalArgumentFault(String message) {
        super(message);
    }
}
