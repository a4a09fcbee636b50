/*
 * Shows one class to the teacher: its name, campus, member count, the teacher's avatar and a
 * five-column grid of members. initView reads the class id from the launching intent. initData
 * then shows a loading dialog and asks TeacherClassInfoPresenter for that class, and
 * getClassInfoSuccess or failure dismisses the dialog. On success the grid is rebuilt with a built
 * entry for the teacher ahead of the students. Tapping any entry opens HomepageActivity for that
 * person.
 */
package com.galsalia.aiyou.mvp.teacher.view;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.adapter.common.ClassMemberAdapter;
import com.galsalia.aiyou.entity.teacher.TClassInfoResult;
import com.galsalia.aiyou.mvp.common.view.HomepageActivity;
import com.galsalia.aiyou.mvp.teacher.contract.TeacherClassInfoContract;
import com.galsalia.aiyou.mvp.teacher.presenter.TeacherClassInfoPresenter;
import com.galsalia.go.common.adapter.callback.OnItemClickListener;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.image.GlideUtil;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class TeacherClassInfoActivity extends BaseMvpActivity<TeacherClassInfoPresenter>
        implements TeacherClassInfoContract.View {

    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_campus)
    TextView tvClassCampus;
    @BindView(R.id.tv_class_member_number)
    TextView tvClassMemberNumber;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;
    @BindView(R.id.civ_avatar)
    CircleImageView civAvatar;

    private TeacherClassInfoActivity self = this;
    private String classId;
    private ClassMemberAdapter classMemberAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras, classId stays null and is passed to the presenter as is.
            classId = bundle.getString("class_id");
        }
        // Five columns, so the teacher entry and the first four students fill the first row.
        rvRecyclerView.setLayoutManager(new GridLayoutManager(self, 5));
        classMemberAdapter = new ClassMemberAdapter(self, new ArrayList<>(), R.layout.item_class_member_item);
        rvRecyclerView.setAdapter(classMemberAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        showLoading();
        mPresenter.getClassInfo(classId);
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        classMemberAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object item, int position) {
                TClassInfoResult.ListBean result = (TClassInfoResult.ListBean) item;
                if (result != null) {
                    // The flag is "1" only for position 0 with isTeacher set, which is the entry
                    // getClassInfoSuccess builds; every other entry gets "2".
                    HomepageActivity.toThisActivity(self, 3, String.valueOf(result.getStudentId()),
                            (position == 0 && result.isTeacher()) ? "1" : "2");
                }
            }
        });
    }

    @Override
    public TeacherClassInfoPresenter createPresenter() {
        return new TeacherClassInfoPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_teacher_class_info;
    }
    @Override
    public void failure(String message) {
        // The loading dialog shown in initData is dismissed here as well, so a failed request also
        // closes it.
        toast(message);
        dismissLoading();
    }

    /**
     * 老师 班级信息
     *
     * @param result
     */
    @Override
    public void getClassInfoSuccess(TClassInfoResult result) {
        // Dismisses the dialog before the null check, so an empty answer still ends the loading
        // state while leaving the views untouched.
        dismissLoading();
        if (result == null) return;
        tvClassCampus.setText(result.getCampusName());
        tvClassName.setText(result.getClassName());
        // Adds one to the class size for the teacher entry: a class size of 30 shows the
        // class_member_ string followed by (31).
        tvClassMemberNumber.setText(String.format("%s(%s)",
                getResources().getString(R.string.class_member_), result.getClassSize() + 1));
        GlideUtil.loadAvatar(self, result.getTeacherAvatar(), civAvatar);

        List<TClassInfoResult.ListBean> data = result.getList();
        // Clearing first keeps a repeated success from stacking duplicate members.
        classMemberAdapter.clear();
        // The teacher is shown as the first member of the class
        TClassInfoResult.ListBean item = new TClassInfoResult.ListBean();
        // The teacher entry reuses ListBean, with the teacher's id in studentId so the tap handler
        // can open that id like any student's.
        item.setId(result.getId());
        item.setStuAvatar(result.getTeacherAvatar());
        item.setStuName(result.getTeacherName());
        item.setStudentId(result.getTeacherId());
        item.setTeacher(true);
        classMemberAdapter.add(item);
        classMemberAdapter.addAll(data);
    }
}
