/*
 * Formats a millisecond duration as zero-padded hours:minutes:seconds.
 */
package com.privebex.zhibao.utils;

import java.util.Locale;

public class LiveUtil {

    public static String stringForTime(long timeMs) {
        // Rounds to the nearest second: 1499 ms gives 1 and 1500 gives 2. For example, 3,723,400
        // ms gives 3723 s, printed as 01:02:03. Hours do not wrap, so 100 hours prints as 100.
        int totalSeconds = (int) (timeMs / 1000.0 + 0.5);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours   = totalSeconds / 3600;

        return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds).toString();
    }
}
