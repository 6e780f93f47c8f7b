/*
 * Performs a GET on a pool thread and turns the reply into a callback outcome. Only an HTTP 200
 * body is parsed as JSON: a code field of 1 passes the data field on as success, and any other
 * code is a final failure carrying msg. Non-200 statuses and exceptions go through handleFailure,
 * so they may be retried.
 */
package com.to.common.http;

import com.to.common.utils.AppLogger;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class GetRequest extends BaseHttpRequest {

    public GetRequest(String tag, String url, boolean retryEnabled, HttpCallback<String> callback) {
        super(tag, url, retryEnabled, callback);
    }

    @Override
    protected void execute() {
        AppLogger.log("http_request", logTag, "request【" + tag + "】", url);
        HttpURLConnection connection = null;
        // Declared outside the try so the catch can append the raw body to the error text, for
        // example when it is not valid JSON; it stays null if reading never finished.
        String data = null;
        try {
            URL url = new URL(this.url);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setRequestProperty("Connection", "close");
            connection.connect();

            int respCode = connection.getResponseCode();

            if (respCode == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = connection.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
                StringBuilder sBuilder = new StringBuilder();
                String line = null;
                // readLine drops line breaks, so a multi-line body is joined into a single line
                // before parsing.
                while (null != (line = bufferedReader.readLine())) {
                    sBuilder.append(line);
                }
                bufferedReader.close();
                inputStream.close();

                data = sBuilder.toString();

                JSONObject json = new JSONObject(data);
                // optInt yields 0 when the field is missing or not numeric, and that counts as a
                // failure.
                int code = json.optInt("code");
                String msg = json.optString("msg");

                if (code == 1) { //success

                    notifySuccess(code, json.optString("data"));

                } else { //server reported failure

                    notifyFailure(code, msg);
                }

            } else {
                handleFailure(respCode, "response err code: " + respCode);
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
