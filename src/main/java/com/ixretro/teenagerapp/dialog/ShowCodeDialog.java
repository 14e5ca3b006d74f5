/*
 * Builds a centered dialog that shows a QR code image. The constructor shows the dialog once so
 * its content view can be set and the image view found, then hides it. encodeAsBitmap renders a
 * string into that view and returns the same dialog, so a caller can chain new
 * ShowCodeDialog(ctx).encodeAsBitmap(text).show().
 */
package com.ixretro.teenagerapp.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.ixretro.teenagerapp.R;

public class ShowCodeDialog {

    private Context context;
    private AlertDialog dialog;
    private final Window window;
    private final ImageView ivCode;

    public ShowCodeDialog(Context context) {
        this.context = context;
        dialog = new AlertDialog.Builder(context).create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);// 可以用“返回键”取消
        dialog.setView(LayoutInflater.from(context).inflate(R.layout.dialog_show_code, null));
        dialog.show();
        window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // This runs after show() because the layout the AlertDialog installs when first shown
        // would replace any content set earlier.
        window.setContentView(R.layout.dialog_show_code);
        ivCode = window.findViewById(R.id.iv_code);
        window.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Leaves the dialog hidden after setup; callers call show() when the code is ready.
        dialog.dismiss();
    }

    /**
     * Encodes contents as a 400 by 400 QR matrix, turns it into a Bitmap and puts it in the image
     * view; it can be called again to replace the code.
     */
    public ShowCodeDialog encodeAsBitmap(String contents) {
        MultiFormatWriter writer = new MultiFormatWriter();
        try {
            BitMatrix bitMatrix = writer.encode(contents, BarcodeFormat.QR_CODE, 400, 400);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);  //bitmap是二维码图片
            ivCode.setImageBitmap(bitmap);        //将二维码图片显示出来
        } catch (WriterException e) {
            // On a WriterException the view keeps its previous image; on either failure this is
            // still returned.
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            // Clears the image so that a code from an earlier call is not left showing.
            ivCode.setImageDrawable(null);
        }
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void show() {
        dialog.show();
    }
}
