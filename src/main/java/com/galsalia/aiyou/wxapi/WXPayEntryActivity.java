package com.galsalia.aiyou.wxapi;

/**
 * WeChat Pay's answers come to this screen, which hands them to WxPayUtil.
 */
public class WXPayEntryActivity extends WXEntryActivity {
}
