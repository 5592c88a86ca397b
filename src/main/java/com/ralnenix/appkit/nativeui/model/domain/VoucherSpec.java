/*
 * Stateless specification whose instances are all equal; its hash code and text form are fixed and
 * report custom names allowed with a maximum length of 29.
 */
package com.ralnenix.appkit.nativeui.model.domain;

public final class VoucherSpec {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VoucherSpec)) {
            return false;
        }
        VoucherSpec voucherSpec = (VoucherSpec) obj;
        voucherSpec.getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant: Integer.hashCode(29) is 29 and Boolean.hashCode(true) is 1231, giving 29 +
        // 1231 * 31 = 38190 for every instance.
        return Integer.hashCode(29) + (Boolean.hashCode(true) * 31);
    }

    @Override
    public final String toString() {
        return "VoucherSpec(allowsCustomName=true, maxCustomNameLength=29)";
    }
}
