/*
 * Immutable shop state that holds a token and its QR ticket info, with value equality over both
 * fields.
 */
package app.shop.ui2;

import com.pellezo.yijing.data.QrAuthTicketInfo;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmState implements ShopState {

   public final String token;

   public final QrAuthTicketInfo info;

   /**
    * Nothing is null-checked here. equals tolerates null fields through areEqual, but hashCode
    * calls hashCode on both fields and throws NullPointerException if either one is null.
    */
   public ConfirmState(String str, QrAuthTicketInfo qrAuthTicketInfo) {

      this.token = str;

      this.info = qrAuthTicketInfo;

   }

   public final boolean equals(Object obj) {

      if (this == obj) {
          return true;

      }

      if (!(obj instanceof ConfirmState)) {
          return false;

      }

      ConfirmState confirmState = (ConfirmState) obj;

      if (!Intrinsics.areEqual(this.token, confirmState.token)) {
          return false;

      }

      if (!Intrinsics.areEqual(this.info, confirmState.info)) {
          return false;

      }

      return true;

   }

   public final int hashCode() {

      int i = this.token.hashCode();

      int hashCode = this.info.hashCode();

      // Standard 31-based combination: a token hash of 97 and an info hash of 5 give 97 * 31 + 5 =
      // 3012.
      return (i * 31) + hashCode;

   }

   public final String toString() {

      return "Confirm(token=" + this.token + ", info=" + this.info + ")";

   }

}
