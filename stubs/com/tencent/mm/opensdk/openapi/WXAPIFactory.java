/*
 * Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk), which is not on Maven Central:
 * only what the app's WxPayUtil uses.
 *
 * The stand-in plays the WeChat app. It counts as installed once an app id is registered.
 * sendReq answers each request as WeChat does, by opening the app's <package>.wxapi.WXPayEntryActivity
 * (pay) or <package>.wxapi.WXEntryActivity (the rest) with the answer in its extras (false if the app
 * has no such screen); handleIntent hands such an intent's answer to the handler, and returns false
 * for other intents:
 *  - sign-in (SendAuth.Req): ERR_OK with a new one-time code and the request's state;
 *  - pay (PayReq): not paid (ERR_USER_CANCEL, "unpaid") with the request's prepayId/extData,
 *    unless a test has called setPayAnswerPaid(true);
 *  - share (SendMessageToWX.Req): ERR_OK.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.security.SecureRandom;

public final class WXAPIFactory {

    private static final String EXTRA_TYPE = "wx_type", EXTRA_ERR_CODE = "wx_err_code", EXTRA_ERR_STR = "wx_err_str",
            EXTRA_TRANSACTION = "wx_transaction", EXTRA_CODE = "wx_code", EXTRA_STATE = "wx_state",
            EXTRA_PREPAY_ID = "wx_prepay_id", EXTRA_EXT_DATA = "wx_ext_data";
    private static volatile boolean payAnswerPaid;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInWXAPI(context);
    }

    /** Test hook: whether the stand-in reports payments as paid (default: unpaid). */
    public static void setPayAnswerPaid(boolean paid) {
        payAnswerPaid = paid;
    }

    private static final class StandInWXAPI implements IWXAPI {
        private final Context context;
        private final SecureRandom random = new SecureRandom();
        private String registeredAppId;

        StandInWXAPI(Context context) {
            this.context = context;
        }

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
            if (intent == null || handler == null || !intent.hasExtra(EXTRA_TYPE)) {
                return false;
            }
            int type = intent.getIntExtra(EXTRA_TYPE, 0);
            BaseResp resp;
            if (type == ConstantsAPI.COMMAND_SENDAUTH) {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.code = intent.getStringExtra(EXTRA_CODE);
                auth.state = intent.getStringExtra(EXTRA_STATE);
                resp = auth;
            } else if (type == ConstantsAPI.COMMAND_PAY_BY_WX) {
                PayResp pay = new PayResp();
                pay.prepayId = intent.getStringExtra(EXTRA_PREPAY_ID);
                pay.extData = intent.getStringExtra(EXTRA_EXT_DATA);
                resp = pay;
            } else {
                resp = new SendMessageToWX.Resp();
            }
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, 0);
            resp.errStr = intent.getStringExtra(EXTRA_ERR_STR);
            resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
            handler.onResp(resp);
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (req == null || registeredAppId == null) {
                return false;
            }
            String pkg = context.getPackageName();
            Intent intent = new Intent().setComponent(new ComponentName(pkg,
                    pkg + (req instanceof PayReq ? ".wxapi.WXPayEntryActivity" : ".wxapi.WXEntryActivity")));
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                return false;
            }
            int errCode = BaseResp.ErrCode.ERR_OK;
            if (req instanceof SendAuth.Req) {
                intent.putExtra(EXTRA_CODE, newCode()).putExtra(EXTRA_STATE, ((SendAuth.Req) req).state);
            } else if (req instanceof PayReq) {
                intent.putExtra(EXTRA_PREPAY_ID, ((PayReq) req).prepayId).putExtra(EXTRA_EXT_DATA, ((PayReq) req).extData);
                if (!payAnswerPaid) {
                    errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
                    intent.putExtra(EXTRA_ERR_STR, "unpaid");
                }
            } else if (!(req instanceof SendMessageToWX.Req)) {
                return false;
            }
            intent.putExtra(EXTRA_TYPE, req.getType()).putExtra(EXTRA_ERR_CODE, errCode)
                    .putExtra(EXTRA_TRANSACTION, req.transaction).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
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
