/*
 * Declares a callback interface whose single method, onGranted, takes no arguments and returns
 * nothing.
 */
package com.ixretro.teenagerapp.utils.listener

interface OnPermissionGrantedListener {
    fun onGranted()
}
