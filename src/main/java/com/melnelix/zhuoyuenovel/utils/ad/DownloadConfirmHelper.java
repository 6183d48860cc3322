package com.melnelix.zhuoyuenovel.utils.ad;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melnelix.zhuoyuenovel.databinding.DownloadConfirmDialogBinding;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;

/**
 * @Description 优量汇下载类广告的下载确认
 */
public class DownloadConfirmHelper {

    /**
     * When true, GDT ads ask through DOWNLOAD_CONFIRM_LISTENER, and so through the app's own dialog,
     * before they download an app.
     */
    public static final boolean USE_CUSTOM_DIALOG = true;

    public static final DownloadConfirmListener DOWNLOAD_CONFIRM_LISTENER = new DownloadConfirmListener() {
        @Override
        public void onDownloadConfirm(Activity activity, int scenes, String infoUrl, DownloadConfirmCallBack callBack) {
            new DownloadConfirmDialog(activity, infoUrl, callBack).show();
        }
    };

    /**
     * Shows the page at infoUrl, where the SDK describes the app to be downloaded (name, developer,
     * version, permissions, privacy policy). Confirm lets the download start; the close button or
     * back cancels it. A page that fails to load can be loaded again with the reload button.
     */
    private static class DownloadConfirmDialog extends Dialog {
        private final String mInfoUrl;
        private final DownloadConfirmCallBack mCallBack;
        private DownloadConfirmDialogBinding mBinding;
        private WebView mWebView;
        private boolean mLoadFailed;

        DownloadConfirmDialog(Context context, String infoUrl, DownloadConfirmCallBack callBack) {
            super(context);
            mInfoUrl = infoUrl;
            mCallBack = callBack;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            mBinding = DownloadConfirmDialogBinding.inflate(getLayoutInflater());
            setContentView(mBinding.getRoot());

            mWebView = new WebView(getContext());
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    if (request.isForMainFrame()) {
                        mLoadFailed = true;
                    }
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    mBinding.downloadConfirmProgressBar.setVisibility(View.GONE);
                    mWebView.setVisibility(mLoadFailed ? View.INVISIBLE : View.VISIBLE);
                    mBinding.downloadConfirmReloadButton.setVisibility(mLoadFailed ? View.VISIBLE : View.GONE);
                }
            });
            mBinding.downloadConfirmContent.addView(mWebView,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            mBinding.downloadConfirmReloadButton.setOnClickListener(v -> loadInfo());
            mBinding.downloadConfirmClose.setOnClickListener(v -> cancel());
            mBinding.downloadConfirmConfirm.setOnClickListener(v -> {
                dismiss();
                mCallBack.onConfirm();
            });
            // Only cancel() and back reach here; dismiss() after confirming does not.
            setOnCancelListener(dialog -> mCallBack.onCancel());
            loadInfo();
        }

        private void loadInfo() {
            mLoadFailed = false;
            mBinding.downloadConfirmReloadButton.setVisibility(View.GONE);
            mBinding.downloadConfirmProgressBar.setVisibility(View.VISIBLE);
            mWebView.loadUrl(mInfoUrl);
        }

        @Override
        protected void onStop() {
            super.onStop();
            mBinding.downloadConfirmContent.removeView(mWebView);
            mWebView.destroy();
        }
    }
}
