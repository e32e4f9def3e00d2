/*
 * Receives the outcome of a permission request as either a granted or a denied callback.
 */
package com.jz.basic.tools.permissionx.listener;

/**
 * 权限申请结果
 */
public interface PermissionResultListener {

    void GrantedPermission();

    void DeniedPermission();
}
