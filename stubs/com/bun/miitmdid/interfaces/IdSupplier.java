// Stand-in for the MSA OAID SDK's IdSupplier (com.bun.miitmdid, not served here): the device ids the
// MSA service gives, and whether it gives them.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    boolean isLimited();

    String getOAID();
}
