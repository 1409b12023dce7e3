/*
 * Presents audio files from a chat app's storage and offers operations on them: locating `.amr`
 * voice files, listing them by day or by source group, filtering them by time, converting them to
 * mp3, merging, exporting and sharing them. Each public action follows the same pattern. It shows
 * a dialog on the view, wraps a private worker in `Observable.create`, applies
 * `RxUtils.rxSchedulerHelper()`, and registers the subscription through `addSubscription`, so the
 * presenter owns it. Workers emit exactly one value and then complete, and the observer turns that
 * value into a single view call. `AudioRepository` holds the shared list of known items and the
 * paths recorded for them. The event-bus listeners set up in `attachView` push later state changes
 * to the view.
 */
package cn.misatix.data.chatrecoverlib.mvp.wechat.audiolist;

import android.app.Activity;
import android.net.Uri;
import android.os.Environment;

import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.FragmentActivity;

import cn.misatix.data.chatrecoverlib.core.bean.AudioBean;
import cn.misatix.data.chatrecoverlib.core.bean.AudioGroupBean;
import cn.misatix.data.chatrecoverlib.core.event.UpdateShowNameEvent;
import cn.misatix.data.http.core.bean.BaseResponse;
import cn.misatix.data.http.core.event.PaySuccessEvent;
import cn.misatix.data.http.core.event.ShareFileEvent;
import cn.misatix.data.http.core.event.UpdateFreeUseNumEvent;
import cn.misatix.data.http.core.event.UpdateServiceConfigEvent;
import cn.misatix.data.http.core.event.adevent.AwardEvent;
import cn.misatix.data.http.core.event.auth.LoginEvent;
import cn.misatix.data.http.core.event.auth.UpdataUserInfoEvent;
import cn.misatix.data.http.core.utils.BaseObserver;
import cn.misatix.data.http.core.utils.ListUtils;
import cn.misatix.data.http.core.utils.RxUtils;
import cn.misatix.data.http.core.utils.SimplifyUtil;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.weicheng.amrconvert.AmrConvertUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import base.BasePresenter;

import app.config.AppLinkHelper;
import common.DateFormatHelper;
import common.PathHelper;

import config.AppConfig;

import document.DocumentUris;
import document.DocumentCopyHelper;

import event.AdEventBus;

import model.AudioItem;


import permission.PermissionHelper;

import repository.AudioRepository;

