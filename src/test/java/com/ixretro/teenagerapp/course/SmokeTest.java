package com.ixretro.teenagerapp.course;

import com.ixretro.teenagerapp.AppTestBase;
import com.ixretro.teenagerapp.activity.ParentIndexActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SmokeTest extends AppTestBase {
    @Test
    public void d1() {
        ParentIndexActivity index = Robolectric.buildActivity(ParentIndexActivity.class).setup().get();
        index.onTabSelect(1);
        settle(3000);
        System.out.println("SMOKE " + allText(index));
    }
}
