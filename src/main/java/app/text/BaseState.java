/*
 * An empty base class with no fields or methods.
 */
package app.text;

public class BaseState {
}
