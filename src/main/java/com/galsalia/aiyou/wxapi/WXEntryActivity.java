package com.galsalia.aiyou.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.galsalia.aiyou.util.wxpay.WxPayUtil;

/**
 * WeChat's answers to sign-in and share come to this screen, which hands them to WxPayUtil.
 */
public class WXEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WxPayUtil.handleIntent(this);
        finish();
    }
}
