/*
 * Holds the ring list parsed from the search answer; callers must handle a null list as no result.
 */
package com.galrafen.bigprint.bean.response;

import com.galrafen.bigprint.player.Music;

import java.util.List;

/**
 * Answer of the ring API's search. ringTones stays null when the server found no ring.
 */
public class RingSearchListBean {
    public List<Music> ringTones;

    public List<Music> getRingTones() {
        return ringTones;
    }
}
