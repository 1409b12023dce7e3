/*
 * Drives one cleanup list. initToolbar reads the scan settings from the intent, and
 * initEventAndData builds the list and runs a first load with nothing to delete. The delete button
 * asks for confirmation before load deletes the ticked files and rescans. scan walks each root
 * recursively, keeps the files that matches accepts, and wraps each in a fresh FileSelectBean.
 * Subclasses change the scan by overwriting fields after super.initToolbar, and change the rows
 * through createAdapter.
 */
package cn.misatix.data.clearbaselibary.ui.activity;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.daltaro.zldkj.baselibrary.base.activity.AbstractSimpleActivity;
import cn.misatix.data.clearbaselibary.ui.adapter.ApkDelAdapter;
import cn.misatix.data.http.core.bean.other.FileSelectBean;
import cn.misatix.data.http.core.utils.RxUtils;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zhilianda.clearbaselibary.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dialog.ExitDialog;
import io.reactivex.Observable;

/**
 * File cleanup: the files under the given root folders (the whole shared storage when none are
 * given) with one of the suffixes (any file when none are given), at least minSize bytes and, when a
 * sub-path is given, with it in their path. The photo, video and installer-package screens are this
 * screen with their own kinds of files.
 */
public class FileDelActivity extends AbstractSimpleActivity {
    public static final String KEY_ROOTS = "key_roots";
    public static final String KEY_SUFFIXES = "key_suffixes";
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_MIN_SIZE = "key_min_size";
    public static final String KEY_SUB_PATH = "key_sub_path";

    /**
     * Null or empty means the whole shared storage. Roots that overlap list a shared file once per
     * root.
     */
    public List<String> roots;
    /**
     * Compared against lower-cased file names, so entries must be lower case to match anything.
     */
    public List<String> suffixes;
    /**
     * In bytes; 0 when the extra is absent, which lets every size through.
     */
    public long minSize;
    /**
     * Null or empty turns the path filter off.
     */
    public String subPath;
    public ApkDelAdapter adapter;
    public TextView emptyView;

    /**
     * Both lists are copied, so they must be non-null; pass empty lists for the whole storage or
     * any file. No sub-path is set here, so files are not filtered by path.
     */
    public static Bundle fileDelParams(List<String> roots, List<String> suffixes, String title, long minSize) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(KEY_ROOTS, new ArrayList<>(roots));
        bundle.putStringArrayList(KEY_SUFFIXES, new ArrayList<>(suffixes));
        bundle.putString(KEY_TITLE, title);
        bundle.putLong(KEY_MIN_SIZE, minSize);
        return bundle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_del;
    }

    @Override
    public void initToolbar() {
        roots = getIntent().getStringArrayListExtra(KEY_ROOTS);
        suffixes = getIntent().getStringArrayListExtra(KEY_SUFFIXES);
        minSize = getIntent().getLongExtra(KEY_MIN_SIZE, 0L);
        subPath = getIntent().getStringExtra(KEY_SUB_PATH);
        ((TextView) findViewById(R.id.tv_navigation_bar_center)).setText(getIntent().getStringExtra(KEY_TITLE));
        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(v -> finish());
    }

    @Override
    public void initEventAndData() {
        emptyView = findViewById(R.id.tv_empty);
        adapter = createAdapter();
        RecyclerView list = findViewById(R.id.rv_files);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        findViewById(R.id.tv_delete).setOnClickListener(v -> showDeleteDialog());
        // The first pass deletes nothing and only lists the matching files.
        load(Collections.emptyList());
    }

    /** The installer-package rows, with the file itself as the icon (a plain placeholder when it is no image or video). */
    protected ApkDelAdapter createAdapter() {
        return new ApkDelAdapter() {
            @Override
            public void convert(@NonNull BaseViewHolder holder, FileSelectBean bean) {
                super.convert(holder, bean);
                ImageView icon = holder.getView(R.id.iv_fileIcon);
                // Glide loads the file itself as the picture; when it cannot decode it, ic_def is
                // shown instead.
                Glide.with(holder.itemView).load(bean.getFile()).error(R.mipmap.ic_def).into(icon);
            }
        };
    }

    public void showDeleteDialog() {
        // The selection is taken now, so confirming deletes exactly the files that were ticked
        // when the dialog opened.
        List<File> selected = adapter.getSelectedFiles();
        if (selected.isEmpty()) {
            showToast("请选择要删除的文件");
            return;
        }
        ExitDialog dialog = new ExitDialog(this, "确定删除选中的" + selected.size() + "个文件吗？", "取消", "删除");
        dialog.setOnDialogClickListener(new ExitDialog.ExitDialogListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                dialog.dismiss();
                // Deletion and the rescan run as one task, so the list is rebuilt from disk and
                // the deleted files drop out.
                load(selected);
            }
        });
        dialog.show();
    }

    /** Deletes the given files, then lists the matching files again, off the main thread. */
    public void load(List<File> toDelete) {
        showLoadingDialog();
        Observable.fromCallable(() -> {
            for (File file : toDelete) {
                // Each file is deleted on its own, and the result is not checked. A file that
                // could not be removed simply appears again in the rescan.
                FileUtils.delete(file);
            }
            return scan();
        }).compose(RxUtils.rxSchedulerHelper()).subscribe(files -> {
            dismissLoadingDialog();
            adapter.setFiles(files);
            emptyView.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    public List<FileSelectBean> scan() {
        List<File> dirs = new ArrayList<>();
        if (roots == null || roots.isEmpty()) {
            dirs.add(Environment.getExternalStorageDirectory());
        } else {
            for (String root : roots) {
                dirs.add(new File(root));
            }
        }
        List<FileSelectBean> found = new ArrayList<>();
        for (File dir : dirs) {
            // The true flag makes the listing recursive, so every sub-folder of a root is
            // searched.
            for (File file : FileUtils.listFilesInDirWithFilter(dir, this::matches, true)) {
                found.add(new FileSelectBean(file));
            }
        }
        return found;
    }

    public boolean matches(File file) {
        // Rejects folders, files below minSize and, when subPath is set, paths without it. With
        // minSize 1024 a 500-byte file fails; with subPath "DCIM" a path containing "/DCIM/"
        // passes this step.
        if (!file.isFile() || file.length() < minSize || !TextUtils.isEmpty(subPath) && !file.getPath().contains(subPath)) {
            return false;
        }
        if (suffixes == null || suffixes.isEmpty()) {
            return true;
        }
        // Lower-casing lets "IMG.JPG" match ".jpg".
        String name = file.getName().toLowerCase();
        for (String suffix : suffixes) {
            if (name.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }
}
