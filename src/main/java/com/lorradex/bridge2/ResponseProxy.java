/*
 * Bridges an HttpResponse through SparseArray messages passed to a Function, using codes 1 to 15
 * at key 0 and argument keys 1 and 2. In handler mode, each getter sends its code to the peer and
 * converts the reply. A null reply or a missing handler becomes 0, 0L, false or an empty string
 * for value-typed getters, and null for the rest. In target mode, apply calls the matching getter
 * on the wrapped response. Only timing crosses wrapped, through TimingProxy; maps, bytes, JSON,
 * files and errors come back as the peer's own objects.
 */
package com.lorradex.bridge2;

import util.IntEventWriter;

import com.lorradex.annotation.Metadata;
import com.lorradex.service.ATSKeep;

import android.util.SparseArray;

import java.io.File;
import java.util.Map;
import java.util.function.Function;

import org.json.JSONObject;

@Metadata(data = {0,1,67,109})
@ATSKeep
public class ResponseProxy implements HttpResponse,Function {

  public volatile HttpResponse target;
  public volatile Function handler;
  public Object remoteRef;
  
  public ResponseProxy(HttpResponse policy)  {
    this.target = policy;
    if (policy != null && policy instanceof Function) {
      var cd = new SparseArray<>();
      cd.put(0, -6);
      cd.put(1, this);
      ((Function) policy).apply(cd);
    }
  }
  
  public ResponseProxy(Function handler)  {
    this.handler = handler;
    if (handler != null) {
      var cd = new SparseArray<>();
      cd.put(0, -6);
      cd.put(1, this);
      handler.apply(cd);
    }
  }
  @Override
  public int getStatusCode ()  {
    
    var cd = new SparseArray<>();
    cd.put(0,1);
    if (handler != null) {
      
      var r = handler.apply(cd);
      
      // A null reply becomes 0, so a status of 0 can mean either a real 0 or no answer from the
      // peer.
      return r != null ? (Integer)r : 0;
    }
    return 0;
  }
  @Override
  public String getContentType ()  {
    
    var cd = new SparseArray<>();
    cd.put(0,2);
    if (handler != null) {
      
      var r = handler.apply(cd);
      
      return r != null ? (String)r : "";
    }
    return "";
  }
  @Override
  public Map getHeaders ()  {
    
    var cd = new SparseArray<>();
    cd.put(0,3);
    if (handler != null) {
      
      var r = handler.apply(cd);
      
      return (Map)r;
    }
    return null;
  }
  @Override
  public String getHeader (String key)  {
    
    var cd = new SparseArray<>();
    // The peer's case 4 reads the header name from slot 1.
    IntEventWriter.putString(4, cd, 0, 1, key);
    if (handler != null) {
      
      var r = handler.apply(cd);
      
      return r != null ? (String)r : "";
    }
    return "";
  }
  @Override
  public String getHeaderOrDefault (String key,String def)  {
    
    var cd = new SparseArray<>();
    IntEventWriter.putString(5, cd, 0, 1, key);
    cd.put(2,def);
    if (handler != null) {
      
      var r = handler.apply(cd);
      
      // A null reply gives an empty string rather than def; def only reaches the peer in slot 2,
      // and the target there decides whether to use it.
      return r != null ? (String)r : "";
    }
    return "";
  }
  @Override
  public byte[] getBytes ()  {
    
    var cd = new SparseArray<>();
    cd.put(0,6);
    if (handler != null) {
      
      var r = handler.apply(cd);
      
      return (byte[])r;
    }
    return null;
  }
  @Override
  public JSONObject getJson ()  {
    
    var cd = new SparseArray<>();
    cd.put(0,7);
    if (handler != null) {
      
      var r = handler.apply(cd);
      
      return (JSONObject)r;
    }
    return null;
  }
  @Override
  public RequestTiming getTiming ()  {
    
    var cd = new SparseArray<>();
    cd.put(0,8);
    if (handler != null) {
      
      var r = handler.apply(cd);
      
      // The reply must be a Function; it becomes a handler-mode TimingProxy so that timing getters
      // are forwarded to the peer.
      return r != null ? new TimingProxy((Function) r) : (RequestTiming)r;
    }
    return null;
  }
  @Override
  public boolean isSuccessful ()  {
    
    var cd = new SparseArray<>();
    cd.put(0,9);
    if (handler != null) {
      
      var r = handler.apply(cd);
      
      // A Boolean reply is unboxed, and a null reply means false.
      return r != null ? (boolean)r : false;
    }
    return false;
  }
  @Override
  public String getMessage ()  {
    
    var cd = new SparseArray<>();
    cd.put(0,10);
    if (handler != null) {
      
      var r = handler.apply(cd);
      
      return r != null ? (String)r : "";
    }
    return "";
  }
  @Override
  public long getDuration ()  {
    
    var cd = new SparseArray<>();
    cd.put(0,11);
    if (handler != null) {
      
      var r = handler.apply(cd);
      
      // The peer's case 11 boxes getDuration into a Long, which is unboxed here; a null reply
      // becomes 0L.
      return r != null ? (Long)r : 0L;
    }
    return 0L;
  }
  @Override
  public File getFile ()  {
    
    var cd = new SparseArray<>();
    cd.put(0,12);
    if (handler != null) {
      
      var r = handler.apply(cd);
      
      return (File)r;
    }
    return null;
  }
  @Override
  public Throwable getError ()  {
    
    var cd = new SparseArray<>();
    cd.put(0,13);
    if (handler != null) {
      
      var r = handler.apply(cd);
      
      return (Throwable)r;
    }
    return null;
  }
  @Override
  public String getRequestId ()  {
    
    var cd = new SparseArray<>();
    cd.put(0,14);
    if (handler != null) {
      
      var r = handler.apply(cd);
      
      return r != null ? (String)r : "";
    }
    return "";
  }
  @Override
  public String getText ()  {
    
    var cd = new SparseArray<>();
    cd.put(0,15);
    if (handler != null) {
      
      var r = handler.apply(cd);
      
      return r != null ? (String)r : "";
    }
    return "";
  }

