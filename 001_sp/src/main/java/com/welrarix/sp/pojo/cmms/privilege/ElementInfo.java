/*
 * Five fields reached only through paired getters and setters; the ids are primitive ints, so an
 * unset id reads as 0 and can never be null.
 */
package com.welrarix.sp.pojo.cmms.privilege;

/**
 * One page element a user may use: its code and name, the module it belongs to, and a memo.
 */
public class ElementInfo
{
    private int id;
    
    private String element_code;
    
    private String element_name;
    
    /**
     * Links the element to its module by id; BeanToMapUtil.convertMap turns text "7" into 7 here
     * and throws NumberFormatException on text such as "7a".
     */
    private int sys_module_id;
    
    private String memo;

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public String getElement_code()
    {
        return element_code;
    }

    public void setElement_code(String element_code)
    {
        this.element_code = element_code;
    }

    public String getElement_name()
    {
        return element_name;
    }

    public void setElement_name(String element_name)
    {
        this.element_name = element_name;
    }

    public int getSys_module_id()
    {
        return sys_module_id;
    }

    public void setSys_module_id(int sys_module_id)
    {
        this.sys_module_id = sys_module_id;
    }

    public String getMemo()
    {
        return memo;
    }

    public void setMemo(String memo)
    {
        this.memo = memo;
    }
    
}
