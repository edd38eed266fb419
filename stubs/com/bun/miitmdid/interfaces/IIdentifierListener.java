// Stand-in for the device-identifier SDK: the callback that IdentifierListener implements.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean support, IdSupplier supplier);
}
