/*
 * Bridges an HttpRequest builder through SparseArray messages passed to a Function, with the
 * command code at key 0 and arguments at keys 1 to 3. In handler mode, each builder call is
 * encoded and sent to the peer, and the proxy returns itself so that chaining goes on locally. In
 * target mode, apply decodes the same codes and calls the wrapped request. Listeners, parsers,
 * responses and copies that cross are wrapped in their own proxy classes, so each side only sees
 * local interfaces. Code numbers must match on both sides, for example 7 for setHeader and 21 for
 * enqueueUnique.
 */
package com.lorradex.bridge2;

import com.lorradex.annotation.Metadata;
import com.lorradex.service.ATSKeep;

import util.IntEventWriter;

import android.util.SparseArray;

import java.util.Map;
import java.util.function.Function;

import org.json.JSONObject;

@Metadata(data = {0,1,67,59})
@ATSKeep
public class RequestProxy implements HttpRequest,Function {

  public volatile HttpRequest target;
  public volatile Function handler;
  public Object remoteRef;
  
  public RequestProxy(HttpRequest policy)  {
    this.target = policy;
    if (policy != null && policy instanceof Function) {
      var cd = new SparseArray<>();
      cd.put(0, -6);
      cd.put(1, this);
      ((Function) policy).apply(cd);
    }
  }
  
