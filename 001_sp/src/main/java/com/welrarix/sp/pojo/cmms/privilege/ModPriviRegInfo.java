/*
 * Holds one menu registration as plain fields: a url, name and image strings for a first and a
 * second menu level, a sys_system_id, a memo and an order_no, each with a getter and a setter. The
 * int fields read 0 until set and the strings start as null. Accessor names keep the underscores
 * of the field names, so code that maps these fields by name must match that spelling.
 */
package com.welrarix.sp.pojo.cmms.privilege;

public class ModPriviRegInfo
{
    private int id;
    
    private String url;
    
    private String first_level_menu_name;
    
    private String first_level_menu_img;
    
    private String second_level_menu_name;
    
    private String second_level_menu_img;
    
    /**
     * A plain int with no link enforced here, so 0 can mean either unset or a stored value of 0.
     */
    private int sys_system_id;
    
    private String memo;
    
    /**
     * Stored only; nothing in this class sorts or compares by it.
     */
    private int order_no;

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public String getUrl()
    {
        return url;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public String getFirst_level_menu_name()
    {
        return first_level_menu_name;
    }

    public void setFirst_level_menu_name(String first_level_menu_name)
    {
        this.first_level_menu_name = first_level_menu_name;
    }

    public String getFirst_level_menu_img()
    {
        return first_level_menu_img;
    }

    public void setFirst_level_menu_img(String first_level_menu_img)
    {
        this.first_level_menu_img = first_level_menu_img;
    }

    public String getSecond_level_menu_name()
    {
        return second_level_menu_name;
    }

    public void setSecond_level_menu_name(String second_level_menu_name)
    {
        this.second_level_menu_name = second_level_menu_name;
    }

    public String getSecond_level_menu_img()
    {
        return second_level_menu_img;
    }

    public void setSecond_level_menu_img(String second_level_menu_img)
    {
        this.second_level_menu_img = second_level_menu_img;
    }

    public int getSys_system_id()
    {
        return sys_system_id;
    }

    public void setSys_system_id(int sys_system_id)
    {
        this.sys_system_id = sys_system_id;
    }

    public String getMemo()
    {
        return memo;
    }

    public void setMemo(String memo)
    {
        this.memo = memo;
    }

    public int getOrder_no()
    {
        return order_no;
    }

    public void setOrder_no(int order_no)
    {
        this.order_no = order_no;
    }
    
}
