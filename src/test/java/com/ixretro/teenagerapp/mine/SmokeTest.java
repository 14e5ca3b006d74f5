package com.ixretro.teenagerapp.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixretro.teenagerapp.AppTestBase;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.LaunchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

public class SmokeTest extends AppTestBase {
    Activity start(String phone) throws Exception {
        login(phone);
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        waitFor(() -> shadowOf(launch).peekNextStartedActivity() != null);
        Intent intent = shadowOf(launch).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity index = Robolectric.buildActivity(type, intent).setup().get();
        settle(1000);
        index.getClass().getMethod("onTabSelect", int.class).invoke(index, 4);
        settle(1500);
        return index;
    }
    Fragment mine(Activity index) {
        for (Fragment f : ((FragmentActivity) index).getSupportFragmentManager().getFragments())
            if (f.getClass().getSimpleName().matches("StudentFragment|ParentsFragment")) return f;
        return null;
    }
    void row(Activity index, int id, String name) {
        try {
            Fragment f = mine(index);
            View v = f.getView().findViewById(id);
            v.performClick();
            settle(300);
            Intent i = shadowOf(index).getNextStartedActivity();
            System.out.println("ROW " + name + " -> " + (i == null ? "toast " + lastToast() : i.getComponent().getShortClassName()));
            if (i == null) return;
            Class<? extends Activity> type = Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class);
            Activity a = Robolectric.buildActivity(type, i).setup().get();
            settle(1500);
            System.out.println("  TEXT " + allText(a) + "  TOAST " + lastToast());
        } catch (Throwable t) {
            System.out.println("ROW " + name + " FAILED " + t);
            t.printStackTrace(System.out);
        }
    }
    @Test
    public void student() throws Exception {
        Activity index = start(STUDENT);
        System.out.println("MINE " + texts(mine(index).getView()));
        int[] ids = {R.id.ll_kc, R.id.ll_hd, R.id.ll_ss, R.id.ll_kcap, R.id.ll_qdjl, R.id.ll_wyqj, R.id.ll_wdxt, R.id.ll_wdsc, R.id.iv_notice, R.id.ll_ksjl, R.id.ll_nlfx, R.id.ll_wdpm, R.id.ll_service};
        String[] n = {"kc","hd","ss","kcap","qdjl","wyqj","wdxt","wdsc","notice","ksjl","nlfx","wdpm","service"};
        for (int k = 0; k < ids.length; k++) row(index, ids[k], n[k]);
    }
    @Test
    public void parent() throws Exception {
        Activity index = start(PARENT);
        System.out.println("MINE " + texts(mine(index).getView()));
        int[] ids = {R.id.ll_kcap, R.id.ll_qdjl, R.id.ll_wyqj, R.id.ll_wdxt, R.id.ll_wdsc, R.id.iv_notice, R.id.ll_ksjl, R.id.ll_nlfx, R.id.ll_wdpm, R.id.ll_service};
        String[] n = {"kcap","qdjl","wyqj","wdxt","wdsc","notice","ksjl","nlfx","wdpm","service"};
        for (int k = 0; k < ids.length; k++) row(index, ids[k], n[k]);
    }
}
