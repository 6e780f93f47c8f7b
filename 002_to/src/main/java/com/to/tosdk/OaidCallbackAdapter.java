package com.to.tosdk;

import com.to.tosdk.helper.OaidFetcher;

/**
 * Keeps the fetched OAID in OaidManager (the cache initOaid hands out first) and forwards it.
 */
final class OaidCallbackAdapter implements OaidFetcher.OaidCallback {

    private final OaidManager.OaidCallback listener;

    OaidCallbackAdapter(OaidManager.OaidCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onOaidValid(String oaid) {
        OaidManager.oaid = oaid;
        if (listener != null) {
            listener.onGetOaid(oaid);
        }
    }
}
