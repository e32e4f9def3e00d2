package com.torlanex.library.base.listener;

public interface PermissionResultListener {
    void GrantedPermission();
    void DeniedPermission();
}
