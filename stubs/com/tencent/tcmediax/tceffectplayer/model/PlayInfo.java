// Stand-in for the Tencent effect player's play info (engine not served): the url a start task was
// made for.
package com.tencent.tcmediax.tceffectplayer.model;

public class PlayInfo {
    public final String url;

    public PlayInfo(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return url;
    }
}
