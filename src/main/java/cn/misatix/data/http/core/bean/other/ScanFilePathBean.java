/*
 * getPaths returns the stored list itself, or null when the reply leaves it out.
 */
package cn.misatix.data.http.core.bean.other;

import java.util.List;

/** The folders the server names for scanning. */
public class ScanFilePathBean {
    private List<String> paths;

    public List<String> getPaths() {
        return paths;
    }
}
