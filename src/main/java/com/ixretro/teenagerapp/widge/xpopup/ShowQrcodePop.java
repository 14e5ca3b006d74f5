/*
 * Shows a centered popup holding an image made from the given code string. onCreate turns the code
 * into a 400 by 400 bitmap with CodeUtils.encodeAsBitmap and loads it into the image view. The
 * back button closes the popup.
 */
package com.ixretro.teenagerapp.widge.xpopup;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.core.CenterPopupView;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.imgloader.ImageLoadUtil;
import com.ixretro.teenagerapp.utils.CodeUtils;

public class ShowQrcodePop extends CenterPopupView implements View.OnClickListener {

    private ImageView ivQrcode;
    /**
     * Fixed at construction and encoded once per onCreate; showing a different code needs a new
     * popup.
     */
    private String code;

    public ShowQrcodePop(Context context, String code) {
        super(context);
        this.code = code;
    }

    @Override
    protected void onCreate() {
        ivQrcode = findViewById(R.id.iv_qrcode);

        findViewById(R.id.iv_back).setOnClickListener(this);

        // The size is in pixels, so the image is 400 by 400 regardless of screen density unless
        // the layout scales it.
        Bitmap bitmap = CodeUtils.encodeAsBitmap(code, 400, 400);
        ImageLoadUtil.getInstance().with(getContext()).load(bitmap).into(ivQrcode);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            dismiss();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_sign;
    }
}
