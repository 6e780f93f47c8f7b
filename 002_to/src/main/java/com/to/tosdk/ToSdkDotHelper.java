/*
 * Reports an ad lifecycle event to the server and, when logging is on, prints a validation report
 * for it. adDot first fills in the event's config id by matching its scene id and ad-unit ids
 * against the ad configs held locally. It then copies the event's fields into numbered event
 * parameters and sends them, and both the success and failure callbacks pass the same object to
 * logAdDot. logAdDot checks required fields and the code-to-label tables, builds one block of text
 * and logs it at info or error level. The remaining helpers are plain lookups on string codes.
 */
package com.to.tosdk;

import android.text.TextUtils;

import com.to.base.common.RandomStrings;
import com.to.base.common.TLog;
import com.to.base.network2.AdConfig;
import com.to.base.network2.EventParams;
import com.to.base.network2.HttpCallback2;
import com.to.base.network2.SdkApi;
import com.to.base.runtime.AdConfigHelper;

import java.util.List;

public class ToSdkDotHelper {

    private static final String TAG = "ToSdkDotHelper";

    /**
     * Builds a new 16-character random string on every call. logAdDot reports an empty trace id as
     * an error, so every event needs one set.
     */
    public static String generateAdTraceId() {
        return RandomStrings.randomString(16);
    }

    /**
     * 广告事件上报
     */
    public static void adDot(ToSdkAdDot adDot) {
        if (adDot == null) {
            return;
        }

        // The config id is always overwritten here, with null when no config matches, so any value
        // the caller set beforehand is replaced.
        adDot.setAdConfigId(getAdConfigId(adDot));

        // Each field goes into a fixed numbered slot, and the #bN tags in logAdDot's output name
        // the same slots: the scene id sent as param12 is printed as #b12. Param5 and param9 are
        // never set. The callbacks only log, and the caller gets no result back.
        SdkApi.reportDotAction("",
                new EventParams.EventParamsBuilder()
                .setEventId(adDot.getAdAction())
                .setParam1(adDot.getAdSource())
                .setParam2(adDot.getAdType())
                .setParam3(adDot.getAdContentType())
                .setParam4(adDot.getAdScene())
                .setParam6(adDot.getAdPlatform())
                .setParam7(adDot.getAdPlatformAdId())
                .setParam8(adDot.getAdSourceAdId())
                .setParam10(adDot.getAdAgency())
                .setParam11(adDot.getAdTraceId())
                .setParam12(adDot.getAdSceneId())
                .setParam13(adDot.getAdConfigId())
                .build(),
                new HttpCallback2<String>() {
                    // Both callbacks use the captured adDot, so the log shows the config id that
                    // was filled in above.
                    @Override
                    public void onSuccess(int resultCode, String resultBody) {
                        // log
                        logAdDot(true, adDot);
                    }

                    @Override
                    public void onFailure(int resultCode, String description) {
                        // log
                        logAdDot(false, adDot);
                    }
                });
    }

    /**
     * 根据广告sceneId在adConfigs中查找出adConfigId
     */
    private static String getAdConfigId(ToSdkAdDot adDot) {
        // Scans the configs for the event's scene in list order and returns the first match's
        // config id. It returns null when the scene id is empty, when no list exists or when
        // nothing matches.
        String targetConfigId = null;
        if (adDot == null) {
            return null;
        }

        String adSceneId = adDot.getAdSceneId();
        if (!TextUtils.isEmpty(adSceneId)) {
            List<AdConfig> adConfigs = AdConfigHelper.getInstance().getAdConfigList(adSceneId);

            if (adConfigs != null) {

                for (AdConfig adConfig : adConfigs) {
                    if (adConfig == null) {
                        continue;
                    }

                    String _adConfigId = adConfig.getConfigId();
                    String _adType = adConfig.getAdType();
                    String _adPlatformAdId = adConfig.getAdPlatformAdId();
                    String _adSourceAdId = adConfig.getAdSourceAdId();

                    // Type "1" configs match only events whose platform is "2". The event's
                    // platform ad id is compared with both of the config's id fields. For example,
                    // an event with platform "2" and platform ad id "X" matches a type-"1" config
                    // whose source ad id is "X".
                    if ("1".equals(_adType)) {
                        // 聚合场景下的聚合商广告位Id和聚合平台广告位Id

                        if (!"2".equals(adDot.getAdPlatform())) {
                            // 1类型只配了聚合场景下的广告位
                            continue;
                        }

                        if (TextUtils.isEmpty(adDot.getAdPlatformAdId())) {
                            continue;
                        }

                        if (adDot.getAdPlatformAdId().equals(_adPlatformAdId) || adDot.getAdPlatformAdId().equals(_adSourceAdId)) {
                            targetConfigId = _adConfigId;
                            break;
                        }
                    } else {
                        // 单广告商广告位Id

                        if (!TextUtils.isEmpty(adDot.getAdPlatform())) {
                            continue;
                        }

                        if (TextUtils.isEmpty(adDot.getAdSourceAdId())) {
                            continue;
                        }

                        if (adDot.getAdSourceAdId().equals(_adPlatformAdId) || adDot.getAdSourceAdId().equals(_adSourceAdId)) {
                            targetConfigId = _adConfigId;
                            break;
                        }
                    }

                }
            }
        }


        return targetConfigId;
    }

