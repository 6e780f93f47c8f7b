package com.bun.supplier;

/**
 * STAND-IN for the OAID SDK's (MSA) identifier supplier (the SDK can't be had here).
 */
public interface IdSupplier {
    String getOAID();

    String getVAID();

    String getAAID();
}
