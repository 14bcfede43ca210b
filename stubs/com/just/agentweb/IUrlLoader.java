/* Stand-in for the AgentWeb library (not served): loads pages into the AgentWeb's WebView. */
package com.just.agentweb;

public interface IUrlLoader {

    void loadUrl(String url);

    void reload();
}
