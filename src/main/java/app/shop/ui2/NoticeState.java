/*
 * Shop state for a notice with an optional title, a required message and an error flag. All three
 * fields take part in equality and hashing.
 */
package app.shop.ui2;

import app.effects.ComposerEffects;

import kotlin.jvm.internal.Intrinsics;

public final class NoticeState implements ShopState {

   public final String title;

   public final String message;

   /**
    * Part of equality, so two notices with the same title and message but different flags are not
    * equal.
    */
   public final boolean isError;


   public NoticeState(String str, String str2, boolean isError) {

      // Only message is null-checked. title is compared with areEqual, and hashCode treats
      // a null title as 0.
      Intrinsics.checkNotNullParameter(str2, "message");

      this.title = str;

      this.message = str2;

      this.isError = isError;

   }


   public final boolean equals(Object obj) {

      if (this == obj) {
          return true;

      }

      if (!(obj instanceof NoticeState)) {
          return false;

      }

      NoticeState noticeState = (NoticeState) obj;

      if (!Intrinsics.areEqual(this.title, noticeState.title)) {
          return false;

      }

      if (!Intrinsics.areEqual(this.message, noticeState.message)) {
          return false;

      }

      if (this.isError != noticeState.isError) {
          return false;

      }

      return true;

   }

   public final int hashCode() {

      // The title hash, or 0 for a null title, is multiplied by 31 and then combined with the
      // message by ComposerEffects.mixHash.
      int i = this.title == null ? 0 : this.title.hashCode();

      int partial = ComposerEffects.mixHash(i * 31, 31, this.message);

      // Boolean.hashCode adds 1231 for true and 1237 for false, so flipping the error flag always
      // changes the final sum.
      return Boolean.hashCode(this.isError) + partial;

   }


   public final String toString() {

      return "Notice(title=" + this.title + ", message=" + this.message + ", isError=" + this.isError + ")";

   }

}
