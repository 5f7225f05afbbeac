package com.galrafen.bigprint.bean.response;

/**
 * Hot search words of the ring API, handed to SearchResultView.onHotWords. Nothing reads its
 * content yet, so it holds no fields.
 */
public class RingSearchHotWordBean {
}
