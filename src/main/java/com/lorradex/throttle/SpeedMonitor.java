/*
 * Measures throughput of GET responses inside a network interceptor and keeps the latest figure in
 * volatile statics shared across threads. getFreshSpeed hands that figure out only while it is
 * recent.
 */
package com.lorradex.throttle;

import android.os.SystemClock;

import com.lorradex.annotation.Metadata;
import com.lorradex.network.Interceptor;
import com.lorradex.network.Request;
import com.lorradex.network.Response;
import com.lorradex.network.ResponseBody;

@Metadata(value = {0, 1, 1738, 58})
public class SpeedMonitor {
    
    public static volatile String lastSpeed = "0";
    // Holds the wall-clock time of the last measurement and stays 0 until the first one, so
    // getFreshSpeed returns "0" before any reading.
    public static volatile long lastUpdateTime = 0;
    
    @Metadata(value = {0, 1, 1738, 120})
    public static class SpeedInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) {
            // The start time is taken before proceed, so the measured cost covers the whole
            // downstream chain.
            long startTime = SystemClock.elapsedRealtime();
            Request request = chain.request();
            Response response = chain.proceed(request);
            
            if ("GET".equalsIgnoreCase(request.method())) {
                ResponseBody body = response.body();
                if (body == null) return response;
                
                long size = body.contentLength();
                long timeCost = SystemClock.elapsedRealtime() - startTime;
                
                // Bodies of 10240 bytes or less, including unknown lengths below zero, are
                // skipped, and the positive-cost check guards the division. For example, 20480
                // bytes in 100 ms gives 20 / 100 * 1000 = "200.00" KB/s.
                if (timeCost > 0 && size > 10240) {
                    double speedKBps = (size / 1024.0) / timeCost * 1000;
                    setSpeed(String.format("%.2f", speedKBps));
                    setLastUpdateTime(System.currentTimeMillis());
                    
                    getLastSpeed();
                }
            }
            
            return response;
        }
    }
    
    public static String setSpeed(String speed) {
        lastSpeed = speed;
        return speed;
    }
    
    public static String getLastSpeed() {
        return lastSpeed;
    }
    
    public static long setLastUpdateTime(long time) {
        lastUpdateTime = time;
        return time;
    }
    
    // Returns the last measured speed only while it is less than two hours old
    public static String getFreshSpeed() {
        long age = System.currentTimeMillis() - lastUpdateTime;
        
        // Two hours is 7,200,000 ms, so an update three hours old (age 10,800,000) returns "0".
        if (age < 2 * 60 * 60 * 1000) {
            return lastSpeed;
        } else {
            return "0";
        }
    }
}
