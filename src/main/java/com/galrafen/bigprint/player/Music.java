/*
 * Plain data holder with a getter and setter for each field; every field is a String, including
 * listenCount, so no number parsing happens here.
 */
package com.galrafen.bigprint.player;

/**
 * One ring of the ring API. Gson fills the fields from the server's JSON under the same names;
 * album is not sent and is set by the search screen to the keyword that found the ring.
 */
public class Music {
    public String title;
    public String artist;
    /** URL of the ring file. */
    public String path;
    public String ringId;
    public String album;
    /**
     * A string, so callers must parse it before any numeric use; a missing value stays null.
     */
    public String listenCount;
    /** Icon code of the ring; "2" and "3" mark a hot ring. */
    public String icon;

    /**
     * The getters return the fields as they are, null for any key the JSON lacked.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getRingId() {
        return ringId;
    }

    public void setRingId(String ringId) {
        this.ringId = ringId;
    }

    public String getAlbum() {
        return album;
    }

    /**
     * The only way album gets a value, since the parsed JSON leaves it null.
     */
    public void setAlbum(String album) {
        this.album = album;
    }

    public String getListenCount() {
        return listenCount;
    }

    public void setListenCount(String listenCount) {
        this.listenCount = listenCount;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
