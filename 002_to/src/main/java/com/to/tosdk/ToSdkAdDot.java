/*
 * A mutable bean for one ad event. Each string field has a plain getter and setter and starts as
 * null. Only setAdSourceAdId does more: it raises a flag, so a reader can tell an id set to null
 * or empty from one never set.
 */
package com.to.tosdk;

/**
 * One ad event as the game reports it through ToSdkDotHelper.adDot: the action (event id), the ad
 * and where it came from. ToSdkDotHelper fills adConfigId from the scene's config.
 */
public class ToSdkAdDot {
    private String adAction;
    private String adSource;
    private String adType;
    private String adContentType;
    private String adScene;
    private String adPlatform;
    private String adPlatformAdId;
    private String adSourceAdId;
    private String adAgency;
    private String adTraceId;
    private String adSceneId;
    private String adConfigId;
    /**
     * Starts false, and only setAdSourceAdId changes it, and only to true. Nothing resets it, so a
     * bean reused for another event keeps it.
     */
    private boolean adSourceAdIdSet;

    public String getAdAction() {
        return adAction;
    }

    public void setAdAction(String adAction) {
        this.adAction = adAction;
    }

    public String getAdSource() {
        return adSource;
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public String getAdContentType() {
        return adContentType;
    }

    public void setAdContentType(String adContentType) {
        this.adContentType = adContentType;
    }

    public String getAdScene() {
        return adScene;
    }

    public void setAdScene(String adScene) {
        this.adScene = adScene;
    }

    public String getAdPlatform() {
        return adPlatform;
    }

    public void setAdPlatform(String adPlatform) {
        this.adPlatform = adPlatform;
    }

    public String getAdPlatformAdId() {
        return adPlatformAdId;
    }

    public void setAdPlatformAdId(String adPlatformAdId) {
        this.adPlatformAdId = adPlatformAdId;
    }

    public String getAdSourceAdId() {
        return adSourceAdId;
    }

    public void setAdSourceAdId(String adSourceAdId) {
        this.adSourceAdId = adSourceAdId;
        // The flag is raised whatever the value, so setAdSourceAdId(null) leaves getAdSourceAdId
        // null but isAdSourceAdIdSet true.
        adSourceAdIdSet = true;
    }

    public String getAdAgency() {
        return adAgency;
    }

    public void setAdAgency(String adAgency) {
        this.adAgency = adAgency;
    }

    public String getAdTraceId() {
        return adTraceId;
    }

    public void setAdTraceId(String adTraceId) {
        this.adTraceId = adTraceId;
    }

    public String getAdSceneId() {
        return adSceneId;
    }

    public void setAdSceneId(String adSceneId) {
        this.adSceneId = adSceneId;
    }

    public String getAdConfigId() {
        return adConfigId;
    }

    public void setAdConfigId(String adConfigId) {
        this.adConfigId = adConfigId;
    }

    /**
     * True once setAdSourceAdId was called, whatever the value.
     */
    public boolean isAdSourceAdIdSet() {
        return adSourceAdIdSet;
    }
}
