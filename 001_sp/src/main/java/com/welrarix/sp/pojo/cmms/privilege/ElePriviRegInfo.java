/*
 * Six fields set and read through paired getters and setters; BeanToMapUtil's introspection finds
 * them under the underscored names, such as element_code and sys_module_id.
 */
package com.welrarix.sp.pojo.cmms.privilege;

/**
 * Element registration record: an element of a module with its code and name, and the element id
 * its privilege row refers to.
 */
public class ElePriviRegInfo
{
    private int id;
    
    private String element_code;
    
    private String element_name;
    
    private String memo;
    
    /**
     * Id of the module the element belongs to; as an int it is 0, not null, until set.
     */
    private int sys_module_id;
    
    /**
     * Kept apart from id, so one record carries both its own id and the element id; both default
     * to 0.
     */
    private int sys_element_id;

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

    public String getMemo()
    {
        return memo;
    }

    public void setMemo(String memo)
    {
        this.memo = memo;
    }

    public int getSys_module_id()
    {
        return sys_module_id;
    }

    public void setSys_module_id(int sys_module_id)
    {
        this.sys_module_id = sys_module_id;
    }

    public int getSys_element_id()
    {
        return sys_element_id;
    }

    public void setSys_element_id(int sys_element_id)
    {
        this.sys_element_id = sys_element_id;
    }
    
}
