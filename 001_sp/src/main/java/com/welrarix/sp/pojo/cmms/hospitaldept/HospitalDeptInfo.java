/*
 * Groups an id with an id and name pair for sysHos and another id and name pair for sysHosDept,
 * exposed only through getters and setters. All ids are primitive int, so an id that was never set
 * reads 0 rather than null, and the names start as null.
 */
package com.welrarix.sp.pojo.cmms.hospitaldept;

public class HospitalDeptInfo
{
    private int id;
    
    private int sysHosId;
    
    private String sysHosName;
    
    private int sysHosDeptId;
    
    private String sysHosDeptName;

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public int getSysHosId()
    {
        return sysHosId;
    }

    public void setSysHosId(int sysHosId)
    {
        this.sysHosId = sysHosId;
    }

    public String getSysHosName()
    {
        return sysHosName;
    }

    public void setSysHosName(String sysHosName)
    {
        this.sysHosName = sysHosName;
    }

    public int getSysHosDeptId()
    {
        return sysHosDeptId;
    }

    public void setSysHosDeptId(int sysHosDeptId)
    {
        this.sysHosDeptId = sysHosDeptId;
    }

    public String getSysHosDeptName()
    {
        return sysHosDeptName;
    }

    public void setSysHosDeptName(String sysHosDeptName)
    {
        this.sysHosDeptName = sysHosDeptName;
    }
    
}
