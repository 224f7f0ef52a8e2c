/*
 * Callback with no argument and no result; ConditionalCommand runs it.
 */
package app.util.callback;

/**
 * Action
 */

public interface Action {
    void call();
}
