package com.lorradex.bridge2;

/**
 * 请求/响应拦截器接口
 *
 * 拦截器可以在请求发送前或响应接收后进行处理。
 */
public interface Interceptor {

    /**
     * 请求拦截器
     * 在请求发送前被调用
     *
     * @param request 原始请求
     * @return 处理后的请求
     */
    HttpRequest interceptRequest(HttpRequest request);

    /**
     * 响应拦截器
     * 在响应接收后被调用
     *
     * @param response 原始响应
     * @return 处理后的响应
     */
    HttpResponse interceptResponse(HttpResponse response);
}
