/*
 * Runs the launch screen. A consent check gates startAd, which asks the presenter for the ad and
 * starts a one-second tick on the handler. The tick and the skip click both end in gotoNextView,
 * which the isLeaving flag lets run only once: it cancels the tick, opens the login or home screen
 * and finishes. The presenter answers through getAdInfoSuccess or failure, and onDestroy removes
 * any pending tick.
 */
package com.galsalia.aiyou.mvp.common.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.app.Constants;
import com.galsalia.aiyou.dialog.PersonInfoDialog;
import com.galsalia.aiyou.entity.common.CAdInfoResult;
import com.galsalia.aiyou.mvp.common.contract.AdPageContract;
import com.galsalia.aiyou.mvp.common.presenter.AdPagePresenter;
import com.galsalia.aiyou.mvp.common.view.LoginActivity;
import com.galsalia.aiyou.mvp.student.view.MainStudentActivity;
import com.galsalia.aiyou.mvp.teacher.view.MainTeacherActivity;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.UserSP;
import com.galsalia.go.common.utils.image.GlideUtil;

/**
 * 描述：启动页（广告页）
 * On first start the personal-information dialog must be confirmed; the consent is kept in the
 * "launcher" preferences. Then the ad of common/adImage.json is shown while a short count-down
 * runs; at its end (or on skip) the stored login decides: no token → LoginActivity, else the home
 * of the stored user type.
 */
public class AdPageActivity extends BaseMvpActivity<AdPagePresenter> implements AdPageContract.View {

    /**
     * Filled by AdPageActivity_ViewBinding, which also sends tvSkip clicks to onSkip.
     */
    ImageView ivAdImage;
    TextView tvAdContent;
    TextView tvSkip;

    private static final String SP_LAUNCHER = "launcher";
    private static final String KEY_PERSON_INFO_AGREED = "person_info_agreed";
    /**
     * Trace: the runnable shows 3, 2 and 1 one second apart; on the fourth run remainSeconds is 0
     * and it leaves, so the screen lasts about three seconds after startAd.
     */
    private static final int COUNT_DOWN_SECONDS = 3;

    private AdPageActivity self = this;

    /**
     * Created with the activity on the main thread, so ticks run there and may update tvSkip.
     */
    private Handler handler = new Handler();
    private int remainSeconds = COUNT_DOWN_SECONDS;
    /**
     * Set by the first gotoNextView so that a skip click and the final tick cannot both open a
     * screen.
     */
    private boolean isLeaving;

    private Runnable countDownRunnable = new Runnable() {
        @Override
        public void run() {
            // Checked before showing, so 0 is never displayed; returning without reposting ends
            // the loop.
            if (remainSeconds <= 0) {
                gotoNextView();
                return;
            }
            // Shows the current value and then decrements, so the text always shows one more than
            // the counter holds afterwards.
            tvSkip.setText(String.format(getResources().getString(R.string.scr_skip_count_down), remainSeconds));
            remainSeconds--;
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public int getLayoutResId() {
        return R.layout.activity_ad_page;
    }

    @Override
    public AdPagePresenter createPresenter() {
        return new AdPagePresenter();
    }

    @Override
    public void initData() {
        super.initData();
        // Final so the dialog listener can write the consent into the same preferences object.
        final SharedPreferences sp = getSharedPreferences(SP_LAUNCHER, Context.MODE_PRIVATE);
        // Once consent is stored, every later start skips the dialog.
        if (sp.getBoolean(KEY_PERSON_INFO_AGREED, false)) {
            startAd();
            return;
        }
        // 首次启动：个人信息保护提示
        PersonInfoDialog personInfoDialog = new PersonInfoDialog(self, self);
        // Not cancellable, so the OK button is the only way on; until it is pressed, neither the
        // ad nor the count-down starts.
        personInfoDialog.setCancelable(false);
        personInfoDialog.setOnOkClickListener(new PersonInfoDialog.OnOkClickListener() {
            @Override
            public void onOkClick() {
                // Stored before startAd, so the next launch skips the dialog even if this one is
                // left during the ad.
                sp.edit().putBoolean(KEY_PERSON_INFO_AGREED, true).apply();
                startAd();
            }
        });
        personInfoDialog.show();
    }

    private void startAd() {
        // The ad request and the count-down run side by side; the count-down does not wait for the
        // ad to arrive.
        mPresenter.getAdInfo();
        handler.post(countDownRunnable);
    }

    public void onSkip() {//跳过
        gotoNextView();
    }

    private void gotoNextView() {
        // Stops a second call from onSkip after the final tick, or from a double tap.
        if (isLeaving) {
            return;
        }
        isLeaving = true;
        // Stops further ticks so that no later run calls back into a finishing activity.
        handler.removeCallbacks(countDownRunnable);
        // An empty or null token sends the user to login; the user type is read only when a token
        // exists.
        if (TextUtils.isEmpty(UserSP.get().getToken())) {
            startActivity(LoginActivity.class);
        } else {
            String userType = UserSP.get().getUserType();
            // The teacher type number is turned into a string to compare with the stored type; any
            // other value, including null, opens the student home.
            startActivity((Constants.USER_TYPE.TEACHER.getUserType() + "").equals(userType) ? MainTeacherActivity.class : MainStudentActivity.class);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Removes a pending tick when the activity ends before the count-down does.
        handler.removeCallbacks(countDownRunnable);
        super.onDestroy();
    }

    @Override
    public void getAdInfoSuccess(CAdInfoResult adInfoResult) {
        // A null result leaves the ad views empty while the count-down keeps running.
        if (adInfoResult == null) {
            return;
        }
        GlideUtil.load(self, adInfoResult.getImage(), ivAdImage);
        tvAdContent.setText(adInfoResult.getContent());
    }

    @Override
    public void failure(String failureMsg) {
        // The ad is optional: the count-down goes on without it.
    }
}
