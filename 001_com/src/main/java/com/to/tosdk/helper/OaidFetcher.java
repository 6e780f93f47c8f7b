package com.to.tosdk.helper;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.JLibrary;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;
import com.to.base.common.Logger;

/**
 * 调用MdidSdk，获取OAID
 *
 */
public class OaidFetcher implements IIdentifierListener {

    private OaidListener callback;

    public OaidFetcher(OaidListener callback) {
        this.callback = callback;
    }

    /**
     * The result arrives through OnSupport on this object. The returned code is only logged.
     */
    private int initSdk(Context app) {

        /**注册回调监听，接收OAID/AAID/VAID */
        int errCode = MdidSdkHelper.InitSdk(app, true, this);

        return errCode;
    }


    @Override
    public void OnSupport(boolean support, IdSupplier idSupplier) {
        // Without a supplier there is no id, and the callback is not called for this fetch.
        if (idSupplier == null) {
            return;
        }

        String oaid = idSupplier.getOAID();
        String vaid = idSupplier.getVAID();
        String aaid = idSupplier.getAAID();

        StringBuilder builder = new StringBuilder();
        builder.append("support: ").append(support ? "true" : "false").append("\n");
        builder.append("OAID: ").append(oaid).append("\n");
        builder.append("VAID: ").append(vaid).append("\n");
        builder.append("AAID: ").append(aaid).append("\n");
        Logger.d("MiitHelper", builder);
        // The OAID is forwarded as returned, whether or not support is true.
        if (callback != null) {
            callback.onOaid(oaid);
        }
    }

    public void fetch(Context context) {
        // InitEntry errors are caught so that InitSdk is still attempted.
        try {
            JLibrary.InitEntry(context);
        } catch (Exception e) {
            e.printStackTrace();
        }

        long s = System.currentTimeMillis();
        //获取OAID
        int errCode = initSdk(context);
        long cost = System.currentTimeMillis() - s;
        Log.d("MiitHelper", "return value: " + String.valueOf(errCode));

    }

    public interface OaidListener {
        void onOaid(@NonNull String oaid);
    }
}
