/*
 * Holds a system registration: its own id, a separate sys_system_id, a full name, a short name, a
 * system_url and a memo, each read and written through plain accessors. The int ids read 0 until
 * set and the strings start as null.
 */
package com.welrarix.sp.pojo.cmms.privilege;

public class SysPriviRegInfo
{
    private int id;
    
    /**
     * Kept apart from id, so the two values can differ; its accessors are the last two methods of
     * the class.
     */
    private int sys_system_id;
    
    private String system_name;
    
    private String system_short_name;
    
    private String system_url;
    
    private String memo;

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public String getSystem_name()
    {
        return system_name;
    }

    public void setSystem_name(String system_name)
    {
        this.system_name = system_name;
    }

    public String getSystem_short_name()
    {
        return system_short_name;
    }

    public void setSystem_short_name(String system_short_name)
    {
        this.system_short_name = system_short_name;
    }

    public String getSystem_url()
    {
        return system_url;
    }

    public void setSystem_url(String system_url)
    {
        this.system_url = system_url;
    }

    public String getMemo()
    {
        return memo;
    }

    public void setMemo(String memo)
    {
        this.memo = memo;
    }

	public int getSys_system_id() {
		return sys_system_id;
	}

	public void setSys_system_id(int sys_system_id) {
		this.sys_system_id = sys_system_id;
	}
    
}
