/*
 * Declares a fixed OID tree under 2.23.136 as interface constants initialised in declaration
 * order. THIRD_LEVEL_OID needs SECOND_LEVEL_OID set first, and ready needs THIRD_LEVEL_OID set
 * first.
 */
package com.veltefen.idocr.reader;

import unnamed.CommonUtils;

/**
 * OID 注册表接口 - 管理 Object Identifier
 */
public interface OidRegistry {

    // 定义 OID 层级结构
    Oid ROOT_OID = new Oid("2.23.136");
    Oid FIRST_LEVEL_OID = ROOT_OID.branch("1");
    Oid SECOND_LEVEL_OID = FIRST_LEVEL_OID.branch("1");
    Oid THIRD_LEVEL_OID = initThirdLevel();

    // 初始化第三级 OID
    static Oid initThirdLevel() {
        CommonUtils.branchAll(SECOND_LEVEL_OID, "1", "2", "3", "4");
        SECOND_LEVEL_OID.branch("5");
        return SECOND_LEVEL_OID.branch("6");
    }

    // 注册标志
    boolean ready = initReady();

    static boolean initReady() {
        THIRD_LEVEL_OID.branch("1");
        return true;
    }
}
