/*
 * Supplier of a T; ConditionalCommand uses it with Boolean as guard.
 */
package app.util.callback;

public interface Condition2<T> {
	T call();
}
