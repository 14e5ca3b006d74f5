// Stand-in for the QQ open SDK (Tencent open_sdk): tauth.IUiListener.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