    private static final String LOG_TAG = "AdDot";
    /**
     * 输出log <br/>
     * 打印输出的内容包含：<br/>
     * 1.打印格式化的参数列表及其含义<br/>
     * 2.打印本地校验状态<br/>
     * 3.打印服务器接收状态<br/>
     * 4.本地校验状态或服务器接收状态中如果有不合理的字段，需要在“失败原因”中列出来<br/>
     * @param serverReceiveSuccess 服务器接收结果
     * @param adDot 埋点对象
     */
    static void logAdDot(boolean serverReceiveSuccess, ToSdkAdDot adDot) {
        // With logging off, the whole report is skipped, including every validation step. Nothing
        // here changes what was already sent.
        if (!TLog.isShowLog()) {
            return;
        }

        // isSendParamsError records whether any local check failed. logErrorMsgBuilder collects
        // one line per failed check for the failure section.
        boolean isSendParamsError = false;
        StringBuilder logBuilder = new StringBuilder();
        StringBuilder logErrorMsgBuilder = new StringBuilder();

        logBuilder.append("\n-------------------------------------------------------------------------------------\n");

        /*--------------------------------------------GLOBAL--------------------------------------------*/

        // 广告场景id(#b12)
        if (!TextUtils.isEmpty(adDot.getAdSceneId())) {
            logBuilder.append("adSceneId(广告场景Id#b12)：").append(adDot.getAdSceneId());
        }
        // 广告配置id(#b13)
        if (!TextUtils.isEmpty(adDot.getAdConfigId())) {
            logBuilder.append("\n").append("adConfigId(广告配置id#b13)：").append(adDot.getAdConfigId());
        }

        // 广告场景(#b4)
        if (!TextUtils.isEmpty(adDot.getAdScene())) {
            logBuilder.append("\n").append("adScene(广告场景#b4)：").append(adDot.getAdScene());
        }

        // 广告追踪id(#b11)
        // 不能为空
        if (TextUtils.isEmpty(adDot.getAdTraceId())) {
            isSendParamsError = true;
            logErrorMsgBuilder.append("\n").append("广告追踪Id不能为空");
        }
        logBuilder.append("\n").append("adTraceId(广告追踪Id#b11)：").append(adDot.getAdTraceId());

        // 广告行为(#eventId)
        // 不能为空
        String adActionDesc = getAdActionDesc(adDot.getAdAction());
        // An action passes only if getAdActionDesc knows it, so a non-empty code that is not in
        // its table still fails with the "unmatched" message.
        if (TextUtils.isEmpty(adDot.getAdAction())) {
            isSendParamsError = true;
            logErrorMsgBuilder.append("\n").append("adAction不能为空");
        } else if (TextUtils.isEmpty(adActionDesc)) {
            isSendParamsError = true;
            logErrorMsgBuilder.append("\n").append("无法匹配adAction");
        }
        logBuilder.append("\n").append("adAction(广告行为#eventId)：").append(adDot.getAdAction()).append("(").append(adActionDesc).append(")");

        // 广告代理(#b10)
        if (!TextUtils.isEmpty(adDot.getAdAgency())) {
            logBuilder.append("\n").append("adAgency(广告代理#b10)：").append(adDot.getAdAgency());
        }

        // 广告类型(#b2)
        // 不能为空
        String adTypeDesc = getAdTypeDesc(adDot.getAdType());
        // The type check follows the same pattern as the action check, but the type line is
        // printed only when a type is present.
        if (TextUtils.isEmpty(adDot.getAdType())) {
            isSendParamsError = true;
            logErrorMsgBuilder.append("\n").append("adType不能为空");
        } else if (TextUtils.isEmpty(adTypeDesc)) {
            isSendParamsError = true;
            logErrorMsgBuilder.append("\n").append("无法匹配adType");
        }
        if (!TextUtils.isEmpty(adDot.getAdType())) {
            logBuilder.append("\n").append("adType(广告类型#b2)：").append(adDot.getAdType()).append("(").append(adTypeDesc).append(")");
        }

        // The platform checks run only when a platform is given. The platform must map to a label,
        // and a platform ad id must be present.
        boolean hasAdAgency = !TextUtils.isEmpty(adDot.getAdAgency());
        boolean hasAdPlatfom = !TextUtils.isEmpty(adDot.getAdPlatform());
        if (hasAdPlatfom) {
            // 传了广告商平台时，需要校验广告平台是否合理
            String adPlatformDesc = getAdPlatformDesc(adDot.getAdPlatform());
            if (TextUtils.isEmpty(adPlatformDesc)) {
                isSendParamsError = true;
                logErrorMsgBuilder.append("\n").append("无法匹配adPlatform");
            }
            // 聚合平台(#b6)
            logBuilder.append("\n").append("adPlatform(聚合平台#b6)：").append(adDot.getAdPlatform()).append("(").append(adPlatformDesc).append(")");

            // 聚合平台广告位id(#b7)
            // 设置了广告商平台时不能为空
            if (TextUtils.isEmpty(adDot.getAdPlatformAdId())) {
                isSendParamsError = true;
                logErrorMsgBuilder.append("\n").append("adPlatformAdId不能为空");
            }
            logBuilder.append("\n").append("adPlatformAdId(聚合平台广告位Id#b7)：").append(adDot.getAdPlatformAdId());
        }

        // For request, request-success and request-failure actions sent through a platform, the
        // source and the source ad id must both be empty.
        if (hasAdPlatfom && isAdActionRequestPhase(adDot.getAdAction())) {
            // 通过聚合广告平台请求广告时，汇报广告请求时，无法获取广告源广告id，AdSource、AdSourceId字段应为null
            if (!TextUtils.isEmpty(adDot.getAdSource())) {
                isSendParamsError = true;
                logErrorMsgBuilder.append("\n").append("通过聚合广告平台请求广告时无法获取广告源，adSource应为空");
            }
            if (!TextUtils.isEmpty(adDot.getAdSourceAdId())) {
                isSendParamsError = true;
                logErrorMsgBuilder.append("\n").append("通过聚合广告平台请求广告时无法获取广告源广告Id，adSourceAdId应为空");
            }

        }
        // Source checks are skipped when an agency or platform is set and the action is not show,
        // click or close. Otherwise the source must be set and known, and isAdSourceAdIdSet must
        // be true. For example, a click through platform "2" still needs a source, while a request
        // through platform "2" does not.
        if ((hasAdAgency || hasAdPlatfom) && !isAdActionAfterLoaded(adDot.getAdAction())) {

        } else {
            // 广告源(#b1)
            // 未设置广告平台和广告代理，或广告加载之后的行为，广告源不能为空
            String adSourceDesc = getAdSourceDesc(adDot.getAdSource());
            if (TextUtils.isEmpty(adDot.getAdSource())) {
                isSendParamsError = true;
                logErrorMsgBuilder.append("\n").append("adSource不能为空");
            } else if (TextUtils.isEmpty(adSourceDesc)){
                isSendParamsError = true;
                logErrorMsgBuilder.append("\n").append("adSource为未知广告源");
            }
            logBuilder.append("\n").append("adSource(广告源#b1)：").append(adDot.getAdSource()).append("(").append(getAdSourceDesc(adDot.getAdSource())).append(")");

            if (!adDot.isAdSourceAdIdSet()) {
                isSendParamsError = true;
                logErrorMsgBuilder.append("\n").append("adSourceAdId未设置");
            }
            // 广告源广告位id(#b8)
            logBuilder.append("\n").append("adSourceAdId(广告源广告Id#b8)：").append(adDot.getAdSourceAdId());
        }

        // 广告内容类型(#b3)
        if (!TextUtils.isEmpty(adDot.getAdContentType())) {
            logBuilder.append("\n").append("adContentType(广告内容类型#b3)：").append(adDot.getAdContentType());
        }

        // The server status line appears only when local checks pass. The failure section and the
        // log level, however, also depend on serverReceiveSuccess.
        logBuilder.append("\n");
        // 本地校验状态
        logBuilder.append("参数本地校验：").append(isSendParamsError ? "不通过" : "通过");
        // 服务器接收状态，仅在参数校验通过时打印
        if (!isSendParamsError) {
            logBuilder.append("\n").append("服务器接收状态：").append(serverReceiveSuccess ? "成功" : "失败");
            logErrorMsgBuilder.append("服务器接收失败");
        }

        // 如果本地校验未通过，或者服务器接收失败，打印原因
        if (isSendParamsError || !serverReceiveSuccess) {
            logBuilder.append("\n").append("失败原因如下：").append(logErrorMsgBuilder);
        }

        logBuilder.append("\n-------------------------------------------------------------------------------------\n");

        // 参数校验通过且服务器接收成功打印INFO级，否则打印ERROR级
        if (isSendParamsError || !serverReceiveSuccess) {
            TLog.e(LOG_TAG, logBuilder);
        } else {
            TLog.i(LOG_TAG, logBuilder);
        }
    }

