/*
 * Lists one kind of file from one source. The intent extras choose the kind, source, title and a
 * type passed on to the preview. initEventAndData starts a background walk of the source's
 * folders; scan builds a skip set for SOURCE_OTHER, collect gathers matching files recursively,
 * and the newest-first result fills the adapter on the main thread. Tapping a photo wraps it in an
 * ImageInfo, serialized to JSON, and opens CheckDetailActivity with it. State is held in the
 * fields set in initToolbar, so that hook must run before initEventAndData.
 */
package cn.misatix.data.recover.core.recover.ui;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import base.BasePresenter;
import cn.misatix.check.scan.CheckDetailActivity;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.http.core.utils.BaseObserver;
import cn.misatix.data.http.core.utils.RxUtils;
import cn.misatix.data.recover.core.R;
import cn.misatix.data.recover.core.recover.entity.ImageInfo;
import cn.misatix.data.recover.core.recover.util.ImageType;
import config.FileSuffixes;
import config.AppConfig;
import config.ChatAppDirs;
import dateutil.DateUtil;
import io.reactivex.Observable;
import wechat.WxPaths;

/**
 * A recovery entry's page: the files of one kind found in one source's folders, newest first. A
 * photo opens its preview; the other kinds are listed only.
 */
public class RecoverFileListActivity extends BaseActivity<BasePresenter<view.BaseView>> {
    /**
     * The intent keys that initToolbar reads; params writes all four.
     */
    public static final String KEY_KIND = "key_kind";
    public static final String KEY_SOURCE = "key_source";
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_TYPE = "key_type";

    /**
     * KIND_* values index SUFFIXES, so their order must match its rows.
     */
    public static final int KIND_PHOTO = 0, KIND_VIDEO = 1, KIND_AUDIO = 2, KIND_DOCUMENT = 3;
    /**
     * SOURCE_WECHAT through SOURCE_RECORDER must stay consecutive, because scan loops over that
     * range to build the skip set for SOURCE_OTHER.
     */
    public static final int SOURCE_WECHAT = 0, SOURCE_QQ = 1, SOURCE_ALBUM = 2, SOURCE_RECORDER = 3, SOURCE_OTHER = 4, SOURCE_ALL = 5;

    /**
     * Row i holds the suffixes for kind i; names are lowercased before matching, so the suffixes
     * must be lowercase too.
     */
    private static final String[][] SUFFIXES = {FileSuffixes.imageSuffixes, FileSuffixes.videoSuffixes,
            FileSuffixes.audioSuffixes, FileSuffixes.docSuffixes};

    public int kind;
    public int source;
    /**
     * Passed on unchanged to the preview as its KEY_TYPE.
     */
    public int recoverType;
    public TextView emptyText;
    public FileAdapter adapter = new FileAdapter();