  // Runs a command arriving through the bridge on the wrapped target: key 0 holds the
  // command code, the following keys its arguments; -6 registers the peer proxy.
  @Override
  public Object apply(Object param) {
    var command = ((SparseArray<?>)param).get(0);
    switch((int)command) {
    case 1: {
      
      // Primitive results are boxed into the Object reply, and the sending side unboxes them.
      return target.getStatusCode();
    }
    case 2: {
      
      return target.getContentType();
    }
    case 3: {
      
      return target.getHeaders();
    }
    case 4: {
      var key = ((SparseArray<?>)param).get(1);
      
      return target.getHeader((String)key);
    }
    case 5: {
      var key = ((SparseArray<?>)param).get(1);
      var def = ((SparseArray<?>)param).get(2);
      
      return target.getHeaderOrDefault((String)key,(String)def);
    }
    case 6: {
      
      return target.getBytes();
    }
    case 7: {
      
      return target.getJson();
    }
    case 8: {
      
      var r = target.getTiming();
      
      // Timing is wrapped in a target-mode TimingProxy, which matches the Function cast on the
      // sending side.
      return r != null ? new TimingProxy(r) : r;
    }
    case 9: {
      
      return target.isSuccessful();
    }
    case 10: {
      
      return target.getMessage();
    }
    case 11: {
      
      return target.getDuration();
    }
    case 12: {
      
      return target.getFile();
    }
    case 13: {
      
      return target.getError();
    }
    case 14: {
      
      return target.getRequestId();
    }
    case 15: {
      
      return target.getText();
    }
    case -6: {
      this.remoteRef = ((SparseArray<?>) param).get(1);
      return null;
    }
    default: return null;
    }
  }

  @Override
  public boolean equals(Object obj) {
      if (obj == null) {
          return false;
      }
      // Equality follows the handler when one is set, and otherwise the target, and hashCode below
      // follows the same order.
      if(handler != null) {
        return obj.equals(handler);
      }
      if (target == null) {
          return super.equals(obj);
      }
      return obj.equals(target);
  }
  @Override
  public int hashCode() {
    if(handler != null)
      return handler.hashCode();
    if (target == null) {
      return super.hashCode();
    }
    return target.hashCode();
  }
}
