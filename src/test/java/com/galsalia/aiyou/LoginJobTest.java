package com.galsalia.aiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.galsalia.aiyou.app.App;
import com.galsalia.aiyou.mvp.student.view.MainStudentActivity;
import com.galsalia.aiyou.mvp.teacher.view.MainTeacherActivity;
import com.galsalia.go.common.utils.UserSP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs A2, A3: password login as a student and as a teacher. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    @Test
    public void studentLogsInAndIsStored() throws Exception {
        Activity home = AppRun.signInStudent();
        assertTrue(home instanceof MainStudentActivity);
        assertTrue(UserSP.get().getToken().length() > 0);
        assertEquals("13800000001", App.getAppDatabase().accountDao().getAll().get(0).getAccount());
    }

    @Test
    public void teacherLogsIn() throws Exception {
        assertTrue(AppRun.signInTeacher() instanceof MainTeacherActivity);
    }
}
