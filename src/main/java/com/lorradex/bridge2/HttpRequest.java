package com.lorradex.bridge2;

import java.util.Map;

import org.json.JSONObject;

/**
 * HTTP请求构建器接口
 * 
 * 提供链式调用的方式构建HTTP请求
 */
public interface HttpRequest {
    
    // ==================== URL相关 ====================
    
    /**
     * 设置请求URL
     * @param url 请求地址
     * @return 当前Request实例，支持链式调用
     */
    HttpRequest setUrl(String url);
    
    /**
     * 添加查询参数（GET参数）
     * @param key 参数名
     * @param value 参数值
     * @return 当前Request实例
     */
    HttpRequest addQuery(String key, String value);
    
    /**
     * 批量设置查询参数
     * @param params 参数Map
     * @return 当前Request实例
     */
    HttpRequest setParams(Map<String, Object> params);
    
    /**
     * 设置查询参数
     * @param key 参数名
     * @param value 参数值
     * @return 当前Request实例
     */
    HttpRequest setQuery(String key, String value);
    
    /**
     * 移除查询参数
     * @param key 参数名
     * @return 当前Request实例
     */
    HttpRequest removeQuery(String key);
    
    // ==================== 头部相关 ====================
    
    /**
     * 添加请求头
     * @param key 头名称
     * @param value 头值
     * @return 当前Request实例
     */
    HttpRequest addHeader(String key, String value);
    
    /**
     * 设置请求头
     * @param key 头名称
     * @param value 头值
     * @return 当前Request实例
     */
    HttpRequest setHeader(String key, String value);
    
    /**
     * 移除请求头
     * @param key 头名称
     * @return 当前Request实例
     */
    HttpRequest removeHeader(String key);
    
    // ==================== 请求体相关 ====================
    
    /**
     * 设置JSON请求体
     * @param json JSON对象
     * @return 当前Request实例
     */
    HttpRequest setJsonBody(JSONObject json);
    
    /**
     * 设置字节数组请求体
     * @param bytes 字节数组
     * @return 当前Request实例
     */
    HttpRequest setBody(byte[] bytes);
    
    /**
     * 添加文件
     * @param key 字段名
     * @param fileName 文件名
     * @param bytes 文件字节数组
     * @return 当前Request实例
     */
    HttpRequest addFile(String key, String fileName, byte[] bytes);
    
    /**
     * 添加字节数组部分
     * @param key 字段名
     * @param bytes 数据字节数组
     * @return 当前Request实例
     */
    HttpRequest addBytes(String key, byte[] bytes);
    
    // ==================== 执行相关 ====================
    
    /**
     * 执行同步请求
     * @return 响应结果
     */
    HttpResponse execute();
    
    /**
     * 执行异步请求，通过监听器返回结果
     * @param listener 结果监听器
     */
    void enqueue(ResultListener listener);
    
    // ==================== 解析器相关 ====================
    
    /**
     * 设置响应结果解析器
     * 用于自定义解析响应体
     * @param parser 解析器
     * @return 当前Request实例
     */
    HttpRequest withParser(BodyParser<?> parser);
    
    // ==================== 设置相关 ====================
    
    /**
     * 设置重试次数
     * @param retries 重试次数
     * @return 当前Request实例
     */
    HttpRequest setRetries(int retries);
    
    /**
     * 取消请求
     */
    void cancel();
    
    /**
     * 基于当前请求创建新请求
     * @return 新的Request实例
     */
    HttpRequest copy();
    
    /**
     * 获取请求体
     * @return 请求体字节数组
     */
    byte[] getBody();
    
    /**
     * 获取参数Map
     * @return 参数Map
     */
    Map<String,Object> getParams();
    
    /**
     * 以唯一Key加入请求队列
     *
     * @param uniqueKey 唯一标识key
     * @param listener 结果监听器
     * @return 是否成功添加到队列
     */
    boolean enqueueUnique(String uniqueKey, ResultListener listener);
}