    /**
     * Maps a platform code to a label. Only "2" is known; null or any other code gives "", which
     * logAdDot reports as unmatched.
     */
    private static String getAdPlatformDesc(String adPlatformId) {
        if (adPlatformId == null) {
            return "";
        }

        switch (adPlatformId) {
            case "2":
                return "TOPON";
        }

        return "";
    }

    /**
     * Maps a source code to a label. Null or any unlisted code gives "", which logAdDot reports as
     * an unknown source.
     */
    private static String getAdSourceDesc(String adSourceId) {
        if (adSourceId == null) {
            return "";
        }

        switch (adSourceId) {
            case "2":
                return "ADMOB";
            case "1":
                return "FACEBOOK";
            case "8":
                return "GDT";
            case "6":
                return "MINTEGRAL";
            case "12":
                return "UNITYADS";
            case "15":
                return "TT";
            case "22":
                return "BAIDU";
            case "29":
                return "SIGMOB";
            case "36":
                return "OGURY";
            case "19":
                return "JSY";
            case "5":
                return "APPLOVIN";
            case "21":
                return "APPNEXT";
            case "11":
                return "IRONSOURCE";
            case "28":
                return "KS";
            case "23":
                return "NEND";
            case "9":
                return "CHARTBOOST";
            case "4":
                return "FLURRY";
            case "7":
                return "MOPUB";
            case "14":
                return "ADCOLONY";
            case "3":
                return "INMOBI";
            case "24":
                return "MAIO";
            case "17":
                return "ONEWAY";
            case "25":
                return "STARTAPP";
            case "26":
                return "SUPERAWESOME";
            case "10":
                return "TAPJOY";
            case "13":
                return "VUNGLE";
            case "16":
                return "UNIPLAY";
            case "35":
                return "TOPON_PUSH";
        }

        return "";
    }

