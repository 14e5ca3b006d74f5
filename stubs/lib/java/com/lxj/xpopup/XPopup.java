// Stand-in for XPopup (com.lxj:xpopup): XPopup.Builder with the options and popups the app uses.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.CenterListPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {
    public static class Builder {
        private final Context context;
        private boolean hasShadowBg = true;
        private boolean autoOpenSoftInput;
        private View atView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder hasShadowBg(boolean hasShadowBg) {
            this.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder autoOpenSoftInput(boolean autoOpenSoftInput) {
            this.autoOpenSoftInput = autoOpenSoftInput;
            return this;
        }

        public Builder atView(View atView) {
            this.atView = atView;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.hasShadowBg = hasShadowBg;
            popupView.autoOpenSoftInput = autoOpenSoftInput;
            // In XPopup only attach-type popups are placed by atView. Here BasePopupView puts any
            // popup below atView when it is set, centred ones included.
            popupView.atView = atView;
            return popupView;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener confirmListener) {
            return (ConfirmPopupView) asCustom(new ConfirmPopupView(context, title, content, confirmListener));
        }

        public CenterListPopupView asCenterList(CharSequence title, String[] data, OnSelectListener selectListener) {
            return (CenterListPopupView) asCustom(new CenterListPopupView(context, title, data, selectListener));
        }
    }
}
