/*
 * Converts a response body stream into a parsed value of type T.
 */
package com.lorradex.bridge2;

import java.io.InputStream;

/**
 * 响应体解析器接口
 */
public interface BodyParser<T> {
    T parse(InputStream inputStream);
}
