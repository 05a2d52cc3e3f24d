package com.lorradex.bridge2;

import java.io.File;
import java.util.Map;

import org.json.JSONObject;

/**
 * HTTP响应接口
 */
public interface HttpResponse {
    
    /**
     * 获取HTTP状态码
     * 
     * @return HTTP状态码
     */
    int getStatusCode();
    
    /**
     * 判断请求是否成功
     * 
     * @return true表示成功，false表示失败
     */
    boolean isSuccessful();
    
    /**
     * 获取响应内容类型
     * 
     * @return Content-Type头值
     */
    String getContentType();
    
    /**
     * 获取响应头
     * 
     * @return 响应头Map
     */
    Map<String, String> getHeaders();
    
    /**
     * 获取指定响应头
     * 
     * @param key 头名称
     * @return 头值
     */
    String getHeader(String key);
    
    /**
     * 获取指定响应头，带默认值
     * 
     * @param key 头名称
     * @param defaultValue 默认值
     * @return 头值
     */
    String getHeaderOrDefault(String key, String defaultValue);
    
    /**
     * 获取响应体字节数组
     * 
     * @return 响应体字节数组
     */
    byte[] getBytes();
    
    /**
     * 获取响应体文本
     * 
     * @return 响应体文本
     */
    String getText();
    
    /**
     * 获取JSON格式响应体
     * 
     * @return JSON对象
     */
    JSONObject getJson();
    
    /**
     * 获取错误信息
     * 
     * @return 错误信息
     */
    String getMessage();
    
    /**
     * 获取错误原因
     * 
     * @return 错误异常
     */
    Throwable getError();
    
    /**
     * 获取请求耗时
     * 
     * @return 请求耗时
     */
    long getDuration();
    
    /**
     * 获取性能指标
     * 
     * @return 性能指标对象
     */
    RequestTiming getTiming();
    
    /**
     * 获取请求ID
     * 
     * @return 请求ID
     */
    String getRequestId();
    
    /**
     * 获取下载文件
     * 
     * @return 下载文件
     */
    File getFile();
}