  public RequestProxy(Function handler)  {
    this.handler = handler;
    if (handler != null) {
      var cd = new SparseArray<>();
      cd.put(0, -6);
      cd.put(1, this);
      handler.apply(cd);
    }
  }
  // Code 11 runs the request on the peer; a non-null reply is a Function for the peer's response,
  // wrapped so that its getters are forwarded there.
  @Override
  public HttpResponse execute ()  {
    
    var cd = new SparseArray<>();
    cd.put(0,11);
    if (handler != null) {
      
      var r = handler.apply(cd);
      
      return r != null ? new ResponseProxy((Function) r) : (HttpResponse)r;
    }
    return null;
  }
  @Override
  public HttpRequest addQuery (String key,String value)  {
    
    var cd = new SparseArray<>();
    // The peer's case 18 reads the key from slot 1 and the value from slot 2, so the code and key
    // must end up in slots 0 and 1 before the value is put in slot 2.
    IntEventWriter.putString(18, cd, 0, 1, key);
    cd.put(2,value);
    if (handler != null) {
      
      handler.apply(cd);
      
      // The peer's result is discarded and this proxy is returned, so further chained calls also
      // go through the handler.
      return this;
    }
    return null;
  }
  @Override
  public HttpRequest removeHeader (String key)  {
    
    var cd = new SparseArray<>();
    IntEventWriter.putString(20, cd, 0, 1, key);
    if (handler != null) {
      
      handler.apply(cd);
      
      return this;
    }
    return null;
  }
  @Override
  public HttpRequest removeQuery (String key)  {
    
    var cd = new SparseArray<>();
    IntEventWriter.putString(4, cd, 0, 1, key);
    if (handler != null) {
      
      handler.apply(cd);
      
      return this;
    }
    return null;
  }
  @Override
  public HttpRequest setRetries (int max)  {
    
    var cd = new SparseArray<>();
    // The peer's case 1 reads max from slot 1 and unboxes it as an Integer, so that slot must hold
    // an Integer.
    IntEventWriter.putInt(1, cd, 0, max, 1);
    if (handler != null) {
      
      handler.apply(cd);
      
      return this;
    }
    return null;
  }
  @Override
  public Map getParams ()  {
    
    var cd = new SparseArray<>();
    cd.put(0,16);
    if (handler != null) {
      
      var r = handler.apply(cd);
      
      return (Map)r;
    }
    return null;
  }
  @Override
  public HttpRequest setHeader (String key,String value)  {
    
    var cd = new SparseArray<>();
    IntEventWriter.putString(7, cd, 0, 1, key);
    cd.put(2,value);
    if (handler != null) {
      
      handler.apply(cd);
      
      return this;
    }
    return null;
  }
  @Override
  public HttpRequest setQuery (String k,String v)  {
    
    var cd = new SparseArray<>();
    IntEventWriter.putString(6, cd, 0, 1, k);
    cd.put(2,v);
    if (handler != null) {
      
      handler.apply(cd);
      
      return this;
    }
    return null;
  }
  @Override
  public HttpRequest withParser (BodyParser parser)  {
    
    var cd = new SparseArray<>();
    cd.put(0,10);
    // The parser crosses as a target-mode StreamProxy; the peer's case 10 wraps it again, so the
    // peer's parse calls come back to this side.
    cd.put(1,parser != null ? new StreamProxy(parser) : parser);
    if (handler != null) {
      
      handler.apply(cd);
      
      return this;
    }
    return null;
  }
  @Override
  public HttpRequest setUrl (String url)  {
    
    var cd = new SparseArray<>();
    IntEventWriter.putString(2, cd, 0, 1, url);
    if (handler != null) {
      
      handler.apply(cd);
      
      return this;
    }
    return null;
  }
  @Override
  public byte[] getBody ()  {
    
    var cd = new SparseArray<>();
    cd.put(0,14);
    if (handler != null) {
      
      var r = handler.apply(cd);
      
      return (byte[])r;
    }
    return null;
  }
  @Override
  public void cancel ()  {
    
    var cd = new SparseArray<>();
    cd.put(0,13);
    if (handler != null) {
      
      handler.apply(cd);
      
      return;
    }
  }
  @Override
  public HttpRequest addHeader (String key,String value)  {
    
    var cd = new SparseArray<>();
    IntEventWriter.putString(3, cd, 0, 1, key);
    cd.put(2,value);
    if (handler != null) {
      
      handler.apply(cd);
      
      return this;
    }
    return null;
  }
  @Override
  public HttpRequest addFile (String field,String fn,byte[] data)  {
    
    var cd = new SparseArray<>();
    IntEventWriter.putString(8, cd, 0, 1, field);
    cd.put(2,fn);
    cd.put(3,data);
    if (handler != null) {
      
      handler.apply(cd);
      
      return this;
    }
    return null;
  }
  @Override
  public HttpRequest addBytes (String key,byte[] data)  {
    
    var cd = new SparseArray<>();
    IntEventWriter.putString(9, cd, 0, 1, key);
    cd.put(2,data);
    if (handler != null) {
      
      handler.apply(cd);
      
      return this;
    }
    return null;
  }
  @Override
  public HttpRequest setParams (Map params)  {
    
    var cd = new SparseArray<>();
    cd.put(0,15);
    cd.put(1,params);
    if (handler != null) {
      
      handler.apply(cd);
      
      return this;
    }
    return null;
  }
  @Override
  public HttpRequest setJsonBody (JSONObject json)  {
    
    var cd = new SparseArray<>();
    cd.put(0,17);
    cd.put(1,json);
    if (handler != null) {
      
      handler.apply(cd);
      
      return this;
    }
    return null;
  }
  @Override
  public HttpRequest setBody (byte[] body)  {
    
    var cd = new SparseArray<>();
    cd.put(0,5);
    cd.put(1,body);
    if (handler != null) {
      
      handler.apply(cd);
      
      return this;
    }
    return null;
  }
  @Override
  public void enqueue (ResultListener l)  {
    
    var cd = new SparseArray<>();
    cd.put(0,12);
    // The listener is wrapped so the peer can call it back; a null listener is sent as null.
    cd.put(1,l != null ? new ResultListenerProxy(l) : l);
    if (handler != null) {
      
      handler.apply(cd);
      
      return;
    }
  }
  @Override
  public boolean enqueueUnique (String key,ResultListener l)  {
    
    var cd = new SparseArray<>();
    IntEventWriter.putString(21, cd, 0, 1, key);
    cd.put(2,l != null ? new ResultListenerProxy(l) : l);
    if (handler != null) {
      
      var r = handler.apply(cd);
      
      // A null reply counts as false, and so does a missing handler; any other reply must be a
      // Boolean.
      return r != null ? (boolean)r : false;
    }
    return false;
  }

  @Override
  public HttpRequest copy() {
    var cd = new SparseArray<>();
    cd.put(0, 19);
    if (handler != null) {
      // Code 19 asks the peer for a copy, and the reply is wrapped in a new handler-mode proxy, so
      // chained calls on it reach the copy and not this request.
      var r = handler.apply(cd);
      return r != null ? new RequestProxy((Function) r) : (HttpRequest)r;
    }
    return null;
  }

