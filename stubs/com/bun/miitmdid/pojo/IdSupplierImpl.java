// Stand-in for the MSA OAID SDK's IdSupplierImpl (com.bun.miitmdid, not served here): the empty
// supplier of a device without the MSA service: not supported, no OAID.
package com.bun.miitmdid.pojo;

import com.bun.miitmdid.interfaces.IdSupplier;

public class IdSupplierImpl implements IdSupplier {

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public boolean isLimited() {
        return false;
    }

    @Override
    public String getOAID() {
        return "";
    }
}
