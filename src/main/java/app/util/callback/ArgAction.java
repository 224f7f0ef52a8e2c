/*
 * Callback that receives one value of type T and returns nothing.
 */
package app.util.callback;

/**
 * ArgAction
 */
public interface ArgAction<T> {
    void call(T t);
}
