/*
 * Runs the ring keyword search. setKeyword shows loading on the attached view, and a background
 * task fetches the JSON with a plain GET and parses it with Gson. The result or the error is then
 * posted back to the UI thread. The answer goes to whichever fragment is attached when it arrives,
 * and overlapping searches each deliver when they finish.
 */
package defaultpackage;

import android.content.Context;

import com.google.gson.Gson;
import com.money.common.utils.thread.ThreadPool;
import com.galrafen.bigprint.R;
import com.galrafen.bigprint.bean.response.RingSearchListBean;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Runs the ring search against the ring API (R.string.ring_api_base_url) and answers the
 * attached view, which is a SearchView and a SearchResultView.
 */
public class SearchHeader extends HeaderItem {

    public SearchHeader(Context context) {
        super(context);
    }

    /**
     * Requests "search?keyword=" on a background thread. The answer comes on the UI thread:
     * onSearchResult with the parsed bean (its ringTones is null when nothing matched), or
     * onError when the request or the parsing fails.
     */
    public void setKeyword(final String keyword) {
        ((SearchView) view).showLoading();
        // The base URL is read on the calling thread before the task starts, so the background
        // task never touches the context.
        final String baseUrl = context.getString(R.string.ring_api_base_url);
        ThreadPool.runOnNonUIThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // URL-encoding keeps spaces, & and non-ASCII text from breaking the query; for
                    // example, "a b" becomes "a+b".
                    String json = get(baseUrl + "search?keyword=" + URLEncoder.encode(keyword, "UTF-8"));
                    // Parsing also runs on the background thread, and a malformed body throws into
                    // the catch below.
                    final RingSearchListBean bean = new Gson().fromJson(json, RingSearchListBean.class);
                    ThreadPool.runUITask(new Runnable() {
                        @Override
                        public void run() {
                            // A view detached meanwhile gets no answer.
                            if (view != null) {
                                ((SearchView) view).hideLoading();
                                ((SearchResultView) view).onSearchResult(bean);
                            }
                        }
                    });
                } catch (final Exception e) {
                    ThreadPool.runUITask(new Runnable() {
                        @Override
                        public void run() {
                            // e is final so the UI task can capture it. Every exception type,
                            // parse failures included, ends up in onError.
                            if (view != null) {
                                ((SearchView) view).hideLoading();
                                ((SearchView) view).onError(e);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Reads the whole response body into memory and decodes it as UTF-8 whatever charset the
     * server declares. disconnect runs in finally even when reading throws.
     */
    private static String get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
