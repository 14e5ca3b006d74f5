// Stand-in for FlycoTabLayout (com.flyco.tablayout:FlycoTabLayout_Lib): listener.CustomTabEntity.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