  // Runs a command arriving through the bridge on the wrapped target: key 0 holds the
  // command code, the following keys its arguments; -6 registers the peer proxy.
  @Override
  public Object apply(Object param) {
    // Key 0 must hold an Integer, because the int cast unboxes it before any dispatch.
    var command = ((SparseArray<?>)param).get(0);
    switch((int)command) {
    case 11: {
              
      var r = target.execute();
      
      // The response is wrapped in target mode so that the sender's handler-mode ResponseProxy can
      // forward its getters to it.
      return r != null ? new ResponseProxy(r) : r;
    }
    case 18: {
      var key = ((SparseArray<?>)param).get(1);
      var value = ((SparseArray<?>)param).get(2);
      
      // Builder results return unwrapped; the sending side ignores them and hands back its own
      // proxy.
      return target.addQuery((String)key,(String)value);
    }
    case 20: {
      var key = ((SparseArray<?>)param).get(1);
      
      return target.removeHeader((String)key);
    }
    case 4: {
      var key = ((SparseArray<?>)param).get(1);
      
      return target.removeQuery((String)key);
    }
    case 1: {
      var max = ((SparseArray<?>)param).get(1);
      
      return target.setRetries((Integer)max);
    }
    case 16: {
      
      return target.getParams();
    }
    case 7: {
      var key = ((SparseArray<?>)param).get(1);
      var value = ((SparseArray<?>)param).get(2);
      
      return target.setHeader((String)key,(String)value);
    }
    case 6: {
      var k = ((SparseArray<?>)param).get(1);
      var v = ((SparseArray<?>)param).get(2);
      
      return target.setQuery((String)k,(String)v);
    }
    case 10: {
      var parser = ((SparseArray<?>)param).get(1);
      
      // The incoming parser is a Function from the peer and becomes a handler-mode StreamProxy, so
      // the target's parse calls travel back over the bridge.
      return target.withParser((BodyParser)(parser != null ? new StreamProxy((Function) parser) : parser));
    }
    case 2: {
      var url = ((SparseArray<?>)param).get(1);
      
      return target.setUrl((String)url);
    }
    case 14: {
      
      return target.getBody();
    }
    case 13: {
      
      target.cancel();
      
      return null;
    }
    case 3: {
      var key = ((SparseArray<?>)param).get(1);
      var value = ((SparseArray<?>)param).get(2);
      
      return target.addHeader((String)key,(String)value);
    }
    case 8: {
      var field = ((SparseArray<?>)param).get(1);
      var fn = ((SparseArray<?>)param).get(2);
      var data = ((SparseArray<?>)param).get(3);
      
      return target.addFile((String)field,(String)fn,(byte[])data);
    }
    case 9: {
      var key = ((SparseArray<?>)param).get(1);
      var data = ((SparseArray<?>)param).get(2);
      
      return target.addBytes((String)key,(byte[])data);
    }
    case 15: {
      var params = ((SparseArray<?>)param).get(1);
      
      return target.setParams((Map)params);
    }
    case 17: {
      var json = ((SparseArray<?>)param).get(1);
      
      return target.setJsonBody((JSONObject)json);
    }
    case 5: {
      var body = ((SparseArray<?>)param).get(1);
      
      return target.setBody((byte[])body);
    }
    case 12: {
      var l = ((SparseArray<?>)param).get(1);
      
      // The listener is wrapped the same way as the parser, and null is returned because enqueue
      // has no result.
      target.enqueue((ResultListener)(l != null ? new ResultListenerProxy((Function) l) : l));
      
      return null;
    }
    case 21: {
      var key = ((SparseArray<?>)param).get(1);
      var l = ((SparseArray<?>)param).get(2);
      
      // The boolean result is boxed into the reply; the sender turns a null reply into false.
      return target.enqueueUnique((String)key,(ResultListener)(l != null ? new ResultListenerProxy((Function) l) : l));
    }
    case -6: {
      this.remoteRef = ((SparseArray<?>) param).get(1);
      return null;
    }
    case 19: {
      var r = target.copy();
      // The copy gets a new target-mode proxy, which registers itself with the copy through -6 if
      // the copy is a Function.
      return r != null ? new RequestProxy(r) : r;
    }
    default: return null;
    }
  }

  @Override
  public boolean equals(Object obj) {
      if (obj == null) {
          return false;
      }
      // A handler-mode proxy defers to the other object compared with the handler, and hashCode
      // uses the handler's hash to match.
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
