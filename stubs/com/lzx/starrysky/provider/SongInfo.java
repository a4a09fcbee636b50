// Stand-in for the StarrySky music player library (not obtainable here): what to play.
package com.lzx.starrysky.provider;

public class SongInfo {
    private String songId = "", songUrl = "";

    public String getSongId() { return songId; }
    public void setSongId(String songId) { this.songId = songId; }
    public String getSongUrl() { return songUrl; }
    public void setSongUrl(String songUrl) { this.songUrl = songUrl; }
}
