// Stand-in for the Tencent effect player's play assistor (engine not served): gives the url to play.
package com.tencent.tcmediax.tceffectplayer.assistor;

public class PlayerAssistor {
    private final String playUrl;

    public PlayerAssistor(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getPlayUrl() {
        return playUrl;
    }
}
