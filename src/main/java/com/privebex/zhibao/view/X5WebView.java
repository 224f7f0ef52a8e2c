/*
 * Configures a Tencent X5 WebView at construction and relays page results to a single
 * WebViewListener. loadUrl(String, boolean) and loadData set the report flag before loading. The
 * client reads that flag in onPageFinished and onReceivedError, so the latest such call decides
 * whether either callback fires.
 */
package com.privebex.zhibao.view;

import android.content.Context;
import android.util.AttributeSet;

import com.privebex.zhibao.listener.WebViewListener;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * The app's web view: JavaScript and storage on, links kept inside, and a listener told when a
 * page has loaded (sure) or failed (cancle). The boolean of loadUrl/loadData asks for that report.
 */
public class X5WebView extends WebView {
    private WebViewListener listener;
    /**
     * Keeps the value from the last two-argument load; the inherited one-argument loadUrl leaves
     * it unchanged.
     */
    private boolean report;

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every link in this same view and returns true, so the host never handles
                // it elsewhere.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Fires only when a listener is set and the last load asked for a report.
                if (report && listener != null) {
                    listener.sure();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // A null request or a main-frame request counts; errors from images, scripts and
                // other subresources are not reported.
                if (report && listener != null && (request == null || request.isForMainFrame())) {
                    listener.cancle();
                }
            }
        });
    }

    public void setListener(WebViewListener listener) {
        this.listener = listener;
    }

    public void loadUrl(String url, boolean report) {
        this.report = report;
        loadUrl(url);
    }

    /** Shows an HTML text, e.g. an agreement document, as a page. */
    public void loadData(String html, boolean report) {
        this.report = report;
        // No base URL and no history URL are given; the HTML text is read as UTF-8.
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
