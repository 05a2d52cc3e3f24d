/*
 * Bridges a BodyParser through SparseArray messages passed to a Function, with code 1 for parse
 * and the stream in slot 1. In handler mode, parse sends the stream and returns the peer's result.
 * In target mode, apply runs the wrapped parser on the stream it receives. Equality and hashing
 * follow the handler when one is set, and otherwise the target.
 */
package com.lorradex.bridge2;

import com.lorradex.annotation.Metadata;
import com.lorradex.service.ATSKeep;

import android.util.SparseArray;

import java.io.InputStream;
import java.util.function.Function;

@Metadata(data = {0,1,67,57})
@ATSKeep
public class StreamProxy implements BodyParser,Function {

  public volatile BodyParser target;
  public volatile Function handler;
  public Object remoteRef;
  
  public StreamProxy(BodyParser policy)  {
    this.target = policy;
    if (policy != null && policy instanceof Function) {
      var cd = new SparseArray<>();
      cd.put(0, -6);
      cd.put(1, this);
      ((Function) policy).apply(cd);
    }
  }
  
  public StreamProxy(Function handler)  {
    this.handler = handler;
    if (handler != null) {
      var cd = new SparseArray<>();
      cd.put(0, -6);
      cd.put(1, this);
      handler.apply(cd);
    }
  }
  @Override
  public Object parse (InputStream stream)  {
    
    var cd = new SparseArray<>();
    cd.put(0,1);
    // The stream is put in the message unwrapped, so the peer's case 1 casts it directly to
    // InputStream.
    cd.put(1,stream);
    if (handler != null) {
      
      var r = handler.apply(cd);
      
      // The parsed result is returned without conversion; with no handler, parse returns null.
      return r;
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
      var stream = ((SparseArray<?>)param).get(1);
      
      // Slot 1 must hold an InputStream or null, and the parser's result goes back to the sender
      // unchanged.
      return target.parse((InputStream)stream);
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
