/*
 * Shows one lesson's learning report and can share it as an image. initView reads lesson_id from
 * the intent extras, shows the loading view and asks the presenter for the report. The presenter
 * answers with getLearnReportSuccess or with failure. getLearnReportSuccess fills in the people
 * details, time ratios, rating, counts, HTML content and status text; failure shows the error
 * view. onShare renders the scroll view to a bitmap on an IO thread and passes it to
 * WxPayUtil.shareBitmap on the main thread.
 */
package com.galsalia.aiyou.mvp.student.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.Html;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.entity.student.SLearnReportResult;
import com.galsalia.aiyou.mvp.student.contract.LearnReportContract;
import com.galsalia.aiyou.mvp.student.presenter.LearnReportPresenter;
import com.galsalia.aiyou.util.wxpay.WxPayUtil;
import com.galsalia.aiyou.widget.CircleProgressView;
import com.galsalia.go.common.dialog.JLoadingDialog;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.bitmap.BitmapCompressUtil;
import com.galsalia.go.common.utils.image.GlideUtil;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * des:學習報告
 */

public class LearnReportActivity extends BaseMvpActivity<LearnReportPresenter> implements LearnReportContract.View {

    Toolbar tlToolbar;
    MultiStatusView msvStatusView;
    TextView tvTeacherName;
    TextView tvLessonInfo;
    TextView tvRanking;
    TextView tvPhone;
    TextView tvShangTaiLong;
    TextView tvShouQuanLong;
    RatingBar rbStar;
    TextView tvCompleteNumber;
    TextView tvLearnStatus;
    CircleImageView civAvatar;
    TextView tvChuQingCount;
    TextView tvZaoTuiCount;
    TextView tvChiDaoCount;
    TextView tvTeacherComment;
    NestedScrollView nsvScrollView;
    TextView tvContent;
    /**
     * Stays empty when the activity starts without extras. If extras exist but lack lesson_id,
     * Bundle.getString returns null instead.
     */
    private String lessonId = "";
    CircleImageView civTeacherAvatar;
    CircleProgressView cpvChuQingCount;
    CircleProgressView cpvZaoTuiCount;
    CircleProgressView cpvChiDaoCount;
    ProgressBar pbShangTaiLong;
    ProgressBar pbShouQuan;
    /**
     * Created on the first share and reused by later ones.
     */
    private JLoadingDialog jLoadingDialog;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_learn_report;
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }

    @Override
    public LearnReportPresenter createPresenter() {
        return new LearnReportPresenter();
    }

    @Override
    public void failure(String msg) {
        dismissLoading();
        toast(msg);
        msvStatusView.showError();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            lessonId = bundle.getString("lesson_id");
        }
        msvStatusView.showLoading();
        mPresenter.getLearnReport(lessonId);
    }

    @Override
    public void getLearnReportSuccess(SLearnReportResult result) {
        if (result == null) {
            msvStatusView.showEmpty();
            return;
        }
        msvStatusView.showContent();

        // Any exception inside this block is printed and stops the fields after it from being set,
        // while the content view stays shown.
        try {
            GlideUtil.loadAvatar(this, result.getAvatar(), civAvatar);
            GlideUtil.loadAvatar(this, result.getTeacherAvatar(), civTeacherAvatar);
            tvTeacherComment.setText(result.getTeacherComment());
            tvTeacherName.setText(result.getTeacherName());
            tvLessonInfo.setText(result.getCourseIntro());
            // Concatenating an empty string passes the ranking number to format as a String.
            tvRanking.setText(String.format(getResources().getString(R.string.ranking_), result.getPaiming()+""));
            tvPhone.setText(result.getPhone());
            int chu_qin_shi_chang = result.getOfficeHours();
            int chang_ke_shi_chang = result.getLessonHours();
            int shou_quan_shi_chang = result.getAuthHours();
            // Office hours as a percentage of lesson hours, to two decimals. For example, 45 and
            // 60 give 45 / 60 * 100 = 75.00, shown as 75.00%. The division is done in double, so
            // zero lesson hours yields NaN or Infinity text rather than an exception.
            tvShangTaiLong.setText(new StringBuilder().append(String.format("%.2f", (double)chu_qin_shi_chang * 1d / (double)chang_ke_shi_chang * 1d * 1d * 100d)).append("%").toString());
            // The bar uses the raw hours (max 60, progress 45 in that example), so its fill
            // matches the text.
            pbShangTaiLong.setMax(chang_ke_shi_chang);
            pbShangTaiLong.setProgress(chu_qin_shi_chang);

            // Same ratio, using getAuthHours over lesson hours.
            tvShouQuanLong.setText(new StringBuilder().append(String.format("%.2f", (double)shou_quan_shi_chang * 1d / (double)chang_ke_shi_chang * 1d * 1d * 100d)).append("%").toString());
            pbShouQuan.setMax(chang_ke_shi_chang);
            pbShouQuan.setProgress(shou_quan_shi_chang);

            // A teacher score of 0 hides the rating bar instead of showing zero stars.
            if (result.getTeacherScore() == 0) {
                rbStar.setVisibility(View.GONE);
            } else {
                rbStar.setVisibility(View.VISIBLE);
                rbStar.setRating(result.getTeacherScore());
            }
            tvCompleteNumber.setText(String.format(getResources().getString(R.string.completed_class), result.getLessons()));
            tvContent.setText(Html.fromHtml(result.getContent()));
            // Each count is capped at 1 for display. For example, 3 shows 1 and 0 shows 0.
            tvChuQingCount.setText(String.format("%s", result.getOutNum() > 1 ? 1 : result.getOutNum()));
            tvZaoTuiCount.setText(String.format("%s", result.getLeaveEarlyNum() > 1 ? 1 : result.getLeaveEarlyNum()));
            tvChiDaoCount.setText(String.format("%s", result.getBeLateNum() > 1 ? 1 : result.getBeLateNum()));

            // The circles are all-or-nothing: a capped count of 1 gives progress 100, and anything
            // below 1 gives 0.
            cpvChuQingCount.setProgress((result.getOutNum() > 1 ? 1 : result.getOutNum()) >= 1 ? 100 : 0);
            cpvZaoTuiCount.setProgress((result.getLeaveEarlyNum() > 1 ? 1 : result.getLeaveEarlyNum()) >= 1 ? 100 : 0);
            cpvChiDaoCount.setProgress((result.getBeLateNum() > 1 ? 1 : result.getBeLateNum()) >= 1 ? 100 : 0);
            // The check status arrives as a string. A non-numeric value makes parseInt throw into
            // the catch below.
            tvLearnStatus.setText(String.format(getResources().getString(R.string.learn_report_status), status(Integer.parseInt(result.getCheckStatus()))));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Maps check status codes 2 to 6 to the attendance, absence, be_late, leave_early and leave
     * strings; any other code gives an empty string.
     */
    private String status(int checkStatus) {
        String status = "";
        switch (checkStatus) {
            case 2:
                status = getResources().getString(R.string.attendance);
                break;
            case 3:
                status = getResources().getString(R.string.absence);
                break;
            case 4:
                status = getResources().getString(R.string.be_late);
                break;
            case 5:
                status = getResources().getString(R.string.leave_early);
                break;
            case 6:
                status = getResources().getString(R.string.leave);
                break;
        }
        return status;
    }

    public void onShare(){
        if (jLoadingDialog == null) {
            jLoadingDialog = new JLoadingDialog();
        }
        jLoadingDialog.setMessage(getResources().getString(R.string.image_generation));
        jLoadingDialog.show(getSupportFragmentManager(), "share_loading");
        // The source emits a single bitmap and never calls onComplete, so on success the dialog is
        // closed in onNext.
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                emitter.onNext(BitmapCompressUtil.createBitmtByView(nsvScrollView));
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Bitmap>() {
            @Override public void onSubscribe(Disposable d) {

            }

            @Override public void onNext(Bitmap bitmap) {
                if (jLoadingDialog != null) {
                    jLoadingDialog.dismiss();
                }
                // A null bitmap only closes the dialog, with nothing shared.
                if (bitmap != null){
                    WxPayUtil.shareBitmap(bitmap, 1);
                }
            }

            // If building the bitmap throws, the dialog closes and nothing is shared.
            @Override public void onError(Throwable e) {
                if (jLoadingDialog != null) {
                    jLoadingDialog.dismiss();
                }
            }

            @Override public void onComplete() {
                if (jLoadingDialog != null) {
                    jLoadingDialog.dismiss();
                }
            }
        });
    }


}
