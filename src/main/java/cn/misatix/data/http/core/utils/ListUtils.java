/*
 * One null-safe check: a null list counts as empty.
 */
package cn.misatix.data.http.core.utils;

import java.util.List;

public class ListUtils {
    public static boolean isNullOrEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
