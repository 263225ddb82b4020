/*
 * Pairs a first-level menu name with menulist, a list of string maps. The setter keeps the
 * caller's list object, so later changes to that list are visible through this instance.
 */
package com.welrarix.sp.pojo.cmms.privilege;

import java.util.List;
import java.util.Map;

public class MenuJson
{
    private String first_level_menu_name;
    
    private List<Map<String, String>> menulist;

    public String getFirst_level_menu_name()
    {
        return first_level_menu_name;
    }

    public void setFirst_level_menu_name(String first_level_menu_name)
    {
        this.first_level_menu_name = first_level_menu_name;
    }

    public List<Map<String, String>> getMenulist()
    {
        return menulist;
    }

    public void setMenulist(List<Map<String, String>> menulist)
    {
        this.menulist = menulist;
    }
    
    
}
