package com.ixretro.teenagerapp.activity;

import com.ixretro.teenagerapp.R;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * Capture screen that IntentIntegrator.setCaptureActivity starts (IndexActivity, StudentFragment).
 * The library's CaptureActivity does the scanning and returns the result; this class only puts
 * the scanner inside the app's own page with a title and a back button. Back returns no
 * contents, which the callers report as "Cancelled".
 */
public class ScanActivity extends CaptureActivity {

    @Override
    protected DecoratedBarcodeView initializeContent() {
        setContentView(R.layout.activity_scan);
        findViewById(R.id.fl_back).setOnClickListener(v -> finish());
        return findViewById(R.id.dbv_scanner);
    }
}
