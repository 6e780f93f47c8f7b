package com.bun.supplier;

/**
 * STAND-IN for the OAID SDK's (MSA) result listener (the SDK can't be had here).
 */
public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
