package com.lorradex.directive;

import java.util.Map;

/** A directive of the dynamic-render engine; its actions are what the triggers match. */
public class Directive {

    /** One action of a directive: the params a trigger compares with its context. */
    public static class Action {
        public final Map<String, Object> params;

        public Action(Map<String, Object> params) {
            this.params = params;
        }

        public Map<String, Object> getParams() {
            return params;
        }
    }
}
