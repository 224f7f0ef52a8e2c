/*
 * Orders media items by the time they were added, newest first, through the shared INSTANCE.
 */
package app.picture.sort;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.Comparator;

/**
 * @description 相册文件排序规则
 */
public final class MediaDateComparator implements Comparator {
    public static final MediaDateComparator INSTANCE = new MediaDateComparator();

    @Override
    public final int compare(Object first, Object second) {
        LocalMedia o1 = (LocalMedia) first;
        LocalMedia o2 = (LocalMedia) second;
        long dateDiff = o1.getDateAddedTime();
        long secondDate = o2.getDateAddedTime();
        // Comparing second to first reverses the natural order: added times 100 and 200 give a
        // positive result, so the 200 item sorts ahead.
        return Long.compare(secondDate, dateDiff);
    }
}
