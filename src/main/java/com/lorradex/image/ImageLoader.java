/*
 * Turns an image reference into a readable file in a per-tag cache directory, hands that file to a
 * request dispatcher for decoding, and reports each failure or successful decode to ImageManager
 * with a numeric error type. load and loadFromCache look up a CacheEntry. resolveRequest then
 * validates the entry, the cache directory and the file, and either fails with a code or builds a
 * LoadRequest. load continues through loadLocal and ResultCallback, which ends with either
 * onBitmap or onDone. Separate static helpers sniff the file format from its header and decode
 * bitmaps or drawables scaled to a requested size. They use ImageDecoder on Android P and later
 * and BitmapFactory with sampling before that.
 */
package com.lorradex.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.ImageView;

import com.lorradex.annotation.Metadata;
import com.lorradex.apng.ApngLoader;
import com.lorradex.content.model.ImageTarget;
import com.lorradex.image2.ImageManager;
import com.lorradex.loader.Callback;
import com.lorradex.loader.LoadMetadata;
import com.lorradex.loader.LoadResult;
import com.lorradex.loader.RequestDispatcher;
import com.lorradex.service.AutoService;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.function.Function;

@Metadata({0, 1, 301, 57})
public class ImageLoader {


    // Compared byte for byte with the start of a file; isApng reads exactly eight bytes, so its
    // match only works while this array is no longer than eight.
    public static final byte[] PNG_SIGNATURE = new byte[]{-119, 80, 78, 71, 13, 10, 26, 10};
    // Holds an application context, never the caller's own context, once setContext has run.
    public Context context;
    // volatile so that a thread reading it outside the lock in getInstance sees a fully
    // constructed object.
    public static volatile ImageLoader instance;

    private ImageLoader() {
    }


    // The second null check inside the lock stops two threads that both saw null from building two
    // instances; once set, calls skip the lock entirely.
    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    // Only the first non-null context is kept; later calls, even with a different context, are
    // ignored, and passing null never clears it.
    public void setContext(Context context) {
        if (context != null && this.context == null) {
            this.context = context.getApplicationContext();
        }
    }

    // Without a handler nothing happens and nothing is reported. A null target, or an entry
    // ImageManager cannot find, ends with onDone and no report either.
    public void load(ImageTarget target, String ass, ResultHandler handler) {
        if (handler == null) return;
        if (target == null) {
            handler.onDone();
            return;
        }

        CacheEntry entry = target.entry;
        String cacheKey = target.cacheKey;

        if (entry == null) {
            entry = ImageManager.getInstance().getEntry(target.cacheKey);
            if (entry == null) {
                handler.onDone();
                return;
            }
            // From here on, failure reports use the found entry's path instead of the target's
            // cache key.
            cacheKey = entry.getPath();
        }

        loadWithHandler(entry, cacheKey, ass, "uttie", handler);
    }


    // Unlike load, this stops once the file is resolved: success returns the LoadRequest without
    // decoding or reporting. A missing entry fails with type 1 unreported, and failures from
    // resolveRequest are reported under channel "ugen" after the caller's callback has run.
    public void loadFromCache(final String tag, final String key, final LoadCallback callback) {
        if (callback == null) return;

        CacheEntry entry = ImageManager.getInstance().getEntry(tag);
        if (entry == null) {
            callback.onFailure(1);
            return;
        }

        String path = entry.getPath();
        resolveRequest(entry, path, key, "ugen", new LoadCallback() {
            @Override
            public void onSuccess(ImageLoader.LoadRequest request) {
                callback.onSuccess(request);
            }

            @Override
            public void onFailure(int errType) {
                callback.onFailure(errType);
                reportStats(path, key, errType, "ugen");
            }
        });
    }


