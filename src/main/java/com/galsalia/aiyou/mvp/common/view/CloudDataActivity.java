/*
 * Hosts two tabs, authorised resources and download history, each in its own fragment, and
 * forwards the user's actions to whichever tab is checked. Search text, file-type choices, cancel,
 * select-all and back are all sent as sticky EventBus events. Selection events coming back from
 * the fragments switch the header between the tab bar and the cancel and select-all controls, and
 * set the title. The activity registers with EventBus in initView and unregisters in onDestroy, so
 * it only receives events between those two calls.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.entity.event.CloudDataCancelEvent;
import com.galsalia.aiyou.entity.event.CloudDataReturnEvent;
import com.galsalia.aiyou.entity.event.CloudDataSelectedAllEvent;
import com.galsalia.aiyou.entity.event.CloudDataSelectedCountEvent;
import com.galsalia.aiyou.entity.event.CloudDataSelectedEvent;
import com.galsalia.aiyou.entity.event.FileCancelAllSelectedEvent;
import com.galsalia.aiyou.entity.event.FileTypeHistoryEvent;
import com.galsalia.aiyou.entity.event.FileTypeResourceEvent;
import com.galsalia.aiyou.entity.event.SearchFileHistoryEvent;
import com.galsalia.aiyou.entity.event.SearchFileResourceEvent;
import com.galsalia.go.common.mvp.view.act.BaseActivity;
import com.galsalia.go.common.utils.Dimens;
import com.galsalia.go.common.utils.PopUtil;
import com.galsalia.go.common.utils.search.OptionSearch;
import com.galsalia.go.common.widget.ClearEditText;
import com.galsalia.go.common.widget.Toolbar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CloudDataActivity extends BaseActivity {

    Toolbar tlToolbar;
    RadioGroup rgCloudPage;
    TextView tvCancel;
    TextView tvSelectedAll;
    RadioButton rbResource;
    ClearEditText cetSearch;
    TextView tvCategory;

    /**
     * A plain alias of this activity, used as the context inside the popup code.
     */
    private CloudDataActivity self = this;
    /**
     * Created in initView; initListener sets a listener on it, so that method has to run after
     * initView.
     */
    private OptionSearch optionSearch;

    /**
     * Both fragments start null and are created the first time their tab is chosen; their tags let
     * a restored instance be found again.
     */
    private CloudDataWarrantResFragment warrantResFragment;
    private CloudDataDownloadHistoryFragment historyFragment;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_cloud_data;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Registration has to happen before any fragment posts selection events, otherwise the
        // header would not react to them.
        EventBus.getDefault().register(this);

        optionSearch = new OptionSearch(getMainLooper());

        // Fragments restored by the fragment manager are reused instead of being added again.
        warrantResFragment = (CloudDataWarrantResFragment) getSupportFragmentManager().findFragmentByTag("warrantResFragment");
        historyFragment = (CloudDataDownloadHistoryFragment) getSupportFragmentManager().findFragmentByTag("historyFragment");
        // The resources tab is shown first, whether its fragment was just restored or has to be
        // created now.
        setIndexSelected(R.id.rb_resource);
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                returnFolder();
            }
        });
        rgCloudPage.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                setIndexSelected(checkedId);
            }
        });
        cetSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Surrounding spaces are trimmed, so a keyword of only spaces becomes an empty
                // string.
                String strWord = s.toString().trim();

                optionSearch.optionSearch(strWord);
            }
        });
        optionSearch.setListener(new OptionSearch.IFinishListener() {
            @Override
            public void getKeyword(String keyword) {
                sendSearchEvent(keyword);
            }
        });
        cetSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key sends the keyword at once, hiding the keyboard first. Any
                // other action returns false so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideInputMethod();

                    sendSearchEvent(cetSearch.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Any state other than the resources tab being checked is routed to the history tab.
     */
    private void sendSearchEvent(String keyword) {
        if (rbResource.isChecked())
            EventBus.getDefault().postSticky(new SearchFileResourceEvent(keyword));
        else
            EventBus.getDefault().postSticky(new SearchFileHistoryEvent(keyword));
    }

    /**
     * Opens a category popup just below the clicked view. The popup is shown at the anchor's
     * window position, moved down by the margin converted to pixels. The window behind is dimmed
     * to 0.5 alpha while the popup is open, and the dismiss listener sets it back to 1. A new
     * popup is inflated on every call.
     */
    public void showCategoryDialog(View view) {
        @SuppressLint("InflateParams")
        View contentView = LayoutInflater.from(self).inflate(R.layout.dialog_popwindow_cloud_data_category, null);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout llAll = contentView.findViewById(R.id.ll_all);
        LinearLayout llPdf = contentView.findViewById(R.id.ll_pdf);
        LinearLayout llVideo = contentView.findViewById(R.id.ll_video);
        LinearLayout llAudio = contentView.findViewById(R.id.ll_audio);
        LinearLayout llPpt = contentView.findViewById(R.id.ll_ppt);
        LinearLayout llImage = contentView.findViewById(R.id.ll_image);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            int margin = Dimens.getDp(self, R.dimen.dp_30);
            int[] location = new int[2];
            view.getLocationInWindow(location);
            PopUtil.backgroundAlpha(self, 0.5f);
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            popupWindow.showAtLocation(contentView, Gravity.NO_GRAVITY, location[0], location[1] + Dimens.dp2px(margin));
        }

        // Each row closes the popup, puts its label in the category text and posts its type code
        // to the current tab. The codes used here are all 0, ppt 1, video 2, audio 3, pdf 4 and
        // image 6.
        llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                tvCategory.setText(getResources().getString(R.string.all));

                sendFileTypeEvent(0);
            }
        });
        llPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                tvCategory.setText(getResources().getString(R.string.pdf));

                sendFileTypeEvent(4);
            }
        });
        llVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                tvCategory.setText(getResources().getString(R.string.video));

                sendFileTypeEvent(2);
            }
        });
        llAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                tvCategory.setText(getResources().getString(R.string.audio));

                sendFileTypeEvent(3);
            }
        });
        llPpt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                tvCategory.setText(getResources().getString(R.string.ppt));

                sendFileTypeEvent(1);
            }
        });
        llImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                tvCategory.setText(getResources().getString(R.string.image));

                sendFileTypeEvent(6);
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                PopUtil.backgroundAlpha(self, 1f);
            }
        });
    }

    /**
     * Uses the same tab rule as sendSearchEvent, so a filter only reaches the fragment that is
     * visible.
     */
    private void sendFileTypeEvent(int type) {
        if (rbResource.isChecked())
            EventBus.getDefault().postSticky(new FileTypeResourceEvent(type));
        else
            EventBus.getDefault().postSticky(new FileTypeHistoryEvent(type));
    }

    /**
     * Every switch first hides both fragments. It then adds the chosen fragment on its first visit
     * or shows the existing one, so fragments are kept alive with their state rather than
     * replaced. A checkedId that matches neither case leaves both fragments hidden.
     */
    private void setIndexSelected(int checkedId) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        hideFragmentAll(ft);
        switch (checkedId) {
            case R.id.rb_resource:
                if (warrantResFragment == null) {
                    warrantResFragment = CloudDataWarrantResFragment.newInstance();
                    ft.add(R.id.fl_container, warrantResFragment, "warrantResFragment");
                } else
                    ft.show(warrantResFragment);
                break;
            case R.id.rb_history:
                if (historyFragment == null) {
                    historyFragment = CloudDataDownloadHistoryFragment.newInstance();
                    ft.add(R.id.fl_container, historyFragment, "historyFragment");
                } else
                    ft.show(historyFragment);
                break;
        }
        ft.commit();
    }

    /**
     * Null checks are needed because a fragment does not exist until its tab has been opened once.
     */
    private void hideFragmentAll(FragmentTransaction ft) {
        if (warrantResFragment != null)
            ft.hide(warrantResFragment);
        if (historyFragment != null)
            ft.hide(historyFragment);
    }

    /**
     * When the mode flag is true, the tab bar is hidden and cancel and select-all are shown; when
     * it is false, the opposite happens. The title is set to a count of 1 in both cases.
     */
    @Subscribe
    public void onEvent(CloudDataSelectedEvent event) {
        rgCloudPage.setVisibility(event.isMode() ? View.GONE : View.VISIBLE);
        tvCancel.setVisibility(event.isMode() ? View.VISIBLE : View.GONE);
        tvSelectedAll.setVisibility(event.isMode() ? View.VISIBLE : View.GONE);
        tlToolbar.setTitle(String.format("%s", getResources().getString(R.string.selected_file_count, 1)));
    }

    @Subscribe
    public void onEvent(CloudDataSelectedCountEvent event) {
        tlToolbar.setTitle(String.format("%s", getResources().getString(R.string.selected_file_count, event.getCount())));
    }

    /**
     * Resets the header like onCancel but posts nothing, since this event already comes from the
     * selection side.
     */
    @Subscribe
    public void onEvent(FileCancelAllSelectedEvent event) {
        tvCancel.setVisibility(View.GONE);
        tvSelectedAll.setVisibility(View.GONE);
        rgCloudPage.setVisibility(View.VISIBLE);
        tlToolbar.setTitle("");
    }

    /**
     * Resets the header and posts CloudDataCancelEvent so the fragments can leave selection mode.
     * Being sticky, the event stays in the bus for subscribers that register later.
     */
    public void onCancel() {
        tvCancel.setVisibility(View.GONE);
        tvSelectedAll.setVisibility(View.GONE);
        rgCloudPage.setVisibility(View.VISIBLE);
        tlToolbar.setTitle("");

        EventBus.getDefault().postSticky(new CloudDataCancelEvent());
    }

    public void onSelectedAll() {
        EventBus.getDefault().postSticky(new CloudDataSelectedAllEvent());
    }

    /**
     * Unregistering before super.onDestroy stops events from reaching views that are being torn
     * down.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        returnFolder();
    }

    /**
     * On the resources tab, back is turned into a CloudDataReturnEvent and the activity stays
     * open, so the fragment decides what back does there. On the history tab the normal back
     * behaviour finishes the screen.
     */
    private void returnFolder() {
        if (rbResource.isChecked()) {
            EventBus.getDefault().postSticky(new CloudDataReturnEvent());
        } else
            super.onBackPressed();
    }
}
