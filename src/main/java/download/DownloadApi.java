/*
 * Wraps a blocking HTTP download in a Flowable that emits a DownloadProgress after every chunk
 * written and completes when the stream ends. An exception thrown inside create reaches
 * subscribers as onError.
 */
package download;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import config.DownloadConfig;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

/** Downloads a URL into DownloadConfig.DOWNLOAD_DIR under the URL's file name, reporting progress. */
public class DownloadApi {

    public static Flowable<DownloadProgress> download(String url) {
        return Flowable.create(emitter -> {
            File file = new File(DownloadConfig.DOWNLOAD_DIR + FileUtils.getFileName(url));
            FileUtils.createOrExistsDir(file.getParentFile());
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // getContentLengthLong gives -1 when the server sends no length, and any negative
            // total is passed on as -1.
            long total = connection.getContentLengthLong();
            long current = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    current += read;
                    // Example: a 16484-byte body read as 8192, 8192 and 100 bytes emits 8192,
                    // 16384 and 16484 out of 16484. LATEST keeps only the newest progress when the
                    // subscriber falls behind.
                    emitter.onNext(new DownloadProgress(current, total < 0 ? -1 : total));
                }
            } finally {
                connection.disconnect();
            }
            // A server that sends no length is done when the stream ends.
            if (total < 0) {
                emitter.onNext(new DownloadProgress(current, current));
            }
            emitter.onComplete();
        }, BackpressureStrategy.LATEST);
    }
}
