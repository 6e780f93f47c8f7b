package com.to.stub;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * STAND-IN for the report SDK XYTrack's server (report.example), which can't be had here. It
 * takes v1.php?r=report/android&params={...} and keeps each report (app_key, what, packageId,
 * other_params, context) in memory; a report without app_key or what is refused.
 */
public class ReportServer implements StubServer.Host {

    public final List<JSONObject> reports = new ArrayList<>();

    @Override
    public String handle(String path, Map<String, String> p) {
        if (!"/v1.php".equals(path) || !"report/android".equals(p.get("r"))) {
            return null;
        }
        try {
            JSONObject report = new JSONObject(String.valueOf(p.get("params")));
            if (report.optString("app_key").isEmpty() || report.optString("what").isEmpty()) {
                return PlatformServer.fail("参数错误");
            }
            reports.add(report);
            return new JSONObject().put("code", 1).put("message", "success").toString();
        } catch (JSONException e) {
            return PlatformServer.fail(e.getMessage());
        }
    }

    /** The reports' "what", in order (install, startup, register, login, startpay, payment). */
    public synchronized List<String> whats() {
        List<String> whats = new ArrayList<>();
        for (JSONObject report : reports) {
            whats.add(report.optString("what"));
        }
        return whats;
    }
}
