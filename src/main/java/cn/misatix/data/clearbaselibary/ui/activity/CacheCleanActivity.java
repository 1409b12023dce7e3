/*
 * Builds a list of cache folders and shows each with its size, reusing the file cleanup layout.
 * initEventAndData wires the list and turns the delete button into a clean button. load(false)
 * only measures, load(true) empties every folder first, and both refresh the list when the work
 * finishes.
 */
package cn.misatix.data.clearbaselibary.ui.activity;

import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cache.CacheItemBean;
import cn.daltaro.zldkj.baselibrary.base.activity.AbstractSimpleActivity;
import cn.misatix.data.clearbaselibary.ui.adapter.CacheListAdapter;
import cn.misatix.data.http.core.utils.RxUtils;

import com.blankj.utilcode.util.FileUtils;
import com.zhilianda.clearbaselibary.R;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.Observable;
import permission.PermissionHelper;

/**
 * Cache cleanup; started by its class, with no extras. Lists this app's caches and the cache folders
 * of the apps under shared storage's Android/data that can be read, with their sizes; the clean
 * button empties them.
 */
public class CacheCleanActivity extends AbstractSimpleActivity {
    public CacheListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_del;
    }

    @Override
    public void initToolbar() {
        ((TextView) findViewById(R.id.tv_navigation_bar_center)).setText("缓存清理");
        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(v -> finish());
    }

    @Override
    public void initEventAndData() {
        adapter = new CacheListAdapter();
        RecyclerView list = findViewById(R.id.rv_files);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        TextView clean = findViewById(R.id.tv_delete);
        clean.setText("一键清理");
        // Cleaning goes through the same load path, so the list afterwards shows what is left in
        // each folder.
        clean.setOnClickListener(v -> load(true));
        load(false);
    }

    /** Empties the cache folders when asked, then lists them with their sizes, off the main thread. */
    public void load(boolean clean) {
        showLoadingDialog();
        Observable.fromCallable(() -> {
            List<CacheItemBean> items = new ArrayList<>();
            for (File dir : cacheDirs()) {
                if (clean) {
                    // Empties the folder's contents but keeps the folder itself, so it stays in
                    // the list.
                    FileUtils.deleteAllInDir(dir);
                }
                // The size is read after emptying, so after a clean the row shows whatever could
                // not be deleted. The path is passed as both string arguments.
                items.add(new CacheItemBean(dir.getPath(), dir.getPath(), FileUtils.getLength(dir)));
            }
            return items;
        }).compose(RxUtils.rxSchedulerHelper()).subscribe(items -> {
            dismissLoadingDialog();
            adapter.setList(items);
        });
    }

    public List<File> cacheDirs() {
        // LinkedHashSet keeps insertion order and drops a folder that is added twice under the
        // same path.
        Set<File> dirs = new LinkedHashSet<>();
        dirs.add(getCacheDir());
        // getExternalCacheDir is null when shared storage is unavailable, so it is added only when
        // present.
        if (getExternalCacheDir() != null) {
            dirs.add(getExternalCacheDir());
        }
        File[] apps = new File(Environment.getExternalStorageDirectory(), "Android/data").listFiles();
        // listFiles returns null when Android/data cannot be read; then only the app's own caches
        // are listed.
        if (apps != null) {
            for (File app : apps) {
                File cache = new File(app, "cache");
                // Only folders that PermissionHelper.canAccess accepts are listed and later
                // emptied.
                if (PermissionHelper.canAccess(cache)) {
                    dirs.add(cache);
                }
            }
        }
        return new ArrayList<>(dirs);
    }
}
