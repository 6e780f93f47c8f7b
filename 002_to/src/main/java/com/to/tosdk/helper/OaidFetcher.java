/*
 * Reads the device's advertising identifiers through the MDID library and passes the OAID to a
 * callback. fetch initialises the library and then starts it with this object as listener. The
 * result arrives later in OnSupport, which logs the OAID, VAID and AAID and forwards the OAID. The
 * integer that fetch gets back is only logged.
 */
package com.to.tosdk.helper;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.JLibrary;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;
import com.to.base.common.TLog;

public class OaidFetcher implements IIdentifierListener {

    private OaidCallback callback;

    public OaidFetcher(OaidCallback callback) {
        this.callback = callback;
    }

    private int initSdk(Context context) {
        return MdidSdkHelper.InitSdk(context, true, this);
    }

    public void fetch(Context context) {
        int errCode = 0;
        // A failure in InitEntry is printed and ignored, so initSdk still runs.
        try {
            JLibrary.InitEntry(context);
        } catch (Exception e) {
            e.printStackTrace();
        }

        errCode = initSdk(context);

        Log.d("MiitHelper", "return value: " + String.valueOf(errCode));
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier _supplier) {
        // With no supplier the callback is never called, so the caller gets no result from this
        // fetch.
        if (_supplier == null) {
            return;
        }
        String oaid = _supplier.getOAID();
        String vaid = _supplier.getVAID();
        String aaid = _supplier.getAAID();

        StringBuilder builder = new StringBuilder();
        builder.append("support: ").append(isSupport ? "true" : "false").append("\n");
        builder.append("OAID: ").append(oaid).append("\n");
        builder.append("VAID: ").append(vaid).append("\n");
        builder.append("AAID: ").append(aaid).append("\n");
        TLog.i("MiitHelper", builder);

        // The OAID is forwarded even when isSupport is false.
        if (callback != null) {
            callback.onOaidValid(oaid);
        }
    }

    public interface OaidCallback {
        void onOaidValid(@NonNull String oaid);
    }

    public interface OaidListener {
        void onOaid(@NonNull String oaid);
    }
}