    // Submits the file's directory and name to the dispatcher registered as "local_img_loader",
    // asking for an ARGB_4444 bitmap at priority 2. A missing dispatcher counts as type 3, and
    // ResultCallback handles every answer.
    private void loadLocal(LoadRequest request, ResultHandler handler) {
        File file = request.getKey();
        String directory = file.getParent();
        String fileName = file.getName();

        RequestDispatcher dispatcher = (RequestDispatcher) AutoService.getService("local_img_loader");
        if (dispatcher == null) {
            failWith(request, 3, handler);
            return;
        }

        dispatcher.submit(makeRequest(directory, fileName))
                .key(directory)
                .cacheEnabled(true)
                .skipCache(true)
                .config(Bitmap.Config.ARGB_4444)
                .priority(2)
                .intoCallback(new ResultCallback(request, handler));
    }


    // Reports an outcome for a request obtained elsewhere, such as from loadFromCache. Code 0 also
    // removes the tag from FileCache, as ResultCallback.onResult does after a successful decode.
    public void notifyStatus(final LoadRequest request, int code) {
        if (request == null) return;

        if (code == 0) {
            removeFromCache(request.getTag());
        }

        reportStats(request.getHeight2(), request.getWidth2(), code, request.getType());
    }


    // A resolved request goes on to loadLocal; any resolution failure is reported under cacheKey
    // and ends with onDone.
    private void loadWithHandler(final CacheEntry entry, final String cacheKey, final String ass, final String channel, final ResultHandler handler) {
        if (handler == null) return;

        resolveRequest(entry, cacheKey, ass, channel, new LoadCallback() {
            @Override
            public void onSuccess(ImageLoader.LoadRequest request) {
                loadLocal(request, handler);
            }

            @Override
            public void onFailure(int errType) {
                reportAndFinish(cacheKey, ass, channel, errType, handler);
            }
        });
    }


    // Each check maps to an error type. Type 1 means loading is disabled, or the entry, its key,
    // its validity or its cache directory is unusable. Type 2 means no file name can be taken from
    // ass, or no such file exists. Type 3 means the file exists but cannot be read. A non-null
    // callback gets exactly one call. Example: directory "/d" and ass "a/b.png" resolve to
    // /d/b.png.
    private void resolveRequest(final CacheEntry entry, final String cacheKey, final String ass, final String channel, final LoadCallback callback) {
        if (callback == null) return;

        if (ImageManager.getInstance().isDisabled()) {
            callback.onFailure(1);
            return;
        }
        if (entry == null) {
            callback.onFailure(1);
            return;
        }

        String tag = entry.getKey();
        if (TextUtils.isEmpty(tag)) {
            callback.onFailure(1);
            return;
        }

        if (!ImageManager.isValid(entry)) {
            callback.onFailure(1);
            return;
        }

        // The directory comes from FileCache keyed by the entry's key; the cacheKey argument only
        // travels along for reporting.
        String directory = FileCache.getInstance().getDirectory(tag);
        if (TextUtils.isEmpty(directory)) {
            callback.onFailure(1);
            return;
        }

        String fileName = extractFileName(ass);
        if (TextUtils.isEmpty(fileName)) {
            callback.onFailure(2);
            return;
        }

        File file = new File(directory, fileName);
        // isFile rejects directories as well as missing paths, so a name that points to a folder
        // also yields type 2.
        if (!file.isFile()) {
            callback.onFailure(2);
            return;
        }
        if (!file.canRead()) {
            callback.onFailure(3);
            return;
        }
        callback.onSuccess(new LoadRequest(file, tag, cacheKey, ass, channel));
    }


    private void removeFromCache(String tag) {
        // Empty tags are ignored, so FileCache is never asked to remove an empty key.
        if (TextUtils.isEmpty(tag)) return;

        FileCache.getInstance().remove(tag);
    }

    // Chooses the error type in ResultCallback.onError. A file that is gone or unreadable, or an
    // IOException anywhere in the cause chain, yields true (type 3); anything else yields type 4.
    private static boolean isRetryable(File file, Throwable throwable) {
        if (file == null || !file.isFile() || !file.canRead()) {
            return true;
        }

        Throwable current = throwable;
        while (current != null) {
            if (current instanceof IOException) {
                return true;
            }
            current = current.getCause();
        }
        return false;
    }

