/*
 * Bridges an Interceptor through SparseArray messages passed to a Function, where key 0 holds an
 * integer command code and later keys hold its arguments. A proxy either wraps a local target and
 * runs incoming messages on it, or wraps a handler and turns each interceptor call into a message.
 * Requests and responses that cross in either direction are wrapped in RequestProxy or
 * ResponseProxy, so they are bridged the same way.
 */
package com.lorradex.bridge2;

import com.lorradex.annotation.Metadata;
import com.lorradex.service.ATSKeep;

import android.util.SparseArray;

import java.util.function.Function;

@Metadata(data = {0,1,67,229})
@ATSKeep
public class ClientProxy implements Interceptor,Function {

  // Set only by the first constructor; apply dispatches to it, so apply needs this to be non-null.
  public volatile Interceptor target;
  // Set only by the second constructor; while it is null, both interceptor methods return null
  // without sending anything.
  public volatile Function handler;
  public Object remoteRef;
  
  // Wraps a local interceptor; if it is also a Function, it gets a -6 message carrying this proxy,
  // so both sides can hold a reference to each other.
  public ClientProxy(Interceptor policy)  {
    this.target = policy;
    if (policy != null && policy instanceof Function) {
      var cd = new SparseArray<>();
      cd.put(0, -6);
      cd.put(1, this);
      ((Function) policy).apply(cd);
    }
  }
  
  public ClientProxy(Function handler)  {
    this.handler = handler;
    if (handler != null) {
      var cd = new SparseArray<>();
      cd.put(0, -6);
      cd.put(1, this);
      handler.apply(cd);
    }
  }
  @Override
  public HttpRequest interceptRequest (HttpRequest request)  {
    
    var cd = new SparseArray<>();
    cd.put(0,1);
    // The local request goes out as a target-mode RequestProxy; the peer receives it as a Function
    // and wraps it in a handler-mode RequestProxy.
    cd.put(1,request != null ? new RequestProxy(request) : request);
    if (handler != null) {
      
      var r = handler.apply(cd);
      
      // A non-null reply must be a Function, and it is wrapped so that calls on the returned
      // request are forwarded back to the peer.
      return r != null ? new RequestProxy((Function) r) : (HttpRequest)r;
    }
    return null;
  }
  @Override
  public HttpResponse interceptResponse (HttpResponse response)  {
    
    var cd = new SparseArray<>();
    cd.put(0,2);
    cd.put(1,response != null ? new ResponseProxy(response) : response);
    if (handler != null) {
      
      var r = handler.apply(cd);
      
      return r != null ? new ResponseProxy((Function) r) : (HttpResponse)r;
    }
    return null;
  }

  // Runs a command arriving through the bridge on the wrapped target: key 0 holds the
  // command code, the following keys its arguments; -6 registers the peer proxy.
  @Override
  public Object apply(Object param) {
    var command = ((SparseArray<?>)param).get(0);
    switch((int)command) {
    case 1: {
      var request = ((SparseArray<?>)param).get(1);
      
      var r = target.interceptRequest((HttpRequest)(request != null ? new RequestProxy((Function) request) : request));
      
      return r != null ? new RequestProxy(r) : r;
    }
    case 2: {
      var response = ((SparseArray<?>)param).get(1);
      
      var r = target.interceptResponse((HttpResponse)(response != null ? new ResponseProxy((Function) response) : response));
      
      return r != null ? new ResponseProxy(r) : r;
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
      // Equality is delegated to the other object compared with the handler or target, and
      // hashCode below uses the same choice so the two stay consistent.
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
