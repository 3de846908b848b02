/*
 * Subclass of BaseState that adds no fields or methods of its own.
 */
package app.text;

public class BaseHolder extends BaseState {

}