    // Fails with an IOException before any stream is opened, so the public decode methods report a
    // bad file the same way as a read error.
    private static void checkReadable(File file) throws IOException {
        if (file == null || !file.isFile() || !file.canRead()) {
            throw new IOException("Image file is not readable");
        }
    }

    // Reads up to 21 bytes, looping because one read may return fewer bytes than asked. A shorter
    // file gives a shorter array (a 10-byte file gives 10 bytes), so every format test must check
    // the length before indexing.
    private static byte[] readHeader(File file) throws IOException {
        checkReadable(file);
        byte[] header = new byte[21];
        InputStream input = null;
        int length = 0;
        try {
            input = new BufferedInputStream(new FileInputStream(file));
            while (length < header.length) {
                int read = input.read(header, length, header.length - length);
                if (read < 0) break;
                length += read;
            }
        } finally {
            if (input != null) {
                input.close();
            }
        }

        if (length == header.length) {
            return header;
        }

        byte[] result = new byte[length];
        System.arraycopy(header, 0, result, 0, length);
        return result;
    }

    // Tests run in the order GIF, WebP, animated PNG. Anything else, including a PNG for which
    // isApng returns false or an empty file, is "bitmap". The signature check on the header keeps
    // non-PNG files out of the chunk walk.
    public static String detectFormat(File file) throws IOException {
        byte[] header = readHeader(file);
        if (startsWithText(header, "GIF87a") || startsWithText(header, "GIF89a")) {
            return "gif";
        }
        if (isWebp(header)) {
            return "webp";
        }
        if (startsWithBytes(header, PNG_SIGNATURE) && isApng(file)) {
            return "apng";
        }
        return "bitmap";
    }

