/* Stand-in for the AgentWeb library (not served): the WebViewClient apps subclass; it is the
 * platform android.webkit.WebViewClient. */
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
