/*
 * Checks what the apk, app and cache adapters bind into a row and what selection they report. Each
 * test puts its adapter in a RecyclerView that is the content of one AppCompatActivity, feeds it
 * beans, and forces a 1080x1920 layout so view holders exist. Row text is then read by view id at
 * a chosen position.
 */
package cn.misatix.data.clearbaselibary.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.graphics.drawable.ColorDrawable;
import android.text.format.Formatter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cache.CacheItemBean;
import cn.misatix.data.http.core.bean.other.AppInfoBean;
import cn.misatix.data.http.core.bean.other.FileSelectBean;

import com.zhilianda.clearbaselibary.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CleanAdaptersTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * JUnit makes a new instance for each test method, so each test gets its own activity.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    /** Puts the adapter in a laid-out list and returns the row at position. */
    private View row(RecyclerView.Adapter<?> adapter, RecyclerView list, int position) {
        // Exact measure specs and a layout pass are needed because view holders exist only for
        // rows that have been laid out; without them the lookup returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private RecyclerView listOf(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        list.setAdapter(adapter);
        return list;
    }

    private File file(String name, int bytes) throws Exception {
        File file = tmp.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes bytes zeroes, so the file length equals bytes, which the size text is derived
            // from.
            out.write(new byte[bytes]);
        }
        return file;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void apkRowShowsFileAndItsCheckboxSelectsIt() throws Exception {
        ApkDelAdapter adapter = new ApkDelAdapter();
        List<Object[]> checked = new ArrayList<>();
        adapter.setListener((bean, position) -> checked.add(new Object[]{bean, position}));
        RecyclerView list = listOf(adapter);
        FileSelectBean first = new FileSelectBean(file("a.apk", 10));
        // 1536 bytes is 1536 / 1024 = 1.5 KB, which the row is expected to show as 1.5KB.
        FileSelectBean second = new FileSelectBean(file("b.apk", 1536));
        adapter.setFiles(new ArrayList<>(Arrays.asList(first, second)));

        View row = row(adapter, list, 1);
        assertEquals("b.apk", text(row, R.id.tv_file_name));
        assertEquals("1.5KB", text(row, R.id.tv_file_info1));
        assertFalse(text(row, R.id.tv_file_time).isEmpty());
        ((CheckBox) row.findViewById(R.id.ck_select)).setChecked(true);

        // Checking the box fires the listener once with the bean and position 1, and the adapter
        // then reports that file and bean as selected.
        assertEquals(1, checked.size());
        assertSame(second, checked.get(0)[0]);
        assertEquals(1, checked.get(0)[1]);
        assertEquals(Arrays.asList(second.getFile()), adapter.getSelectedFiles());
        assertEquals(Arrays.asList(second), adapter.getSelectedItems());
    }

    @Test
    public void appRowShowsVersionAndSizeAndSelectedAppsAreReported() {
        AppDelAdapter adapter = new AppDelAdapter();
        RecyclerView list = listOf(adapter);
        AppInfoBean kept = new AppInfoBean(new ColorDrawable(), "Kept", "1.0", 1024);
        // 3 * 1024 * 1024 / 2 = 1572864 bytes, which is 1.5 MB and is expected as 1.50MB with two
        // decimals.
        AppInfoBean removed = new AppInfoBean(new ColorDrawable(), "Removed", "2.3.1", 3 * 1024 * 1024 / 2);
        // The bean is marked before binding, so getSelectedApps returns only that bean and leaves
        // kept out.
        removed.setSelected(true);
        adapter.setApps(new ArrayList<>(Arrays.asList(kept, removed)));

        View row = row(adapter, list, 1);
        assertEquals("Removed", text(row, R.id.tv_file_name));
        assertEquals("版本：2.3.1", text(row, R.id.tv_file_info1));
        assertEquals("1.50MB", text(row, R.id.tv_file_time));
        assertEquals(Arrays.asList(removed), adapter.getSelectedApps());
    }

    @Test
    public void cacheRowShowsNameAndSizeWithCleanMarkHidden() {
        CacheListAdapter adapter = new CacheListAdapter();
        RecyclerView list = listOf(adapter);
        adapter.setList(Arrays.asList(new CacheItemBean("/sdcard/cache/x.jpg", "x.jpg", 2048)));

        View row = row(adapter, list, 0);
        assertEquals("x.jpg", text(row, R.id.name));
        // The expected text comes from the platform Formatter with the same context, so the
        // assertion follows its units and rounding.
        assertEquals(Formatter.formatFileSize(activity, 2048), text(row, R.id.memory));
        // INVISIBLE rather than GONE keeps the mark's space in the row.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.is_clean).getVisibility());
    }
}