    public static Bundle params(int kind, int source, String title, int recoverType) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_KIND, kind);
        bundle.putInt(KEY_SOURCE, source);
        bundle.putString(KEY_TITLE, title);
        bundle.putInt(KEY_TYPE, recoverType);
        return bundle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recover_file_list;
    }

    @Override
    public void inject() {
        mPresenter = new BasePresenter<>();
    }

    @Override
    public void initToolbar() {
        // Defaults when an extra is missing: photo, all sources, and type 1.
        kind = getIntent().getIntExtra(KEY_KIND, KIND_PHOTO);
        source = getIntent().getIntExtra(KEY_SOURCE, SOURCE_ALL);
        recoverType = getIntent().getIntExtra(KEY_TYPE, 1);
        ((TextView) findViewById(R.id.tv_navigation_bar_center)).setText(getIntent().getStringExtra(KEY_TITLE));
        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(v -> finish());
    }

    @Override
    public void initEventAndData() {
        emptyText = findViewById(R.id.tv_empty);
        RecyclerView list = findViewById(R.id.rv_files);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Only photos get a click handler; rows of other kinds do nothing when tapped.
        if (kind == KIND_PHOTO) {
            adapter.setOnItemClickListener((a, v, position) -> openPreview(adapter.getItem(position)));
        }
        // The folder walk runs on the io pool through rxSchedulerHelper and the result arrives on
        // the main thread; a failure goes to BaseObserver's toast and the list stays as it was.
        mPresenter.addSubscription(Observable.fromCallable(this::scan)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<List<File>>(this) {
                    @Override
                    public void onNext(List<File> files) {
                        adapter.setList(files);
                        emptyText.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }));
    }

    private void openPreview(File photo) {
        // Size comes from File.length at tap time; headIndex and tailIndex stay 0 for a file on
        // disk.
        String imageJson = GsonUtils.toJson(new ImageInfo(photo.getPath(), photo.length(), ImageType.IMAGE));
        Bundle extras = new Bundle();
        extras.putInt(CheckDetailActivity.KEY_TYPE, recoverType);
        extras.putString(CheckDetailActivity.KEY_IMAGE_INFO, imageJson);
        // The free flag is read from AppConfig at tap time, not when the page opens.
        extras.putBoolean(CheckDetailActivity.KEY_IS_FREE, AppConfig.isFreeRecover());
        startActivity(CheckDetailActivity.class, extras);
    }

    /** The folders of a source; other and all walk the whole shared storage. */
    private static List<String> roots(int source) {
        // The shared storage root; the named folders below may not exist, which collect treats as
        // empty.
        String sdcard = Environment.getExternalStorageDirectory().getAbsolutePath();
        List<String> roots = new ArrayList<>();
        switch (source) {
            case SOURCE_WECHAT:
                return Arrays.asList(WxPaths.rootPaths);
            case SOURCE_QQ:
                roots.addAll(Arrays.asList(ChatAppDirs.qqDirs));
                roots.addAll(Arrays.asList(ChatAppDirs.timDirs));
                return roots;
            case SOURCE_ALBUM:
                return Arrays.asList(sdcard + "/" + Environment.DIRECTORY_DCIM, sdcard + "/" + Environment.DIRECTORY_PICTURES);
            case SOURCE_RECORDER:
                return Arrays.asList(sdcard + "/" + Environment.DIRECTORY_RECORDINGS, sdcard + "/Recorder",
                        sdcard + "/Sounds", sdcard + "/MIUI/sound_recorder");
            // SOURCE_OTHER, SOURCE_ALL and any unknown value all walk the whole root.
            default:
                return Arrays.asList(sdcard);
        }
    }

    /** Runs off the main thread: the files of the kind under the source's folders, newest first. */
    private List<File> scan() {
        Set<String> skip = new HashSet<>();
        // For other, every folder of the named sources is skipped so their files are not listed
        // again. Example: the DCIM path from SOURCE_ALBUM is in skip, so the walk from the root
        // stops there.
        if (source == SOURCE_OTHER) {
            for (int named = SOURCE_WECHAT; named <= SOURCE_RECORDER; named++) {
                skip.addAll(roots(named));
            }
        }
        List<File> found = new ArrayList<>();
        for (String root : roots(source)) {
            // A kind outside 0 to 3 throws when indexing SUFFIXES, which fails through the
            // observer's onError.
            collect(new File(root), SUFFIXES[kind], skip, found);
        }
        // Newest first: comparing second to first sorts lastModified in descending order.
        found.sort((first, second) -> Long.compare(second.lastModified(), first.lastModified()));
        return found;
    }

    private static void collect(File dir, String[] suffixes, Set<String> skip, List<File> found) {
        File[] files = dir.listFiles();
        // A folder that cannot be listed, whether missing, unreadable or not a folder, returns
        // quietly; skip compares exact path strings, so the same folder reached under another path
        // form is still walked.
        if (files == null || skip.contains(dir.getPath())) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Recurses into every subfolder with no depth limit.
                collect(file, suffixes, skip, found);
                continue;
            }
            // Case-insensitive match: PHOTO.JPG matches ".jpg", and the break adds each file at
            // most once.
            String name = file.getName().toLowerCase();
            for (String suffix : suffixes) {
                if (name.endsWith(suffix)) {
                    found.add(file);
                    break;
                }
            }
        }
    }

    /** A row: the photo's thumbnail (no thumbnail for other kinds), name, size and time. */
    public class FileAdapter extends BaseQuickAdapter<File, BaseViewHolder> {
        public FileAdapter() {
            super(R.layout.item_recover_file);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, File file) {
            // Non-photo rows hide the thumbnail and never call Glide, so a recycled row of another
            // kind starts no image load.
            holder.setText(R.id.tv_file_name, file.getName())
                    .setText(R.id.tv_file_size, ConvertUtils.byte2FitMemorySize(file.length(), 2))
                    .setText(R.id.tv_file_time, DateUtil.formatTime(file.lastModified()))
                    .setGone(R.id.iv_thumb, kind != KIND_PHOTO);
            if (kind == KIND_PHOTO) {
                ImageView thumb = holder.getView(R.id.iv_thumb);
                Glide.with(thumb).load(file).centerCrop().into(thumb);
            }
        }
    }
}