import text.TextHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class AudioListPresenter extends BasePresenter<AudioListContract.AudioView> implements AudioListContract.AudioListener {

    /**
     * Set to false by default; no method here reads it or changes it.
     */
    public boolean isLoaded;
    /**
     * Lower bound for `isModifiedInRange`, in epoch milliseconds. It is inclusive, and the default
     * of 0 admits every file.
     */
    public long startTime = 0;
    /**
     * Upper bound for `isModifiedInRange`, in epoch milliseconds. It is exclusive and is fixed
     * when the presenter is built, so a file modified after construction falls outside the range
     * until this field is reset.
     */
    public long endTime = System.currentTimeMillis();
    /**
     * Exclusive lower size bound, in bytes. With the default of 0, `isSizeInRange` rejects empty
     * files.
     */
    public long minFileSize = 0;
    /**
     * The value -1 means no upper size bound. Any other value is an exclusive maximum in bytes.
     */
    public long maxFileSize = -1;

    /**
     * Attaching also subscribes to the event bus. Each call to `attachView` therefore adds another
     * set of event subscriptions under `addSubscription`.
     */
    @Override
    public void attachView(AudioListContract.AudioView view) {
        super.attachView(view);
        registerEvents();
    }

    /**
     * Filters the items to the open interval (startTime, endTime) and then groups them the way
     * `groupAudios` does for `mode`. The loading dialog opened here is closed on both success and
     * error.
     */
    public void showGroupedResult(List<AudioItem> multiList, long startTime, long endTime, int mode, boolean groupSelected) {
        mView.showLoadingDialog();
        addSubscription(Observable.<List<AudioGroupBean>>create(emitter -> groupByTimeRange(startTime, endTime, multiList, mode, groupSelected, emitter))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<List<AudioGroupBean>>(mView) {

                    @Override
                    public void onError(Throwable t) {
                        AudioListPresenter.this.mView.dismissLoadingDialog();
                        t.printStackTrace();
                    }

                    @Override
                    public void onNext(List<AudioGroupBean> list) {
                        AudioListPresenter.this.mView.dismissLoadingDialog();
                        AudioListPresenter.this.mView.showFilteredGroups(list);

                        // Runs only after a grouped result has been shown, and takes one from
                        // `SimplifyUtil`'s `NoTViPCanDelete` count. A failed grouping leaves the
                        // count unchanged.
                        SimplifyUtil.subtractNoTViPCanDeleteCount(1);
                    }
                })
        );
    }

    /**
     * Both bounds are strict. An item whose time equals startTime or endTime is dropped; for
     * example, with startTime=1000, an item at 1000 is excluded and one at 1001 is kept.
     */
    private void groupByTimeRange(long startTime, long endTime, List<AudioItem> multiList, int mode, boolean groupSelected, ObservableEmitter<List<AudioGroupBean>> emitter) throws Exception {
        List<AudioItem> dateFilterResults = new ArrayList<>();
        for (AudioItem audioItem : multiList) {
            if (audioItem.getTime() > startTime && audioItem.getTime() < endTime) {
                dateFilterResults.add(audioItem);
            }
        }
        emitter.onNext(groupAudios(dateFilterResults, mode, groupSelected));
        emitter.onComplete();
    }

    /**
     * Same time filter as `showGroupedResult`, but the flat list goes to `showFilteredList`
     * without grouping and without changing any counter.
     */
    public void showFilteredResult(List<AudioItem> multiList, long startTime, long endTime) {
        mView.showLoadingDialog();
        addSubscription(Observable.<List<AudioItem>>create(emitter -> filterByTime(startTime, endTime, multiList, emitter))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<List<AudioItem>>(mView) {

                    @Override
                    public void onError(Throwable t) {
                        AudioListPresenter.this.mView.dismissLoadingDialog();
                        t.printStackTrace();
                    }

                    @Override
                    public void onNext(List<AudioItem> list) {
                        AudioListPresenter.this.mView.dismissLoadingDialog();
                        AudioListPresenter.this.mView.showFilteredList(list);
                    }
                })
        );
    }

    /**
     * Static, so it needs no view. Like `groupByTimeRange` it excludes both end points and keeps
     * the order of the input list.
     */
    public static void filterByTime(long startTime, long endTime, List<AudioItem> multiList, ObservableEmitter<List<AudioItem>> emitter) throws Exception {
        List<AudioItem> dateFilterResults = new ArrayList<>();
        for (AudioItem audioItem : multiList) {
            if (audioItem.getTime() > startTime && audioItem.getTime() < endTime) {
                dateFilterResults.add(audioItem);
            }
        }
        emitter.onNext(dateFilterResults);
        emitter.onComplete();
    }

    /**
     * Merges the selected voices into one mp3 and hands the view its path. Success is judged by
     * whether the file exists, not by the emission alone.
     */
    public void mergeAudioToMp3(List<AudioItem> selectedItem) {
        mView.showLoadingDialog();
        addSubscription(Observable.<String>create(emitter -> mergeAudios(selectedItem, emitter))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<String>(mView) {

                    @Override
                    public void onError(Throwable t) {
                        AudioListPresenter.this.mView.dismissLoadingDialog();
                        t.printStackTrace();
                        AudioListPresenter.this.mView.showToast("音频合并失败");
                    }

                    @Override
                    public void onNext(String s) {
                        AudioListPresenter.this.mView.dismissLoadingDialog();
                        // An empty or missing path means the merge produced nothing. The user then
                        // gets the same failure toast as on error, and no export count is taken.
                        if (FileUtils.isFileExists(s)) {
                            AudioListPresenter.this.mView.showMergedPath(s);

                            // 扣除免费导出个数
                            if (!SimplifyUtil.isAdRecoverAllFree() && !SimplifyUtil.checkIsGoh()
                                    && SimplifyUtil.getOneWatchAdFreeExportNum() > 0) {
                                // The free export count drops by the number of merged items, not
                                // by one. Merging 3 items with a remaining count of 5 leaves 2;
                                // the check only needs the count to be above zero beforehand.
                                SimplifyUtil.subtractOneWatchAdFreeExportNum(selectedItem.size());
                                AudioListPresenter.this.mView.showToast("您已消耗" + selectedItem.size() + "个免费导出个数");
                            }
                        } else {
                            AudioListPresenter.this.mView.showToast("音频合并失败");
                        }
                    }
                }));
    }

    /**
     * Sorts the caller's list in place, oldest first, so the merged file plays in chronological
     * order. The list passed to `mergeAudioToMp3` keeps that new order afterwards.
     */
    private void mergeAudios(List<AudioItem> audioItems, ObservableEmitter<String> emitter) throws Exception {
        List<String> sourceFilePaths = new ArrayList<>();
        Collections.sort(audioItems, byTimeAsc);
        for (AudioItem audioItem : audioItems) {
            // An item with no existing mp3 is converted now, and its new path is stored through
            // `AudioRepository.updateItemPath`, so a later merge or share can reuse the mp3.
            if (!FileUtils.isFileExists(audioItem.getMp3Path())) {
                String convertPath = convertAmrToMp3(audioItem.getPath());
                AudioRepository.updateItemPath(audioItem, convertPath);
                sourceFilePaths.add(convertPath);
            } else {
                sourceFilePaths.add(audioItem.getMp3Path());
            }
        }
        //存放位置
        long time = System.currentTimeMillis() + 3;
        // Output is named with a millisecond timestamp in the recover audio directory, so merges
        // at different times do not share a file name.
        String destFilePath = PathHelper.getRecoverAudioPath() + time + ".mp3";
        //文件合并
        mergeFiles(destFilePath, sourceFilePaths);
        emitter.onNext(destFilePath);
        emitter.onComplete();
    }

    /**
     * 将多个文件的内容依次追加写入到同一个文件
     *
     * @param path 存放合并后的文件位置
     * @param fp   要合并的文件列表
     */
    public static void mergeFiles(String path, List<String> fp) {
        try {
            File f = new File(path);
            // Sources are appended in list order. The whole loop sits in one try block, so the
            // first source that cannot be opened ends the merge: the partial file is deleted and
            // the merge fails.
            for (String s : fp) {
                InputStream is = new FileInputStream(s);
                // The `true` argument opens `f` in append mode, so each source's bytes follow the
                // previous one's. The merged file is the concatenation of the sources in list
                // order.
                FileIOUtils.writeFileFromIS(f, is, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Deleting before rethrowing ensures a failed merge leaves no truncated output at
            // `path`.
            FileUtils.delete(path);
            throw new IllegalStateException(e);
        }
    }

    /**
     * Every item that shares the clicked item's group name gets the new display name, then the
     * mapping is persisted. `groupAudios` later uses that name as the group title when grouping by
     * source; the `type` argument is not read.
     */
    public void renameGroup(List<AudioItem> audioAllList, AudioItem item, String name, int type) {
        String clickItemGroup = item.getGroupName();
        for (AudioItem audioItem : audioAllList) {
            if (audioItem.getGroupName().equals(clickItemGroup)) {
                //是一组
                audioItem.setName(name);
            }
        }
        // The stored key is the group name, not the display name. Renaming a group twice therefore
        // overwrites one entry rather than chaining names.
        AudioRepository.saveGroupName(item.getGroupName(), name);
    }

    /**
     * Exports each item into the public Music folder with a progress dialog. The observer gets
     * `null` rather than the view, and its `onError` calls `super.onError` before closing the
     * dialog itself.
     */
    public void exportAudios(Activity activity, List<AudioItem> audioItems) {
        mView.showWheelProgressDialog(0, "正在努力导出，请稍等......");
        addSubscription(Observable.<Integer>create(emitter -> {
                    exportFiles(audioItems, activity, emitter);
                }).compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<Integer>(null) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        AudioListPresenter.this.mView.closeWheelProgressDialog();
                        AudioListPresenter.this.mView.showToast("导出失败");
                    }

                    @Override
                    public void onNext(Integer integer) {
                        AudioListPresenter.this.mView.closeWheelProgressDialog();
                        AudioListPresenter.this.mView.exportDone(integer);
                    }
                })
        );
    }

    /**
     * `i` counts items processed and drives the progress bar. `exported` counts only items whose
     * conversion returned a non-empty path.
     */
    private void exportFiles(List<AudioItem> audioItems, Activity activity, ObservableEmitter<Integer> emitter) throws Exception {
        int i = 0;
        int exported = 0;
        for (AudioItem audioItem : audioItems) {
            String convertPath = exportToMusicDir(activity, audioItem.getPath());
            if (!convertPath.isEmpty()) {
                exported++;
            }
            // Progress is computed before `i` is incremented, so it reports items already
            // finished. With 4 items the dialog shows 0, 25, 50 and 75 percent, and is then closed
            // by `onNext`.
            int progress = i * 100 / audioItems.size();
            String message = "正在努力导出，已导出" + i + "个文件";
            // View updates must run on the Android main thread. This worker does not, so the
            // dialog update is posted there explicitly.
            AndroidSchedulers.mainThread().scheduleDirect(() -> mView.showWheelProgressDialog(progress, message));
            i++;
        }
        // Only the items whose conversion succeeded are counted.
        emitter.onNext(exported);
        emitter.onComplete();
    }

    /**
     * Converts one `.amr` file to mp3 in a fixed folder under external storage. It returns the mp3
     * path on success and an empty string otherwise, and `exportFiles` relies on that empty string
     * to count failures.
     */
    public final String exportToMusicDir(Activity activity, String path) {
        // A voice under Android/data is read through its document, copied out first.
        if (AppLinkHelper.isInAndroidDataDir(path)) {
            File copy = new File(PathHelper.getTempPath() + new File(path).getName());
            // If the copy fails, `path` keeps its original value and the conversion below is tried
            // on the original location.
            if (DocumentCopyHelper.copyToFile(activity, DocumentUris.getDocumentFile(activity, path), copy)) {
                path = copy.getPath();
            }
        }
        File f = new File(path);
        String exportDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Music/数据中心/语音导出";
        // 如果导出目录不存在的话，创建此文件夹
        File file = new File(exportDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        // mp3名字
        String mp3Path = exportDir + File.separator + f.getName().replace(".amr", ".mp3");
        boolean convertResult = false;
        if (f.exists() || f.length() > 0) {
            convertResult = AmrConvertUtils.amrToMp3(activity, path, mp3Path);
        }
        // 转换失败时返回空串
        return convertResult ? mp3Path : "";
    }

    /**
     * Loads items for a single directory through `AudioRepository.load`, newest first. Success
     * goes to `showAudioFiles`; on error an empty list goes to `showAudios`, so the screen is
     * cleared rather than left stale.
     */
    public void loadAudiosFromDir(String audioDirectory) {
        this.mView.showLoadingDialog();
        addSubscription(Observable.<List<AudioItem>>create(emitter -> {
                    loadAudioFiles(audioDirectory, emitter);
                }).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseObserver<List<AudioItem>>(this.mView) {
                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        AudioListPresenter.this.mView.dismissLoadingDialog();
                        AudioListPresenter.this.mView.showAudios(new ArrayList<>());
                    }

                    @Override
                    public void onNext(List<AudioItem> list) {
                        AudioListPresenter.this.mView.dismissLoadingDialog();
                        AudioListPresenter.this.mView.showAudioFiles(list);
                    }
                })
        );
    }

    /**
     * Sorting uses `byTimeDesc`, so the view receives the largest `getTime()` first.
     */
    private void loadAudioFiles(String audioDirectory, ObservableEmitter<List<AudioItem>> emitter) throws Exception {
        List<AudioItem> list = AudioRepository.load(audioDirectory);
        Collections.sort(list, byTimeDesc);
        emitter.onNext(list);
        emitter.onComplete();
    }

    /**
     * Converts the item to mp3 and then posts a `ShareFileEvent` for the mp3 path. If conversion
     * returns an empty path, nothing is shared and no message is shown.
     */
    public void shareAudio(AudioItem audioItem) {
        mView.showLoadingDialog();
        addSubscription(Observable.<String>create(emitter -> convertAndEmitPath(audioItem, emitter))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<String>(mView) {

                    @Override
                    public void onError(Throwable t) {
                        AudioListPresenter.this.mView.dismissLoadingDialog();
                        t.printStackTrace();
                        AudioListPresenter.this.mView.showToast("转格式失败");
                    }

                    @Override
                    public void onNext(String s) {
                        AudioListPresenter.this.mView.dismissLoadingDialog();
                        if (FileUtils.isFileExists(s)) {
                            // The converted path is stored before sharing, so later merges can
                            // take the existing mp3 instead of converting again.
                            AudioRepository.updateItemPath(audioItem, s);
                            AdEventBus.getInstance().post(new ShareFileEvent(AudioListPresenter.this.mView.getViewContext(), s));
                        }
                    }
                })
        );
    }

    private void convertAndEmitPath(AudioItem audioItem, ObservableEmitter<String> emitter) throws Exception {
        String mp3Path = convertAmrToMp3(audioItem.getPath());
        emitter.onNext(mp3Path);
        emitter.onComplete();
    }

    /**
     * `isShowLoading` lets a background refresh rescan without a dialog. Each observer callback
     * checks the same flag so that a dialog is closed only if it was opened.
     */
    public void loadAudios(boolean isShowLoading) {
        if (isShowLoading) {
            mView.showLoadingDialog();
        }
        addSubscription(Observable.<List<AudioItem>>create(emitter -> {
                    scanWeChatDirs(emitter);
                }).compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<List<AudioItem>>(mView) {
                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        if (isShowLoading)
                            AudioListPresenter.this.mView.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(List<AudioItem> infoList) {
                        if (isShowLoading)
                            AudioListPresenter.this.mView.dismissLoadingDialog();
                        AudioListPresenter.this.mView.showScanResult(infoList);
                    }
                })
        );
    }

    /**
     * The scan has one root under Android/data, so `scanAudioFiles` always takes the DocumentFile
     * branch for it.
     */
    private void scanWeChatDirs(ObservableEmitter<List<AudioItem>> emitter) throws Exception {
        List<String> weChatPaths = new ArrayList<>();
        String rootDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.tencent.mm";
        weChatPaths.add(rootDir);
        emitter.onNext(scanAudioFiles(weChatPaths));
        emitter.onComplete();
    }

    /**
     * Paths under Android/data are collected in `tempList` and walked through DocumentFile. All
     * other paths are walked directly with `File` as a breadth-first queue. Only files ending in
     * ".amr" become items, and the result is in discovery order, not sorted.
     */
    public final List<AudioItem> scanAudioFiles(List<String> paths) {
        FragmentActivity activity = mView.getViewContext();
        List<AudioItem> audioItems = new ArrayList<>();
        List<String> tempList = new ArrayList<>();
        for (String dirPath : paths) {
            if (AppLinkHelper.isInAndroidDataDir(dirPath)) {
                tempList.add(dirPath);
            } else {
                File f = new File(dirPath);
                // 判断有没有权限访问这个文件夹里的文件
                if (PermissionHelper.canAccess(f)) {
                    LinkedList<File> dl = new LinkedList<>();
                    File[] folders = f.listFiles();
                    for (File folder : folders) {
                        if (!folder.isDirectory()) {
                            //如果不是目录
                            if (folder.getName().endsWith(".amr")) {
                                // An `.amr` file directly inside the scanned directory becomes an
                                // item. Unlike the nested files below, its path is not recorded
                                // with `AudioRepository.addPath`.
                                audioItems.add(AudioRepository.createBean(folder));
                            }
                        } else {
                            //是目录，再放到队列
                            dl.add(folder);
                        }

                        // The queue is emptied inside the loop over top-level entries. Each
                        // top-level subdirectory is fully walked, breadth-first, before the next
                        // top-level entry is examined.
                        while (!dl.isEmpty()) {
                            //意义在于不断获取目录
                            File temp = dl.removeFirst();
                            File[] tempFs = temp.listFiles();
                            for (File tFile : tempFs) {
                                if (tFile.isDirectory()) {
                                    //放到队列
                                    dl.add(tFile);
                                } else {
                                    //放到集合去
                                    if (tFile.getName().endsWith(".amr")) {
                                        audioItems.add(AudioRepository.createBean(tFile));

                                        AudioRepository.addPath(tFile.getPath());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (!ListUtils.isNullOrEmpty(tempList)) {
            //存在需要通过 DocumentFile 访问的路径
            DocumentFile documentFile = DocumentFile.fromTreeUri(activity, Uri.parse(DocumentUris.toTreeUri(DocumentUris.STORAGE_ROOT + "Android/data")));
            DocumentFile[] docs = documentFile.listFiles();
            LinkedList<DocumentFile> documentFilesLinkedList = new LinkedList<>();
            for (DocumentFile doc : docs) {
                if (doc.isDirectory()) {
                    // 在这里把文档文件夹添加进来
                    documentFilesLinkedList.add(doc);
                }
            }

            //循环便利出文件
            while (!documentFilesLinkedList.isEmpty()) {
                //意义在于不断获取目录
                DocumentFile temp = documentFilesLinkedList.removeFirst();
                DocumentFile[] tempFs = temp.listFiles();
                for (DocumentFile tFile : tempFs) {
                    boolean isAllow = false;
                    for (String path : tempList) {
                        String docPath = DocumentUris.toDocumentUri(path);
                        // The check runs in both directions. A child whose URI contains a
                        // requested path lies inside it, and a child whose URI is contained in a
                        // requested path is one of its ancestors. Ancestors are let through so the
                        // walk can descend to the target: for a requested
                        // `.../Android/data/pkg/files`, the entry `.../Android/data/pkg` is
                        // allowed because its URI is a prefix of the requested one.
                        if (tFile.getUri().toString().contains(docPath)
                                || docPath.contains(tFile.getUri().toString())) {
                            isAllow = true;
                            break;
                        }
                    }
                    // Entries that match no requested path are neither queued nor collected, so
                    // unrelated app folders under Android/data are never listed.
                    if (isAllow) {
                        if (tFile.isDirectory()) {
                            //放到队列
                            documentFilesLinkedList.add(tFile);
                        } else {
                            //放到集合去
                            if (tFile.getName().endsWith(".amr")) {
                                audioItems.add(AudioRepository.createItem(tFile));

                                // Found documents are recorded in `AudioRepository`, so later
                                // conversions can reach them through their document.
                                AudioRepository.addDocument(tFile);
                            }
                        }
                    }
                }
            }
        }
        return audioItems;
    }

    /**
     * Static worker that emits the repository's current list as it stands, without scanning or
     * sorting.
     */
    public static void loadAudioList(ObservableEmitter<List<AudioItem>> emitter) throws Exception {
        emitter.onNext(AudioRepository.getAll());
        emitter.onComplete();
    }

    /**
     * Shows everything the repository already knows. On error an empty list is shown, so the view
     * always receives a list.
     */
    public void loadAllAudios() {
        this.mView.showLoadingDialog();
        addSubscription(Observable.<List<AudioItem>>create(emitter -> AudioListPresenter.loadAudioList(emitter)).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseObserver<List<AudioItem>>(this.mView) {
                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        AudioListPresenter.this.mView.dismissLoadingDialog();
                        AudioListPresenter.this.mView.showAudios(new ArrayList<>());
                    }

                    @Override
                    public void onNext(List<AudioItem> list) {
                        AudioListPresenter.this.mView.dismissLoadingDialog();
                        AudioListPresenter.this.mView.showAudios(list);
                    }
                })
        );
    }

    /**
     * Regroups the current list without a loading dialog. An error is only printed, and the view
     * keeps its previous groups.
     */
    public void showGroups(List<AudioItem> audioAllList, int tab, boolean groupSelected) {
        addSubscription(Observable.<List<AudioGroupBean>>create(emitter -> groupAndEmit(audioAllList, tab, groupSelected, emitter))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<List<AudioGroupBean>>(mView) {

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                    }

                    @Override
                    public void onNext(List<AudioGroupBean> list) {
                        AudioListPresenter.this.mView.showGroups(list);
                    }
                })
        );
    }

    private void groupAndEmit(List<AudioItem> audioAllList, int tab, boolean groupSelected, ObservableEmitter<List<AudioGroupBean>> emitter) throws Exception {
        emitter.onNext(groupAudios(audioAllList, tab, groupSelected));
        emitter.onComplete();
    }

    /**
     * With `type` 0, items are grouped by calendar day, newest first. With any other type they are
     * grouped by `getGroupName()`. Every item is deselected first, and each group starts with the
     * selection state in `groupSelected`. Both sorts act on `audioItems` in place, so the caller's
     * list is reordered.
     */
    public final List<AudioGroupBean> groupAudios(List<AudioItem> audioItems, int type, boolean groupSelected) {
        List<AudioGroupBean> groups = new ArrayList<>();
        long currDateTimeLong = System.currentTimeMillis();
        // 时间分组
        if (type == 0) {
            Collections.sort(audioItems, byTimeDesc);
            for (AudioItem audioBean : audioItems) {
                audioBean.setSelected(false);
                // `indexOf` relies on `AudioItem` equality. The first element of the sorted list
                // opens the first group and sets `currDateTimeLong` to the start of its day.
                if (audioItems.indexOf(audioBean) == 0) {
                    //第一个单独处理
                    Date date = new Date(audioBean.getTime());
                    currDateTimeLong = AppLinkHelper.getStartOfDayTime(date);

                    AudioGroupBean newGroup = new AudioGroupBean();
                    newGroup.setSelected(groupSelected);
                    newGroup.setTitle(DateFormatHelper.formatDate(currDateTimeLong));

                    List<AudioItem> groupItems = new ArrayList<>();
                    groupItems.add(audioBean);
                    newGroup.setData(groupItems);
                    groups.add(newGroup);
                } else if (audioBean.getTime() < currDateTimeLong) {
                    Date date = new Date(audioBean.getTime());
                    currDateTimeLong = AppLinkHelper.getStartOfDayTime(date);

                    AudioGroupBean newGroup = new AudioGroupBean();
                    newGroup.setSelected(groupSelected);
                    newGroup.setTitle(DateFormatHelper.formatDate(currDateTimeLong));

                    List<AudioItem> groupItems = new ArrayList<>();
                    groupItems.add(audioBean);
                    newGroup.setData(groupItems);
                    groups.add(newGroup);
                } else {
                    //仍在当前日期范围内，添加到最后一组
                    AudioGroupBean audioGroupBean = groups.get(groups.size() - 1);
                    List<AudioItem> groupItems = audioGroupBean.getData();
                    groupItems.add(audioBean);
                }
            }
        } else {
            //文件来源分组
            Collections.sort(audioItems, byName);
            String recordGroupName = "";
            for (AudioItem audioBean : audioItems) {
                audioBean.setSelected(false);
                if (!audioBean.getGroupName().equals(recordGroupName)) {
                    recordGroupName = audioBean.getGroupName();

                    AudioGroupBean newGroup = new AudioGroupBean();
                    newGroup.setSelected(groupSelected);
                    // The title prefers the display name set by `renameGroup` and falls back to
                    // the raw group name when that is empty.
                    newGroup.setTitle(TextHelper.isEmpty(audioBean.getName()) ? audioBean.getGroupName() : audioBean.getName());

                    List<AudioItem> groupItems = new ArrayList<>();
                    groupItems.add(audioBean);
                    newGroup.setData(groupItems);
                    groups.add(newGroup);
                } else {
                    //同一来源，添加到最后一组
                    AudioGroupBean audioGroupBean = groups.get(groups.size() - 1);
                    List<AudioItem> groupItems = audioGroupBean.getData();
                    groupItems.add(audioBean);
                }
            }
        }

        // 分组内排序
        for (AudioGroupBean group : groups) {
            List<AudioItem> children = group.getData();
            Collections.sort(children, byTimeDesc);
        }
        // In the free-recover modes, the newest item of the first group is preselected. With no
        // groups nothing is selected, and the size check keeps `get(0)` from failing on an empty
        // result.
        if (groups.size() > 0 && (AppConfig.isFreeRecover() || SimplifyUtil.isShowAdFreeReorecover())) {
            groups.get(0).getData().get(0).setSelected(true);
        }
        return groups;
    }


    /**
     * Sends feedback text and image paths to the API. Status 1 counts as success and also calls
     * `onFeedbackSuccess`; any other status only shows the server's message.
     */
    public void feedBackAdd(String mark, String imagePaths) {
        mView.showLoadingDialog();
        addSubscription(apiService.feedBackAdd(imagePaths, mark).compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<BaseResponse>(mView) {

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        AudioListPresenter.this.mView.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        AudioListPresenter.this.mView.dismissLoadingDialog();
                        if (response.getStatus() == 1) {
                            AudioListPresenter.this.mView.showToast(response.getMsg());
                            AudioListPresenter.this.mView.onFeedbackSuccess();
                        } else {
                            AudioListPresenter.this.mView.showToast(response.getMsg());
                        }
                    }
                })
        );
    }

    /**
     * Converts one item in place for display. On success the stored path is updated and the view
     * refreshes the row for the new mp3 path; an empty result is ignored without a message.
     */
    public void convertAudioFormat(AudioItem audioItem) {
        mView.showLoadingDialog();
        addSubscription(Observable.<String>create(emitter -> convertSingle(audioItem, emitter))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<String>(mView) {

                    @Override
                    public void onError(Throwable t) {
                        AudioListPresenter.this.mView.dismissLoadingDialog();
                        t.printStackTrace();
                        AudioListPresenter.this.mView.showToast("转格式失败");
                    }

                    @Override
                    public void onNext(String s) {
                        AudioListPresenter.this.mView.dismissLoadingDialog();
                        if (FileUtils.isFileExists(s)) {
                            AudioRepository.updateItemPath(audioItem, s);
                            AudioListPresenter.this.mView.refreshItem(s);
                        }
                    }
                })
        );
    }

    private void convertSingle(AudioItem audioItem, ObservableEmitter<String> emitter) throws Exception {
        emitter.onNext(convertAmrToMp3(audioItem.getPath()));
        emitter.onComplete();
    }

    /**
     * Shared conversion used by merge, share and format change. The result goes to the app's cache
     * folder "convertmp3" with the extension changed to ".mp3", or is an empty string when
     * conversion does not succeed.
     */
    public final String convertAmrToMp3(String path) {
        // Despite its name, `mp3Path` is the temporary location for the copied source file. It
        // keeps the original name, `.amr` extension included.
        String mp3Path = PathHelper.getTempPath() + FileUtils.getFileName(path);
        // 需要通过 DocumentFile 访问的文件，先复制到临时路径
        if (AppLinkHelper.isInAndroidDataDir(path)) {
            DocumentFile documentFile = DocumentUris.getDocumentFile(mView.getViewContext(), path);
            if (documentFile.exists()) {
                File targetTempFile = new File(mp3Path);
                // Conversion reads the temporary copy only when the copy succeeded. If the
                // document is missing or the copy fails, the original path is used.
                if (DocumentCopyHelper.copyToFile(mView.getViewContext(), documentFile, targetTempFile)) {
                    path = mp3Path;
                }
            }
        }
        File f = new File(path);
        String mp3Dir = mView.getViewContext().getCacheDir().getAbsolutePath() + File.separator + "convertmp3";
        // 如果root路径不存在的话，创建此文件夹
        File file = new File(mp3Dir);
        if (!file.exists()) {
            file.mkdirs();
        }
        // mp3名字
        String mp3Path2 = mp3Dir + File.separator + FileUtils.getFileName(path).replace(".amr", ".mp3");
        boolean convertResult = false;
        if (f.exists() || f.length() > 0) {
            convertResult = AmrConvertUtils.amrToMp3(mView.getViewContext(), path, mp3Path2);
        }
        return convertResult ? mp3Path2 : "";
    }

    /**
     * Each listener observes on the main thread, because every handler calls into the view. Pay,
     * user info and login events share a single refresh (`refreshVip`), and a name update reloads
     * the full repository list into the view.
     */
    public final void registerEvents() {
        // 更新显示名
        addSubscription(AdEventBus.getInstance().toObservable(UpdateShowNameEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updateShowNameEvent -> onUpdateShowName(updateShowNameEvent)));
        //监听支付成功
        addSubscription(AdEventBus.getInstance().toObservable(PaySuccessEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(paySuccessEvent -> onPaySuccess(paySuccessEvent)));
        //监听刷新用户信息
        addSubscription(AdEventBus.getInstance().toObservable(UpdataUserInfoEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updataUserInfoEvent -> onUserInfoUpdated(updataUserInfoEvent)));
        //监听登录
        addSubscription(AdEventBus.getInstance().toObservable(LoginEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginEvent -> onLogin(loginEvent)));
        //监听配置更新
        addSubscription(AdEventBus.getInstance().toObservable(UpdateServiceConfigEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updateServiceConfigEvent -> onServiceConfigUpdated(updateServiceConfigEvent)));
        //监听广告奖励
        addSubscription(AdEventBus.getInstance().toObservable(AwardEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(awardEvent -> {
                    onAward(awardEvent);
                }));
        //监听免费使用次数更新
        addSubscription(AdEventBus.getInstance().toObservable(UpdateFreeUseNumEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updateFreeUseNumEvent -> onFreeUseNumUpdated(updateFreeUseNumEvent)));
    }

    private void onUpdateShowName(UpdateShowNameEvent updateShowNameEvent) throws Exception {
        this.mView.showAudios(AudioRepository.getAll());
    }

    private void onPaySuccess(PaySuccessEvent paySuccessEvent) throws Exception {
        this.mView.refreshVip();
    }

    private void onUserInfoUpdated(UpdataUserInfoEvent updataUserInfoEvent) throws Exception {
        this.mView.refreshVip();
    }

    private void onLogin(LoginEvent loginEvent) throws Exception {
        this.mView.refreshVip();
    }

    private void onServiceConfigUpdated(UpdateServiceConfigEvent updateServiceConfigEvent) throws Exception {
        this.mView.refreshServiceConfig();
    }

    private void onAward(AwardEvent awardEvent) throws Exception {
        // The reward event carries its own context and the reward count, so the view is told
        // exactly what was awarded.
        this.mView.showAward(awardEvent.getContext(), awardEvent.getWatchAdFreeExportNum());
    }

    private void onFreeUseNumUpdated(UpdateFreeUseNumEvent updateFreeUseNumEvent) throws Exception {
        this.mView.refreshFreeUseNum();
    }

    /**
     * Orders beans by file length, largest first. Equal lengths compare as 0, so the sort keeps
     * their existing order.
     */
    public Comparator<AudioBean> bySizeDesc = (t1, t2) -> compareSizeDesc(t1, t2);

    /**
     * Explicit comparisons are used instead of subtracting two long lengths, which avoids the
     * overflow that subtraction and an int cast could cause.
     */
    public static int compareSizeDesc(AudioBean t1, AudioBean t2) {
        if (t1.getFile().length() > t2.getFile().length()) {
            return -1;
        } else {
            if (t1.getFile().length() < t2.getFile().length()) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Smallest file first; the mirror of `bySizeDesc`.
     */
    public Comparator<AudioBean> bySizeAsc = (t1, t2) -> compareSizeAsc(t1, t2);

    public static int compareSizeAsc(AudioBean t1, AudioBean t2) {
        if (t1.getFile().length() > t2.getFile().length()) {
            return 1;
        } else {
            if (t1.getFile().length() < t2.getFile().length()) {
                return -1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Newest first by `getTime()`. Used for loading, day grouping and the sort inside each group.
     */
    public Comparator<AudioItem> byTimeDesc = (t1, t2) -> compareTimeDesc(t1, t2);

    /**
     * A null bean is rejected. Otherwise the file must pass both the size window and the
     * modification-time window held in the range fields.
     */
    public final boolean isValidAudio(AudioBean audioBean) {
        if (audioBean == null) {
            return false;
        }
        File file = audioBean.getFile();
        return isSizeInRange(file) && isModifiedInRange(file);
    }

    /**
     * Both bounds are exclusive. With minFileSize=0 and maxFileSize=1024, a 1024-byte file fails,
     * while with maxFileSize=-1 any file of 1 byte or more passes.
     */
    public final boolean isSizeInRange(File file) {
        long fileSize = file.length();
        if (maxFileSize == -1) {
            return fileSize > minFileSize;
        } else {
            return fileSize > minFileSize && fileSize < maxFileSize;
        }
    }

    /**
     * Start is inclusive and end is exclusive, so adjacent ranges such as [a,b) and [b,c) do not
     * count a file twice.
     */
    public final boolean isModifiedInRange(File file) {
        return file.lastModified() >= startTime && file.lastModified() < endTime;
    }

    public static int compareTimeDesc(AudioItem t1, AudioItem t2) {
        if (t1.getTime() > t2.getTime()) {
            return -1;
        } else {
            if (t1.getTime() < t2.getTime()) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Orders items by `getGroupName()` in natural String order, which `groupAudios` needs to make
     * each source contiguous.
     */
    public Comparator<AudioItem> byName = (t1, t2) -> compareName(t1, t2);

    public static int compareName(AudioItem t1, AudioItem t2) {
        return t1.getGroupName().compareTo(t2.getGroupName());
    }

    /**
     * Oldest first. `mergeAudios` uses it so that merged audio plays in chronological order.
     */
    public Comparator<AudioItem> byTimeAsc = (t1, t2) -> compareTimeAsc(t1, t2);

    public static int compareTimeAsc(AudioItem t1, AudioItem t2) {
        if (t1.getTime() > t2.getTime()) {
            return 1;
        } else {
            if (t1.getTime() < t2.getTime()) {
                return -1;
            } else {
                return 0;
            }
        }
    }
}
