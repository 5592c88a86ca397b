/*
 * Pairs a headline with a list of Usp items. Equality, hashing and text output are all based on
 * both fields.
 */
package com.ralnenix.ogkit.push.ui.pushoptin;

import java.util.ArrayList;

public final class CustomViewData {
   public final String headline;
   public final ArrayList<Usp> usps;

   /**
    * The list comes first and the headline second, the reverse of the field order, so watch
    * argument order at call sites.
    */
   public CustomViewData(ArrayList<Usp> usps, String headline) {
      super();
      this.headline = headline;
      this.usps = usps;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CustomViewData)) {
         return false;
      } else {
         CustomViewData data = (CustomViewData)other;
         // The headline must be non-null, or equals and hashCode throw a NullPointerException. The
         // lists are compared element by element, in order.
         if (!this.headline.equals(data.headline)) {
            return false;
         } else {
            return this.usps.equals(data.usps);
         }
      }
   }

   @Override
   public int hashCode() {
      int result = this.headline.hashCode();
      return result * 31 + this.usps.hashCode();
   }

   @Override
   public String toString() {
      return "CustomViewData(headline=" + this.headline + ", usps=" + this.usps + ')';
   }
}
