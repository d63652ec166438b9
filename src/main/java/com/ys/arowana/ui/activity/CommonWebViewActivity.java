/*
 * Shows a web page in an embedded WebView, either by loading the URL passed in the launching
 * intent or, when the "isText" extra is true, by rendering an HTML string from the "content"
 * extra. processLogic applies the WebView settings first and then picks one of these two paths.
 * Only the URL path installs the chrome client, which drives the progress bar and the file
 * chooser, and the view client, which routes links. File uploads take two steps: onShowFileChooser
 * stores the page's callback and starts a picker under FILE_CHOOSER_CODE, then onActivityResult
 * hands the picked Uri, or null, back to that callback. The back key walks the WebView history
 * before leaving.
 */
package com.ys.arowana.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.Toaster;
import com.xinioa.common.base.BasePresenter;
import com.ys.arowana.R;
import com.ys.arowana.base.BaseMvpActivity;
import com.ys.arowana.databinding.ActivityCommonWebviewBinding;

/**
 * @Description: H5页面
 */
public class CommonWebViewActivity extends BaseMvpActivity<BasePresenter, ActivityCommonWebviewBinding> {
    private final String TAG = "CommonWebViewActivity";
    private String url = null;
    private String content = null;
    private boolean isText = false;
    private TitleBar titleBar;
    public static final String COMMON_WEB_URL = "url";
    public static final String COMMON_WEB_TITLE = "title";
    public static final String COMMON_WEB_CONTENT = "content";

    /**
     * Pending callback from the page's file input. It is set when a chooser starts and reset to
     * null after a result is delivered or the picker fails to launch, so each callback is answered
     * at most once.
     */
    private ValueCallback<Uri[]> fileUploadCallback;

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        titleBar = findViewById(R.id.title_bar);
        // The extra is read by the literal key "isText" rather than a constant; when it is false
        // or absent, the URL path is taken.
        isText = getIntent().getBooleanExtra("isText", false);
        // Clearing history before the first load means canGoBack in onKeyDown starts out false, so
        // a back press before any navigation finishes the activity.
        binding.mWebView.clearCache(true);
        binding.mWebView.clearHistory();

        url = getIntent().getStringExtra(COMMON_WEB_URL);
        //设置支持js语言
        binding.mWebView.getSettings().setJavaScriptEnabled(true);
        binding.mWebView.getSettings().setSupportZoom(false);//设置不支持缩放
        binding.mWebView.getSettings().setBuiltInZoomControls(false);
        binding.mWebView.getSettings().setUseWideViewPort(true);

        binding.mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        binding.mWebView.getSettings().setLoadWithOverviewMode(true);//缩放至屏幕的大小
        binding.mWebView.getSettings().setDomStorageEnabled(true);

        binding.mWebView.getSettings().setLoadsImagesAutomatically(true);
        binding.mWebView.getSettings().setBlockNetworkImage(false);
        //兼容http和https
        binding.mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        //设置是否可以打开本地文件
        binding.mWebView.getSettings().setAllowFileAccess(true);
        //支持自动打开多窗口
        binding.mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.mWebView.getSettings().setLoadsImagesAutomatically(true);
        if (isText) {
            content = getIntent().getStringExtra(COMMON_WEB_CONTENT);
            // With a null base URL, relative references inside the HTML have no page address to
            // resolve against.
            binding.mWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        } else {
            binding.mWebView.loadUrl(url);
            binding.mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // When progress reaches 100 the bar is hidden. A later load that reports lower
                    // progress shows it again with that value; for example, a link click that
                    // reports 30 makes the bar visible at 30.
                    if (newProgress == 100) {
                        if (binding.mProgressBar != null) {
                            binding.mProgressBar.setVisibility(View.GONE);
                        }
                    } else {
                        if (binding.mProgressBar != null && View.GONE == binding.mProgressBar.getVisibility()) {
                            binding.mProgressBar.setVisibility(View.VISIBLE);
                        }

                        if (binding.mProgressBar != null)
                            binding.mProgressBar.setProgress(newProgress);
                    }
                    super.onProgressChanged(view, newProgress);
                }

                //上传文件回调方法(目前仅支持单文件上传)
                @Override
                public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                    fileUploadCallback = filePathCallback;
                    // createIntent builds a picker intent from the page's file input parameters.
                    // If launching it throws, the stored callback is dropped and false is
                    // returned, telling WebView that the callback will not be invoked.
                    Intent intent = fileChooserParams.createIntent();
                    try {
                        startActivityForResult(intent, FILE_CHOOSER_CODE);
                        return true;
                    } catch (Exception e) {
                        fileUploadCallback = null;
                        return false;
                    }
                }
            });
            binding.mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                    super.onPageStarted(webView, url, favicon);
                    Log.d(TAG, "开始加载");
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    Log.d(TAG, "加载结束");
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                    Log.d(TAG, "Url：" + url);
                    // Links with this scheme prefix are handed to the system as an ACTION_VIEW
                    // intent. If no app can handle them, a toast from the string resource is shown
                    // instead; either way, true keeps WebView from loading the link itself.
                    if (url.startsWith("weixin://dl/business")) {
                        //自定义handler url，处理intent url
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Toaster.show(getResources().getString(R.string.please_install_wechat_client));
                        }
                        return true;
                    } else {
                        // Every other URL is loaded in this same WebView, and returning true stops
                        // WebView from also applying its default handling, so links stay inside
                        // the activity.
                        webView.loadUrl(url);
                        return true;
                    }
                }
            });
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The title is applied each time the window gains focus, and only when the title extra is
        // present; otherwise the layout's title stays.
        if (hasFocus) {
            if (getIntent().getStringExtra(COMMON_WEB_TITLE) != null) {
                titleBar.setTitle(getIntent().getStringExtra(COMMON_WEB_TITLE));
            }
        }
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_common_webview;
    }

    @Override
    protected void setListener() {
        //返回监听事件
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                OnTitleBarListener.super.onLeftClick(titleBar);
                // The title bar's left button delegates to onBackPressed.
                onBackPressed();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key steps back through WebView history first; only when no earlier page
            // remains does it finish the activity.
            if (binding.mWebView.canGoBack()) {
                binding.mWebView.goBack();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    //文件选择参数
    private static final int FILE_CHOOSER_CODE = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILE_CHOOSER_CODE) {
            if (fileUploadCallback == null) return;
            // 假如用户点击了取消选择，必须写以下代码，否则不能回调showFileChooser()
            String dataString;
            // Only the returned intent's data string is read, so one file at most is passed on.
            // For example, a picked file yields its Uri as a one-element array, while a cancel or
            // empty result yields null.
            Uri[] results = (resultCode == RESULT_OK && data != null && (dataString = data.getDataString()) != null) ? new Uri[]{Uri.parse(dataString)} : null;
            fileUploadCallback.onReceiveValue(results);
            fileUploadCallback = null;
        }
    }
}
