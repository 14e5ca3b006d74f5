// Stand-in for BackgroundLibrary (com.noober.background:core). The real inject() installs a layout
// inflater factory that turns bl_* attributes into backgrounds; here no bl_* attribute is read and
// the context's inflater is returned unchanged.
package com.noober.background;

import android.content.Context;
import android.view.LayoutInflater;

public class BackgroundLibrary {
    public static LayoutInflater inject(Context context) {
        return LayoutInflater.from(context);
    }
}
