/*
 * A plain holder with public fields and no logic. The fields named ...CoinRange and the texts are
 * strings, the switches are booleans, and the counts, rates and timings are ints. Three nested
 * objects hold their own configs.
 */
package com.to.base.config;

/**
 * The ad part's client config as AdConfigLoader restores it from its preferences.
 */
public class AdConfig {
    public String videoClickCoinRange;
    public String videoInstallCoinRange;
    public String appDownloadCoinRange;
    public String appOpenCoinRange;
    public String appTryPlayCoinRange;
    public boolean switchVideoCoinGuide;
    public boolean switchVideoCoinText;
    public boolean switchExternalAdAll;
    public boolean switchExternalAdLock;
    public boolean switchExternalAdDesktop;
    public boolean switchDeamonAll;
    public boolean switchDeamonOnePx;
    public boolean switchDeamonForegroundService;
    public String notificationTitle;
    public String notificationDescription;
    /**
     * A field left unset reads as 0 if it is an int and as false if it is a switch, so a missing
     * value turns its feature off.
     */
    public int externalAdDesktopShowTimes;
    /**
     * The nested configs stay null until they are set, so readers must check them before use.
     */
    public ExternalAdConfig externalAdConfig;
    public boolean newClickSwitch;
    public boolean firstNewClickSwitch;
    public int newClickRate;
    public int newClickConfigTimes;
    public boolean coinVideoGuideFingerSwitch;
    public String coinVideoStyleRatio;
    public boolean videoNewClickReserveSwitch;
    public boolean videoAskedReserveSwitch;
    public int reserveGuideRatio;
    public int floatingButtonCloseTiming;
    public String reserveAdListTitleText;
    public String reserveAdListSubtitleText;
    public String reserveAdButtonText;
    public int reserveAdCountPerDay;
    public String floatingButtonIcon;
    public boolean videoScreenClickSwitch;
    public boolean adAutoActive;
    public boolean gdtCpaCloseAdPage;
    public HookConfig rewardVideoHook;
    public WithdrawConfig withdrawConfig;
}
