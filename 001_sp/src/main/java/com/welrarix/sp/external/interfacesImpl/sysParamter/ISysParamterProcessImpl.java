/*
 * Passes the caller's parameter map straight to the sysParamDao bean and returns its list of row
 * maps unchanged.
 */
package com.welrarix.sp.external.interfacesImpl.sysParamter;

import com.welrarix.sp.dao.cmms.sysParamter.ISysParamDao;
import com.welrarix.sp.external.interfaces.sysparamter.ISysParamterProcess;
import com.welrarix.sp.util.SpringContextHolder;

import java.util.List;
import java.util.Map;

/**
 * Description：系统参数相关web服务向外暴露的接口实现类<br>
 */
public class ISysParamterProcessImpl implements ISysParamterProcess {

    @Override
    public List<Map<String, String>> getSysParams(Map<String, String> map) {
        // The DAO is fetched by bean name on every call and is not held in a field.
        ISysParamDao iSysParamDao = (ISysParamDao) SpringContextHolder.getBean("sysParamDao");
        return iSysParamDao.getSysParams(map);
    }

}
