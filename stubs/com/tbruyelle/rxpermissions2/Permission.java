// Stand-in for RxPermissions' Permission (com.github.tbruyelle:rxpermissions, not on Maven Central); only the read fields.
package com.tbruyelle.rxpermissions2;

/** The outcome of one request: granted, or refused with or without the system still willing to ask again. */
public class Permission {
    /**
     * Unlike RxPermissions' Permission, this one has no name field, so results match requests by
     * order.
     */
    public final boolean granted;
    /** After a refusal: true while the system will ask again, false once the user chose "don't ask again". */
    public final boolean shouldShowRationale;

    public Permission(boolean granted, boolean shouldShowRationale) {
        this.granted = granted;
        this.shouldShowRationale = shouldShowRationale;
    }
}
