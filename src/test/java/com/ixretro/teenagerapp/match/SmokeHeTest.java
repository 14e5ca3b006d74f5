package com.ixretro.teenagerapp.match;

import androidx.recyclerview.widget.RecyclerView;

import com.ixretro.teenagerapp.AppTestBase;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.ParentIndexActivity;
import com.ixretro.teenagerapp.activity.index.IndexActivityDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SmokeHeTest extends AppTestBase {
    @Test
    public void e1() {
        login(PARENT);
        ParentIndexActivity index = Robolectric.buildActivity(ParentIndexActivity.class).setup().get();
        index.mCtl_main.getChildAt(2).performClick();
        settle(3000);
        System.out.println("E1: " + allText(index));
        for (androidx.fragment.app.Fragment f : index.getSupportFragmentManager().getFragments()) {
            System.out.println("FRAG " + f.getClass().getSimpleName() + " view=" + (f.getView()==null?null:String.join("|", texts(f.getView()))));
            for (androidx.fragment.app.Fragment c : f.getChildFragmentManager().getFragments()) System.out.println("  CHILD " + c.getClass().getSimpleName() + " " + (c.getView()==null?null:String.join("|", texts(c.getView()))));
        }
        RecyclerView rv = index.getSupportFragmentManager().getFragments().get(3).getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
        System.out.println("rv " + rv + " " + (rv == null ? 0 : rv.getAdapter().getItemCount()));
        System.out.println("rv size " + rv.getWidth()+"x"+rv.getHeight()+" children "+rv.getChildCount());
        rv.getChildAt(0).performClick();
        IndexActivityDetailActivity d = next(index, IndexActivityDetailActivity.class);
        settle(2000);
        System.out.println("E4: " + allText(d));
    }
}
