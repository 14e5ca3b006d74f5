// Stand-in for XPopup (com.lxj:xpopup): core.CenterPopupView, a popup centred in the window.
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}
