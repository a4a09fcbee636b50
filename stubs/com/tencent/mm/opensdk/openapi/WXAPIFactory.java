/*
 * Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk), which is not on Maven Central:
 * only what the app's WxPayUtil uses.
 *
 * The stand-in plays the WeChat app. It counts as installed once an app id is registered.
 * sendReq answers each request on the main thread to the event handler last given to
 * handleIntent (the real SDK delivers through the app's WXEntryActivity, which this app does
 * not have):
 *  - sign-in (SendAuth.Req): ERR_OK with a new one-time code and the request's state;
 *  - pay (PayReq): not paid (ERR_USER_CANCEL, "unpaid") with the request's prepayId/extData,
 *    unless a test has called setPayAnswerPaid(true);
 *  - share (SendMessageToWX.Req): ERR_OK.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.security.SecureRandom;

public final class WXAPIFactory {

    private static volatile boolean payAnswerPaid;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInWXAPI();
    }

    /** Test hook: whether the stand-in reports payments as paid (default: unpaid). */
    public static void setPayAnswerPaid(boolean paid) {
        payAnswerPaid = paid;
    }

    private static final class StandInWXAPI implements IWXAPI {
        private final Handler main = new Handler(Looper.getMainLooper());
        private final SecureRandom random = new SecureRandom();
        private String registeredAppId;
        private IWXAPIEventHandler handler;

        @Override
        public boolean registerApp(String appId) {
            registeredAppId = appId;
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            return registeredAppId != null;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            this.handler = handler;
            return false;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (req == null || registeredAppId == null) {
                return false;
            }
            final BaseResp resp;
            if (req instanceof SendAuth.Req) {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.errCode = BaseResp.ErrCode.ERR_OK;
                auth.code = newCode();
                auth.state = ((SendAuth.Req) req).state;
                resp = auth;
            } else if (req instanceof PayReq) {
                PayResp pay = new PayResp();
                pay.prepayId = ((PayReq) req).prepayId;
                pay.extData = ((PayReq) req).extData;
                if (payAnswerPaid) {
                    pay.errCode = BaseResp.ErrCode.ERR_OK;
                } else {
                    pay.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
                    pay.errStr = "unpaid";
                }
                resp = pay;
            } else if (req instanceof SendMessageToWX.Req) {
                resp = new SendMessageToWX.Resp();
                resp.errCode = BaseResp.ErrCode.ERR_OK;
            } else {
                return false;
            }
            resp.transaction = req.transaction;
            final IWXAPIEventHandler target = handler;
            if (target != null) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        target.onResp(resp);
                    }
                });
            }
            return true;
        }

        private String newCode() {
            byte[] bytes = new byte[16];
            random.nextBytes(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        }
    }
}
