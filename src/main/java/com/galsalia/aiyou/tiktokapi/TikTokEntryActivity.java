/*
 * Receives the result of a TikTok authorization and passes it on as a TikTokLoginEvent on the
 * default EventBus. onCreate hands the activity to TikTokUtil as both context and handler, then
 * finishes at once, so it shows nothing. Only Authorization responses produce an event, carrying
 * the success flag and the auth code.
 */
package com.galsalia.aiyou.tiktokapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.aweme.api.TikTokApiEventHandler;
import com.galsalia.aiyou.entity.event.TikTokLoginEvent;
import com.galsalia.aiyou.util.tiktok.TikTokUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：抖音授权回调页，把授权结果（code）转成 TikTokLoginEvent 交给登录页
 */
public class TikTokEntryActivity extends Activity implements TikTokApiEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TikTokUtil.get().create(this, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof Authorization.Response) {
            EventBus.getDefault().post(new TikTokLoginEvent(resp.isSuccess(), ((Authorization.Response) resp).authCode));
        }
    }

    @Override
    public void onErrorIntent(Intent intent) {
        // An intent the SDK cannot read is reported as a failed login with no code.
        EventBus.getDefault().post(new TikTokLoginEvent(false, null));
    }
}
