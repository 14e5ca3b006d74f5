/*
 * Wraps AndPermission runtime checks and requests, and adds an XPopup confirm dialog that leads to
 * the system settings screen after a denial. The notice methods first check the permissions
 * already held. If all are held they call listener.onGranted at once; otherwise they go through
 * the callback form of applyPermission, whose actions run after the user answers. The camera and
 * storage helpers only supply a message and a permission group to hasPermissionWithNotice.
 */
package com.ixretro.teenagerapp.utils

import android.content.Context

import com.ixretro.teenagerapp.utils.listener.OnPermissionGrantedListener
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission

import com.lxj.xpopup.XPopup

object PermissionUtil {
    /**
     * Fixed request code that both denial dialogs pass to gotoSetting.
     */
    private const val APPLY_PERMISSION = 8888
    /**判断是否有某个权限*/
    fun hasPermission(context: Context?, vararg permissions: String): Boolean {
        return AndPermission.hasPermissions(context, *permissions)
    }

    /****
     * 判断是否有相机权限，没有则申请
     * @param context
     * @param listener
     */
    fun hasCameraPermission(context: Context?, listener: OnPermissionGrantedListener) {
        hasPermissionWithNotice(context, "该功能需要使用相机权限，要去开启吗？", listener, *Permission.Group.CAMERA)
    }

    /****
     * 判断是否有存储权限，没有则申请
     * @param context
     * @param listener
     */
    fun hasStoragePermission(context: Context?, listener: OnPermissionGrantedListener) {
        hasPermissionWithNotice(context, "该功能需要使用存储权限，要去开启吗？", listener, *Permission.Group.STORAGE)
    }

    /****
     * 判断是否有某些权限,可以是多个权限
     * @param context
     * @param listener
     * @param permissions
     */
    fun hasPermissionWithNotice(
        context: Context?, noticeContent: String?, listener: OnPermissionGrantedListener,
        vararg permissions: String
    ) {
        if (AndPermission.hasPermissions(context, *permissions)) {
            listener.onGranted()
        } else {
            // A denial shows a confirm dialog with noticeContent. Only its confirm button calls
            // gotoSetting; cancelling just closes the dialog and the listener is not called.
            applyPermission(context, Action {
                //同意授权
                listener.onGranted()
            }, Action {
                //拒绝授权
                XPopup.Builder(context)
                    .asConfirm(
                        "提示",
                        noticeContent,
                        {
                            gotoSetting(
                                context,
                                APPLY_PERMISSION
                            )
                        })
                    .show()
            }, *permissions)
        }
    }

    /**
     * 判断用户是否同时同意了多个权限
     *
     * @param activity 上下文
     * @param listener 接口
     * @param permissions 权限
     * */
    fun hasPermissionListWithNotice(
        activity: Context?, noticeContent: String?,
        listener: OnPermissionGrantedListener, vararg permissions: String
    ) {
        if (AndPermission.hasPermissions(activity, *permissions)) {
            listener.onGranted()
        } else {
            applyPermission(activity, Action { permissions1 ->
                //同意权限
                if (permissions1 != null && permissions1.size >= permissions.size) {
                    listener.onGranted()
                }
            }, Action { permissions12 ->
                if (permissions12 != null && permissions12.isNotEmpty()) {
                    XPopup.Builder(activity).asConfirm("提示", noticeContent) { gotoSetting(activity, APPLY_PERMISSION) }.show()
                }
            }, *permissions)
        }
    }

    /****
     * 申请权限
     */
    fun applyPermission(context: Context?, vararg permissions: String?) {
        // Nothing reaches the caller, so the result has to be checked again afterwards, for
        // example with hasPermission.
        AndPermission.with(context).runtime().permission(arrayOf(*permissions))
            .onDenied(Action<List<String>> {
                //暂不处理
            }).onGranted(Action<List<String>> {
                //暂不处理
            }).start()
    }

    /****
     * 申请权限
     */
    fun applyPermission(
        context: Context?,
        onGranted: Action<List<String>>,
        onDenied: Action<List<String>>,
        vararg permissions: String?
    ) {
        // Each given action is wrapped rather than passed in directly, and it receives the list
        // that AndPermission hands back for that outcome.
        AndPermission.with(context).runtime().permission(arrayOf(*permissions))
            .onDenied(Action<List<String>> {
                onDenied.onAction(it)
            }).onGranted(Action<List<String>> {
                onGranted.onAction(it)
            }).start()
    }

    /****
     * 打开setting界面
     */
    fun gotoSetting(context: Context?, requestCode: Int) {
        AndPermission.with(context).runtime().setting().start(requestCode)
    }
}
