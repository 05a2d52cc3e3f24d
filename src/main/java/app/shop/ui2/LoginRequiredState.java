/*
 * Shop state that carries a single message. Equality, hash and text form all depend only on that
 * message.
 */
package app.shop.ui2;

import app.text.IntEventWriter;

import kotlin.jvm.internal.Intrinsics;

public final class LoginRequiredState implements ShopState {

   public final String message;


   public LoginRequiredState(String str) {

      // Null is rejected here, so hashCode can call message.hashCode() without a null check.
      Intrinsics.checkNotNullParameter(str, "message");

      this.message = str;

   }


   public final boolean equals(Object obj) {

      if (this == obj) {
          return true;

      }

      if (!(obj instanceof LoginRequiredState)) {
          return false;

      }

      LoginRequiredState loginRequiredState = (LoginRequiredState) obj;

      if (!Intrinsics.areEqual(this.message, loginRequiredState.message)) {
          return false;

      }

      return true;

   }

   public final int hashCode() {

      return this.message.hashCode();

   }


   public final String toString() {

      // The text form opens with "LoginRequired(message=", and the message and ")" are handed to
      // IntEventWriter.appendAndBuild.
      return IntEventWriter.appendAndBuild(new StringBuilder("LoginRequired(message="), this.message, ")");

   }

}
