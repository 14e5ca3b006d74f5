#!/usr/bin/env python3
"""Rewrites a classes.jar that names the old Android support library to the AndroidX names, the way the
Android Gradle plugin's Jetifier does (SmartRefreshLayout's 2.x AARs are built against android.support).
Only the class file's UTF-8 constants change: usage: jetify.py <in.jar> <out-dir>"""
import io, struct, sys, zipfile

MAP = [
    (b"android/support/annotation/", b"androidx/annotation/"),
    (b"android/support/v4/view/animation/", b"androidx/interpolator/view/animation/"),
    (b"android/support/v4/view/ViewPager", b"androidx/viewpager/widget/ViewPager"),
    (b"android/support/v4/view/", b"androidx/core/view/"),
    (b"android/support/v4/content/", b"androidx/core/content/"),
    (b"android/support/v4/widget/NestedScrollView", b"androidx/core/widget/NestedScrollView"),
    (b"android/support/v7/widget/RecyclerView", b"androidx/recyclerview/widget/RecyclerView"),
    (b"android/support/design/widget/CoordinatorLayout", b"androidx/coordinatorlayout/widget/CoordinatorLayout"),
    (b"android/support/design/widget/AppBarLayout", b"com/google/android/material/appbar/AppBarLayout"),
]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def rewrite(data):
    out = io.BytesIO()
    out.write(data[:10])
    count = struct.unpack(">H", data[8:10])[0]
    pos, i = 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            s = data[pos + 3:pos + 3 + n]
            for old, new in MAP:
                s = s.replace(old, new)
            out.write(bytes([1]) + struct.pack(">H", len(s)) + s)
            pos += 3 + n
        else:
            size = SIZES[tag]
            out.write(data[pos:pos + 1 + size])
            pos += 1 + size
            if tag in (5, 6):
                i += 1
        i += 1
    out.write(data[pos:])
    return out.getvalue()


with zipfile.ZipFile(sys.argv[1]) as z:
    for name in z.namelist():
        if name.endswith(".class"):
            path = sys.argv[2] + "/" + name
            import os
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as f:
                f.write(rewrite(z.read(name)))
