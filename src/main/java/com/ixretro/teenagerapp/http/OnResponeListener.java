/*
 * The callback pair RetrofitUtil uses: onSuccess gets each result and onFailed gets an error text.
 */
package com.ixretro.teenagerapp.http;

public interface OnResponeListener<T> {
    void onSuccess(T data);
    void onFailed(String info);
}
