/*
 * Shop state that carries only a public user id. Equality, hash and text form all depend on that
 * one id.
 */
package app.shop.ui2;

import app.text.IntEventWriter;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmedState implements ShopState {

   public final String publicUserId;


   public ConfirmedState(String str) {

      // Rejecting null here is what lets hashCode call publicUserId.hashCode() directly without
      // throwing later.
      Intrinsics.checkNotNullParameter(str, "publicUserId");

      this.publicUserId = str;

   }


   public final String getPublicUserId() {

      return this.publicUserId;

   }


   public final boolean equals(Object obj) {

      if (this == obj) {
          return true;

      }

      if (!(obj instanceof ConfirmedState)) {
          return false;

      }

      ConfirmedState confirmedState = (ConfirmedState) obj;

      if (!Intrinsics.areEqual(this.publicUserId, confirmedState.publicUserId)) {
          return false;

      }

      return true;

   }

   public final int hashCode() {

      return this.publicUserId.hashCode();

   }


   public final String toString() {

      // The builder starts with "Confirmed(publicUserId=", and the id and the closing ")" are
      // handed to IntEventWriter.appendAndBuild.
      return IntEventWriter.appendAndBuild(new StringBuilder("Confirmed(publicUserId="), this.publicUserId, ")");

   }

}
