package ext.common.core.text;

/**
 * Starts a StringBuilder with a first piece of text.
 */
public class StringHelper {

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }
}
