package vendor.text.strings.util;

/**
 * Joins path pieces into one string, in order.
 */
public class PathUtils {

    public static String join(CharSequence... parts) {
        StringBuilder path = new StringBuilder();
        for (CharSequence part : parts) {
            path.append(part);
        }
        return path.toString();
    }
}
