package com.to.adsdk;

/**
 * STAND-IN for the ad SDK's ad request (the ad SDK can't be had here): the scene and the size of
 * the view the ad goes into.
 */
public class AdInfo {

    private String adSceneId;
    private String adScene;
    private int viewWidth;
    private int viewHeight;

    public String getAdSceneId() {
        return adSceneId;
    }

    public String getAdScene() {
        return adScene;
    }

    public static class Builder {
        private final AdInfo info = new AdInfo();

        public Builder adSceneId(String adSceneId) {
            info.adSceneId = adSceneId;
            return this;
        }

        public Builder adScene(String adScene) {
            info.adScene = adScene;
            return this;
        }

        public Builder viewWidth(int viewWidth) {
            info.viewWidth = viewWidth;
            return this;
        }

        public Builder viewHeight(int viewHeight) {
            info.viewHeight = viewHeight;
            return this;
        }

        public AdInfo build() {
            return info;
        }
    }
}
