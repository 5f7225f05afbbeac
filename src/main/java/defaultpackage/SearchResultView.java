/*
 * Callback interface for search results and hot-word lists; SearchHeader casts its attached view
 * to this type.
 */
package defaultpackage;

import com.galrafen.bigprint.bean.response.RingSearchHotWordBean;
import com.galrafen.bigprint.bean.response.RingSearchListBean;

/**
 * Receives the answers of the ring API.
 */
public interface SearchResultView {
    void onSearchResult(RingSearchListBean searchListBean);

    void onHotWords(RingSearchHotWordBean hotWordBean);
}
