/*
 * Loading, error, paging and now-playing callbacks. SearchHeader and TipHeader cast their attached
 * fragment to this type.
 */
package defaultpackage;

import com.galrafen.bigprint.player.Music;

/**
 * What the headers of the ring search tell their screen.
 */
public interface SearchView {
    void showLoading();

    void hideLoading();

    void onError(Throwable th);

    void onEmpty();

    void onPageChanged(int page);

    void onCountChanged(int count);

    void onMusicChanged(Music music);
}
