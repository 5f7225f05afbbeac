/*
 * Plain holder: setSelectedMusic overwrites the single kept Music, and a null argument is stored
 * as it is.
 */
package defaultpackage;

import android.content.Context;

import com.galrafen.bigprint.player.Music;

/**
 * Keeps the ring last picked with the like button of the search list.
 */
public class HistoryHeader extends HeaderItem {
    public Music selectedMusic;

    public HistoryHeader(Context context) {
        super(context);
    }

    public void setSelectedMusic(Music music) {
        this.selectedMusic = music;
    }
}
