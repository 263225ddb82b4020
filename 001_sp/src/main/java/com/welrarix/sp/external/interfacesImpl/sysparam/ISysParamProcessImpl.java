/*
 * Looks up one system parameter by its numeric primary key and returns its value string. Any
 * failure, from a non-numeric id to a null record from the DAO, is logged with its stack trace and
 * turns into a null result instead of an exception.
 */
package com.welrarix.sp.external.interfacesImpl.sysparam;

import com.welrarix.sp.dao.cmms.SysParameterDao;
import com.welrarix.sp.domain.cmms.SysParameter;
import com.welrarix.sp.external.interfaces.sysparam.ISysParamProcess;
import com.welrarix.sp.util.SpringContextHolder;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Description：系统参数models服务向外暴露的接口实现类<br>
 */
public class ISysParamProcessImpl implements ISysParamProcess {
    public static final Logger log = LoggerFactory.getLogger(ISysParamProcessImpl.class);

    @Override
    public String queryBasePathById(String id) {
        SysParameterDao sysParameterDao = null;
        SysParameter sysParam = null;
        String returnStr = null;
        try {
            sysParameterDao = (SysParameterDao) SpringContextHolder.getBean("sysParameterDao");

            // 按主键查询系统参数，取其参数值
            sysParam = sysParameterDao.getByPK(Integer.parseInt(id));
            returnStr = sysParam.getParaValue();
        } catch (Exception e) {
            // Prints the stack trace into memory so the whole trace is written as a single error
            // log entry.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            PrintStream ps = new PrintStream(baos);
            e.printStackTrace(ps);
            log.error(baos.toString());
        }
        return returnStr;
    }

}
