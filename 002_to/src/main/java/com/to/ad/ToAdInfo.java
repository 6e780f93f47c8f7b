package com.to.ad;

/**
 * The ad an ad SDK callback is about: its scene id and scene name.
 */
public class ToAdInfo {

    public final String adSceneId;
    public final String adScene;

    public ToAdInfo(String adSceneId, String adScene) {
        this.adSceneId = adSceneId;
        this.adScene = adScene;
    }
}
