/*
 * Holds a message's sections and footnotes as two lists. Equality, hashing and the text form are
 * all built from those lists, so two models whose lists are element-wise equal count as equal.
 */
package com.ralnenix.ogkit.inbox.nativeMessage.data;

import java.util.ArrayList;

public final class NativeMessageModel {
    public final ArrayList sections;
    public final ArrayList footnotes;

    public NativeMessageModel(ArrayList sections, ArrayList footnotes) {
        this.sections = sections;
        this.footnotes = footnotes;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NativeMessageModel)) {
            return false;
        }
        NativeMessageModel nativeMessageModel = (NativeMessageModel) other;
        return this.sections.equals(nativeMessageModel.sections) && this.footnotes.equals(nativeMessageModel.footnotes);
    }

    public final int hashCode() {
        // Section hash times 31 plus footnote hash, so swapping the lists usually changes the
        // result; for example, section hash 2 and footnote hash 5 give 67.
        return this.footnotes.hashCode() + (this.sections.hashCode() * 31);
    }

    public final String toString() {
        return "NativeMessageModel(sections=" + this.sections + ", footnotes=" + this.footnotes + ")";
    }
}
