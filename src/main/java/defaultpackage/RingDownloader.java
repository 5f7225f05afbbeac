/*
 * Fetches a file over HTTP on a ThreadPool background thread, streams it to disk under the
 * configured folder, and switches back to the UI thread for the callback. Each download call runs
 * on its own, while the callback and folder are fixed per downloader and shared by all its
 * downloads.
 */
package defaultpackage;

import com.money.common.utils.thread.ThreadPool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a ring file into a folder on a background thread and reports the result to its
 * callback on the main thread.
 */
public class RingDownloader {
    public DownloadCallback callback;
    public String dir;

    public RingDownloader(DownloadCallback callback, String dir) {
        this.callback = callback;
        this.dir = dir;
    }

    /**
     * Writes the file at url to dir/name, replacing a file of the same name. On success the
     * callback gets name as the id and the file's path.
     */
    public void download(final String url, final String name) {
        ThreadPool.runOnNonUIThread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File file = new File(dir, name);
                    // mkdirs creates any folders missing along dir. Its result is not checked, so
                    // a folder that could not be made shows up as an exception when the
                    // FileOutputStream opens.
                    file.getParentFile().mkdirs();
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    try {
                        // For HTTP status codes of 400 and above, getInputStream throws, which
                        // lands in the catch and reports a failed download.
                        InputStream in = connection.getInputStream();
                        // FileOutputStream truncates an existing file of that name, so downloading
                        // the same name again overwrites it.
                        OutputStream out = new FileOutputStream(file);
                        byte[] buffer = new byte[4096];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                        out.close();
                        in.close();
                    } finally {
                        // disconnect runs whether the copy succeeds or throws, and it runs before
                        // either callback is posted.
                        connection.disconnect();
                    }
                    // Success is posted only after the whole body has been written and both
                    // streams closed.
                    ThreadPool.runUITask(new Runnable() {
                        @Override
                        public void run() {
                            callback.onDownloadComplete(name, file.getAbsolutePath());
                        }
                    });
                } catch (Exception e) {
                    ThreadPool.runUITask(new Runnable() {
                        @Override
                        public void run() {
                            callback.onDownloadFailed();
                        }
                    });
                }
            }
        });
    }

    public interface DownloadCallback {
        void onDownloadComplete(String id, String path);

        void onDownloadFailed();
    }
}
