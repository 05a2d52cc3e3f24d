/*
 * One-argument callback that handles two scan inputs, chosen by kind. Kind 0 receives a raw
 * scanned string and hands it, with all stored state, to ScanHelpers.handleScanUri. Kind 1
 * receives an image Uri and starts a QrImageScanCoroutine. Both paths share the same scanning
 * flag, coroutine scope, context, view model and three MutableState holders. So the result, status
 * text and error the UI reads are written through the same objects whichever input arrived.
 */
package app.shop.ui2;

import android.content.Context;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import app.checkin.MainViewModel;
import app.scan.ScanHelpers;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ImagePickHandler implements Function1 {

   public final int kind;

   /**
    * Flag shared with the scan code. The Uri path clears it only when no Uri arrives and the
    * result state is still empty.
    */
   public final AtomicBoolean scanning;

   public final CoroutineScope scope;

   public final Context context;

   /**
    * Holds a ShopState or null; the Uri path casts its value to ShopState, so any other value type
    * would throw ClassCastException.
    */
   public final MutableState resultState;

   public final MutableState statusText;

   public final MainViewModel navigator;

   public final MutableState errorState;


   public ImagePickHandler(

           AtomicBoolean atomicBoolean,

           CoroutineScope coroutineScope,

           Context context,

           MutableState composeSlot,

           MutableState composeSlot2,

           MainViewModel mainViewModel,

           MutableState composeSlot3) {

      this.kind = 0;

      this.scanning = atomicBoolean;

      this.scope = coroutineScope;

      this.context = context;

      this.resultState = composeSlot;

      this.statusText = composeSlot2;

      this.navigator = mainViewModel;

      this.errorState = composeSlot3;

   }


   /**
    * Differs from the kind 0 constructor only in parameter order, and that order is what selects
    * kind 1. The Context argument comes after the two MutableState holders, and the view model
    * comes last.
    */
   public ImagePickHandler(

           AtomicBoolean atomicBoolean,

           CoroutineScope coroutineScope,

           MutableState composeSlot,

           MutableState composeSlot2,

           Context context,

           MutableState composeSlot3,

           MainViewModel mainViewModel) {

      this.kind = 1;

      this.scanning = atomicBoolean;

      this.scope = coroutineScope;

      this.resultState = composeSlot;

      this.statusText = composeSlot2;

      this.context = context;

      this.errorState = composeSlot3;

      this.navigator = mainViewModel;

   }

   @Override

   public final Object invoke(Object obj) {

       switch (kind) {
           case 0: {
               String str = (String) obj;
               // A null raw string throws here, before any shared state is touched.
               Intrinsics.checkNotNullParameter(str, "raw");
               ScanHelpers.handleScanUri(
                       this.scanning, this.scope, this.context, this.resultState, this.statusText, this.navigator, this.errorState, str);
               return Unit.INSTANCE;
           }
           default: {
               Uri uri = (Uri) obj;
               AtomicBoolean atomicBoolean = this.scanning;
               MutableState composeSlot = this.resultState;
               // With no Uri and no result yet, the flag is reset so another scan can begin. If a
               // result already exists, the flag is left as it is.
               if (uri == null) {
                   if ((ShopState) composeSlot.getValue() == null) {
                       atomicBoolean.set(false);
                   }
               } else {
                   MutableState composeSlot2 = this.statusText;
                   // The status text is set before QrImageScanCoroutine is created and handed to
                   // R4.x.r with the scope, so the message is already in place when that call is
                   // made.
                   composeSlot2.setValue("正在识别图片二维码…");
                   MutableState composeSlot3 = this.errorState;
                   MainViewModel mainViewModel = this.navigator;
                   Context context = this.context;
                   CoroutineScope coroutineScope = this.scope;
                   R4.x.r(coroutineScope, null, null, new QrImageScanCoroutine(atomicBoolean, context, uri, composeSlot2, composeSlot, coroutineScope, composeSlot3, mainViewModel, null), 3);
               }
               return Unit.INSTANCE;
           }
       }

   }

}
