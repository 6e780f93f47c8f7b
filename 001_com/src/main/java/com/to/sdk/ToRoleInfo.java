package com.to.sdk;

/**
 * The game's role, as the role reports send it.
 */
public class ToRoleInfo {

    public int serverId;
    public String roleId;
    public String roleName;
    public String roleLevel;
}
