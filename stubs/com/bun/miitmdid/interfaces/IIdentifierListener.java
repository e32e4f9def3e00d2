// Stand-in for the MSA OAID SDK's IIdentifierListener (com.bun.miitmdid, not served here): receives
// the device ids once the MSA service has them.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}
