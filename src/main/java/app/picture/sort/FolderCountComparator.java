/*
 * Orders album folders by total item count, largest first, through the shared INSTANCE used as a
 * raw Comparator.
 */
package app.picture.sort;

import com.luck.picture.lib.entity.LocalMediaFolder;

import java.util.Comparator;

/**
 * @description 相册文件夹排序规则
 */
public final class FolderCountComparator implements Comparator {
    public static final FolderCountComparator INSTANCE = new FolderCountComparator();

    @Override
    public final int compare(Object first, Object second) {
        LocalMediaFolder o1 = (LocalMediaFolder) first;
        LocalMediaFolder o2 = (LocalMediaFolder) second;
        int i = 0;
        // When either folder has null data, the pair counts as equal and 0 is returned.
        if (o1.getData() != null && o2.getData() != null) {
            int count1 = o1.getFolderTotalNum();
            int count2 = o2.getFolderTotalNum();
            // The arguments are swapped so larger counts come first: counts 3 and 7 give
            // compare(7, 3) = 1, so the second folder sorts ahead.
            i = Integer.compare(count2, count1);
        }
        return i;
    }
}
