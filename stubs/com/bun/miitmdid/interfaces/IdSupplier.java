// Stand-in for the device-identifier SDK: the supplier type handed to OnSupport.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
}
