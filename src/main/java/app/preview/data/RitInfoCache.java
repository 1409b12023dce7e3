/*
 * cacheAll replaces everything under the class lock; order follows the list, and a repeated rit id
 * keeps its first slot but takes the value of its last entry.
 */
package app.preview.data;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.preview.model.RitInfo;

/**
 * The rit list as last read from setting_rit, by rit id.
 */
public class RitInfoCache {

    private static final Map<String, RitInfo> RIT_INFOS = new LinkedHashMap<>();

    public static synchronized void cacheAll(List<RitInfo> ritInfos) {
        RIT_INFOS.clear();
        for (RitInfo info : ritInfos) {
            RIT_INFOS.put(info.ritId, info);
        }
    }
}
