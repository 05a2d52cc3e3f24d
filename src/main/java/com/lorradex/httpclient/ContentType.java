package com.lorradex.httpclient;

import okhttp3.MediaType;

/** A media type: OkHttp's MediaType under the SDK's name. */
public final class ContentType {
    final MediaType mediaType;

    private ContentType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    // Null or unparsable text gives null, as MediaType.parse does.
    public static ContentType parse(String text) {
        MediaType mediaType = text == null ? null : MediaType.parse(text);
        return mediaType == null ? null : new ContentType(mediaType);
    }
}
