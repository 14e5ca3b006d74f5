/*
 * Hosts the barcode view and passes each lifecycle call on to the CaptureManager. Setup and
 * decoding begin in onCreate, camera start and stop follow onResume and onPause, and saved state,
 * permission results and destruction are forwarded as well. The manager is created in onCreate, so
 * every forwarding method depends on onCreate having run first.
 */
package com.ixretro.teenagerapp.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;

import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.base.BaseAppCompatActivity;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * Custom QR scanner page (StudentFragment.gotoScanner): a DecoratedBarcodeView driven by the
 * library's CaptureManager, which asks for the camera, decodes once and finishes with the
 * result.
 */
public class CustomScannerActivity extends BaseAppCompatActivity {

    private CaptureManager capture;
    private DecoratedBarcodeView barcodeScannerView;

    @Override
    protected int contentView() {
        return R.layout.activity_custom_scanner;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        barcodeScannerView = findViewById(R.id.dbv_custom);
        findViewById(R.id.fl_back).setOnClickListener(v -> finish());
        capture = new CaptureManager(this, barcodeScannerView);
        // Reads the scan options from the launching intent and restores saved state after
        // recreation; this must come before decode.
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        // Starts decoding; the manager handles the result, so this class has no result callback of
        // its own.
        capture.decode();
    }

    @Override
    protected void onResume() {
        super.onResume();
        capture.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        capture.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the manager learns whether camera permission was granted and can then open
        // the camera or report the refusal.
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys switch the torch; everything else (Back included) goes to the base class.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
