/* Stand-in for the AgentWeb library (not served): adds Java objects to the page's JavaScript. */
package com.just.agentweb;

public interface JsInterfaceHolder {

    JsInterfaceHolder addJavaObject(String name, Object object);
}
