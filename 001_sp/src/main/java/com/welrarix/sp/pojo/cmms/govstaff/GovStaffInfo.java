/*
 * Carries one government staff member as a bean whose property names keep underscores, so other
 * code must use the names sys_user_id, sys_gov_dept_id and staff_code. The user and the department
 * are held only as Integer ids, not as linked objects. Every setter stores its argument unchanged,
 * with no null, format or length check.
 */
package com.welrarix.sp.pojo.cmms.govstaff;

import java.util.Date;

/**
 * A government staff row of sys_gov_staff; the property names are the selected column names.
 */
public class GovStaffInfo
{
    private Integer id;
    
    /**
     * An Integer, so a staff member with no linked user id reads as null.
     */
    private Integer sys_user_id;
    
    /**
     * Only the department id is kept; this bean carries no department name.
     */
    private Integer sys_gov_dept_id;
    
    private String staff_code;
    
    private String position;
    
    private String name;
    
    /**
     * Stored as free text; no format or length is checked.
     */
    private String idnum;
    
    /**
     * The setter keeps the caller's Date object and the getter returns that same object, so a
     * later change to it also changes this bean.
     */
    private Date birthday;
    
    private String raddress;
    
    /**
     * Held as a String like the other text fields; its content is not checked here.
     */
    private String photo;
    
    /**
     * mstatus and sex keep their raw stored strings; unlike HospitalStaffInfo, this bean has no
     * label fields for them.
     */
    private String mstatus;
    
    private String sex;
    
    private String tel;
    
    private String email;
    
    private String address;
    
    private String memo;
    
    public Integer getId()
    {
        return id;
    }

    public void setId(Integer id)
    {
        this.id = id;
    }

    public Integer getSys_user_id()
    {
        return sys_user_id;
    }

    public void setSys_user_id(Integer sys_user_id)
    {
        this.sys_user_id = sys_user_id;
    }

    public Integer getSys_gov_dept_id()
    {
        return sys_gov_dept_id;
    }

    public void setSys_gov_dept_id(Integer sys_gov_dept_id)
    {
        this.sys_gov_dept_id = sys_gov_dept_id;
    }

    public String getStaff_code()
    {
        return staff_code;
    }

    public void setStaff_code(String staff_code)
    {
        this.staff_code = staff_code;
    }

    public String getPosition()
    {
        return position;
    }

    public void setPosition(String position)
    {
        this.position = position;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getIdnum()
    {
        return idnum;
    }

    public void setIdnum(String idnum)
    {
        this.idnum = idnum;
    }

    public Date getBirthday()
    {
        return birthday;
    }

    public void setBirthday(Date birthday)
    {
        this.birthday = birthday;
    }

    public String getRaddress()
    {
        return raddress;
    }

    public void setRaddress(String raddress)
    {
        this.raddress = raddress;
    }

    public String getPhoto()
    {
        return photo;
    }

    public void setPhoto(String photo)
    {
        this.photo = photo;
    }

    public String getMstatus()
    {
        return mstatus;
    }

    public void setMstatus(String mstatus)
    {
        this.mstatus = mstatus;
    }

    public String getSex()
    {
        return sex;
    }

    public void setSex(String sex)
    {
        this.sex = sex;
    }

    public String getTel()
    {
        return tel;
    }

    public void setTel(String tel)
    {
        this.tel = tel;
    }

    public String getEmail()
    {
        return email;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public String getAddress()
    {
        return address;
    }

    public void setAddress(String address)
    {
        this.address = address;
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
