/*
 * Plays search-list rings with a single MediaPlayer. attach creates the player and makes it start
 * once prepared, setPlaylist resets it and prepares the chosen ring asynchronously, and release
 * frees it. Calls must go attach first, then setPlaylist any number of times, then release.
 */
package defaultpackage;

import android.content.Context;
import android.media.MediaPlayer;

import com.galrafen.bigprint.player.Music;

import java.io.IOException;
import java.util.List;

/**
 * Plays the rings of the search list with a MediaPlayer. The ring being played is kept in
 * currentMusic so PlayDetailFragment can show it.
 */
public class TipHeader extends HeaderItem {
    /** The ring set last by setPlaylist; it stays after release. */
    public static Music currentMusic;
    public List<Music> playlist;
    public MediaPlayer mediaPlayer;
    public boolean shown;

    public TipHeader(Context context) {
        super(context);
    }

    /**
     * Creates the player; a ring starts as soon as it is prepared.
     */
    public void attach() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
    }

    /**
     * True from setPlaylist until release.
     */
    public boolean isShown() {
        return shown;
    }

    /**
     * Plays current from its path (the ring file URL) and tells the attached SearchView.
     */
    public void setPlaylist(List<Music> playlist, Music current) {
        this.playlist = playlist;
        currentMusic = current;
        shown = true;
        // reset returns the player to its idle state, which setDataSource needs when a ring is
        // already loaded or playing.
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(current.getPath());
            // prepareAsync returns at once; playback starts later, in the OnPreparedListener that
            // attach set.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The view hears of the new ring even when setDataSource threw, because the IOException is
        // only printed.
        if (view != null) {
            ((SearchView) view).onMusicChanged(current);
        }
    }

    /**
     * Stops and frees the player. attach must run again before the next setPlaylist.
     */
    public void release() {
        shown = false;
        if (mediaPlayer != null) {
            // Setting the field to null after release lets a second release call skip the player
            // through the null check.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
