/*
 * Builds a picture request fluently, then start() attaches a headless fragment that launches the
 * system content picker and takes its result. The fragment reads the picker's mode, count limit
 * and callback directly, turns each chosen content URI into a file path, and passes the resolved
 * files to the callback. The mode must be set before start(), because commitNow runs the
 * fragment's onCreate at once and the intent is built there.
 */
package album;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.util.ArrayList;

import app.config.AppLinkHelper;

/**
 * Picks pictures through the system picker and hands them back as AlbumFiles: one, or up to
 * selectCount with multipleChoice().
 */
public class AlbumPicker {
    private final FragmentActivity activity;
    private boolean multiple;
    /**
     * Applies only in multiple mode; single mode always keeps one file.
     */
    private int selectCount = Integer.MAX_VALUE;
    private Action<ArrayList<AlbumFile>> action;

    private AlbumPicker(FragmentActivity activity) {
        this.activity = activity;
    }

    public static AlbumPicker image(FragmentActivity activity) {
        return new AlbumPicker(activity);
    }

    public AlbumPicker singleChoice() {
        multiple = false;
        return this;
    }

    public AlbumPicker multipleChoice() {
        multiple = true;
        return this;
    }

    /** The system picker offers the camera itself. */
    public AlbumPicker camera(boolean camera) {
        return this;
    }

    /** The system picker lays out its own grid. */
    public AlbumPicker columnCount(int count) {
        return this;
    }

    public AlbumPicker selectCount(int count) {
        selectCount = count;
        return this;
    }

    public AlbumPicker onResult(Action<ArrayList<AlbumFile>> action) {
        this.action = action;
        return this;
    }

    public void start() {
        // commitNow attaches the fragment synchronously, so the picker intent is already sent when
        // start() returns.
        activity.getSupportFragmentManager().beginTransaction().add(new PickFragment(this), "album_picker").commitNow();
    }

    public interface Action<T> {
        void onAction(T result);
    }

    public static class PickFragment extends Fragment {
        private AlbumPicker picker;

        public PickFragment() {
        }

        PickFragment(AlbumPicker picker) {
            this.picker = picker;
        }

        @Override
        public void onCreate(@Nullable android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, picker.multiple);
            startActivityForResult(intent, 1);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Removed before the result is checked, so the fragment goes away on cancel too.
            requireFragmentManager().beginTransaction().remove(this).commit();
            if (resultCode != Activity.RESULT_OK || data == null) {
                return;
            }
            ArrayList<Uri> uris = new ArrayList<>();
            // Multiple selections arrive as ClipData; a single pick arrives as the data URI.
            if (data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    uris.add(data.getClipData().getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            ArrayList<AlbumFile> files = new ArrayList<>();
            // Keeps at most selectCount URIs in multiple mode, else one: picking 5 with
            // selectCount 3 keeps the first 3. A count of 0 keeps none, and a negative one makes
            // subList throw.
            for (Uri uri : uris.subList(0, Math.min(uris.size(), picker.multiple ? picker.selectCount : 1))) {
                String path = AppLinkHelper.getPathFromUri(requireContext(), uri);
                // URIs that do not resolve to a path are skipped, so fewer files than were picked
                // may arrive.
                if (path == null) {
                    continue;
                }
                File file = new File(path);
                // Last-modified time is stored in seconds, and a missing file reports 0. A path
                // with no parent gets an empty folder name.
                files.add(new AlbumFile(file.getPath(), file.lastModified() / 1000, file.getParentFile() == null ? "" : file.getParentFile().getName()));
            }
            // An empty result, for example when no URI resolved, calls nothing.
            if (!files.isEmpty()) {
                picker.action.onAction(files);
            }
        }
    }
}
