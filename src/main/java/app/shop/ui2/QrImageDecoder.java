/*
 * Reads an image from a content Uri, downsamples it and tries to decode a QR code from its pixels,
 * returning the text or null. It runs as a two-argument suspend lambda: invoke builds a fresh copy
 * through create and runs invokeSuspend, which does all its work in one step with no suspension
 * point. Failures while opening or decoding the image, or while reading the code, become a null
 * result. The bitmap is recycled on every exit from the decoding block.
 */
package app.shop.ui2;

import com.google.zxing.MultiFormatReader;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import app.util.AppUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.io.InputStream;
import java.util.List;

public final class QrImageDecoder extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context context;

    public final Uri uri;

    public QrImageDecoder(Context context, Uri uri, Continuation completion) {
        super(2, completion);
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((QrImageDecoder) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new QrImageDecoder(this.context, this.uri, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Context context = this.context;
        Uri uri = this.uri;
        Object decoded = null;
        Object bitmapResult;
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            int sample = 1;
            // The first pass reads only the dimensions. The stream is closed and reopened for the
            // second pass because decodeStream consumes it.
            opts.inJustDecodeBounds = true;
            InputStream openInputStream = context.getContentResolver().openInputStream(uri);
            if (openInputStream != null) {
                try {
                    BitmapFactory.decodeStream(openInputStream, null, opts);
                } catch (Throwable th) {
                    AppUtils.closeWithSuppressed(openInputStream, th);
                    throw th;
                }
                AppUtils.closeWithSuppressed(openInputStream, null);
            }
            // Double the sample size until both sides fit within 1440 px
            while (opts.outWidth / sample > 1440 || opts.outHeight / sample > 1440) {
                sample *= 2;
            }
            BitmapFactory.Options opts2 = new BitmapFactory.Options();
            opts2.inSampleSize = sample;
            InputStream openInputStream2 = context.getContentResolver().openInputStream(uri);
            if (openInputStream2 == null) {
                bitmapResult = null;
            } else {
                try {
                    bitmapResult = BitmapFactory.decodeStream(openInputStream2, null, opts2);
                } catch (Throwable th) {
                    AppUtils.closeWithSuppressed(openInputStream2, th);
                    throw th;
                }
                AppUtils.closeWithSuppressed(openInputStream2, null);
            }
        } catch (Throwable th) {
            // Any throwable from opening or decoding, including those rethrown after a stream is
            // closed, is kept as a Result failure, which leads to a null bitmap and a null result.
            bitmapResult = ResultKt.createFailure(th);
        }
        Bitmap bitmap = (Bitmap) (bitmapResult instanceof Result.Failure ? null : bitmapResult);
        if (bitmap != null) {
            try {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // The buffer holds width times height ints, kept to roughly 1440 per side by the
                // downsampling above.
                int[] pixels = new int[width * height];
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                RGBLuminanceSource rgbSource = new RGBLuminanceSource(width, height, pixels);
                MultiFormatReader reader = new MultiFormatReader();
                Pair[] hints = new Pair[2];
                DecodeHintType formatsHint = DecodeHintType.POSSIBLE_FORMATS;
                List formats = s0.a_2.f(BarcodeFormat.QR_CODE);
                hints[0] = new Pair(formatsHint, formats);
                DecodeHintType tryHarderHint = DecodeHintType.TRY_HARDER;
                Boolean tryHarder = Boolean.TRUE;
                hints[1] = new Pair(tryHarderHint, tryHarder);
                // The hints restrict the reader to QR_CODE and turn on TRY_HARDER.
                reader.setHints(t4.z_2.j(hints));
                Object text;
                try {
                    BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(rgbSource));
                    String rawText = reader.decodeWithState(binaryBitmap).getText();
                    if (rawText != null) {
                        text = O4.j_2.I1(rawText).toString();
                    } else {
                        text = null;
                    }
                } catch (Throwable th) {
                    // A missing code or any decoding error becomes a failure and leaves decoded
                    // null. Exceptions from getPixels or from building the reader are not caught
                    // here; they propagate after recycle.
                    text = ResultKt.createFailure(th);
                }
                if (!(text instanceof Result.Failure)) {
                    decoded = text;
                }
                decoded = (String) decoded;
            } finally {
                bitmap.recycle();
            }
        }
        return decoded;
    }
}