    /**
     * These nine codes are the full set of actions logAdDot accepts. The two phase checks below
     * split them: three count as after-load, three as request phase, and the download and install
     * codes fall into neither group.
     */
    private static String getAdActionDesc(String adAction) {
        if (adAction == null) {
            return "";
        }

        switch (adAction) {
            case "9000000038":
                return "广告请求";
            case "9000000039":
                return "广告请求成功";
            case "9000000040":
                return "广告请求失败";
            case "9000000041":
                return "广告展示";
            case "9000000042":
                return "广告点击";
            case "9000000043":
                return "广告关闭";
            case "9000000044":
                return "广告下载开始";
            case "9000000045":
                return "广告下载完成";
            case "9000000046":
                return "广告安装完成";
        }

        return "";
    }

    /**
     * True only for the show, click and close codes. For these, logAdDot requires a source even
     * when an agency or platform is set.
     */
    private static boolean isAdActionAfterLoaded(String adAction) {
        if (adAction == null) {
            return false;
        }

        switch (adAction) {
            case "9000000041":
            case "9000000042":
            case "9000000043":
                return true;
            case "9000000039":
            case "9000000040":
            case "9000000044":
            case "9000000045":
            case "9000000046":
            case "9000000038":
            default:
                return false;
        }
    }

    /**
     * True for the request, request-success and request-failure codes. logAdDot uses it to require
     * an empty source for platform requests.
     */
    private static boolean isAdActionRequestPhase(String adAction) {
        if (adAction == null) {
            return false;
        }

        switch (adAction) {
            case "9000000038":
            case "9000000039":
            case "9000000040":
                return true;
            default:
                return false;
        }
    }

    /**
     * Maps the type codes "10" to "14" to labels. Any other value gives "", which fails the adType
     * check.
     */
    private static String getAdTypeDesc(String adTypeId) {
        if (adTypeId == null) {
            return "";
        }

        switch (adTypeId) {
            case "10":
                return "闪屏";
            case "11":
                return "原生信息流";
            case "12":
                return "横幅";
            case "13":
                return "插屏";
            case "14":
                return "激励视频";
        }

        return "";
    }
}
