/*
 * Keeps the voices found so far for the process: plain paths in one set and Android/data documents
 * in a map. It also keeps the mp3 paths recorded after conversion. createBean, createItem and
 * newItem turn either kind into an AudioItem with its source folder, the user's saved name for
 * that source from SPCommonUtil, and any recorded mp3 path. getAll rebuilds fresh items from both
 * collections each time.
 */
package repository;

import android.provider.DocumentsContract;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import cn.misatix.data.http.core.utils.sp.SPCommonUtil;
import document.DocumentUris;
import model.AudioItem;

/**
 * The voices found so far (by path, or by document under Android/data), their converted mp3s and
 * the names the user gave their sources. A voice's source is its account folder, the one under
 * MicroMsg, or else its own folder.
 */
public class AudioRepository {
    /**
     * Each source's display name is stored under this prefix followed by the folder name.
     */
    private static final String KEY_GROUP_NAME = "audio_group_name_";
    /**
     * Insertion order is kept and a path added twice is stored once.
     */
    private static final Set<String> paths = new LinkedHashSet<>();
    /**
     * Keyed by URI string, so adding the same document again replaces it but keeps its first
     * position.
     */
    private static final Map<String, DocumentFile> documents = new LinkedHashMap<>();
    /**
     * Kept in memory, keyed by the voice's path.
     */
    private static final Map<String, String> mp3Paths = new HashMap<>();

    public static AudioItem createBean(File file) {
        return newItem(file.getPath(), file.lastModified());
    }

    public static AudioItem createItem(DocumentFile document) {
        // The "primary:" prefix is stripped from the document id and STORAGE_ROOT is put in front.
        // A document therefore gets a path of the same form as a plain file, and the mp3 and name
        // lookups match it.
        return newItem(DocumentUris.STORAGE_ROOT + DocumentsContract.getDocumentId(document.getUri()).replaceFirst("^primary:", ""), document.lastModified());
    }

    private static AudioItem newItem(String path, long time) {
        String[] parts = path.split("/");
        // Defaults to the voice's own folder: "a/b/c.amr" gives "b", and a path with no slash
        // gives an empty name.
        String groupName = parts.length > 1 ? parts[parts.length - 2] : "";
        // Stops two parts before the end so that parts[i + 1] is always a folder, never the file
        // name. For example, ".../MicroMsg/acc1/v2/x.amr" gives "acc1".
        for (int i = 0; i < parts.length - 2; i++) {
            if (parts[i].equals("MicroMsg")) {
                groupName = parts[i + 1];
                break;
            }
        }
        AudioItem item = new AudioItem(path, time, groupName);
        item.setName((String) SPCommonUtil.get(KEY_GROUP_NAME + groupName, ""));
        item.setMp3Path(mp3Paths.get(path));
        return item;
    }

    public static void addPath(String path) {
        paths.add(path);
    }

    public static void addDocument(DocumentFile document) {
        documents.put(document.getUri().toString(), document);
    }

    /** The .amr voices directly in dir. */
    public static List<AudioItem> load(String dir) {
        List<AudioItem> list = new ArrayList<>();
        // A missing or unreadable folder yields null here and so an empty list. Subfolders are not
        // searched.
        File[] files = new File(dir).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && file.getName().endsWith(".amr")) {
                    list.add(createBean(file));
                }
            }
        }
        return list;
    }

    /**
     * New items are made on every call, so selection flags are not carried over, while names and
     * mp3 paths are read again. File-backed voices come first, then documents.
     */
    public static List<AudioItem> getAll() {
        List<AudioItem> list = new ArrayList<>();
        for (String path : paths) {
            list.add(createBean(new File(path)));
        }
        for (DocumentFile document : documents.values()) {
            list.add(createItem(document));
        }
        return list;
    }

    public static void updateItemPath(AudioItem item, String mp3Path) {
        item.setMp3Path(mp3Path);
        // Recorded by path so that items rebuilt later by getAll or load get the mp3 too.
        mp3Paths.put(item.getPath(), mp3Path);
    }

    public static void saveGroupName(String groupName, String displayName) {
        // The name applies to every voice whose groupName matches.
        SPCommonUtil.set(KEY_GROUP_NAME + groupName, displayName);
    }
}
