/*
 * Sends a form-encoded POST on a pool thread and turns the reply into a callback outcome, as the
 * GET request does. The body is built from params and logged before connecting, then written in
 * full before the status is read. A 200 body is parsed as JSON, with code 1 meaning success and
 * any other code failing at once. Non-200 statuses and exceptions are passed to handleFailure, so
 * they may be retried.
 */
package com.to.common.http;

import android.text.TextUtils;

import com.to.common.utils.AppLogger;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;

public class PostRequest extends BaseHttpRequest {

    private Map<String, Object> params;

    public PostRequest(String tag, String url, Map<String, Object> params, boolean retryEnabled, HttpCallback<String> callback) {
        super(tag, url, retryEnabled, callback);
        this.params = params;

    }

    @Override
    protected void execute() {
        HttpURLConnection connection = null;
        // Holds the raw body so the catch can report it alongside the exception message; it is
        // null if the failure came before reading.
        String data = null;
        try {
            AppLogger.log("http_request", logTag, "request【" + tag + "】", url);

            // Form body of key=value pairs joined by &, with each value's toString URL-encoded.
            StringBuilder paramStringBuilder = new StringBuilder();

            if (params != null) {
                // Counts only pairs actually written, so skipped entries leave no leading or
                // doubled &.
                int index = 0;
                for (Map.Entry<String, Object> entry : params.entrySet()) {

                    // Entries with an empty or null key or a null value are dropped; for example,
                    // {a=1, b=null, c=x y} in that iteration order becomes a=1&c=x+y.
                    if (TextUtils.isEmpty(entry.getKey()) || entry.getValue() == null) {
                        continue;
                    }

                    if (index != 0) {
                        paramStringBuilder.append("&");
                    }
                    paramStringBuilder.append(entry.getKey());
                    paramStringBuilder.append("=");
                    paramStringBuilder.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
                    index++;
                }
            }
            AppLogger.log("http_request", logTag, "request post param", paramStringBuilder);

            URL url = new URL(this.url);

            connection = (HttpURLConnection) url.openConnection();

            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            connection.setRequestMethod("POST");
            // Connecting may take up to 5 s and each read up to 8 s; exceeding either throws, and
            // the catch passes that to handleFailure as -999.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(8000);
            connection.setDoInput(true);
            // Output must be enabled before getOutputStream, or the connection will not supply a
            // request body stream.
            connection.setDoOutput(true);
            connection.setUseCaches(false);

            // 获取URLConnection对象对应的输出流
            PrintWriter out = new PrintWriter(connection.getOutputStream());
            // 发送请求参数
            out.write(paramStringBuilder.toString());
            // flush输出流的缓冲
            out.flush();
            out.close();

            // Reading the status completes the request, so the body has to be written and closed
            // before this.
            int respCode = connection.getResponseCode();
            if (respCode == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = connection.getInputStream();
                BufferedReader bfReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));

                StringBuffer stringBuffer = new StringBuffer();
                String line = null;
                while (null != (line = bfReader.readLine())) {
                    stringBuffer.append(line);
                }
                bfReader.close();
                inputStream.close();

                data = stringBuffer.toString();

                JSONObject jsonObject = new JSONObject(data);
                int code = jsonObject.optInt("code");
                String respMsg = jsonObject.optString("msg"); //描述

                if (code == 1) { //success
                    notifySuccess(code, jsonObject.optString("data"));

                } else { //server reported failure
                    notifyFailure(code, respMsg);
                }

            } else {
                // The status and reason text are read again from the connection; the reason text
                // may be null.
                handleFailure(connection.getResponseCode(), connection.getResponseMessage());
            }

        } catch (Exception e) {
            handleFailure(-999, e.getMessage() + "\n" + data);

        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }

    }

}
