package com.lorradex.bridge2;

/**
 * 统一请求结果监听器接口
 */
public interface ResultListener {
    /**
     * 请求成功回调
     * 
     * @param response 响应结果
     */
    void onSuccess(HttpResponse response);
    
    /**
     * 请求失败回调
     * 
     * @param statusCode 状态码
     * @param message 错误消息
     * @param cause 错误原因
     */
    void onError(int statusCode, String message, Throwable cause);
}
