/*
 * Fans each download callback out to every registered AppDownloadListener, so one listener slot
 * can feed many subscribers. Listeners live in a ConcurrentHashMap keyed by hash code. Its
 * iteration is weakly consistent, so a listener added or removed during a dispatch may or may not
 * be reached, and no ConcurrentModificationException is thrown. For each listener, a callback
 * fills a DownloadListenerTask builder with the listener, the method name as a string and that
 * method's arguments, then calls build(); the returned task is not kept.
 */
package com.lorradex.download3;

import com.lorradex.annotation.Metadata;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Metadata(codes = {0, 1, 590, 591})
public class TTAppDownloadListenerGroup implements AppDownloadListener {
  // The field is public and mutable, so outside code can change the set directly; entries added
  // through add() are always keyed by listener.hashCode().
  public final ConcurrentHashMap<Integer, AppDownloadListener> listeners = new ConcurrentHashMap<>();

  public void add(AppDownloadListener listener) {
    if (listener != null) {
      // Because the key is the hash code, adding the same listener twice keeps one entry, and a
      // different listener with an equal hash code replaces the earlier one.
      this.listeners.put(Integer.valueOf(listener.hashCode()), listener);
    } 
  }
  
  public void clear() {
    if (!this.listeners.isEmpty())
      this.listeners.clear(); 
  }
  
  public boolean hasListener() {
    return (this.listeners.size() > 0);
  }
  
  @Override
  public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
    Iterator<Map.Entry<Integer, AppDownloadListener>> iterator = this.listeners.entrySet().iterator();
    while (iterator.hasNext()) {
      Map.Entry<Integer, AppDownloadListener> entry = iterator.next();
      // A null entry is dropped through the iterator and skipped, and the remaining listeners
      // still receive the callback.
      if (entry == null) {
        iterator.remove();
        continue;
      } 
      (new DownloadListenerTask.TaskBuilder())
        .setListener(entry.getValue())
        .setMethodName("onDownloadActive")
        .setTotalBytes(totalBytes)
        .setCurrBytes(currBytes)
        .setFileName(fileName)
        .setAppName(appName)
        .build();
    } 
  }
  
  @Override
  public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
    Iterator<Map.Entry<Integer, AppDownloadListener>> iterator = this.listeners.entrySet().iterator();
    while (iterator.hasNext()) {
      Map.Entry<Integer, AppDownloadListener> entry = iterator.next();
      if (entry == null) {
        iterator.remove();
        continue;
      } 
      (new DownloadListenerTask.TaskBuilder())
        .setListener(entry.getValue())
        .setMethodName("onDownloadFailed")
        .setTotalBytes(totalBytes)
        .setCurrBytes(currBytes)
        .setFileName(fileName)
        .setAppName(appName)
        .build();
    } 
  }
  
  // Unlike the active, paused and failed callbacks, this one sets no current-byte count on the
  // builder, because onDownloadFinished receives only the total.
  @Override
  public void onDownloadFinished(long totalBytes, String fileName, String appName) {
    Iterator<Map.Entry<Integer, AppDownloadListener>> iterator = this.listeners.entrySet().iterator();
    while (iterator.hasNext()) {
      Map.Entry<Integer, AppDownloadListener> entry = iterator.next();
      if (entry == null) {
        iterator.remove();
        continue;
      } 
      (new DownloadListenerTask.TaskBuilder())
        .setListener(entry.getValue())
        .setMethodName("onDownloadFinished")
        .setTotalBytes(totalBytes)
        .setFileName(fileName)
        .setAppName(appName)
        .build();
    } 
  }
  
  @Override
  public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
    Iterator<Map.Entry<Integer, AppDownloadListener>> iterator = this.listeners.entrySet().iterator();
    while (iterator.hasNext()) {
      Map.Entry<Integer, AppDownloadListener> entry = iterator.next();
      if (entry == null) {
        iterator.remove();
        continue;
      } 
      (new DownloadListenerTask.TaskBuilder())
        .setListener(entry.getValue())
        .setMethodName("onDownloadPaused")
        .setTotalBytes(totalBytes)
        .setCurrBytes(currBytes)
        .setFileName(fileName)
        .setAppName(appName)
        .build();
    } 
  }
  
  // Idle carries no data, so each task gets only the listener and the method name.
  @Override
  public void onIdle() {
    Iterator<Map.Entry<Integer, AppDownloadListener>> iterator = this.listeners.entrySet().iterator();
    while (iterator.hasNext()) {
      Map.Entry<Integer, AppDownloadListener> entry = iterator.next();
      if (entry == null) {
        iterator.remove();
        continue;
      } 
      (new DownloadListenerTask.TaskBuilder())
        .setListener(entry.getValue())
        .setMethodName("onIdle")
        .build();
    } 
  }
  
  // Only the file name and app name are set here; neither byte count is set.
  @Override
  public void onInstalled(String fileName, String appName) {
    Iterator<Map.Entry<Integer, AppDownloadListener>> iterator = this.listeners.entrySet().iterator();
    while (iterator.hasNext()) {
      Map.Entry<Integer, AppDownloadListener> entry = iterator.next();
      if (entry == null) {
        iterator.remove();
        continue;
      } 
      (new DownloadListenerTask.TaskBuilder())
        .setListener(entry.getValue())
        .setMethodName("onInstalled")
        .setFileName(fileName)
        .setAppName(appName)
        .build();
    } 
  }
  
  // Removes the listener in two passes. The removal by key drops whatever listener sits under that
  // hash code, even a different object whose hash code is equal.
  public void remove(AppDownloadListener listener) {
    if (listener != null && !this.listeners.isEmpty()) {
      // listeners are keyed by their hash code in add()
      this.listeners.remove(Integer.valueOf(listener.hashCode()));
      // The scan catches the same instance stored under another key, for example when its hashCode
      // has changed since add().
      Iterator<Map.Entry<Integer, AppDownloadListener>> iterator = this.listeners.entrySet().iterator();
      while (iterator.hasNext()) {
        Map.Entry<Integer, AppDownloadListener> entry = iterator.next();
        // Entries are kept only if they are non-null and hold a different object. The test uses
        // identity (==), not equals(), so an equal but distinct listener stays.
        if (entry != null && entry.getValue() != listener)
          continue;
        iterator.remove();
      } 
    } 
  }
}