    // On P and later, the decoder's header callback picks the output size with computeScaledSize
    // and sets a target size only when it differs from the source; the bitmap is requested
    // mutable. Targets at or below zero still cap the longer side at 1280 through limitSize. Older
    // versions use decodeScaled with the same scale type.
    public static Bitmap decodeBitmap(File file, final int width, final int height, final ImageView.ScaleType scaleType) throws IOException {
        checkReadable(file);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ImageDecoder.Source source = ImageDecoder.createSource(file);
            return ImageDecoder.decodeBitmap(source, new ImageDecoder.OnHeaderDecodedListener() {
                @Override
                public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
                    int[] size = computeScaledSize(info.getSize().getWidth(), info.getSize().getHeight(), width, height, scaleType);
                    decoder.setMutableRequired(true);
                    if (size[0] != info.getSize().getWidth() || size[1] != info.getSize().getHeight()) {
                        decoder.setTargetSize(size[0], size[1]);
                    }
                }
            });
        }

        return decodeScaled(file, width, height, scaleType);
    }

    // Animated PNGs go to ApngLoader at full size, ignoring width and height. Everything else is
    // fitted inside the target box with CENTER_INSIDE. Before P, BitmapFactory yields a single
    // frame wrapped in a BitmapDrawable with no Resources.
    public static Drawable decodeDrawable(File file, final int width, final int height) throws IOException {
        checkReadable(file);

        String format = detectFormat(file);
        if ("apng".equals(format)) {
            return ApngLoader.load(file.getAbsolutePath());
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ImageDecoder.Source source = ImageDecoder.createSource(file);
            return ImageDecoder.decodeDrawable(source, new ImageDecoder.OnHeaderDecodedListener() {
                @Override
                public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
                    int[] size = computeScaledSize(info.getSize().getWidth(), info.getSize().getHeight(), width, height, ImageView.ScaleType.CENTER_INSIDE);
                    if (size[0] != info.getSize().getWidth() || size[1] != info.getSize().getHeight()) {
                        decoder.setTargetSize(size[0], size[1]);
                    }
                }
            });
        }

        Bitmap bitmap = decodeScaled(file, width, height, ImageView.ScaleType.CENTER_INSIDE);
        if (bitmap == null) {
            return null;
        }
        return new BitmapDrawable(null, bitmap);
    }

    // Two-pass decode: a bounds-only pass reads the dimensions, then a power-of-two inSampleSize
    // is chosen that keeps the image at or above the target. A bitmap still larger than the target
    // is resized exactly.
    private static Bitmap decodeScaled(File file, int width, int height, ImageView.ScaleType scaleType) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With neither dimension positive, the file is decoded at full size, with no 1280 cap and
        // no sampling.
        if (width <= 0 && height <= 0) {
            return decodeStream(file, options);
        }

        options.inJustDecodeBounds = true;
        decodeStream(file, options);

        // BitmapFactory leaves outWidth and outHeight at -1 when it cannot parse the file, so an
        // undecodable image returns null instead of throwing.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }

        int[] size = computeScaledSize(options.outWidth, options.outHeight, width, height, scaleType);
        options.inSampleSize = computeSampleSize(options.outWidth, options.outHeight, size[0], size[1]);
        options.inJustDecodeBounds = false;

        Bitmap decoded = decodeStream(file, options);
        if (decoded == null) {
            return null;
        }
        // Sampling only divides by powers of two, so the result is often still larger than the
        // target; when it already fits, the extra copy is skipped.
        if (decoded.getWidth() <= size[0] && decoded.getHeight() <= size[1]) {
            return decoded;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(decoded, size[0], size[1], true);
        // createScaledBitmap may return the same object when no scaling is needed, and recycling
        // it then would destroy the result.
        if (scaled != decoded) {
            decoded.recycle();
        }
        return scaled;
    }

    // Each decode opens a fresh stream because the bounds pass has consumed the previous one; the
    // stream is closed even when decoding throws.
    private static Bitmap decodeStream(File file, BitmapFactory.Options options) throws IOException {
        InputStream input = null;
        try {
            input = new BufferedInputStream(new FileInputStream(file));
            return BitmapFactory.decodeStream(input, null, options);
        } finally {
            if (input != null) {
                input.close();
            }
        }
    }

    // A missing target side is derived from the other side and the source aspect ratio. For
    // example, source 800x600 with target 0x300 gives width round(800*300/600)=400. FIT_XY caps
    // each side at the source size independently. Other types scale uniformly, with the factor
    // capped at 1 so images are never enlarged.
    private static int[] computeScaledSize(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight, ImageView.ScaleType scaleType) {
        // Non-positive source sizes are returned unchanged, without the 1280 cap.
        if (sourceWidth <= 0 || sourceHeight <= 0) {
            return new int[]{sourceWidth, sourceHeight};
        }
        if (targetWidth <= 0 && targetHeight <= 0) {
            return limitSize(sourceWidth, sourceHeight);
        }

        int width = targetWidth > 0 ? targetWidth : Math.max(1, Math.round(sourceWidth * (float) targetHeight / (float) sourceHeight));
        int height = targetHeight > 0 ? targetHeight : Math.max(1, Math.round(sourceHeight * (float) width / (float) sourceWidth));

        if (scaleType == ImageView.ScaleType.FIT_XY) {
            return limitSize(Math.min(sourceWidth, width), Math.min(sourceHeight, height));
        }

        float scaleX = width / (float) sourceWidth;
        float scaleY = height / (float) sourceHeight;
        // CENTER_CROP takes the larger factor so the box is covered; every other type takes the
        // smaller so the image fits inside. Example: 2000x1000 into 500x500 gives 1000x500 with
        // CENTER_CROP and 500x250 otherwise.
        float scale = Math.min(1f, scaleType == ImageView.ScaleType.CENTER_CROP ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY));
        return limitSize(Math.max(1, Math.round(sourceWidth * scale)), Math.max(1, Math.round(sourceHeight * scale)));
    }

    // Shrinks the size proportionally so that its longer side is at most 1280 pixels.
    private static int[] limitSize(int width, int height) {
        int maxSize = 1280;
        int max = Math.max(width, height);
        if (max <= maxSize) {
            return new int[]{width, height};
        }
        // Example: 2560x1000 gives scale 0.5 and 1280x500; Math.max(1, ...) keeps a very thin side
        // from rounding to zero.
        float scale = maxSize / (float) max;
        return new int[]{Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale))};
    }

    // Doubles the sample while halving once more would still keep both sides at or above the
    // target. Example: 4000x3000 toward 1000x750 stops at 4, because 8 would give 500 wide. A
    // target larger than the source gives 1.
    private static int computeSampleSize(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight) {
        int sample = 1;
        while (sourceWidth / (sample * 2) >= targetWidth && sourceHeight / (sample * 2) >= targetHeight) {
            sample *= 2;
        }
        return sample;
    }

    // skip may skip fewer bytes than asked, or none; when it returns zero, a single read tells a
    // slow stream from end of file, which is an error here.
    private static void skipFully(InputStream input, long length) throws IOException {
        long remaining = length;
        while (remaining > 0) {
            long skipped = input.skip(remaining);
            if (skipped > 0) {
                remaining -= skipped;
            } else if (input.read() >= 0) {
                remaining--;
            } else {
                throw new IOException("Unexpected end of image file");
            }
        }
    }

    private static boolean isWebp(byte[] header) {
        // Checks "RIFF" at offset 0 and "WEBP" at offsets 8 to 11; the four size bytes between
        // them are not inspected.
        return header.length >= 12 && startsWithText(header, "RIFF") && header[8] == 'W' && header[9] == 'E' && header[10] == 'B' && header[11] == 'P';
    }

    // Each char is cast to a byte, so this only suits ASCII text; a null or shorter array never
    // matches.
    private static boolean startsWithText(byte[] data, String text) {
        if (data == null || text == null || data.length < text.length()) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (data[i] != (byte) text.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    private static boolean startsWithBytes(byte[] data, byte[] bytes) {
        if (data == null || bytes == null || data.length < bytes.length) {
            return false;
        }
        for (int i = 0; i < bytes.length; i++) {
            if (data[i] != bytes[i]) {
                return false;
            }
        }
        return true;
    }

    // Walks the PNG chunks: an acTL chunk before the first IDAT or IEND marks an animated PNG.
    private static boolean isApng(File file) throws IOException {
        DataInputStream input = null;
        try {
            input = new DataInputStream(new BufferedInputStream(new FileInputStream(file)));
            byte[] signature = new byte[8];
            input.readFully(signature);
            if (!startsWithBytes(signature, PNG_SIGNATURE)) {
                return false;
            }

            while (true) {
                // readInt is big-endian, matching PNG's length and type fields. A file that ends
                // before any deciding chunk throws EOFException instead of returning false.
                int length = input.readInt();
                int type = input.readInt();
                // A length with the high bit set reads as negative here; such a file is treated as
                // not animated instead of skipping a wrong amount.
                if (length < 0) {
                    return false;
                }
                if (type == 0x6163544c) {
                    return true;
                }
                if (type == 0x49444154 || type == 0x49454e44) {
                    return false;
                }
                // Skip the chunk data and its CRC.
                skipFully(input, length + 4L);
            }
        } finally {
            if (input != null) {
                input.close();
            }
        }
    }

    // Takes the last path segment of ass parsed as a URI, so a query is dropped and percent
    // escapes are decoded ("x/y/a.png?v=2" gives "a.png"). If parsing throws or yields nothing, it
    // falls back to the text after the last slash, or to the whole string when the slash is last
    // or absent.
    private String extractFileName(String ass) {
        if (TextUtils.isEmpty(ass)) return null;

        try {
            String fileName = Uri.parse(ass).getLastPathSegment();
            if (!TextUtils.isEmpty(fileName)) return fileName;
        } catch (Exception ignore) {

        }

        int index = ass.lastIndexOf('/');
        if (index >= 0 && index < ass.length() - 1) {
            return ass.substring(index + 1);
        }
        return ass;
    }


    // Reports under the request's url and name, read through getHeight2 and getWidth2, before the
    // handler is told it is done.
    private void failWith(LoadRequest request, int errType, ResultHandler handler) {
        reportAndFinish(request.getHeight2(), request.getWidth2(), request.getType(), errType, handler);
    }


    // The report is issued before onDone, so it still happens even if the handler then throws.
    private void reportAndFinish(String bundleId, String ass, String channel, int errType, ResultHandler handler) {
        reportStats(bundleId, ass, errType, channel);
        handler.onDone();
    }


    private void reportStats(String bundleId, String ass, int errType, String channel) {
        ImageManager.getInstance().report(bundleId, ass, errType, channel);
    }


    // Gives the dispatcher the directory as key and the file name as tag, with fixed values from
    // getWidth2 and getHeight2 and no extras.
    private static LoadMetadata makeRequest(final String directory, final String fileName) {
        @Metadata({0, 1, 301, 738})
        final class RequestMetadata implements LoadMetadata, Function {
            public Object ats_proxy_ref;

            // Keeps the proxy reference handed in under the key -6.
            @Override
            public Object apply(Object o) {
                if (o instanceof SparseArray) {
                    SparseArray array = (SparseArray) o;
                    if (array.get(0) instanceof Integer && ((Integer) array.get(0)).intValue() == -6) {
                        ats_proxy_ref = array.get(1);
                    }
                }
                return null;
            }

            @Override
            public String getKey() {
                return directory;
            }
            @Override
            public String getTag() {
                return fileName;
            }

            @Override
            public int getWidth2() {
                return 0;
            }

            @Override
            public int getHeight2() {
                return 1048576;
            }

            @Override
            public SparseArray<Object> getExtras() {
                return null;
            }
        }
        return new RequestMetadata();
    }


    // Immutable result of resolveRequest, and only ImageLoader can create one. The getters expose
    // the fields under other names: getKey returns the file, getTag returns key, getHeight2
    // returns url and getWidth2 returns name.
    @Metadata({0, 1, 301, 119})
    public static final class LoadRequest {
        public final File file;
        public final String key;
        public final String url;
        public final String name;

        public String getType() {
            return type;
        }

        public final String type;


        private LoadRequest(File file, String key, String bundleId, String ass, String channel) {
            this.file = file;
            this.key = key;
            this.url = bundleId;
            this.name = ass;
            this.type = channel;
        }


        public File getKey() {
            return file;
        }


        public String getWidth2() {
            return name;
        }


        public String getHeight2() {
            return url;
        }


        public String getTag() {
            return key;
        }
    }


    // resolveRequest calls exactly one of these per request; errType uses the codes it assigns.
    public interface LoadCallback {
        void onSuccess(LoadRequest request);

        void onFailure(int errType);
    }


    // Final step of load: turns the dispatcher's answer into a report and one handler call. A
    // missing, non-bitmap or recycled result is type 4.
    @Metadata({0, 1, 301, 739})
    private class ResultCallback implements Callback, Function {
        public Object ats_proxy_ref;
        private final LoadRequest request;
        private final ResultHandler handler;

        ResultCallback(LoadRequest request, ResultHandler handler) {
            this.request = request;
            this.handler = handler;
        }

        @Override
        public void onResult(LoadResult handler) {
            Object data = handler != null ? handler.getData() : null;
            Bitmap bitmap = data instanceof Bitmap ? (Bitmap) data : null;
            if (bitmap == null || bitmap.isRecycled()) {
                failWith(request, 4, this.handler);
                return;
            }

            // The tag is removed from FileCache and a success (type 0) reported before the handler
            // receives the bitmap.
            removeFromCache(request.getTag());
            reportStats(request.getHeight2(), request.getWidth2(), 0, request.getType());
            this.handler.onBitmap(bitmap);
        }

        @Override
        public void onError(int type, String msg, Throwable throwable) {
            // Only the file's current state and the throwable's cause chain decide between types 3
            // and 4.
            int errType = isRetryable(request.getKey(), throwable) ? 3 : 4;
            failWith(request, errType, handler);
        }

        // Keeps the proxy reference handed in under the key -6.
        @Override
        public Object apply(Object o) {
            if (o instanceof SparseArray) {
                SparseArray array = (SparseArray) o;
                if (array.get(0) instanceof Integer && ((Integer) array.get(0)).intValue() == -6) {
                    ats_proxy_ref = array.get(1);
                }
            }
            return null;
        }

    }
}
