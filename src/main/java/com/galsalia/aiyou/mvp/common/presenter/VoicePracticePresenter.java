/*
 * Backs the voice practice fragment. It loads a checkpoint, fetches a CQNTokenResult, uploads
 * files through QiniuUtil singly or in a batch, merges WAV files into one, and submits a path with
 * its duration and token. Model calls run as Rx streams composed with RxUtil.translate. Uploads
 * report through QiniuUtil listeners. The merge runs on an io thread and delivers its result on
 * the Android main thread. Each upload and submit method expects its token string from the caller.
 */
package com.galsalia.aiyou.mvp.common.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galsalia.aiyou.entity.common.CQNTokenResult;
import com.galsalia.aiyou.entity.common.CVoiceThrougthResult;
import com.galsalia.aiyou.entity.student.SVoiceCheckpointResult;
import com.galsalia.aiyou.mvp.common.contract.VoicePracticeContract;
import com.galsalia.aiyou.mvp.common.model.VoicePracticeModel;
import com.galsalia.aiyou.mvp.common.view.VoicePracticeFragment;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.aiyou.net.RxObserver1;
import com.galsalia.aiyou.util.WavMergeUtil;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;
import com.galsalia.go.common.utils.qiniu.QiniuUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class VoicePracticePresenter extends BasePresenter<VoicePracticeFragment, VoicePracticeModel> implements VoicePracticeContract.Presenter {
    @Override
    protected VoicePracticeModel crateModel() {
        return new VoicePracticeModel();
    }

    @Override
    public void getCheckPoint(final String checkpoint_id) {
        // Checkpoint errors go to failure(), whereas the token and submit requests below report
        // through error().
        getModel()
                .getCheckPoint(checkpoint_id)
                .compose(RxUtil.<SVoiceCheckpointResult>translate(getView()))
                .subscribe(new RxObserver<SVoiceCheckpointResult>() {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(SVoiceCheckpointResult data) {
                        getView().getVoiceCheckPointSuccess(data);
                    }
                });
    }

    @Override
    public void getToken() {
        // The CQNTokenResult is passed to the view unchanged. A failed request goes to error()
        // rather than the failure() used for the checkpoint.
        getModel()
                .getToken()
                .compose(RxUtil.<CQNTokenResult>translate(getView()))
                .subscribe(new RxObserver<CQNTokenResult>() {
                    @Override
                    protected void error(String code, String message) {
                        getView().error(message);
                    }

                    @Override
                    protected void success(CQNTokenResult data) {
                        getView().getTokenSuccess(data);
                    }
                });
    }

    @Override
    public void uploads(List<String> paths, final String domain, String token) {
        // The token is set on the QiniuUtil instance in the chain before the batch of paths is
        // given to it. domain is never sent to QiniuUtil; it is captured and paired with the
        // returned results in uploadsSuccess. Progress arrives as current and total counts.
        QiniuUtil
                .get()
                .setToken(token)
                .uploads(paths)
                .setOnUploadsListener(new QiniuUtil.OnUploadsListener() {
                    @Override
                    public void onSuccess(List<String> results) {
                        getView().uploadsSuccess(domain, results);
                    }

                    @Override
                    public void onProgress(int current, int total) {
                        getView().uploadsProgress(current, total);
                    }

                    @Override
                    public void onError(String message) {
                        getView().uploadsError(message);
                    }
                });
    }

    @Override
    public void upload(String path, final String domain, String token) {
        // The single-file variant passes the token along with the path instead of calling
        // setToken. Its failure reuses uploadsError, so the view sees one error callback for both
        // upload modes. domain is again only echoed back with the result.
        QiniuUtil
                .get()
                .upload(path, token)
                .setUploadListener(new QiniuUtil.OnUploadListener() {
                    @Override
                    public void failed(String error) {
                        getView().uploadsError(error);
                    }

                    @Override
                    public void success(String result) {
                        getView().uploadSuccess(domain, result);
                    }
                });
    }

    @Override
    public void mergeWav(final List<String> paths, final File out) {
        // The merge runs inside Observable.create on the io scheduler, off the main thread, and
        // its result is observed on the Android main thread so the view callbacks run there.
        // Anything thrown inside subscribe, including by WavMergeUtil, is routed by RxJava to
        // onError and becomes a mergeWavError message.
        Observable
                .create(new ObservableOnSubscribe<File>() {
                    @Override
                    public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                        // Paths are turned into File objects in the same order, and that list is
                        // what WavMergeUtil receives.
                        List<File> wavFiles = new ArrayList<>();
                        for (int i = 0; i < paths.size(); i++) {
                            wavFiles.add(new File(paths.get(i)));
                        }
                        WavMergeUtil.mergeWav(wavFiles,out);
                        // The emitted file is the same out object the caller passed in, so the
                        // view gets its own target back once mergeWav returns.
                        emitter.onNext(out);
                        emitter.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<File>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(File file) {
                        getView().mergeWavSuccess(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().mergeWavError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    @Override
    public void submitData(String module_id, String checkpoint_id, String path, String token, String duration) {
        getModel()
                .submitData(module_id, checkpoint_id, path, token, duration)
                .compose(RxUtil.<HttpResult>translate(getView()))
                .subscribe(new RxObserver1() {
                    @Override
                    protected void error(String code, String message) {
                        getView().error(message);
                    }

                    @Override
                    protected void success(HttpResult data) {
                        try {
                            // HttpResult.getObject() must hold a JSON string. The anonymous
                            // TypeToken subclass captures the generic list type, which Gson needs
                            // because a class literal for List<CVoiceThrougthResult> cannot be
                            // written.
                            Type listType = new TypeToken<List<CVoiceThrougthResult>>() {
                            }.getType();
                            List<CVoiceThrougthResult> result = new Gson().fromJson((String) data.getObject(), listType);
                            getView().submitDataSuccess(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                            getView().error(e.getMessage());
                        }
                    }
                });
    }


}
