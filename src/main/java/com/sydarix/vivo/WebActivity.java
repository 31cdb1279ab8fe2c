/*
 * Shows either the user agreement page or the privacy policy page in a WebView, chosen by the
 * jumpType extra of the starting Intent.
 */
package com.sydarix.vivo;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebActivity extends Activity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_layout);

        WebView webView=findViewById(R.id.wv_webview);

        String jumpType = getIntent().getStringExtra("jumpType");
        String url="";
        // Only the exact value "userText" selects the agreement page; a missing extra or any other
        // value shows the privacy page.
        if(jumpType != null && jumpType.equals("userText")){
            url =  "http://www.site.example/agreement.html";
        }else{
            url = "http://www.site.example/privacy.html";
        }
        webView.loadUrl(url);

        //设置在app打开
        webView.setWebViewClient(new WebViewClient(){
            // Loading the tapped link in the same WebView and returning true keeps navigation
            // inside this Activity.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

    }

}
